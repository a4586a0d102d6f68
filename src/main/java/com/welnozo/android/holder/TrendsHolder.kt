/*
 * Inflates a trends list row, shows an AgentCircle's logo, title and creation time, and opens its
 * detail page on tap. create inflates the row and bindView fills it. The tap opens WebActivity
 * with an empty title at the URL that RequestParameter derives from the circle id, just as the
 * strategy row does.
 */
package com.welnozo.android.holder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.welnozo.android.R
import com.welnozo.android.function.business.web.WebActivity
import com.welnozo.android.request.RequestParameter
import com.welnozo.android.request.bean.AgentCircle
import com.welnozo.android.widget.RoundImageView

class TrendsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(context: Context?, parent: ViewGroup): TrendsHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.trends_item_trends, parent, false)
            return TrendsHolder(view)
        }
    }

    fun bindView(context: Context?, circle: AgentCircle?) {
        if (circle != null) {
            // The same default image stands in while loading and when the logo fails or is
            // missing.
            val requestBuilder = Glide.with(context)
                .load(circle.logo)
                .placeholder(R.mipmap.icon_image_default)
                .error(R.mipmap.icon_image_default)
            requestBuilder.into(itemView.findViewById<RoundImageView>(R.id.riv_trends_image))
            val titleView = itemView.findViewById<TextView>(R.id.tv_trends_title)
            titleView.text = circle.title ?: ""
            val timeView = itemView.findViewById<TextView>(R.id.tv_trends_time)
            // createTimeStr is displayed as given, with no formatting here. A null value becomes
            // empty text.
            timeView.text = circle.createTimeStr ?: ""

            itemView.setOnClickListener {
                // The URL is computed at tap time from the id of the circle captured when the row
                // was bound.
                val url = RequestParameter.getConsultDetailUrl(circle.id)
                WebActivity.startNormal(context, "", url)
            }
        }
    }
}
