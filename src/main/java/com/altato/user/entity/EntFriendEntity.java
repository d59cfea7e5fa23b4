/*
 * Holds a list of UserProfile entries under entInfo, plus a single friend profile.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class EntFriendEntity extends BaseResponse implements Serializable{
	
	private static final long serialVersionUID = 7268678173490388279L;
	public List<UserProfile> entInfo;
	public UserProfile friend;
}
