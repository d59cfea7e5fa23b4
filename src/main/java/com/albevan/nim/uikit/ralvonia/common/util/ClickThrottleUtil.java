/*
 * Turns a view's clicks into an RxJava stream and passes only the first click of each time window
 * to the given consumer, so rapid repeated taps run the action once; onClick uses a fixed 500
 * millisecond window.
 */
package com.albevan.nim.uikit.ralvonia.common.util;

import android.view.View;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 处理点击事件的工具类 <br>
 * 使用rxbinding4第三方库中的android视图绑定rxview
 */
public class ClickThrottleUtil {

    public static void clicksThrottled(View view, int intervalMillis, Consumer action) {
        // A null view is ignored and no subscription is made.
        if (view != null) {
            RxView.clicks(view)
                    .throttleFirst(intervalMillis, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(action);
        }
    }

    public static void onClick(View view, Consumer action) {
        clicksThrottled(view, 500, action);
    }
}
