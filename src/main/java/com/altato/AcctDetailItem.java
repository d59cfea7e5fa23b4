/*
 * One wallet detail entry as plain public fields; being Serializable, it can be put into a Bundle.
 */
package com.altato;

import java.io.Serializable;

/**
 * 钱包明细的一条：金额（分，正为收入）、类型、标题、时间。
 */
public class AcctDetailItem implements Serializable {
	public long account_money_detail_list_id;
	public int money_detail_type;
	public String money_detail_title;
	public long actual_amount;
	public long create_time;
	public int small_red_point;
}
