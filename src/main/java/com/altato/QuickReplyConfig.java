/*
 * Response bean carrying the quick-reply phrase lists for the employer and student sides.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class QuickReplyConfig extends BaseResponse implements Serializable{
	private static final long serialVersionUID = 6516788776396840139L;
	public List<String> ent_quick_reply;
	public List<String> student_quick_reply;
}
