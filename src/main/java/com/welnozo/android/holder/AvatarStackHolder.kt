/*
 * Binds one avatar in a horizontal stack. It loads the image with a grey default on error and
 * adjusts the item container's margins by position so that neighbouring avatars overlap.
 */
package com.welnozo.android.holder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.welnozo.android.R
import com.welnozo.android.utils.DensityUtils
import com.welnozo.android.widget.CircleImageView

class AvatarStackHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(context: Context?, parent: ViewGroup): AvatarStackHolder {
            return AvatarStackHolder(LayoutInflater.from(context).inflate(R.layout.avatar_stack_item_avatar, parent, false))
        }
    }

    fun bind(context: Context?, url: String?, position: Int) {
        Glide.with(context).load(url).error(R.mipmap.icon_default_avatar_gray).into(itemView.findViewById<CircleImageView>(R.id.civ_avatar_stack_item))

        // Margins change only when the layout params are MarginLayoutParams. They are changed in
        // place on the container's existing params.
        itemView.findViewById<LinearLayout>(R.id.fl_avatar_stack_container).layoutParams.let {
            if (it is ViewGroup.MarginLayoutParams) {
                // Position 0 clears both margins, so a recycled holder that moves to the front
                // loses any overlap left over from an earlier position.
                if (position == 0) {
                    it.marginStart = 0
                    it.marginEnd = 0
                } else {
                    // A negative end margin of 14dp pulls the next avatar over this one.
                    // marginStart is not touched for these positions.
                    it.marginEnd = DensityUtils.dp2px(-14F)
                }
            }
        }
    }
}
