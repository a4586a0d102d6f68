/*
 * Binds a non-null list of AgentCircle items to StrategyHolder rows using the given context.
 */
package com.welnozo.android.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.welnozo.android.holder.StrategyHolder
import com.welnozo.android.request.bean.AgentCircle

class StrategyAdapter(var context: Context, var circles: List<AgentCircle>) : RecyclerView.Adapter<StrategyHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrategyHolder {
        return StrategyHolder.create(context, parent)
    }

    /**
     * The list here is non-nullable, so no null fallback is needed, and an empty list gives zero
     * rows.
     */
    override fun getItemCount(): Int = circles.size

    override fun onBindViewHolder(holder: StrategyHolder, position: Int) {
        holder.bindView(context, circles[position])
    }
}
