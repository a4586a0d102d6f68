/*
 * Bundles public references to six HandyTextView fields, one ImageView and one RoundImageView with
 * no logic of its own; each field stays null until a caller assigns it.
 */
package com.welnozo.android.function.business.pretrial.holder;

import android.widget.ImageView;

import com.welnozo.android.widget.HandyTextView;
import com.welnozo.android.widget.RoundImageView;

public class PretrialManagerHolder {
    public HandyTextView tvChannelName;
    public HandyTextView tvChannelDes;
    public HandyTextView tvChannelSign;
    public HandyTextView tvChannelSexAge;
    public HandyTextView tvChannelCity;
    public HandyTextView tvPicCount;
    public ImageView ivChannelIdentity;
    public RoundImageView ivChannelPic;
}
