/*
 * onCreateViewHolder inflates one item_tray_file row, and Holder finds its five views once.
 * onBindViewHolder then fills the icon, name and info from the TrayFile, picking folder or file
 * fields by isFolder, and shows the matching menu button only in browse mode. One listener, built
 * at each bind, serves the row and both menu buttons and forwards to whatever was given to
 * setOnItemClickListener.
 */
package com.welnozo.android.function.business.tray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.tray.bean.TrayFile;
import com.welnozo.android.function.business.tray.util.TrayMode;

import java.util.List;

/**
 * Rows of the file tray (TrayActivity): folders and files of one folder. The list is kept by
 * reference. A tap on a row reports the row view; in browse mode each row also has a menu button
 * (tv_folder_menu / tv_file_menu) whose tap reports that button, so the caller tells them apart
 * by view id.
 */
public class TrayListAdapter extends RecyclerView.Adapter<TrayListAdapter.Holder> {

    private final Context mContext;
    private final List<TrayFile> mTrayFiles;
    /** One of the TrayMode values. */
    private final int mTrayMode;
    /**
     * Null until setOnItemClickListener is called; taps before then are dropped by the null check
     * in the click handler.
     */
    private OnItemClickListener mOnItemClickListener;

    public TrayListAdapter(Context context, List<TrayFile> trayFiles, int trayMode) {
        this.mContext = context;
        this.mTrayFiles = trayFiles;
        this.mTrayMode = trayMode;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tray_file, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        TrayFile file = mTrayFiles.get(position);
        // Any mode other than TrayMode.BROWSE_FILE hides both menu buttons.
        boolean browse = mTrayMode == TrayMode.BROWSE_FILE;
        if (file.isFolder()) {
            holder.ivIcon.setImageResource(R.mipmap.icon_tray_folder);
            holder.tvName.setText(file.getFolderName());
            holder.tvInfo.setText(file.getCreateTime());
            // Both menu buttons are set in each branch because holders are reused: a row that last
            // showed a folder would otherwise keep its folder menu visible.
            holder.tvFileMenu.setVisibility(View.GONE);
            holder.tvFolderMenu.setVisibility(browse ? View.VISIBLE : View.GONE);
        } else {
            holder.ivIcon.setImageResource(R.mipmap.icon_tray_file);
            holder.tvName.setText(file.getFileName());
            // The double size is cast to long, which drops any fraction (1536.9 becomes 1536)
            // before it is formatted as a readable size.
            String size = Formatter.formatFileSize(mContext, (long) file.getFileSize());
            // A null or empty create time shows the size alone; otherwise the size and the time
            // are joined by two spaces.
            holder.tvInfo.setText(TextUtils.isEmpty(file.getCreateTime()) ? size : size + "  " + file.getCreateTime());
            holder.tvFolderMenu.setVisibility(View.GONE);
            holder.tvFileMenu.setVisibility(browse ? View.VISIBLE : View.GONE);
        }

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not taken at bind time, so a row shifted by
                // later inserts or removals reports its current index; NO_POSITION (a row being
                // removed) is ignored.
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(pos, v);
                }
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.tvFileMenu.setOnClickListener(click);
        holder.tvFolderMenu.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return mTrayFiles == null ? 0 : mTrayFiles.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvInfo;
        final TextView tvFileMenu;
        final TextView tvFolderMenu;

        Holder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_tray_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_tray_name);
            tvInfo = (TextView) itemView.findViewById(R.id.tv_tray_info);
            tvFileMenu = (TextView) itemView.findViewById(R.id.tv_file_menu);
            tvFolderMenu = (TextView) itemView.findViewById(R.id.tv_folder_menu);
        }
    }
}
