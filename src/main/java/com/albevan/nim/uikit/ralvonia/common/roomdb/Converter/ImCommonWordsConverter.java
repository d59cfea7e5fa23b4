/*
 * Room type converter pair that stores a List<IMCommonWordEntity.AccountCommonWordsBean>, the type
 * of CommonWordsBean's list column, as one string. Both methods build the same TypeToken, so
 * GsonHelper sees the full generic type when writing and when reading back.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.Converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.albevan.nim.uikit.ralvonia.common.entity.IMCommonWordEntity;
import com.altato.GsonHelper;

import java.lang.reflect.Type;
import java.util.List;

public class ImCommonWordsConverter {

    @TypeConverter
    public static String converter(List<IMCommonWordEntity.AccountCommonWordsBean> list) {
        // An anonymous TypeToken subclass captures the element type that a plain List.class would
        // lose.
        Type type = new TypeToken<List<IMCommonWordEntity.AccountCommonWordsBean>>() {
        }.getType();
        GsonHelper<Object> gson = new GsonHelper<>();
        return gson.toJson2(list, type);
    }

    @TypeConverter
    public static List<IMCommonWordEntity.AccountCommonWordsBean> revert(String listString) {
        Type type = new TypeToken<List<IMCommonWordEntity.AccountCommonWordsBean>>() {
        }.getType();
        GsonHelper<IMCommonWordEntity.AccountCommonWordsBean> gson = new GsonHelper<>();
        return gson.fromJsonList(listString, type);
    }
}
