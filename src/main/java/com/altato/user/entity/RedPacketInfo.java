/*
 * Holds red packet share and activity data. No serialVersionUID is declared, so the runtime
 * derives one from the class shape.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class RedPacketInfo extends BaseResponse implements Serializable {

    public String red_packets_share_img_url;

    public long red_packets_dist_id;

    public long red_packets_amount;

    public String red_packets_share_url;

    public String red_packets_activity_desc;

    public String red_packets_activity_title;



}
