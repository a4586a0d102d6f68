/*
 * Binds a caller-owned list of ZPConversation items into one shared row layout and turns taps into
 * typed callbacks. For each row, onBindViewHolder first settles the row type, then picks the name,
 * text and avatar from the item, its SystemNotify or its IM conversation. It then sets the time
 * and badge and attaches click handlers that look up the row's position when the user taps. The
 * two listener fields are read at click time, so they may be set or replaced after binding.
 */
package com.welnozo.android.function.external.easemob.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.welnozo.android.R;
import com.welnozo.android.function.external.easemob.bean.ZPConversation;
import com.welnozo.android.request.bean.SystemNotify;

import java.util.List;

/**
 * Rows of the message list: system-notify rows, chats, and the fixed entries (customer service,
 * my friends, favourite experts). Each row shows an avatar, a name, the latest text, the time and
 * an unread badge. Clicks and long clicks are dispatched by row type with the row position.
 * The list is the caller's: it is read, never copied, so callers refill it and notify.
 */
public class ZPConversationAdapter extends RecyclerView.Adapter<ZPConversationAdapter.ViewHolder> {

    /** Click on a row, one method per row type. */
    public interface OnClickConversationListener {
        void onClickService(int position, View view);

        void onClickMyFriends(int position, View view);

        void onClickFavoriteExpert(int position, View view);

        void onClickNotify(int position, View view);

        void onClickChat(int position, View view);
    }

    /** Long click on a notify row or a chat row. */
    public interface OnLongClickConversationListener {
        void onLongClickNotify(int position, View view);

        void onLongClickChat(int position, View view);
    }

    /**
     * Used only to inflate rows, load avatars with Glide and read the fallback notify title.
     */
    private final Context context;
    /**
     * The same list object the caller passed in, so changes to it show only after the caller
     * notifies the adapter.
     */
    private final List<ZPConversation> data;
    /**
     * Either listener may stay null: clicks are then ignored and long clicks are not consumed.
     */
    private OnClickConversationListener onClickListener;
    private OnLongClickConversationListener onLongClickListener;

    public ZPConversationAdapter(Context context, List<ZPConversation> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnClickListener(OnClickConversationListener listener) {
        this.onClickListener = listener;
    }

    /** Sets the long-click listener (the name keeps the callers' spelling). */
    public void setOnLondClickListener(OnLongClickConversationListener listener) {
        this.onLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder, which calls data.get without a null
        // check, is never reached for it.
        return data == null ? 0 : data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row type uses this one layout and viewType is ignored; the type only changes what
        // is bound and which callback a click reaches.
        View view = LayoutInflater.from(context).inflate(R.layout.item_zp_conversation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ZPConversation item = data.get(position);
        // A missing type is treated as CHAT for both the text fallback and the click and
        // long-click dispatch.
        ZPConversation.Type type = item.getType() == null ? ZPConversation.Type.CHAT : item.getType();

        String name = item.getNickName();
        String message = item.getLatestMessage();
        String avatar = item.getAvatar();
        // Used as both placeholder and error image, so a row whose avatar is null or fails to load
        // still shows the default icon for its type.
        int defaultAvatar = R.mipmap.icon_default_avatar_gray;

        // For notify rows the notify's title and logo replace the item's own name and avatar, but
        // its content is used only when the item has no latest message. For example, latest
        // message "" and notify content "hello" shows "hello".
        if (type == ZPConversation.Type.NOTIFY) {
            SystemNotify notify = item.getSystemNotify();
            defaultAvatar = R.mipmap.default_icon_system_notify_logo;
            if (notify != null) {
                name = notify.getNotifyTitle();
                avatar = notify.getNotifyLogo();
                if (TextUtils.isEmpty(message)) {
                    message = notify.getContent();
                }
            } else if (TextUtils.isEmpty(name)) {
                name = context.getString(R.string.prompt_conversation_list_system_message);
            }
        } else if (type == ZPConversation.Type.CHAT && TextUtils.isEmpty(message)) {
            // Only CHAT rows fall back to the IM conversation's last message; service, friends and
            // expert rows show just what the item holds.
            message = digest(item.getConversation());
        }

        holder.name.setText(name == null ? "" : name);
        holder.message.setText(message == null ? "" : message);
        Glide.with(context)
                .load(avatar)
                .placeholder(defaultAvatar)
                .error(defaultAvatar)
                .into(holder.avatar);

        // No time for rows without one (the placeholder notify row, chats without messages).
        if (item.getTimestamp() > 0) {
            // Visibility is set in both branches because holders are recycled and could otherwise
            // keep the previous row's time.
            holder.time.setText(item.getTimestampStr());
            holder.time.setVisibility(View.VISIBLE);
        } else {
            holder.time.setVisibility(View.GONE);
        }

        int unread = item.getUnread();
        if (unread > 0) {
            // The badge is capped at three characters: 5 shows "5", 99 shows "99", 150 shows
            // "99+".
            holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            holder.unread.setVisibility(View.VISIBLE);
        } else {
            holder.unread.setVisibility(View.GONE);
        }

        final ZPConversation.Type rowType = type;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener == null) {
                    return;
                }
                // The position is read at tap time, not taken from the bind, so rows inserted or
                // removed since binding don't send a stale index. NO_POSITION means the row is
                // being removed or its layout is still pending.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                switch (rowType) {
                    case SERVICE:
                        onClickListener.onClickService(pos, v);
                        break;
                    case FRIENDS:
                        onClickListener.onClickMyFriends(pos, v);
                        break;
                    case EXPERT:
                        onClickListener.onClickFavoriteExpert(pos, v);
                        break;
                    case NOTIFY:
                        onClickListener.onClickNotify(pos, v);
                        break;
                    case CHAT:
                    // Any type with no case of its own is sent to onClickChat.
                    default:
                        onClickListener.onClickChat(pos, v);
                        break;
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onLongClickListener == null || pos == RecyclerView.NO_POSITION) {
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
                if (rowType == ZPConversation.Type.NOTIFY) {
                    // The placeholder notify row has nothing to delete.
                    if (item.getSystemNotify() == null) {
                        return false;
                    }
                    onLongClickListener.onLongClickNotify(pos, v);
                    return true;
                }
                if (rowType == ZPConversation.Type.CHAT) {
                    onLongClickListener.onLongClickChat(pos, v);
                    return true;
                }
                // Service, friends and expert rows have no long-click action.
                return false;
            }
        });
    }

    /** Short text of a conversation's last message: the text, or a tag for other types. */
    private static String digest(EMConversation conversation) {
        // Returns "" rather than null so the caller's text is never null from this path.
        if (conversation == null) {
            return "";
        }
        EMMessage last = conversation.getLastMessage();
        if (last == null || last.getType() == null) {
            return "";
        }
        switch (last.getType()) {
            case TXT:
                // A TXT message whose body is not a text body yields an empty digest.
                return last.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) last.getBody()).getMessage() : "";
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return "[位置]";
            case FILE:
                return "[文件]";
            // Message types with no tag, such as command messages, show no text.
            default:
                return "";
        }
    }

    /**
     * Holds the five views looked up once per inflated row so rebinding does no findViewById
     * calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView message;
        final TextView time;
        final TextView unread;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.img_logo);
            name = (TextView) itemView.findViewById(R.id.text_item_name);
            message = (TextView) itemView.findViewById(R.id.text_message);
            time = (TextView) itemView.findViewById(R.id.text_time);
            unread = (TextView) itemView.findViewById(R.id.text_unread_number);
        }
    }
}
