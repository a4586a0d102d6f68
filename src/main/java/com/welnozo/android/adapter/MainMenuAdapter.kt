/*
 * Shows the main menu entries in a RecyclerView by binding each MainMenu to a MainMenuHolder; a
 * null list gives no rows.
 */
package com.welnozo.android.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.welnozo.android.holder.MainMenuHolder
import com.welnozo.android.request.bean.MainMenu

/**
 * Both properties are public and mutable, but after menus is reassigned the list redraws only when
 * the caller issues a notify call.
 */
class MainMenuAdapter(var context: Context?, var menus: ArrayList<MainMenu>?) : RecyclerView.Adapter<MainMenuHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainMenuHolder {
        return MainMenuHolder.create(context, parent)
    }

    override fun getItemCount(): Int = menus?.size ?: 0

    override fun onBindViewHolder(holder: MainMenuHolder, position: Int) {
        holder.bindView(context, menus?.get(position))
    }
}
