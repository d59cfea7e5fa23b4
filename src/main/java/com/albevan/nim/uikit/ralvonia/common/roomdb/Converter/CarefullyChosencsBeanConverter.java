/*
 * Room type converter pair for CarefullyChosencsBean: converter writes the bean out as a string
 * through GsonHelper and revert reads it back. Both sides name the same class, so rows written by
 * one stay readable by the other.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.Converter;

import androidx.room.TypeConverter;

import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.CarefullyChosencsBean;
import com.altato.GsonHelper;

public class CarefullyChosencsBeanConverter {

    @TypeConverter
    public static String converter(CarefullyChosencsBean carefullyChosencsBean) {
        GsonHelper<Object> gson = new GsonHelper<>();
        return gson.toJson2(carefullyChosencsBean, CarefullyChosencsBean.class);
    }

    @TypeConverter
    public static CarefullyChosencsBean revert(String carefullyChosencsBeanString) {
        GsonHelper<CarefullyChosencsBean> gson = new GsonHelper<>();
        return gson.fromJson2(carefullyChosencsBeanString, CarefullyChosencsBean.class);
    }
}
