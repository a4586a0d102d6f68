/*
 * Binds one filter group: the group's title plus a nested three-column grid of its options. Each
 * bind builds a new ExpertFilterMenuChildAdapter from group.menus and attaches it to the inner
 * RecyclerView, which replaces any adapter from a previous binding. The group shown at position 1
 * gets its adapter built with an extra true argument.
 */
package com.welnozo.android.holder

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welnozo.android.R
import com.welnozo.android.adapter.ExpertFilterMenuChildAdapter
import com.welnozo.android.request.newbean.ExpertFilterMenuGroup

class ExpertFilterMenuHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * This is assigned on every bind with a non-null group. Reading it before such a bind throws,
     * because it is lateinit.
     */
    private lateinit var adapter: ExpertFilterMenuChildAdapter
    companion object {
        fun create(context: Context?,
                   parentView: ViewGroup): ExpertFilterMenuHolder {
            return ExpertFilterMenuHolder(LayoutInflater.from(context)
                    .inflate(R.layout.relation_item_expert_filter_menu, parentView, false))
        }
    }

    fun bind(context: Context?,
             group: ExpertFilterMenuGroup?,
             position: Int) {
        // When the group is null, the title and inner list keep whatever a previous binding left
        // in them.
        if (group != null) {
            itemView.findViewById<TextView>(R.id.tv_expert_filter_item_name).text = group.name ?: ""
            if (position == 1) {
                adapter = ExpertFilterMenuChildAdapter(context, group.menus, true)
            } else {
                adapter = ExpertFilterMenuChildAdapter(context, group.menus)
            }
            itemView.findViewById<RecyclerView>(R.id.rv_expert_filter_child).apply {
                // Nested scrolling is off so the inner grid does not scroll on its own inside the
                // outer list.
                isNestedScrollingEnabled = false
                layoutManager = GridLayoutManager(context, 3)
                // The qualified this is needed because, inside apply, a bare adapter refers to the
                // RecyclerView's own property.
                adapter = this@ExpertFilterMenuHolder.adapter
            }
        }
    }
}
