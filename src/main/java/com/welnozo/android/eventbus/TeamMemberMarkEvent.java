package com.welnozo.android.eventbus;

/**
 * @description 成员标注、未标注积累总数刷新
 */
public class TeamMemberMarkEvent {
}
