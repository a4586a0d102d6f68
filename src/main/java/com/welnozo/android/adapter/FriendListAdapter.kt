/*
 * Binds a list of friends to FriendListHolder rows, giving each its position, the divider flag and
 * the current click listener.
 */
package com.welnozo.android.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.welnozo.android.function.business.base.OnItemClickListener
import com.welnozo.android.holder.FriendListHolder
import com.welnozo.android.request.newbean.Friend

class FriendListAdapter(private var context: Context?, private var friends: List<Friend>?) : RecyclerView.Adapter<FriendListHolder>() {
    private var itemClickListener: OnItemClickListener? = null
    /**
     * Nothing in this class changes this flag, so every row is bound with the divider shown.
     */
    private var isShowDivider: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendListHolder {
        return FriendListHolder.create(context, parent)
    }

    override fun getItemCount(): Int = friends?.size ?: 0

    override fun onBindViewHolder(holder: FriendListHolder, position: Int) {
        holder.bind(context, isShowDivider, friends?.get(position), position, itemClickListener)
    }

    /**
     * This replaces any earlier listener rather than adding a second one, and only holders bound
     * afterwards receive it.
     */
    fun addOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }
}
