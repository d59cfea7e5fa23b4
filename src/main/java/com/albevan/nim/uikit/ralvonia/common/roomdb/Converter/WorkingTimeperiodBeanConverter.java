/*
 * Room type converter pair for WorkingTimeperiodBean. converter passes the bean and its class to
 * GsonHelper.toJson2 to get the stored string, and revert hands that string and the same class to
 * fromJson2 to rebuild the bean.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.Converter;

import androidx.room.TypeConverter;

import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.WorkingTimeperiodBean;
import com.altato.GsonHelper;

public class WorkingTimeperiodBeanConverter {

    @TypeConverter
    public static String converter(WorkingTimeperiodBean workingTimeperiodBean) {
        GsonHelper<Object> gson = new GsonHelper<>();
        return gson.toJson2(workingTimeperiodBean, WorkingTimeperiodBean.class);
    }

    @TypeConverter
    public static WorkingTimeperiodBean revert(String mWorkingTimeperiodBeanString) {
        GsonHelper<WorkingTimeperiodBean> gson = new GsonHelper<>();
        return gson.fromJson2(mWorkingTimeperiodBeanString, WorkingTimeperiodBean.class);
    }
}
