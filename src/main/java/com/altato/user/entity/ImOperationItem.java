/*
 * An operation entry pairing a Bitmap icon with the FriendOperType value it stands for.
 */
package com.altato.user.entity;

import android.graphics.Bitmap;

import com.altato.FriendOperType;

import java.io.Serializable;

public class ImOperationItem extends BaseResponse implements Serializable
{
	private static final long serialVersionUID = 9067386035438339740L;

	public Bitmap icon;
	public FriendOperType imOperEnum;
}
