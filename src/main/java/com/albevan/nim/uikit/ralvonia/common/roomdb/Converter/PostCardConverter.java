/*
 * Room type converter pair for PostCardBean: converter writes the bean to a string with
 * GsonHelper.toJson2, and revert rebuilds it with fromJson2, both using PostCardBean.class so the
 * two stay matched.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.Converter;

import androidx.room.TypeConverter;

import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.PostCardBean;
import com.altato.GsonHelper;

public class PostCardConverter {

    @TypeConverter
    public static String converter(PostCardBean postCardBean) {
        GsonHelper<Object> gson = new GsonHelper<>();
        return gson.toJson2(postCardBean, PostCardBean.class);
    }

    @TypeConverter
    public static PostCardBean revert(String postCardBeanString) {
        GsonHelper<PostCardBean> gson = new GsonHelper<>();
        return gson.fromJson2(postCardBeanString, PostCardBean.class);
    }
}
