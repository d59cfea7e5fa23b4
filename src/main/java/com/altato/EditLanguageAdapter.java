/*
 * Backs an editable list of strings, inflating one row per entry with a delete icon and a move
 * handle. Rows are always drawn from sourceList, while a reorder is staged in the separate items
 * list: reloadFromSource first, moveItem as often as needed, then commitToSource, after which the
 * list must be refreshed. Once moved is set, getView hides the row at lastPosition and slides its
 * neighbours by moveOffset in the direction given by animDirection. Delete taps go to the callback
 * with the row position.
 */
package com.altato;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;

import java.util.ArrayList;
import java.util.List;

public class EditLanguageAdapter extends BaseAdapter implements View.OnClickListener {
	private Context context;
	List<String> sourceList;// 数据源
	private Callback deleteCallback;//删除回调
	private int moveOffset;// 每个item之间的间隙
	boolean hideControls = false;
	/**
	 * Index of the row being dragged; -1 matches no row.
	 */
	private int lastPosition = -1;
	/**
	 * Set by moveItem and not cleared in this class; until it is set, getView skips all drag
	 * styling.
	 */
	private boolean moved = false;
	private boolean keepSelectedVisible = false;

	public EditLanguageAdapter(Context context, List<String> data) {
		super();
		this.context = context;
		this.sourceList = data;
	}

	private List<String> items = new ArrayList<>();// 用于中间拖动时候的临时变化

// 拖动时候的移动动画
    private boolean animEnabled = true;
	/**
	 * -1 means no slide; 1 slides rows after lastPosition up, 0 slides rows before it down.
	 */
	private int animDirection = -1;// 移动动画的方向
	private int dragIndex = -1;// 拖着的item
	private Animation getAnimation(int xTo, int yTo) {
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0,
				Animation.ABSOLUTE, xTo,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.ABSOLUTE, yTo
		);
		translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		// Fill-after holds the row at its shifted place once the 100 ms slide ends; of the two
		// interpolators, only the accelerating one set last takes effect.
		translateAnimation.setFillAfter(true);
		translateAnimation.setDuration(100);
		translateAnimation.setInterpolator(new AccelerateInterpolator());
		return translateAnimation;
	}
	public void reloadFromSource() {
		items.clear();
		for (String str : sourceList) {
			items.add(str);
		}
	}
	/**
	 * Works on items, so reloadFromSource must come first. Example with [A,B,C,D], from 1 to 2: B
	 * is inserted at 3 giving [A,B,C,B,D], then index 1 is removed giving [A,C,B,D]. Moving
	 * backwards, the insert shifts the original up one place, hence remove(from + 1).
	 */
	public void moveItem(int from, int to) {
		Object editItem = getEditItem(from);
		if (from < to) {
			items.add(to + 1, (String) editItem);
			items.remove(from);
		} else {
			items.add(to, (String) editItem);
			items.remove(from + 1);
		}
		moved = true;
	}

	@Override
	public Object getItem(int position) {
		// Always null; row text is reached through getEditItem or the tag_1 view tag.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    public Object getEditItem(int position) {
        return items.get(position);
    }
    public void setData(List<String> data) {
        this.sourceList = data;
        notifyDataSetChanged();
    }
    public void commitToSource() {
        // Refills sourceList in place, so the list the caller passed in sees the new order; it
        // must be mutable.
        sourceList.clear();
        for (String str : items) {
            sourceList.add(str);
        }
    }

	public void setDeleteCallback(Callback callback){
		this.deleteCallback = callback;
	}

	@Override
	public int getCount() {
		return sourceList!= null?sourceList.size():0;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so rows carry no state
		// between calls.
		View view = LayoutInflater.from(context).inflate(R.layout.edit_common_language_item,
				null);
		TextView tv_content = view.findViewById(R.id.tv_content);
		ImageView img_move = view.findViewById(R.id.img_move);
		ImageView imgDelete = view.findViewById(R.id.img_delete);
		imgDelete.setOnClickListener(this);
		// Both tags hold the adapter position at bind time; onClick reads it back to name the row
		// to delete.
		imgDelete.setTag(position);
		view.setTag(position);
		view.setTag(R.id.tag_1, sourceList.get(position));
		tv_content.setText(sourceList.get(position));
		if(hideControls){
			imgDelete.setVisibility(View.GONE);
			img_move.setVisibility(View.GONE);
		}else{
			imgDelete.setVisibility(View.VISIBLE);
			img_move.setVisibility(View.VISIBLE);
		}
		if(moved){
			if(position == lastPosition && !keepSelectedVisible){
				view.findViewById(R.id.ll_content).setBackgroundColor(Color.TRANSPARENT);
				view.setVisibility(View.INVISIBLE);
			}
			if(animDirection != -1){
				if(animDirection == 1){
					if(position > lastPosition){
						Animation animation = getAnimation(0, -moveOffset);
						view.startAnimation(animation);
					}
				}else if(animDirection == 0){
					if(position < lastPosition){
						Animation animation = getAnimation(0, moveOffset);
						view.startAnimation(animation);
					}
				}
			}

		}
		return view;
	}

	public void setMoveOffset(int moveOffset) {
		this.moveOffset = moveOffset;
	}
	public void setLastPosition(int lastPosition) {
		this.lastPosition = lastPosition;
	}
	public void setAnimEnabled(boolean animEnabled) {
		this.animEnabled = animEnabled;
	}
	public void setAnimDirection(int animDirection) {
		this.animDirection = animDirection;
	}
	public void setHideControls(boolean isHide){
		this.hideControls = isHide;
	}
	public void setKeepSelectedVisible(boolean keepSelectedVisible) {
		this.keepSelectedVisible = keepSelectedVisible;
	}



	@Override
	public void onClick(View v) {
		int position = (int) v.getTag(); // 获取到position	
		switch (v.getId()) {
		case R.id.img_delete:
			if(deleteCallback != null){
				deleteCallback.callback(position);
			}
			break;

		default:
			break;
		}
	}

}
