/*
 * Holder for a task card: an assignment id, task name, comma-separated picture URLs, a jump URL, a
 * message title, notice and sub type codes and an assign status. getTaskPicList splits the picture
 * string into a list, and the rest are plain getters and setters.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.bean;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class RegisterTaskCardBean {

    /**
     * task_assign_id : 2089
     * task_name : 测试4
     * task_pic_url : 以逗号分隔的图片地址
     * message_title : 恭喜您完成注册并发放了50元
     * notic_type : 19
     * sub_type : 360
     * assign_status : 1
     */

    private int task_assign_id;

    private String task_name;

    private String task_pic_url;

    private String task_jump_url;

    private String message_title;

    private int notic_type;

    private int sub_type;

    private int assign_status;

    public int getAssign_status() {
        return assign_status;
    }

    public String getMessage_title() {
        return message_title;
    }

    public int getNotic_type() {
        return notic_type;
    }

    public int getSub_type() {
        return sub_type;
    }

    /**
     * Null or empty input gives null, not an empty list. Otherwise the string is split on commas
     * with no trimming, so "a.png,b.png" gives [a.png, b.png], "a,,b" keeps an empty middle entry,
     * and a trailing comma is dropped. The result is a fixed-size view from Arrays.asList, so add
     * or remove throws UnsupportedOperationException.
     */
    public List<String> getTaskPicList() {
        if (TextUtils.isEmpty(task_pic_url)) return null;
        else {
            return Arrays.asList(task_pic_url.split(","));
        }
    }

    public int getTask_assign_id() {
        return task_assign_id;
    }

    public String getTask_jump_url() {
        return task_jump_url;
    }

    public String getTask_name() {
        return task_name;
    }

    public String getTask_pic_url() {
        return task_pic_url;
    }

    public void setAssign_status(int assign_status) {
        this.assign_status = assign_status;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public void setNotic_type(int notic_type) {
        this.notic_type = notic_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public void setTask_assign_id(int task_assign_id) {
        this.task_assign_id = task_assign_id;
    }

    public void setTask_jump_url(String task_jump_url) {
        this.task_jump_url = task_jump_url;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public void setTask_pic_url(String task_pic_url) {
        this.task_pic_url = task_pic_url;
    }
}
