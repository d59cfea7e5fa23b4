/*
 * Lets Room keep an AutoReplyBean in one text column: converter turns the bean into a string with
 * GsonHelper.toJson2, and revert rebuilds it with fromJson2, both keyed on AutoReplyBean.class.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.Converter;

import androidx.room.TypeConverter;

import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.AutoReplyBean;
import com.altato.GsonHelper;

public class AutoReplyBeanConverter {

    @TypeConverter
    public static String converter(AutoReplyBean autoReplyBean) {
        GsonHelper<Object> gson = new GsonHelper<>();
        return gson.toJson2(autoReplyBean, AutoReplyBean.class);
    }

    @TypeConverter
    public static AutoReplyBean revert(String replyBeanString) {
        GsonHelper<AutoReplyBean> gson = new GsonHelper<>();
        return gson.fromJson2(replyBeanString, AutoReplyBean.class);
    }
}
