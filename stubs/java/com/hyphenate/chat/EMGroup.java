/* Stand-in for the Hyphenate IM SDK's EMGroup (the SDK is not served by any registry). */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat group known on this device: id, optional name and owner, members.
 */
public class EMGroup {

    private final String groupId;
    private String groupName;
    private String owner;
    private final List<String> members = new ArrayList<>();

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    /** Null until a name is known. */
    public String getGroupName() {
        return groupName;
    }

    void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /** Null until the owner is known. */
    public String getOwner() {
        return owner;
    }

    void setOwner(String owner) {
        this.owner = owner;
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }

    synchronized void addMember(String member) {
        if (member != null && !members.contains(member)) {
            members.add(member);
        }
    }

    public int getMemberCount() {
        return getMembers().size();
    }
}
