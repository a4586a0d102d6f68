/*
 * Inflates a relation-circle menu row, shows an item's icon, name and description, and reports
 * taps through OnCircleTypeMenuClickListener instead of opening screens itself. create inflates
 * the row and bind fills it. The caller decides what a tap does by passing the listener to bind.
 */
package com.welnozo.android.holder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.welnozo.android.R
import com.welnozo.android.request.newbean.RelationCircleMenu

class RelationCircleMenuHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(context: Context?, parentView: ViewGroup): RelationCircleMenuHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.relation_item_circle_menu, parentView, false)
            return RelationCircleMenuHolder(view)
        }
    }

    fun bind(context: Context?, menu: RelationCircleMenu?, position: Int, listener: OnCircleTypeMenuClickListener?) {
        if (menu != null) {
            // Unlike the other holders, no placeholder or error image is set here.
            Glide.with(context).load(menu.icon).into(itemView.findViewById<ImageView>(R.id.iv_icon_item_relation_circle_menu))
            val titleView = itemView.findViewById<TextView>(R.id.tv_type_item_relation_circle_menu)
            titleView.text = menu.name
            val descView = itemView.findViewById<TextView>(R.id.tv_desc_item_relation_circle_menu)
            descView.text = menu.depict
            // A null listener turns the tap into a no-op. Otherwise the listener receives the
            // exact menu object bound here.
            itemView.setOnClickListener {
                listener?.onItemClick(menu)
            }
        }
    }

    /**
     * Callback supplied by the owner of the list.
     */
    interface OnCircleTypeMenuClickListener {
        fun onItemClick(menu: RelationCircleMenu?)
    }
}
