/*
 * Feeds a BaseAdapter-backed list with ChannelManager rows. Each row shows the first picture with
 * a picture count, the name, the age (its selected state set from sex), the region, the intro, an
 * identity level and a sign. The constructor copies the caller's list into an adapter-owned
 * ArrayList, so moveToBack reorders only that copy before asking the view to redraw. getView
 * reuses recycled rows through a PretrialManagerHolder kept in each row's tag.
 */
package com.welnozo.android.function.business.pretrial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.pretrial.holder.PretrialManagerHolder;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.widget.HandyTextView;
import com.welnozo.android.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class PretrialManagerListAdapter extends BaseAdapter{
    private Context mContext;
    /**
     * Adapter-owned copy that getItem, getView and moveToBack all index into.
     */
    private List<ChannelManager> mManagers;
    private LayoutInflater mInflater;

    public PretrialManagerListAdapter(Context context, List<ChannelManager> managers){
        mContext = context;
        mManagers = new ArrayList<>();
        // Copying means later edits to the caller's list never reach the rows, and reordering here
        // never touches the caller's list; managers must be non-null or addAll throws.
        mManagers.addAll(managers);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mManagers == null ? 0 : mManagers.size();
    }

    @Override
    public ChannelManager getItem(int position) {
        return mManagers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the current index, so after moveToBack an entry's id changes with its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelManager manager = getItem(position);
        PretrialManagerHolder managerHolder = null;
        // Only a fresh inflate looks up the child views; storing the holder as the tag lets
        // recycled rows skip every findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.pretrial_item_manager_list, parent, false);
            managerHolder = new PretrialManagerHolder();
            convertView.setTag(managerHolder);
            managerHolder.ivChannelPic = (RoundImageView) convertView
                    .findViewById(R.id.iv_manager_pic);
            managerHolder.tvPicCount = (HandyTextView) convertView.findViewById(R.id.tv_pic_count);
            managerHolder.tvChannelName = (HandyTextView) convertView
                    .findViewById(R.id.tv_channel_name);
            managerHolder.ivChannelIdentity = (ImageView) convertView
                    .findViewById(R.id.iv_channel_identity);
            managerHolder.tvChannelCity = (HandyTextView) convertView
                    .findViewById(R.id.tv_channel_city);
            managerHolder.tvChannelSexAge = (HandyTextView) convertView
                    .findViewById(R.id.tv_channel_sex_age);
            managerHolder.tvChannelDes = (HandyTextView) convertView
                    .findViewById(R.id.tv_channel_description);
            managerHolder.tvChannelSign = (HandyTextView) convertView
                    .findViewById(R.id.tv_channel_sign);
        }else{
            managerHolder = (PretrialManagerHolder) convertView.getTag();
        }
        // With pictures, the first one loads and the count shows the list size, e.g. three
        // pictures show "3"; with a null or empty list a default avatar loads and the count is
        // hidden.
        if (manager.getMiens() != null && manager.getMiens().size() > 0) {
            Glide.with(mContext).load(manager.getMiens().get(0)).into(managerHolder.ivChannelPic);
            managerHolder.tvPicCount.setVisibility(View.VISIBLE);
            managerHolder.tvPicCount.setText(manager.getMiens().size() + "");
        } else {
            Glide.with(mContext).load(R.mipmap.icon_default_agency_avatar).into(managerHolder.ivChannelPic);
            managerHolder.tvPicCount.setVisibility(View.GONE);
            managerHolder.tvPicCount.setText("0");
        }
        managerHolder.tvChannelName.setText(manager.getName());
        managerHolder.tvChannelSexAge.setText(manager.getAge() + "");
        // Sex 1 leaves the age view unselected; any other value, including 0, selects it.
        if(manager.getSex() == 1){
            managerHolder.tvChannelSexAge.setSelected(false);
        }else{
            managerHolder.tvChannelSexAge.setSelected(true);
        }
        managerHolder.tvChannelCity.setText(manager.getRegionName());
        managerHolder.tvChannelDes.setText(manager.getIntro());
        // The identity value becomes the drawable level, so the image changes only if its drawable
        // reacts to levels.
        managerHolder.ivChannelIdentity.setImageLevel(manager.getIdentity());
        managerHolder.tvChannelSign.setText(manager.getPersonSign());
        return convertView;
    }

    /**
     * Moves the entry at position to the end and redraws, e.g. A,B,C with position 0 becomes
     * B,C,A; negative or too-large positions change nothing.
     */
    public void moveToBack(int position){
        if(position > -1 && position < mManagers.size()){
            ChannelManager manager = mManagers.get(position);
            mManagers.remove(position);
            mManagers.add(manager);
            notifyDataSetChanged();
        }
    }
}
