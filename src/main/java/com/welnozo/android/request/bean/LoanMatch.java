/*
 * Describes one node of a match tree: a name, hint text and hint link, a list of scope strings, a
 * match type and value, content, a unit, and two long ids. Child nodes of the same class hang off
 * children, so serializing the root writes the whole tree through Java serialization. The class
 * has no logic of its own; every getter returns the field as set.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;
import java.util.List;

public class LoanMatch implements Serializable {
    /**
     * Nested nodes of the same class. The field is null when no children were set, so code that
     * walks the tree must check for null before iterating.
     */
    private List<LoanMatch> children;
    private String hintUrl;
    private String name;
    private String hint;
    private List<String> scopes;
    /**
     * The match type and value are both kept as raw strings; nothing here parses them or checks
     * one against the other.
     */
    private String matchType;
    private String matchValue;
    private String content;
    private long matchId;
    /**
     * A plain long, and nothing ties it to any other node's matchId. It defaults to 0 when never
     * set, which looks the same as a real id of 0.
     */
    private long matchPid;
    private String unit;

    public List<LoanMatch> getChildren() {
        return children;
    }

    public void setChildren(List<LoanMatch> children) {
        this.children = children;
    }

    public String getHintUrl() {
        return hintUrl;
    }

    public void setHintUrl(String hintUrl) {
        this.hintUrl = hintUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public void setScopes(List<String> scopes) {
        this.scopes = scopes;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getMatchValue() {
        return matchValue;
    }

    public void setMatchValue(String matchValue) {
        this.matchValue = matchValue;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public long getMatchPid() {
        return matchPid;
    }

    public void setMatchPid(long matchPid) {
        this.matchPid = matchPid;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
