/*
 * Shows one avatar per URL string in a RecyclerView, handing each URL and its position to
 * AvatarStackHolder.
 */
package com.welnozo.android.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.welnozo.android.holder.AvatarStackHolder

class AvatarStackAdapter(private var context: Context?, private var urls: List<String>?) : RecyclerView.Adapter<AvatarStackHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarStackHolder {
        return AvatarStackHolder.create(context, parent)
    }

    /**
     * A null list counts as empty, so no bind ever reads from it.
     */
    override fun getItemCount(): Int = urls?.size ?: 0

    override fun onBindViewHolder(holder: AvatarStackHolder, position: Int) {
        // The position is passed along with the URL for the holder to use.
        holder.bind(context, urls?.get(position), position)
    }
}
