/*
 * One page of question-and-answer items with its paging query; each QaItem holds the asker's name
 * and avatar URL, the question and answer, and their times.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class QaListEntity  extends BaseResponse implements Serializable {
	
	public PageQuery query_param;
	
	private static final long serialVersionUID = 5632652948442318931L;
	/**
	 * A non-static inner class, tied to an enclosing QaListEntity.
	 */
	public class QaItem extends BaseResponse implements Serializable {
		private static final long serialVersionUID = -7685919079747261371L;
		
		public String question_user_true_name;
		public long answer_time;
		public long qa_id;
		public String question_user_profile_url;
		public String question;
		public String answer;
		public long question_time;
		
	}
	public List<QaItem> list;
         
}
