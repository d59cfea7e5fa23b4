/*
 * Holds one account's identity fields and its menu, a list of MenuItem2 name-and-url entries;
 * MenuListResponse carries a list of these records.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class AccountMenuInfo extends BaseResponse implements Serializable  {
	private static final long serialVersionUID = 4695327240954065443L;
	public String uuid;
	public String desc;
	public String funName;
	/**头像*/
	public String headUrl;
	public String accountId;
	public String remarkName;
	public List<MenuItem2> menuJson;

}
