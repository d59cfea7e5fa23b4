/*
 * A member tile with a loaded image and a delete button that is shown only in edit mode. Tapping
 * delete passes the view's tag to the callback, so the host must set a tag on each tile to tell
 * them apart.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.Callback;

public class MemberEditLayout extends LinearLayout implements View.OnClickListener{

	XCRoundRectImageView topImage;
	
	Context context;
	MyImageView deleteButton; 
	/**
	 * Starts false, but the delete button's visibility depends on the layout file until setIsEdit
	 * is called.
	 */
	boolean editable = false;
	Callback callback;	
	public MemberEditLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MemberEditLayout(Context context) {
		super(context);
		init(context);
	}
	
	public void init(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.member_edit_layout, this);
		this.topImage = this.findViewById(R.id.img_top);
		this.deleteButton = this.findViewById(R.id.img_delete);
		this.deleteButton.setOnClickListener(this);
	}
	
	/**
	 * Loads the URL straight into the image with no placeholder set first.
	 */
	public void setImageResource(String headPortraitUrl) {
		ImageLoader.display(topImage, headPortraitUrl, context);
	}
	
	public void setIsEdit(boolean is_edit){
		this.editable = is_edit;
		if(this.editable){
			this.deleteButton.setVisibility(View.VISIBLE);
		}else {
			this.deleteButton.setVisibility(View.GONE);
		}
	}
	
	public void setReturnMet(Callback callback){
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_delete:
			// getTag() returns whatever the host attached to this tile, or null if nothing was
			// set.
			if(this.callback!=null)
				this.callback.callback(this.getTag());
			break;
		}
		
	}
}
