/*
 * Room entity row tying a user id and a login type string to a list of AccountCommonWordsBean. The
 * list goes into a column named list, and its List type matches what ImCommonWordsConverter
 * converts to and from a string.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.albevan.nim.uikit.ralvonia.common.entity.IMCommonWordEntity;

import java.io.Serializable;
import java.util.List;

@Entity
public class CommonWordsBean implements Serializable {

    /**
     * The only constructor leaves id at 0, which autoGenerate treats as unset, so Room assigns a
     * new key on insert. Room fills id back through setId when reading rows.
     */
    public CommonWordsBean(String userID, String accountLoginType, List<IMCommonWordEntity.AccountCommonWordsBean> list) {
        this.userID = userID;
        this.list = list;
        this.accountLoginType = accountLoginType;
    }

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String userID;
    private String accountLoginType;
    @ColumnInfo(name = "list")
    private List<IMCommonWordEntity.AccountCommonWordsBean> list;

    public String getAccountLoginType() {
        return accountLoginType;
    }

    public int getId() {
        return id;
    }

    public List<IMCommonWordEntity.AccountCommonWordsBean> getList() {
        return list;
    }

    public String getUserID() {
        return userID;
    }

    public void setAccountLoginType(String accountLoginType) {
        this.accountLoginType = accountLoginType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(List<IMCommonWordEntity.AccountCommonWordsBean> list) {
        this.list = list;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
