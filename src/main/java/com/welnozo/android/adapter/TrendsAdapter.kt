/*
 * Binds a non-null list of AgentCircle items to TrendsHolder rows using the given context.
 */
package com.welnozo.android.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.welnozo.android.holder.TrendsHolder
import com.welnozo.android.request.bean.AgentCircle

class TrendsAdapter(var context: Context, var circles: List<AgentCircle>) : RecyclerView.Adapter<TrendsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendsHolder {
        return TrendsHolder.create(context, parent)
    }

    override fun getItemCount(): Int = circles.size

    /**
     * The list is indexed directly, so it must not shrink without a notify call, or this position
     * can fall out of range.
     */
    override fun onBindViewHolder(holder: TrendsHolder, position: Int) {
        holder.bindView(context, circles[position])
    }
}
