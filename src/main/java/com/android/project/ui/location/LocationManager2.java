package com.android.project.ui.location;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.data.bean.AddressInfo;
import com.android.project.ui.location.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.location.baidulbs.util.BaiDuLocationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens' one way to the location layer: runs BaiDuLocationUtil with their lifecycle, tells
 * every registered screen of each new fix or weather answer, and gives the located city, street,
 * address and altitude.
 */
public class LocationManager2 {

    /**
     * One instance for the process, made when the class loads.
     */
    private static final LocationManager2 sInstance = new LocationManager2();

    public static LocationManager2 getInstance() {
        return sInstance;
    }

    /** Told on the main thread of each new fix or weather answer. */
    public interface LocationCallback {
        void onLocationChanged();
    }

    private final List<LocationCallback> callbacks = new ArrayList<>();
    /**
     * Whether init has run since the last destroy.
     */
    private boolean started;

    /**
     * Sets the location layer up on the first call and starts the fixes.
     */
    public void start() {
        if (!started) {
            BaiDuLocationUtil.getInstance().init();
            started = true;
        }
        // Runs on every call, even when the fixes already run.
        BaiDuLocationUtil.getInstance().onStart();
    }

    /** Fixes start again when a screen comes back; nothing happens before start. */
    public void resume() {
        if (started) {
            BaiDuLocationUtil.getInstance().onStart();
        }
    }

    /** Fixes stop while no screen shows. */
    public void pause() {
        if (started) {
            BaiDuLocationUtil.getInstance().onStop();
        }
    }

    /**
     * Releases the location layer and forgets the callbacks, whose screens are gone; start sets
     * it up again.
     */
    public void destroy() {
        if (started) {
            BaiDuLocationUtil.getInstance().release();
            started = false;
        }
        // Cleared even when the layer never started.
        callbacks.clear();
    }

    /** Each screen adds its own; all of them are told. */
    public void addCallback(LocationCallback callback) {
        // Not checked for doubles: a callback added twice is told twice, and one remove takes off
        // only one copy.
        callbacks.add(callback);
    }

    /** A screen that ends takes its own away. */
    public void removeCallback(LocationCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Called by BaiDuLocationUtil after a fix or a weather answer. When something changed, the
     * nearby names and the city fields are rebuilt from it and every callback is told.
     */
    public void notifyChanged(boolean changed) {
        if (!changed) {
            return;
        }
        BaiDuLocationUtil.getInstance().poiList(null);
        // A copy, so a callback may add or remove callbacks while the loop runs.
        for (LocationCallback callback : new ArrayList<>(callbacks)) {
            callback.onLocationChanged();
        }
    }

    /**
     * Adds the nearby names of the last fix to the address panel's list, after the stored ones
     * it already holds.
     */
    public void setAddresses(List<AddressInfo> addresses) {
        if (BaiDuLocationUtil.getInstance().baiDuLBSBean != null) {
            BaiDuLocationUtil.getInstance().poiList(addresses);
        }
    }

    /** The city in the chosen format, "" before the layer is set up or when hidden. */
    public String getCity() {
        if (BaiDuLocationUtil.getInstance().baiDuLBSBean == null) {
            return "";
        }
        return BaiDuLocationUtil.getInstance().getCity();
    }

    /** The first nearby name, or else the street, district or sub-locality; "" when none. */
    public String getStreet() {
        return BaiDuLocationUtil.getInstance().getAoiName();
    }

    /** City and street together, the located address. */
    public String getAddress() {
        // No separator between them: city "A" and street "B" give "AB".
        return getCity() + getStreet();
    }

    /** The altitude of the fix, e.g. "12m"; "0m" before any fix. */
    public String getAltitude() {
        BaiDuLBSBean bean = BaiDuLocationUtil.getInstance().baiDuLBSBean;
        if (bean == null || bean.altitude == null) {
            // 0 joined with the unit string, e.g. "0m".
            return 0 + BaseApplication.getResString(R.string.m);
        }
        // Returned as stored, unit included.
        return bean.altitude;
    }
}
