/*
 * Room type converter pair for a list of CarefullyChosencsItemBean. converter hands the list to
 * GsonHelper.toJson2. revert first requires the stored string to parse as a JSON array, then maps
 * the array's re-serialized text back to a typed list.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.Converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.CarefullyChosencsBean;
import com.altato.GsonHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CarefullyChosencsItemBeanConverter {
    @TypeConverter
    public static String converter(List<CarefullyChosencsBean.CarefullyChosencsItemBean> carefullyChosencsBeanList) {
        GsonHelper<Object> gson = new GsonHelper<>();
        return gson.toJson2(carefullyChosencsBeanList, CarefullyChosencsBean.CarefullyChosencsItemBean.class);
    }

    /**
     * The TypeToken keeps the List element type that erasure would otherwise drop. Stored text
     * that is not a JSON array throws JSONException, which is printed and becomes a null result
     * rather than a thrown error.
     */
    @TypeConverter
    public static List<CarefullyChosencsBean.CarefullyChosencsItemBean> revert(String carefullyChosencsBeanListString) {
        try {
            JSONArray jsonArray = new JSONArray(carefullyChosencsBeanListString);
            List<CarefullyChosencsBean.CarefullyChosencsItemBean> carefullyChosencsBeanList = (new GsonHelper<CarefullyChosencsBean.CarefullyChosencsItemBean>())
                    .fromJsonList(jsonArray.toString(), new TypeToken<List<CarefullyChosencsBean.CarefullyChosencsItemBean>>() {
                    }.getType());
            return carefullyChosencsBeanList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
