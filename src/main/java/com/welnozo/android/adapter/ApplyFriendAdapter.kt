/*
 * Lists friend applications in a RecyclerView below two fixed header rows, and leaves view
 * creation and binding to ApplyFriendHolder by view type. The listener stored by
 * setApplyActionListener is passed to the holder on every bind, so holders bound before it is set
 * receive null.
 */
package com.welnozo.android.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.welnozo.android.holder.ApplyFriendHolder
import com.welnozo.android.request.newbean.ApplyFriend

class ApplyFriendAdapter(var context: Context?, var applies: List<ApplyFriend>?) : RecyclerView.Adapter<ApplyFriendHolder>() {
    private var listener: ApplyFriendHolder.OnApplyFriendActionListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyFriendHolder {
        return ApplyFriendHolder.create(context, parent, viewType)
    }

    // The first two positions are header rows
    override fun getItemCount(): Int {
        return (applies?.size ?: 0) + 2
    }

    override fun onBindViewHolder(holder: ApplyFriendHolder, position: Int) {
        // Positions 0 and 1 carry no data, and position 2 maps to applies[0]. The header rows
        // therefore get a null item and an index of -2 or -1.
        val fri = if (position > 1) applies?.get(position - 2) else null
        holder.bindView(context, getItemViewType(position), fri, position - 2, listener)
    }

    fun setApplyActionListener(listener: ApplyFriendHolder.OnApplyFriendActionListener) {
        this.listener = listener
    }

    /**
     * The view type equals the position for the two headers (0 and 1) and is 2 for every
     * application row; onCreateViewHolder forwards it to the holder factory.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            1 -> 1
            else -> 2
        }
    }
}
