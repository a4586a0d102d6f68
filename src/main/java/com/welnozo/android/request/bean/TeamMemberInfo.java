/*
 * Response wrapper whose getData overrides the base method with a narrower return type, giving
 * callers a List of Member directly; setData returns this for chaining.
 */
package com.welnozo.android.request.bean;

import java.util.List;

/**
 * @描述 团队下拉框
 */
public class TeamMemberInfo extends BaseResutInfo {

    @Override
    public List<Member> getData() {
        return data;
    }

    public TeamMemberInfo setData(List<Member> data) {
        this.data = data;
        return this;
    }

    private List<Member> data;

}
