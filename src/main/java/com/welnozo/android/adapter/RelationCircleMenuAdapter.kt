/*
 * Lists relation circle type menus and binds each item with its position and the click listener
 * that callers install through setOnItemClickListener.
 */
package com.welnozo.android.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.welnozo.android.holder.RelationCircleMenuHolder
import com.welnozo.android.request.newbean.RelationCircleMenu

class RelationCircleMenuAdapter(private var context: Context?, private var menus: List<RelationCircleMenu>?) : RecyclerView.Adapter<RelationCircleMenuHolder>() {
    private var itemClickListener: RelationCircleMenuHolder.OnCircleTypeMenuClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelationCircleMenuHolder {
        return RelationCircleMenuHolder.create(context, parent)
    }

    override fun getItemCount(): Int = menus?.size ?: 0

    override fun onBindViewHolder(holder: RelationCircleMenuHolder, position: Int) {
        holder.bind(context, menus?.get(position), position, itemClickListener)
    }

    /**
     * This replaces the stored listener without a refresh, so rows bound earlier were given the
     * previous value and only later binds get this one.
     */
    fun setOnItemClickListener(listener: RelationCircleMenuHolder.OnCircleTypeMenuClickListener) {
        this.itemClickListener = listener
    }
}
