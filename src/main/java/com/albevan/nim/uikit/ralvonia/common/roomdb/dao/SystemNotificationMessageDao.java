/*
 * Room DAO for stored notifications, split into two groups by sub_type: rows equal to '206' and
 * rows with any other non-null value. Each group has a live latest-item query, a live unread count
 * and a one-shot full list. All of them are scoped by accountLoginType and userID and ordered
 * newest first by time.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

@Dao
public interface SystemNotificationMessageDao {

    /**
     * Inserts all given messages through one Completable that does nothing until subscribed.
     */
    @Insert
    Completable insert(SystemNotificationMessage... systemNotificationMessages);

    /**
     * LIMIT 1 keeps the list to at most the single newest message, and the Flowable emits again
     * whenever the table changes.
     */
    @Query("SELECT  * FROM SystemNotificationMessage  where sub_type != '206' AND accountLoginType == :accountLoginType AND userID == :userId ORDER BY time DESC LIMIT 1")
    Flowable<List<SystemNotificationMessage>> getNewSystemNotificationMessagesFlowable(String accountLoginType , String userId);

    /**
     * Counts rows whose alreadyRead is 0, so saving a row through updateNotifications with a
     * non-zero alreadyRead lowers the count on the next emission.
     */
    @Query("SELECT Count(*) FROM SystemNotificationMessage  where sub_type != '206' AND accountLoginType == :accountLoginType AND userID == :userId AND alreadyRead == 0  ORDER BY time DESC")
    Flowable<Integer> getSystemNotificationUnreadCountFlowable(String accountLoginType , String userId);

    /**
     * Maybe reads once and does not emit again on later changes, unlike the Flowable queries.
     */
    @Query("SELECT * FROM SystemNotificationMessage where sub_type != '206' AND accountLoginType == :accountLoginType AND userID == :userId ORDER BY time DESC")
    Maybe<List<SystemNotificationMessage>> getAllSystemNotificationMessagesFlowable(String accountLoginType , String userId);

    @Query("SELECT  * FROM SystemNotificationMessage where sub_type == '206' AND accountLoginType == :accountLoginType AND userID == :userId ORDER BY time DESC LIMIT 1")
    Flowable<List<SystemNotificationMessage>> getNewCarefullyChosencFlowable(String accountLoginType , String userId);

    @Query("SELECT Count(*) FROM SystemNotificationMessage  where sub_type == '206' AND accountLoginType == :accountLoginType AND userID == :userId AND alreadyRead == 0  ORDER BY time DESC")
    Flowable<Integer> getCarefullyChosencUnreadCountFlowable(String accountLoginType , String userId);

    @Query("SELECT  * FROM SystemNotificationMessage  where sub_type == '206'  AND accountLoginType == :accountLoginType AND userID == :userId ORDER BY time DESC")
    Maybe<List<SystemNotificationMessage>> getAllCarefullyChosencsFlowable(String accountLoginType , String userId);

    /**
     * Matches each message by its id, so messages passed here must carry the id they were stored
     * with.
     */
    @Update
    Completable updateNotifications(SystemNotificationMessage... systemNotificationMessages);
}
