/* Stand-in for the Hyphenate IM SDK's EMGroupManager (the SDK is not served by any registry). */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Groups of the logged-in user. A group becomes known when a message of a group conversation is
 * sent or saved; there is no server to fetch other groups from.
 */
public class EMGroupManager {

    EMGroupManager() {
    }

    /** Groups are kept in memory, so there is nothing to load. */
    public void loadAllGroups() {
    }

    public List<EMGroup> getAllGroups() {
        Map<String, EMGroup> groups = ChatSession.get().groups();
        if (groups == null) {
            return new ArrayList<>();
        }
        synchronized (ChatSession.get()) {
            return new ArrayList<>(groups.values());
        }
    }

    /** The group known on this device, or null. */
    public EMGroup getGroup(String groupId) {
        Map<String, EMGroup> groups = ChatSession.get().groups();
        if (groups == null || groupId == null) {
            return null;
        }
        synchronized (ChatSession.get()) {
            return groups.get(groupId);
        }
    }

    /**
     * Blocking in the real SDK. Without a server only a group known on this device can be
     * returned; any other id throws.
     */
    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        if (ChatSession.get().currentUser() == null) {
            throw new HyphenateException(ChatSession.ERROR_USER_NOT_LOGIN, "User is not logged in");
        }
        EMGroup group = getGroup(groupId);
        if (group == null) {
            throw new HyphenateException(ChatSession.ERROR_GROUP_INVALID_ID, "Group not found: " + groupId);
        }
        return group;
    }

    /** Records a group seen in a message; returns it. */
    EMGroup remember(String groupId, String member) {
        Map<String, EMGroup> groups = ChatSession.get().groups();
        if (groups == null || groupId == null) {
            return null;
        }
        EMGroup group;
        synchronized (ChatSession.get()) {
            group = groups.get(groupId);
            if (group == null) {
                group = new EMGroup(groupId);
                groups.put(groupId, group);
            }
        }
        group.addMember(member);
        return group;
    }
}
