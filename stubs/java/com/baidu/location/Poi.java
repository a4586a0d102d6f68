/* Stand-in for the Baidu location SDK's Poi (the SDK is not served by any registry). */
package com.baidu.location;

/**
 * A place near a fix, as listed by {@link BDLocation#getPoiList()}.
 */
public class Poi {

    private final String name;

    public Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
