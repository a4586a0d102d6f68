/*
 * Builds and binds the rows of a friend-request list, where each row is a search box, an
 * add-friend entry or one request. The create method picks the layout from the view type, and
 * bindView dispatches on the same view type to attach data and click handlers. Every user action
 * is forwarded to an OnApplyFriendActionListener. When the listener is null, taps and editor
 * actions do nothing beyond being consumed.
 */
package com.welnozo.android.holder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.welnozo.android.R
import com.welnozo.android.request.newbean.ApplyFriend
import com.welnozo.android.widget.CircleImageView
import com.welnozo.android.widget.ClearEditText

class ApplyFriendHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * These three view types must stay in step between create and bindView, because each
         * selects both a layout and the binder that looks up that layout's ids.
         */
        const val VIEW_TYPE_SEARCH = 0
        const val VIEW_TYPE_ADD_FRIEND = 1
        const val VIEW_TYPE_NORMAL = 2
        /**
         * Any viewType other than 0 or 1 falls through to the request-row layout; for example 2 or
         * 7 both inflate relation_item_friend_apply.
         */
        fun create(context: Context?, parent: ViewGroup, viewType: Int): ApplyFriendHolder {
            return ApplyFriendHolder(when (viewType) {
                VIEW_TYPE_SEARCH -> LayoutInflater.from(context).inflate(R.layout.base_layout_common_search, parent, false)//搜索
                VIEW_TYPE_ADD_FRIEND -> LayoutInflater.from(context).inflate(R.layout.relation_layout_add_friend_from_relation, parent, false)//添加好友
                else -> LayoutInflater.from(context).inflate(R.layout.relation_item_friend_apply, parent, false)
            })
        }
    }

    /**
     * The viewType must be the one the holder was created with. Otherwise findViewById looks for
     * ids of a different layout, gets null, and setting a listener on it throws.
     */
    fun bindView(context: Context?,
                 viewType: Int,
                 apply: ApplyFriend?,
                 position: Int,
                 listener: OnApplyFriendActionListener?) {
        when (viewType) {
            VIEW_TYPE_SEARCH -> bindSearch(listener)
            VIEW_TYPE_ADD_FRIEND -> bindAddFriend(listener)
            else -> bindApplyList(context, apply, position, listener)
        }
    }

    private fun bindSearch(listener: OnApplyFriendActionListener?) {
        itemView.findViewById<ClearEditText>(R.id.et_common_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The text is read when the action fires, not at bind time, so the listener
                // receives whatever the user has typed by then.
                listener?.onSearchAction(itemView.findViewById<ClearEditText>(R.id.et_common_search).text.toString())
                // Returning true for every actionId means all editor actions are consumed here,
                // not only a search key.
                return true;
            }
        })
    }

    /**
     * The icon and the label both trigger the same add-friend callback, so either one can be
     * tapped.
     */
    private fun bindAddFriend(listener: OnApplyFriendActionListener?) {
        itemView.findViewById<ImageView>(R.id.iv_relation_add_friend).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                listener?.onAddFriendAction()
            }
        })

        itemView.findViewById<TextView>(R.id.tv_relation_add_friend).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                listener?.onAddFriendAction()
            }
        })
    }

    private fun bindApplyList(context: Context?,
                              apply: ApplyFriend?,
                              position: Int,
                              listener: OnApplyFriendActionListener?) {
        // When apply is null nothing is rebound, so a recycled row keeps the text, visibility and
        // click handlers from its previous binding.
        if (apply != null) {
            // A null showDivider counts as true, so the divider is hidden only when it is
            // explicitly false.
            itemView.findViewById<View>(R.id.divider_apply_item).visibility = if (apply.showDivider ?: true) View.VISIBLE else View.GONE
            Glide.with(context).load(apply.cover).error(R.mipmap.icon_default_avatar_gray).into(itemView.findViewById<CircleImageView>(R.id.civ_apply_cover))
            itemView.findViewById<TextView>(R.id.tv_apply_name).text = apply.name ?: ""
            itemView.findViewById<TextView>(R.id.tv_apply_msg).text = apply.remark ?: "请求添加你为好友"
            // Status 0 shows the browse button and hides the status label. Any other value,
            // including null, does the reverse, so these two lines must keep opposite conditions.
            itemView.findViewById<CheckedTextView>(R.id.ctv_apply_browser).visibility = if (apply.status == null || apply.status != 0) View.GONE else View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_apply_status).visibility = if (apply.status == null || apply.status != 0) View.VISIBLE else View.GONE
            // The label is visible only for non-zero statuses, so status 0's text is set but not
            // shown. For example, status 3 reads "已过期", while 4 or null read "已失效".
            itemView.findViewById<TextView>(R.id.tv_apply_status).text = when (apply.status) {
                0 -> "已申请"
                1 -> "已添加"
                2 -> "已拒绝"
                3 -> "已过期"
                else -> "已失效"
            }
            // The whole row and the browse button report the same bound apply object to the
            // listener.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    listener?.onBrowserFriendAction(apply)
                }
            })
            itemView.findViewById<CheckedTextView>(R.id.ctv_apply_browser).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    listener?.onBrowserFriendAction(apply)
                }
            })
        }
    }

    interface OnApplyFriendActionListener {
        fun onSearchAction(keyword: String?)
        fun onAddFriendAction()
        fun onBrowserFriendAction(apply: ApplyFriend)
    }
}
