/*
 * Room entity for one locally stored notification row, with plain getters and setters and no logic
 * of its own. The notification DAO writes and reads these rows and scopes them by accountLoginType
 * and userID. It splits them by whether sub_type equals '206', orders them by time and counts
 * unread ones through alreadyRead.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Serializable, so a message can be passed as a whole; Java serialization of an instance succeeds
 * only if the bean objects it references are Serializable too.
 */
@Entity
public class SystemNotificationMessage implements Serializable {
    /**
     * Fixed int codes 200 to 205 exposed as public constants; nothing in this class reads or
     * assigns them, so callers decide which value they are compared against.
     */
    public static final int CopyWritingCrowdsource = 205;
    public static final int CopyWritingEnrollID = 204;
    public static final int CopyWritingLink = 202;
    public static final int CopyWritingPostID = 203;
    public static final int Text = 200;

    /**
     * Room generates this key: a row inserted with id 0 gets a new value from SQLite, so new
     * messages should leave it unset. Updates match on the stored value, so that value must be
     * kept.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int notic_type;
    /**
     * Kept as a String that the DAO compares with the text '206'; a null sub_type matches neither
     * the '206' queries nor the others, because an SQL comparison with NULL is never true.
     */
    private String sub_type;
    PostCardBean job_card;
    private String message_title;
    private String message;
    private String job_title;
    private String task_title;
    private long task_id;
    private long job_id;
    private long apply_id;
    /**
     * Sort key for every list and latest-item query in the DAO, which orders by time descending,
     * so a larger value counts as newer.
     */
    private long time;
    /**
     * The DAO's unread counts select only rows where this equals 0, so any other value is left out
     * of those counts.
     */
    private int alreadyRead;//0 未读 1已读
    /**
     * Together with userID this scopes each row to one login; every DAO query filters on both, so
     * a message saved without them is never returned by those queries.
     */
    private String accountLoginType;
    private String userID;
    private String open_url;
    private int jobListId;//岗位列表ID
    private String jobListTitle;//岗位列表Title
    private CarefullyChosencsBean carefully_chosencs;
    private AutoReplyBean auto_reply;

    public String getOpen_url() {
        return open_url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

    public String getAccountLoginType() {
        return accountLoginType;
    }

    public void setAccountLoginType(String accountLoginType) {
        this.accountLoginType = accountLoginType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNotic_type() {
        return notic_type;
    }

    public void setNotic_type(int notic_type) {
        this.notic_type = notic_type;
    }

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public PostCardBean getJob_card() {
        return job_card;
    }

    public void setJob_card(PostCardBean job_card) {
        this.job_card = job_card;
    }

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getJob_title() {
        return job_title;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public String getTask_title() {
        return task_title;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public long getJob_id() {
        return job_id;
    }

    public void setJob_id(long job_id) {
        this.job_id = job_id;
    }

    public long getApply_id() {
        return apply_id;
    }

    public void setApply_id(long apply_id) {
        this.apply_id = apply_id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getAlreadyRead() {
        return alreadyRead;
    }

    public void setAlreadyRead(int alreadyRead) {
        this.alreadyRead = alreadyRead;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public CarefullyChosencsBean getCarefully_chosencs() {
        return carefully_chosencs;
    }

    public void setCarefully_chosencs(CarefullyChosencsBean carefully_chosencs) {
        this.carefully_chosencs = carefully_chosencs;
    }

    public AutoReplyBean getAuto_reply() {
        return auto_reply;
    }

    public void setAuto_reply(AutoReplyBean auto_reply) {
        this.auto_reply = auto_reply;
    }

    public int getJobListId() {
        return jobListId;
    }

    public void setJobListId(int jobListId) {
        this.jobListId = jobListId;
    }

    public String getJobListTitle() {
        return jobListTitle;
    }

    public void setJobListTitle(String jobListTitle) {
        this.jobListTitle = jobListTitle;
    }
}
