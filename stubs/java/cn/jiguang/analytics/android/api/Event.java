/* Stand-in for the JAnalytics SDK's Event (the SDK is not served by any registry). */
package cn.jiguang.analytics.android.api;

import java.util.HashMap;
import java.util.Map;

/** Base of the events given to {@link JAnalyticsInterface#onEvent}: extra key/value pairs. */
public abstract class Event {

    private final Map<String, String> extMap = new HashMap<>();

    /** Adds the pairs of the map; a null map adds nothing. */
    public Event addExtMap(Map<String, String> map) {
        if (map != null) {
            extMap.putAll(map);
        }
        return this;
    }

    public Map<String, String> getExtMap() {
        return extMap;
    }
}
