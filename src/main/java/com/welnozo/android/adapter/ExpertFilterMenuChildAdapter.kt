/*
 * Lists the child menus of one filter group and toggles a menu's checked flag when its row is
 * clicked, allowing several choices or, with isRadio, only one. The click listener is built inside
 * the adapter and handed to each holder on bind. Every toggle redraws the whole list.
 */
package com.welnozo.android.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.welnozo.android.function.business.base.OnItemClickListener
import com.welnozo.android.holder.ExpertFilterMenuChildHolder
import com.welnozo.android.request.newbean.ExpertFilterMenu

class ExpertFilterMenuChildAdapter(private var context: Context?, private var menus: List<ExpertFilterMenu>?, private var isRadio: Boolean = false) : RecyclerView.Adapter<ExpertFilterMenuChildHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpertFilterMenuChildHolder {
        return ExpertFilterMenuChildHolder.create(context, parent)
    }

    override fun getItemCount(): Int = menus?.size ?: 0

    override fun onBindViewHolder(holder: ExpertFilterMenuChildHolder, position: Int) {
        holder.bind(context, menus?.get(position), position, itemClickListener)
    }

    //可选单选或多选
    private val itemClickListener = object : OnItemClickListener {
        override fun onItemClick(position: Int, view: View?) {
            menus?.get(position)?.apply {
                //切换当前被点击项的选中状态
                isChecked = !isChecked
                // In radio mode, checking an item unchecks all the others: clicking index 2 while
                // 0 is checked leaves only 2 checked. Clicking the checked radio item unchecks it
                // and leaves nothing selected.
                if (isRadio && isChecked) {
                    val size = menus!!.size
                    for (index in 0 until size) {
                        //进行单选处理,单选规则是点击后选中，其他的就取消掉
                        if (index != position) {
                            menus?.get(index)?.isChecked = false
                        }
                    }
                }
                notifyDataSetChanged()
            }
        }
    }
}
