/*
 * Shows a list of experts. Each holder receives the divider flag fixed at construction, the expert
 * at its position, and the optional event listener.
 */
package com.welnozo.android.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.welnozo.android.holder.ExpertListHolder
import com.welnozo.android.request.newbean.Expert

class ExpertListAdapter(private var context: Context?, private var experts: List<Expert>?, private var isShowDivider: Boolean) : RecyclerView.Adapter<ExpertListHolder>() {
    private var itemEventListener: ExpertListHolder.OnItemEventListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpertListHolder {
        return ExpertListHolder.create(context, parent)
    }

    override fun getItemCount(): Int = experts?.size ?: 0

    override fun onBindViewHolder(holder: ExpertListHolder, position: Int) {
        holder.bindView(isShowDivider, context, experts?.get(position), itemEventListener)
    }

    /**
     * Passing null clears the listener. No refresh is triggered, so only holders bound after this
     * call receive the new value.
     */
    fun setOnItemEventListener(listener: ExpertListHolder.OnItemEventListener?) {
        this.itemEventListener = listener
    }
}
