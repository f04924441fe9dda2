package com.android.project.ui.location.baidulbs.bean;

import com.baidu.location.Address;
import com.baidu.location.Poi;

import java.util.List;

/**
 * The last Baidu fix as BaiDuLocationUtil keeps it.
 */
public class BaiDuLBSBean {

    /**
     * Filled only when the client's option asks for the address, as the default option does.
     */
    public Address address;
    /** 0 after a good fix, -1 after a failed one. */
    public int errorCode;
    /** As BaiDuLocationUtil fills them, latitude holds the longitude (经度) and lontitude the latitude (纬度). */
    public String latitude;
    public String lontitude;
    public List<Poi> pois;
    /** Whole metres with the unit, e.g. "12m". */
    public String altitude;
}
