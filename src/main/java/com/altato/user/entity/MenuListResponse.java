/*
 * A globalVersion number with the list of AccountMenuInfo records.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class MenuListResponse extends BaseResponse implements Serializable  {
	private static final long serialVersionUID = 2385020096356655018L;
	public int globalVersion;
	public List<AccountMenuInfo> list;
}
