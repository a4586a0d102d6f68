/* Stand-in for the JAnalytics SDK's CountEvent (the SDK is not served by any registry). */
package cn.jiguang.analytics.android.api;

/** One occurrence of a named action. */
public class CountEvent extends Event {

    private String eventId;

    public CountEvent setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public String getEventId() {
        return eventId;
    }
}
