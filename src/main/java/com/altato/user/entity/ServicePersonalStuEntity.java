/*
 * One page of students with its paging query. Each StuInfo holds verification status, work photos,
 * name, sex, account id, read and invite counts, key-value info items and invitation state.
 */
package com.altato.user.entity;

import com.altato.KeyValueItem;

import java.io.Serializable;
import java.util.List;

public class ServicePersonalStuEntity  extends BaseResponse implements Serializable {

    private static final long serialVersionUID = 1335487811733690570L;

    /**
     * A non-static inner class; extra details arrive as KeyValueItem entries in
     * service_personal_info_list.
     */
    public class StuInfo extends BaseResponse implements Serializable{
        private static final long serialVersionUID = 3078732118857061798L;
        public int id_card_verify_status;//认证状态：1未认证，2已认证，3失败
        public List<String> work_photos_list;//工作形象照
        public String true_name;
        public int sex;//性别 1男，2女，0其他
        public long stu_account_id;//兼客号
        public int read_num;//阅读量
        public int invite_num;//累计邀约学生
        public List<KeyValueItem> service_personal_info_list;
        public int invite_type;//邀约来源:邀约来源,1来自邀约平台,2来自自主邀约
        public int is_be_invited;//是否邀约:是否邀约:1已邀约,2未邀约(当多个邀约平台有多个邀约时,此字段以自主邀约为准,多个邀约平台取其一为展示来源)
        public int platform_invite_accept_num;

        public String desc_after_true_name;
    }

    public List<StuInfo> service_personal_stu_list;

    public PageQuery query_param;
}
