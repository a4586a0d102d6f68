/*
 * Binds one expert, or nothing, into a RecyclerView row and reports row clicks back through
 * OnItemEventListener. create inflates the row layout, and the adapter then calls bindView for
 * each position. bindView sets the divider and the tag frame, fills the row from the Expert or
 * blanks it, then sets both click listeners. Tag chips are rebuilt from scratch on every bind.
 * Every child view is looked up with findViewById on each bind, so no view references are kept
 * between binds.
 */
package com.welnozo.android.holder

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.welnozo.android.R
import com.welnozo.android.function.addition.SpManager
import com.welnozo.android.request.newbean.Expert
import com.welnozo.android.widget.CircleImageView
import com.welnozo.android.widget.supertextview.SuperTextView

import java.util.Locale

class ExpertListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(context: Context?, parent: ViewGroup): ExpertListHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // only so the root's layout params are resolved.
            val view = LayoutInflater.from(context).inflate(R.layout.item_common_expert_list, parent, false)
            return ExpertListHolder(view)
        }
    }

    fun bindView(isShowDivider: Boolean, context: Context?, expert: Expert?, itemEventListener: OnItemEventListener?) {
        //显示或隐藏分割线
        val divider = itemView.findViewById<View>(R.id.view_divider)
        divider.visibility = if (isShowDivider) View.VISIBLE else View.GONE


        // While the stored audit flag is true the whole tag frame is hidden, whatever tags the
        // expert has.
        val userType = SpManager.getInstance().isAudit
        if (userType) {
            itemView.findViewById<FrameLayout>(R.id.fl_expert_item_tag).visibility = View.GONE
        } else {
            itemView.findViewById<FrameLayout>(R.id.fl_expert_item_tag).visibility = View.VISIBLE
        }
        // Rows are recycled, so the null branch must reset every field; otherwise the previous
        // expert's data would stay visible.
        if (expert != null) {
            setUpView(context, expert)
        } else {
            setUpEmptyView(context)
        }
        // Listeners are set again on each bind so the lambdas capture the current expert; a null
        // expert is still forwarded to the callback.
        itemView.setOnClickListener {
            itemEventListener?.run {
                onItemClick(expert)
            }
        }

        itemView.findViewById<ImageView>(R.id.iv_expert_item_add_friend).setOnClickListener {
            itemEventListener?.run {
                onAddFriendClick(expert)
            }
        }
    }

    private fun setUpView(context: Context?, expert: Expert) {
        // Only an explicit true hides the button; a null isFriend counts as not a friend.
        itemView.findViewById<ImageView>(R.id.iv_expert_item_add_friend).visibility = if (expert.isFriend == true) View.GONE else View.VISIBLE
        Glide.with(context).load(expert.cover).error(R.mipmap.icon_default_avatar_gray).into(itemView.findViewById<CircleImageView>(R.id.civ_expert_item_cover))
        itemView.findViewById<TextView>(R.id.tv_expert_item_name).text = expert.name ?: ""
        itemView.findViewById<TextView>(R.id.tv_expert_item_profession).text = expert.post ?: ""
        itemView.findViewById<TextView>(R.id.tv_expert_item_agency).text = expert.company ?: ""
        itemView.findViewById<TextView>(R.id.tv_expert_item_location).text = expert.city ?: ""
        // A missing grade falls back to 5 here and in the label below; a grade of 3 gives three
        // stars and the text "3.0".
        itemView.findViewById<RatingBar>(R.id.rtb_expert_item_grade).numStars = expert.grade ?: 5
        itemView.findViewById<TextView>(R.id.tv_expert_item_grade).text = String.format(Locale.CHINA,"%.1f",(expert.grade ?: 5).toFloat())
        setUpTag(context, expert.tags)
    }

    private fun setUpEmptyView(context: Context?) {
        itemView.findViewById<ImageView>(R.id.iv_expert_item_add_friend).visibility = View.GONE
        Glide.with(context).load(R.mipmap.icon_default_avatar_gray).into(itemView.findViewById<CircleImageView>(R.id.civ_expert_item_cover))
        itemView.findViewById<TextView>(R.id.tv_expert_item_name).text = ""
        itemView.findViewById<TextView>(R.id.tv_expert_item_profession).text = ""
        itemView.findViewById<TextView>(R.id.tv_expert_item_agency).text = ""
        itemView.findViewById<TextView>(R.id.tv_expert_item_location).text = ""
        itemView.findViewById<RatingBar>(R.id.rtb_expert_item_grade).numStars = 5
        itemView.findViewById<TextView>(R.id.tv_expert_item_grade).text = "5.0"
        itemView.findViewById<FlexboxLayout>(R.id.flex_expert_item_tag).removeAllViews()
    }

    @SuppressLint("InflateParams")
    private fun setUpTag(context: Context?, tags: List<String>?) {
        // Cleared first because a recycled row still holds the chips of the expert it showed
        // before.
        itemView.findViewById<FlexboxLayout>(R.id.flex_expert_item_tag).removeAllViews()
        tags?.run {
            forEach {
                // Null or empty tag strings add no chip.
                if (!it.isNullOrEmpty()) {
                    // Inflated without a parent, which the InflateParams suppression allows, so
                    // the flexbox supplies default layout params when the chip is added.
                    val view = LayoutInflater.from(context).inflate(R.layout.tag_item_personal, null, false)
                    view.findViewById<SuperTextView>(R.id.stv_item_tag).text = it
                    itemView.findViewById<FlexboxLayout>(R.id.flex_expert_item_tag).addView(view)
                }
            }

        }
    }

    /**
     * Both callbacks receive the bound expert, which may be null when the row was bound with no
     * data.
     */
    interface OnItemEventListener {
        fun onItemClick(expert: Expert?)

        fun onAddFriendClick(expert: Expert?)
    }
}
