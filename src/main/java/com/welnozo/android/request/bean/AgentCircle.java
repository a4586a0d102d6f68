package com.welnozo.android.request.bean;

import java.io.Serializable;

/**
 * A trends or strategy article (TrendsHolder, StrategyHolder): id for its detail page, logo, title
 * and creation time as text.
 */
public class AgentCircle implements Serializable {
    private long id;
    private String logo;
    private String title;
    private String createTimeStr;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
