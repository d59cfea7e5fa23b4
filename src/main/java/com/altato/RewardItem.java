package com.altato;

/**
 * One referral reward row: the referred student's avatar, the item title and the amount in fen.
 */
public class RewardItem {
    public String user_profile_url;
    public String item_title;
    public long actual_amount;
}
