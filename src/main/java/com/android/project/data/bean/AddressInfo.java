package com.android.project.data.bean;

/**
 * A row of the address panel: a nearby place, a saved address, or the typed search text.
 */
public class AddressInfo {

    /** The row id of a saved address (AddressDao). */
    public long id;
    /**
     * The address text shown in the row and stored by AddressDao.
     */
    public String name;
    /** 1 is the typed text that can be added, 2 a saved address that can be deleted. */
    public int status;
}
