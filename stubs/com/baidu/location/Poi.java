/*
 * Stand-in for the Baidu location SDK's com.baidu.location.Poi (the SDK is not served by any
 * registry): a nearby place, of which the project reads only the name.
 */
package com.baidu.location;

public class Poi {

    private final String name;

    Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
