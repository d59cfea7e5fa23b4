/*
 * Room DAO for the per-user common words row, where every query and the delete are keyed by userID
 * and accountLoginType; CommonWordsDao_Impl supplies the method bodies.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.CommonWordsBean;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

@Dao

public interface CommonWordsDao  {
    /**
     * Runs the query again and emits a new result whenever the CommonWordsBean table changes.
     */
    @Query("SELECT * FROM CommonWordsBean where userID == :userId AND accountLoginType == :accountLoginType")
    Flowable<CommonWordsBean> getCommonWordsFlowable(String userId , String accountLoginType);
    /**
     * Blocking one-shot read on the calling thread that returns null when no row matches.
     */
    @Query("SELECT * FROM CommonWordsBean where userID == :userId AND accountLoginType == :accountLoginType")
    CommonWordsBean getCommonWords(String userId , String accountLoginType);
    @Insert
    void insertCommonWords(CommonWordsBean commonWordsBeans);
    @Query("DELETE FROM CommonWordsBean WHERE  userID == :userId AND accountLoginType == :accountLoginType")
    Completable delCommonWordsFlowable(String userId , String accountLoginType);


    /**
     * Finds the row by its id and returns how many rows changed, so 0 means no row had that id.
     */
    @Update
    int updateCommonWords(CommonWordsBean commonWordsBeans);
}
