/*
 * Binds a Friend into a RecyclerView row built by create, showing the avatar, the name and a
 * combined company and post line. bind sets the divider and then, only when a friend is given,
 * fills the views and sets the row click listener. With a null friend only the divider changes.
 */
package com.welnozo.android.holder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.welnozo.android.R
import com.welnozo.android.function.business.base.OnItemClickListener
import com.welnozo.android.request.newbean.Friend
import com.welnozo.android.widget.CircleImageView

import java.util.Locale

class FriendListHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(context: Context?, parent: ViewGroup):FriendListHolder{
            val view = LayoutInflater.from(context).inflate(R.layout.friend_item_friend, parent, false)

            return FriendListHolder(view)
        }
    }

    fun bind(context: Context?, isShowDivider: Boolean,friend: Friend?, position: Int,clickListener: OnItemClickListener?) {

        if (isShowDivider) {
            itemView.findViewById<View>(R.id.divider_friend_item).visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.divider_friend_item).visibility = View.GONE
        }
        if(friend!=null) {
            Glide.with(context).load(friend.cover)
                    .error(R.mipmap.icon_default_avatar_gray)
                    .into(itemView.findViewById<CircleImageView>(R.id.civ_friend_avatar))
            itemView.findViewById<TextView>(R.id.tv_friend_name).text = friend.name ?: ""
            // Company and post are joined by two spaces, and a missing part becomes empty: company
            // "A" with post "B" gives "A  B", and a null post gives "A  ".
            itemView.findViewById<TextView>(R.id.tv_friend_post).text = String.format(Locale.CHINA,"%1\$s  %2\$s",friend.company ?: "",friend.post ?: "")

            itemView.setOnClickListener{
                // The position is captured when the row is bound and is passed on together with
                // the row view.
                clickListener?.onItemClick(position,itemView)
            }
        }
    }
}
