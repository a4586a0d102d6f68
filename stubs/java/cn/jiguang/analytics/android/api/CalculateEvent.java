/* Stand-in for the JAnalytics SDK's CalculateEvent (the SDK is not served by any registry). */
package cn.jiguang.analytics.android.api;

/** A named numeric value. Setters return the event for chaining. */
public class CalculateEvent extends Event {

    private String eventId;
    private double eventValue;

    public CalculateEvent setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public CalculateEvent setEventValue(double eventValue) {
        this.eventValue = eventValue;
        return this;
    }

    public String getEventId() {
        return eventId;
    }

    public double getEventValue() {
        return eventValue;
    }
}
