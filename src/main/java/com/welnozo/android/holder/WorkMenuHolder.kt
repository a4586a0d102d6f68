/*
 * Inflates a work-menu grid cell, fills it from a MainMenu item and sends taps to a screen chosen
 * by the item's numeric type. create inflates the cell and bindView loads the icon and name, then
 * attaches a listener. That listener calls onItemClick, which opens loan booking, product
 * filtering, order lists, the team home, web pages, tools or the file tray. The type numbers are
 * independent of the ones used by MainMenuHolder.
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
import com.welnozo.android.function.business.home.activity.ToolHomeAct
import com.welnozo.android.function.business.order.activity.AgentOrderListAct
import com.welnozo.android.function.business.order.activity.ChannelSearchUnifyOrderAct
import com.welnozo.android.function.business.order.activity.LoanBookAct
import com.welnozo.android.function.business.partner.activity.TeamHomeActivity
import com.welnozo.android.function.business.product.activity.FiltrateProductActivity500
import com.welnozo.android.function.business.tray.view.TrayActivity
import com.welnozo.android.function.business.web.WebActivity
import com.welnozo.android.request.RequestParameter
import com.welnozo.android.request.bean.MainMenu

class WorkMenuHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(context: Context?, parent: ViewGroup): WorkMenuHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.work_item_work_menu, parent, false)
            return WorkMenuHolder(view)
        }
    }

    fun bindView(context: Context?, menu: MainMenu?) {
        if (menu != null) {
            val requestBuilder = Glide.with(context)
                    .load(menu.icon)
                    .placeholder(R.mipmap.icon_default_agency_avatar)
                    .error(R.mipmap.icon_default_agency_avatar)
            requestBuilder.into(itemView.findViewById<ImageView>(R.id.iv_menu_icon))
            // A null name becomes empty text rather than keeping a recycled cell's old label.
            itemView.findViewById<TextView>(R.id.tv_menu_text).text = menu.name ?: ""
            itemView.setOnClickListener { onItemClick(context, menu) }
        }
    }

    private fun onItemClick(context: Context?, menu: MainMenu) {
        // Types 0 to 10 each open a screen. Any other value hits the empty else, so the tap is
        // ignored.
        when (menu.type) {
            0 -> {
                LoanBookAct.startAct(context, null)
            }
            1 -> {
                // Passes -1 with an empty string, where MainMenuHolder passes 0, 1, 2 or 100 and
                // nulls.
                FiltrateProductActivity500.startAct(context, -1, null, null, "")
            }
            2 -> {
                // Types 2, 3 and 10 all open ChannelSearchUnifyOrderAct and differ only in the
                // integer passed: 0, 1 and 2.
                ChannelSearchUnifyOrderAct.startAct(context, 0)
            }
            3 -> {
                ChannelSearchUnifyOrderAct.startAct(context, 1)
            }
            4 -> {
                // Opens the agent order list with the fixed value 3 and an empty string.
                AgentOrderListAct.startAct(context, 3, "")
            }
            5 -> {
                TeamHomeActivity.startAct(context)
            }
            6 -> {
                // The page title is a fixed literal, and the URL comes from RequestParameter.
                WebActivity.startNormal(context, "网贷订单", RequestParameter.loanOrderWeb())
            }
            // The progress URL is requested with an empty string argument.
            7 -> {
                //申卡进度
                WebActivity.startNormal(context, "申卡进度", RequestParameter.creditCardProgress(""))
            }
            8 -> {
                ToolHomeAct.startAct(context)
            }
            9 -> {
                // Starts file browsing with 0L as the id and a fixed literal title.
                TrayActivity.startActToBrowseFile(context, 0L, "文件盘")
            }
            10 -> {
                ChannelSearchUnifyOrderAct.startAct(context, 2)
            }
            else -> {
            }
        }
    }
}
