/*
 * Inflates a main-menu grid cell, fills it from a MainMenu item and sends taps to a screen chosen
 * by the item's numeric type. create builds the holder and bindView fills its views. bindView
 * loads the icon and name, then installs a click listener that hands the item to onMenuClick.
 * onMenuClick then opens product filtering, a full-screen web page, the product home or agency
 * selection. The listener keeps the item bound at that moment, so each later bind replaces it.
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
import com.welnozo.android.function.addition.AppProperty
import com.welnozo.android.function.addition.SpManager
import com.welnozo.android.function.addition.UserAccountManager
import com.welnozo.android.function.business.product.activity.FiltrateProductActivity500
import com.welnozo.android.function.business.product.activity.ProductHomeActivity
import com.welnozo.android.function.business.product.activity.SelectAgencyActivity
import com.welnozo.android.function.business.web.FullScreenWebActivity
import com.welnozo.android.request.RequestUrl
import com.welnozo.android.request.bean.MainMenu
import com.welnozo.android.utils.MD5

class MainMenuHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(context: Context?, parent: ViewGroup): MainMenuHolder {
            // The parent only supplies layout params here; attachToRoot is false because
            // RecyclerView adds the item view itself.
            val view = LayoutInflater.from(context).inflate(R.layout.main_item_main_menu, parent, false)
            return MainMenuHolder(view)
        }
    }

    fun bindView(context: Context?, mainMenu: MainMenu?) {
        if (mainMenu != null) {
            // Placeholder and error use the same avatar, so the cell shows that default both while
            // loading and when the icon URL fails or is absent.
            val requestBuilder = Glide.with(context)
                    .load(mainMenu.icon)
                    .placeholder(R.mipmap.icon_default_agency_avatar)
                    .error(R.mipmap.icon_default_agency_avatar)
            requestBuilder.into(itemView.findViewById<ImageView>(R.id.iv_menu_icon))
            val menuNameView = itemView.findViewById<TextView>(R.id.tv_menu_name)
            menuNameView.text = mainMenu.name
            // The lambda captures this mainMenu instance; rebinding the recycled holder overwrites
            // the listener with one for the new item.
            itemView.setOnClickListener { onMenuClick(context, mainMenu) }
        }
    }

    private fun onMenuClick(context: Context?, mainMenu: MainMenu) {
        // Types 0, 1 and 2 pass the same number to FiltrateProductActivity500. For example, type 3
        // passes 100, not 3. Any type outside 0 to 8 falls into the empty else, so the tap does
        // nothing.
        when (mainMenu.type) {
            0 -> {
                FiltrateProductActivity500.startAct(context, 0, null, null, null)
            }
            1 -> {
                FiltrateProductActivity500.startAct(context, 1, null, null, null)
            }
            2 -> {
                FiltrateProductActivity500.startAct(context, 2, null, null, null)
            }
            3 -> {
                FiltrateProductActivity500.startAct(context, 100, null, null, null)
            }
            4 -> {
                // The query carries the app version, the MD5 digest of the invitation code's bytes
                // and the stored location city code. Only the path differs from types 5 and 8.
                FullScreenWebActivity.startNormal(context, RequestUrl.BASE_URL + "app/extra/loan/product/credit/card/index" + "?version=" + AppProperty.getVersion() + "&inviteCode=" + MD5.getMessageDigest(UserAccountManager.getInstance().invitationCode.toByteArray()) + "&regionCode=" + SpManager.getInstance().locationCityCode)
            }
            5 -> {
                // Types 5 and 8 build exactly the same web URL and both open it full screen.
                FullScreenWebActivity.startNormal(context, RequestUrl.BASE_URL + "app/extra/loan/product/web/index" + "?version=" + AppProperty.getVersion() + "&inviteCode=" + MD5.getMessageDigest(UserAccountManager.getInstance().invitationCode.toByteArray()) + "&regionCode=" + SpManager.getInstance().locationCityCode)
            }
            6 -> {
                ProductHomeActivity.startAct(context)
            }
            7 -> {
                SelectAgencyActivity.startActNormal(context)
            }
            8 -> {
                FullScreenWebActivity.startNormal(context, RequestUrl.BASE_URL + "app/extra/loan/product/web/index" + "?version=" + AppProperty.getVersion() + "&inviteCode=" + MD5.getMessageDigest(UserAccountManager.getInstance().invitationCode.toByteArray()) + "&regionCode=" + SpManager.getInstance().locationCityCode)
            }
            else -> {
            }
        }
    }
}
