/*
 * Serializable response entity that pairs an arbitrary object with an ImageView; callers set both
 * public fields directly.
 */
package com.altato;

import android.widget.ImageView;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;

public class DragItem2 extends BaseResponse implements Serializable {
		 private static final long serialVersionUID = 3122356278581898930L;
		 
		 public Object obj;

		 public ImageView dragImgView;
}
