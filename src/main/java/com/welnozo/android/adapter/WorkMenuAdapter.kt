/*
 * Shows a fixed list of MainMenu entries in a RecyclerView, one row per entry; each row is a
 * WorkMenuHolder built by its create factory and filled by bindView with the stored context and
 * the entry at that position.
 */
package com.welnozo.android.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.welnozo.android.holder.WorkMenuHolder
import com.welnozo.android.request.bean.MainMenu

class WorkMenuAdapter(var context: Context?, var menus: List<MainMenu>) : RecyclerView.Adapter<WorkMenuHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkMenuHolder {
        return WorkMenuHolder.create(context, parent)
    }

    override fun getItemCount(): Int {
        return menus.size
    }

    override fun onBindViewHolder(holder: WorkMenuHolder, position: Int) {
        holder.bindView(context, menus[position])
    }
}
