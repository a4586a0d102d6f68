/*
 * Binds one choice in a grid of expert filter options. It shows the option's name and checked
 * state and reports taps with the bound position to a shared OnItemClickListener. The holder keeps
 * no selection state itself, so whatever handles the click has to update the menu data and rebind
 * for the checkmark to change.
 */
package com.welnozo.android.holder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import com.welnozo.android.R
import com.welnozo.android.function.business.base.OnItemClickListener
import com.welnozo.android.request.newbean.ExpertFilterMenu

class ExpertFilterMenuChildHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(context: Context?, parentView: ViewGroup): ExpertFilterMenuChildHolder {
            return ExpertFilterMenuChildHolder(LayoutInflater.from(context).
                    inflate(R.layout.relation_item_expert_filter_menu_item, parentView, false))
        }
    }

    /**
     * A null menu shows empty text and an unchecked state, and a click handler is still attached.
     */
    fun bind(context: Context?,
             menu: ExpertFilterMenu?,
             position: Int,
             listener: OnItemClickListener?) {
        val checkedTextView = itemView.findViewById<CheckedTextView>(R.id.ctv_expert_filter_item_child_item)
        checkedTextView.text = menu?.name ?: ""
        itemView.findViewById<CheckedTextView>(R.id.ctv_expert_filter_item_child_item).isChecked = menu?.isChecked ?: false
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // This reports the position passed in at bind time, together with the tapped row
                // view, so it is only as current as the last bind.
                listener?.onItemClick(position, view)
            }
        })
    }
}
