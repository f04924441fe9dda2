package com.android.project.data.bean;

/**
 * A row of the address panel: a nearby place, a saved address, or the typed search text.
 */
public class AddressInfo {

    public String name;
    /** 1 is the typed text that can be added, 2 a saved address that can be deleted. */
    public int status;
}
