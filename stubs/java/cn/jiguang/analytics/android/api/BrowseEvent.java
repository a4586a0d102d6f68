/* Stand-in for the JAnalytics SDK's BrowseEvent (the SDK is not served by any registry). */
package cn.jiguang.analytics.android.api;

/** Viewing of some content. Setters return the event for chaining. */
public class BrowseEvent extends Event {

    private String browseId;
    private String browseName;
    private String browseType;
    private float browseDuration;

    public BrowseEvent setBrowseId(String browseId) {
        this.browseId = browseId;
        return this;
    }

    public BrowseEvent setBrowseName(String browseName) {
        this.browseName = browseName;
        return this;
    }

    public BrowseEvent setBrowseType(String browseType) {
        this.browseType = browseType;
        return this;
    }

    public BrowseEvent setBrowseDuration(float browseDuration) {
        this.browseDuration = browseDuration;
        return this;
    }

    public String getBrowseId() {
        return browseId;
    }

    public String getBrowseName() {
        return browseName;
    }

    public String getBrowseType() {
        return browseType;
    }

    public float getBrowseDuration() {
        return browseDuration;
    }
}
