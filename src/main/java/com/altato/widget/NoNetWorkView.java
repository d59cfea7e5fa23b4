/*
 * Offline placeholder that inflates an image, a message and a refresh button into this
 * FrameLayout. Button clicks go into a per-view PublishSubject throttled to one per second, and
 * each click that passes calls the refresh listener with the inflated root view. isCacheOnly
 * reports cache-only mode from the global user config.
 */
package com.altato.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvonia.utillibrary.MainThreadPoster;
import com.ixnotro.jkzhaopin.R;
import com.altato.GlobalState;
import com.altato.user.entity.AppConfig;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * Responsibility: 无网络视图
 */
public class NoNetWorkView extends FrameLayout {

    private int iconRes = -1;
    private ImageView iconView;//加载错误中的图片
    private TextView contentView;//文本
    private TextView refreshView;//刷新

    private OnRefreshClickListener refreshListener;//刷新的监听

    private Context context;


    public interface OnRefreshClickListener {
        void onRefreshClick(View v);
    }





    /**
     * Per instance, so a click is delivered only to this view's own subscription, with its own
     * throttle window.
     */
    private PublishSubject<String> refreshSubject = PublishSubject.create();
    private MainThreadPoster handler = new MainThreadPoster(Looper.getMainLooper());


    public NoNetWorkView(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one, so setup runs once, in one
        // place.
        this(context, null);
    }

    public NoNetWorkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoNetWorkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        readAttributes(context, attrs);
        initView();
    }


    private void readAttributes(Context context, AttributeSet attrs) {

        // iconRes starts at -1 and stays -1 on every path here, so initView keeps the layout's own
        // image.
        if (attrs == null) {
            iconRes = -1;
        }


    }

    private void initView() {
        // With no parent passed to inflate, the root's layout_ attributes are dropped before
        // addView attaches it.
        final View root = LayoutInflater.from(context).inflate(R.layout.layout_not_network, null);
        addView(root);
        iconView = root.findViewById(R.id.iv_not_network);//加载失败图片display
        contentView = root.findViewById(R.id.tv_content);
        if (iconRes != -1) iconView.setImageResource(iconRes);//图片显示
        refreshView = root.findViewById(R.id.tv_refresh);//刷新按钮显示


        refreshView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payload is unused; only the event matters.
                refreshSubject.onNext("");
            }
        });

        // throttleFirst passes the first click and drops the rest for 1000 ms; for example, clicks
        // at 0, 400 and 1200 ms reach the listener at 0 and 1200.
        refreshSubject.throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                // The listener is read at each emission, so one set after construction still
                // receives clicks.
                if (refreshListener != null) {
                    refreshListener.onRefreshClick(root);
                }
            }
        });

    }




    /**
     * 仅 存储模式
     */
    public boolean isCacheOnly() {
        // Missing user info counts as cache-only, as does a set isCacheData flag.
        AppConfig config = GlobalState.currentUserInfo;
        return config == null || config.isCacheData;
    }

    /**
     * 设置文本信息
     */
    public void setContent(String content) {
        // The views are bound in the constructor, so this check only matters if the layout lacks
        // the id.
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    /**
     * setImageView 设置无网络icon
     */
    public void setImageView(int res) {
        if (iconView != null) {
            iconView.setImageResource(res);
        }
    }


    public void setOnRefreshClickListener(OnRefreshClickListener listener) {
        this.refreshListener = listener;
    }

}
