package com.welnozo.android.function.external.easemob.util;

import android.text.TextUtils;

import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.external.easemob.cache.manager.SilenceGroupManager;
import com.welnozo.android.function.external.easemob.cache.tablebean.SilenceGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * In-memory view of the groups the logged-in user has silenced ("消息免打扰"). The ids are stored
 * by SilenceGroupManager as one comma-separated string per mobile; SilenceGroupManager calls
 * {@link #getAllSilenceGroupIds()} after every change to refresh this cache.
 */
public final class SilenceGroupHelper {

    /** Cached ids; null until first loaded. */
    private static List<String> sSilenceGroupIds;
    /** Mobile the cache was loaded for, so a change of account reloads it. */
    private static String sLoadedMobile;

    private SilenceGroupHelper() {
    }

    /**
     * Reloads the silenced group ids of the current user from the local table and returns them.
     * Never null.
     */
    public static synchronized List<String> getAllSilenceGroupIds() {
        String mobile = UserAccountManager.getInstance().getMobile();
        List<String> ids = new ArrayList<>();
        List<SilenceGroup> rows = SilenceGroupManager.getAll(mobile);
        if (rows != null) {
            for (SilenceGroup row : rows) {
                String groupIds = row.getGroupIds();
                if (TextUtils.isEmpty(groupIds)) {
                    continue;
                }
                for (String id : groupIds.split(",")) {
                    String trimmed = id.trim();
                    if (!TextUtils.isEmpty(trimmed) && !ids.contains(trimmed)) {
                        ids.add(trimmed);
                    }
                }
            }
        }
        sSilenceGroupIds = ids;
        sLoadedMobile = mobile;
        return Collections.unmodifiableList(ids);
    }

    /**
     * True when the group with this id is silenced for the current user.
     */
    public static synchronized boolean isSilence(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return false;
        }
        if (sSilenceGroupIds == null
                || !TextUtils.equals(sLoadedMobile, UserAccountManager.getInstance().getMobile())) {
            getAllSilenceGroupIds();
        }
        return sSilenceGroupIds.contains(groupId);
    }
}
