/*
 * Shows the detail sections of a pretrial as rows of two kinds, chosen by each PretrialVision's
 * type. Type 1 rows show each child as an image with a caption. Other rows take the first child's
 * comma-separated value as a list of file URLs and show each one as a thumbnail or a file-type
 * icon. Both kinds clear their GridLayout and then inflate one child view per entry. Taps on a
 * child image report the row position and child index, and the bottom divider is hidden on the
 * last row.
 */
package com.welnozo.android.function.business.pretrial.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.request.bean.PretrialVision;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PretrialDetailVisionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final int SINGLE_ITEM = 0;
	private static final int MULTI_ITEM = 1;

	private Context context;
	/**
	 * Created once in the constructor and used for the grid children. The row layouts use a fresh
	 * LayoutInflater.from(context) instead.
	 */
	private LayoutInflater inflater;
	private List<PretrialVision> data;

	/**
	 * May be null. Every click handler checks it before calling.
	 */
	private OnItemClickListener listener;

	public PretrialDetailVisionAdapter(Context context, List<PretrialVision> data, OnItemClickListener listener) {
		this.context = context;
		this.data = data;
		this.listener = listener;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == SINGLE_ITEM) {
			View view = LayoutInflater.from(context).inflate(R.layout.item_pretrial_detail_vision_single, parent, false);
			return new SingleViewHolder(view);
		}else if (viewType == MULTI_ITEM) {
			View view = LayoutInflater.from(context).inflate(R.layout.item_pretrial_detail_vision_multi, parent, false);
			return new MultiViewHolder(view);
		}

		// getItemViewType returns only SINGLE_ITEM or MULTI_ITEM, so this null is not reached for
		// view types that come from that method.
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof SingleViewHolder) {
			bindSingleViewHolder((SingleViewHolder) holder, position);
		}else if (holder instanceof MultiViewHolder) {
			bindMultiViewHolder((MultiViewHolder) holder, position);
		}
	}

	@Override
	public int getItemCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public int getItemViewType(int position) {

		// Type 1 selects the multi layout, and any other value falls back to single. The list must
		// be non-null here, which holds whenever getItemCount is above 0.
		if (data.get(position).getType() == 1) {
			return MULTI_ITEM;
		}

		return SINGLE_ITEM;
	}

	private void bindSingleViewHolder(final SingleViewHolder holder, final int position) {

		PretrialVision parentInfo = data.get(position);
		// Recycled holders still carry the children added by their last bind. Without this call
		// the grid would grow with every rebind.
		holder.gridLayout.removeAllViews();
		// The title starts with a count of 0, so rows without children show 0 instead of a
		// recycled row's count.
		holder.itemTitle.setText(context.getString(R.string.str_pretrial_detail_single_title, parentInfo.getName(), 0));
		if (parentInfo.getChildren() != null && parentInfo.getChildren().size() > 0) {

			// the first child holds all file urls, separated by commas
			final List<String> childInfo;
			// Only the first child is read; any later children of a single row are ignored.
			PretrialVision first = parentInfo.getChildren().get(0);
			if (!TextUtils.isEmpty(first.getValue())) {
				// For example, "a.jpg,b.pdf" gives two entries. String.split drops trailing empty
				// pieces, so "a.jpg," gives one entry. An empty piece in the middle is kept and
				// later gets the default icon.
				childInfo = Arrays.asList(first.getValue().split(","));
			}else {
				childInfo = new ArrayList<>();
			}

			holder.itemTitle.setText(context.getString(R.string.str_pretrial_detail_single_title, parentInfo.getName(), childInfo.size()));

			for (int i = 0; i < childInfo.size(); i++) {
				// Inflating with the grid as parent but attachToRoot false gives the child the
				// grid's layout params. addView below then attaches it.
				final View view = inflater.inflate(R.layout.item_pretrial_detail_vision_single_child, holder.gridLayout, false);
				ImageView iv = (ImageView) view.findViewById(R.id.img_child);

				String url = childInfo.get(i);

				// Matching is by suffix and is case-sensitive. "x.JPG", or a URL with text after
				// the extension, gets the default icon. Only the three image suffixes load the URL
				// itself.
				if (url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".jpeg")) {
					Glide.with(context).load(url).into(iv);
				} else if (url.endsWith(".pdf")) {
					Glide.with(context).load(R.mipmap.icon_pretrial_detail_pdf).into(iv);
				} else if (url.endsWith(".doc") || url.endsWith(".docx")) {
					Glide.with(context).load(R.mipmap.icon_pretrial_detail_word).into(iv);
				} else {
					Glide.with(context).load(R.mipmap.icon_image_default).into(iv);
				}

				// Copied to a final local so the anonymous listener keeps this iteration's index.
				final int childPosition = i;
				iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							// childPosition here indexes the split URL list, not getChildren().
							listener.onSingleItemClickListener(position, childPosition);
						}
					}
				});

				holder.gridLayout.addView(view);
			}

		}

		// Set on every bind because a recycled holder may have been the last row before. For
		// example, with 4 items only position 3 hides the divider.
		if (position < data.size() - 1) {
			holder.dividerOfBottom.setVisibility(View.VISIBLE);
		}else {
			holder.dividerOfBottom.setVisibility(View.GONE);
		}
	}

	private void bindMultiViewHolder(MultiViewHolder holder, final int position) {

		PretrialVision vision = data.get(position);
		holder.itemTitle.setText(vision.getName());
		holder.gridLayout.removeAllViews();
		if (vision.getChildren() != null && vision.getChildren().size() > 0) {

			for (int i = 0; i < vision.getChildren().size(); i++) {
				View view = inflater.inflate(R.layout.item_pretrial_vision_multi_child, holder.gridLayout, false);
				ImageView iv = (ImageView) view.findViewById(R.id.img_child);
				TextView tv = (TextView) view.findViewById(R.id.text_child);

				// Each child's value goes to Glide directly, with no suffix check as in the single
				// layout.
				String url = vision.getChildren().get(i).getValue();
				Glide.with(context).load(url).into(iv);
				tv.setText(vision.getChildren().get(i).getName());

				final int childPosition = i;
				iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							// childPosition here indexes getChildren() of this row.
							listener.onMultiItemClickListener(position, childPosition);
						}
					}
				});

				holder.gridLayout.addView(view);
			}

		}

		if (position < data.size() - 1) {
			holder.dividerOfBottom.setVisibility(View.VISIBLE);
		}else {
			holder.dividerOfBottom.setVisibility(View.GONE);
		}
	}

	/**
	 * There is one callback per row kind, so callers know which list childPosition refers to.
	 */
	public interface OnItemClickListener {
		void onSingleItemClickListener(int position, int childPosition);
		void onMultiItemClickListener(int position, int childPosition);
	}

	/**
	 * The holder is static because it reads no adapter state. Clicks are wired in the bind methods
	 * instead.
	 */
	protected static class SingleViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.cutting_line)
		View dividerOfBottom;
		@Bind(R.id.item_title)
		TextView itemTitle;
		@Bind(R.id.grid_layout)
		GridLayout gridLayout;

		public SingleViewHolder(View itemView) {
			super(itemView);

			ButterKnife.bind(this, itemView);
		}
	}

	protected static class MultiViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.cutting_line)
		View dividerOfBottom;
		@Bind(R.id.item_title)
		TextView itemTitle;
		@Bind(R.id.grid_layout)
		GridLayout gridLayout;

		public MultiViewHolder(View itemView) {
			super(itemView);

			ButterKnife.bind(this, itemView);
		}
	}
}
