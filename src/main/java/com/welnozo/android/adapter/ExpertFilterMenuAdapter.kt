/*
 * Shows expert filter menu groups, one row per group, and reads or clears the checked flags on
 * each group's child menus. The selection state lives on the ExpertFilterMenu objects themselves,
 * so getSelectedMenuIds reflects any change made to those objects. resetAll clears every group and
 * then redraws all rows.
 */
package com.welnozo.android.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.welnozo.android.holder.ExpertFilterMenuHolder
import com.welnozo.android.request.newbean.ExpertFilterMenuGroup

class ExpertFilterMenuAdapter(private var context: Context?, private var menuGroup: List<ExpertFilterMenuGroup>?) : RecyclerView.Adapter<ExpertFilterMenuHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpertFilterMenuHolder {
        return ExpertFilterMenuHolder.create(context, parent)
    }

    override fun getItemCount(): Int = menuGroup?.size ?: 0

    override fun onBindViewHolder(holder: ExpertFilterMenuHolder, position: Int) {
        holder.bind(context, menuGroup?.get(position), position)
    }

    /**
     * 获取指定分组中所有已被选中的子菜单
     */
    fun getSelectedMenuIds(groupId: Int): String {
        val builder = StringBuilder("")
        if (!menuGroup.isNullOrEmpty()) {
            menuGroup?.forEach {
                // Groups with a different id are skipped; if several groups share the id, the
                // checked menus of all of them are joined together.
                if (it.id != groupId) return@forEach
                // 获取被选中的子菜单
                val childSelected = it.menus
                if (!childSelected.isNullOrEmpty()) {
                    childSelected.forEach { menu ->
                        if (menu.isChecked) {
                            builder.append(menu.id).append(",")
                        }
                    }
                }
            }
        }
        // Drops the trailing comma, so checked ids 3 and 7 give "3,7"; with nothing checked the
        // result is an empty string.
        if (builder.isNotEmpty()) builder.deleteCharAt(builder.lastIndex)
        return builder.toString()
    }

    fun resetAll() {
        menuGroup?.forEach {
            it.menus?.forEach { menu ->
                menu.isChecked = false
            }
        }
        notifyDataSetChanged()
    }
}
