/*
 * Holds one incentive reward's details (identifiers, display text, images, timing strings, ladder
 * progress and a team contribution list) and lets it travel between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel form a pair: each field is written and read
 * back in the same sequence and with the same primitive width. CREATOR is the entry point the
 * platform calls to rebuild an instance. Plain getters and setters expose every field without
 * validation.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only constructor takes a Parcel and is protected, so the compiler adds no default
 * constructor, and code outside the package or subclasses gets instances through CREATOR.
 */
public class TaskReward implements Parcelable {

    private long rewardId;//激励id
    private String rewardName;//激励名称
    private String rewardDigest;//激励摘要
    private int rewardTarget;//激励目标： 1-代理人 2-团队
    private String rewardIcon;//激励图标
    private String rewardBanner;//激励banner
    private int rewardType;//激励类型 1-积分

    private String rewardDesc;//激励描述
    private String rewarded;//是否颁发
    private long endTime;//激励结束时间

    private String beginTimeStr;
    private String endTimeStr;
    private String rewardRegionName;

    private String target;//返利目标
    private String nextTarget;//下一阶梯代理目标
    private String nextIndexStr;//差x积分进入下一阶梯
    private String ladderCode;//当前阶梯
    private List<RewardTeamContribute> teamContributes;//团队贡献榜

    /**
     * Reads fields in the order writeToParcel writes them. Inserting, removing or reordering a
     * field on only one side shifts every later read, so a string could be read where the int
     * rewardType belongs.
     */
    protected TaskReward(Parcel in) {
        rewardId = in.readLong();
        rewardName = in.readString();
        rewardDigest = in.readString();
        rewardTarget = in.readInt();
        rewardIcon = in.readString();
        rewardBanner = in.readString();
        this.rewardType = in.readInt();
        rewardDesc = in.readString();
        rewarded = in.readString();
        // endTime is read as a long to match writeLong; reading it with readInt would take too few
        // bytes and misalign the strings after it.
        endTime = in.readLong();
        beginTimeStr = in.readString();
        endTimeStr = in.readString();
        rewardRegionName = in.readString();

        target = in.readString();
        nextTarget = in.readString();
        nextIndexStr = in.readString();
        ladderCode = in.readString();
        // A list written as null by writeTypedList comes back as null here, not as an empty list,
        // so callers of getTeamContributes must handle null.
        teamContributes = in.createTypedArrayList(RewardTeamContribute.CREATOR);
    }


    public long getRewardId() {
        return rewardId;
    }

    public void setRewardId(long rewardId) {
        this.rewardId = rewardId;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getRewardDigest() {
        return rewardDigest;
    }

    public void setRewardDigest(String rewardDigest) {
        this.rewardDigest = rewardDigest;
    }

    public int getRewardTarget() {
        return rewardTarget;
    }

    public void setRewardTarget(int rewardTarget) {
        this.rewardTarget = rewardTarget;
    }

    public String getRewardIcon() {
        return rewardIcon;
    }

    public void setRewardIcon(String rewardIcon) {
        this.rewardIcon = rewardIcon;
    }

    public String getRewardBanner() {
        return rewardBanner;
    }

    public void setRewardBanner(String rewardBanner) {
        this.rewardBanner = rewardBanner;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    public void setRewardDesc(String rewardDesc) {
        this.rewardDesc = rewardDesc;
    }

    public String getRewarded() {
        return rewarded;
    }

    public void setRewarded(String rewarded) {
        this.rewarded = rewarded;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public void setBeginTimeStr(String beginTimeStr) {
        this.beginTimeStr = beginTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getRewardRegionName() {
        return rewardRegionName;
    }

    public void setRewardRegionName(String rewardRegionName) {
        this.rewardRegionName = rewardRegionName;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getNextTarget() {
        return nextTarget;
    }

    public void setNextTarget(String nextTarget) {
        this.nextTarget = nextTarget;
    }

    public String getNextIndexStr() {
        return nextIndexStr;
    }

    public void setNextIndexStr(String nextIndexStr) {
        this.nextIndexStr = nextIndexStr;
    }

    public String getLadderCode() {
        return ladderCode;
    }

    public void setLadderCode(String ladderCode) {
        this.ladderCode = ladderCode;
    }

    public List<RewardTeamContribute> getTeamContributes() {
        return teamContributes;
    }

    public void setTeamContributes(List<RewardTeamContribute> teamContributes) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // getTeamContributes and in the next writeToParcel.
        this.teamContributes = teamContributes;
    }

    /**
     * The platform looks up this public static field by the name CREATOR. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<TaskReward> CREATOR = new Creator<TaskReward>() {
        @Override
        public TaskReward createFromParcel(Parcel in) {
            return new TaskReward(in);
        }

        @Override
        public TaskReward[] newArray(int size) {
            return new TaskReward[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors, which fits fields that are all
        // numbers, strings or a typed list.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must stay matched by type and position with the read at the same step in
        // the Parcel constructor.
        dest.writeLong(rewardId);
        dest.writeString(rewardName);
        dest.writeString(rewardDigest);
        dest.writeInt(rewardTarget);
        dest.writeString(rewardIcon);
        dest.writeString(rewardBanner);
        dest.writeInt(rewardType);
        dest.writeString(rewardDesc);
        dest.writeString(rewarded);
        dest.writeLong(endTime);
        dest.writeString(beginTimeStr);
        dest.writeString(endTimeStr);
        dest.writeString(rewardRegionName);

        dest.writeString(target);
        dest.writeString(nextTarget);
        dest.writeString(nextIndexStr);
        dest.writeString(ladderCode);
        // Each RewardTeamContribute element writes its own fields; the read side rebuilds them
        // with createTypedArrayList and RewardTeamContribute.CREATOR.
        dest.writeTypedList(teamContributes);
    }
}
