/*
 * Shows a vertical list of common words inside the input panel, along with a control that records
 * a tracking event and routes to the screen for setting them up. The constructors only inflate the
 * panel layout into this LinearLayout. The list, its adapter and both click handlers are wired in
 * onFinishInflate, and setNewData and show need that to have run, or the adapter is still null.
 * Data passed to show or setNewData goes straight into the adapter. Tapping a row hands its
 * position and entry to the listener registered through setListener.
 */
package com.albevan.nim.uikit.business.session.commonwords;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albevan.nim.uikit.R;
import com.albevan.nim.uikit.business.session.activity.P2PMessageActivity;
import com.albevan.nim.uikit.common.ui.recyclerview.listener.OnItemClickListener;
import com.albevan.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.albevan.nim.uikit.ralvonia.common.entity.IMCommonWordEntity;
import com.altato.Constants;
import com.altato.EventTracker;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonWordsView extends LinearLayout {
    private boolean loaded = false;
    private Context context;
    private RecyclerView rlCommonWords;
    private TextView tvSetCommonWords;
    private ICommonWordsSelectedListener listener;
    private Handler uiHandler;
    private CommonWordsAdapter mCommonWordsAdapter;

    public CommonWordsView(Context context) {
        super(context);
        init(context);
    }

    public CommonWordsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CommonWordsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        uiHandler = new Handler(context.getMainLooper());
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this view as the root attaches the inflated children directly to it, which is
        // what lets the later findViewById calls find them.
        inflater.inflate(R.layout.im_input_panel_common_words, this);
    }

    private void setupCommonWordsView() {
        rlCommonWords = findViewById(R.id.rl_common_word);
        tvSetCommonWords = findViewById(R.id.tv_set_common_words);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlCommonWords.setLayoutManager(layoutManager);
        // The adapter starts with an empty list and shows nothing until setNewData replaces its
        // data.
        mCommonWordsAdapter = new CommonWordsAdapter(rlCommonWords, new ArrayList<IMCommonWordEntity.AccountCommonWordsBean>());
        rlCommonWords.setAdapter(mCommonWordsAdapter);
        tvSetCommonWords.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The parameters record which control was clicked and the current dialog source
                // tag. They are logged with event code 6 under the P2PMessageActivity page name
                // before navigation happens.
                Map<String, String> param = new HashMap<>();
                param.put("click", "设置常用语");
                param.put("dialogSource", Constants.dialogSourceTag);
                EventTracker.trackEvent(context, param, String.valueOf(6), P2PMessageActivity.class.getSimpleName());
                //设置常用语
                ARouter.getInstance().build("/IM/IMSetCommonWordActivity").navigation();
            }
        });
        // Row taps arrive through a touch listener on the RecyclerView. The tapped entry is read
        // back from the adapter by position, so it always matches the data currently shown.
        rlCommonWords.addOnItemTouchListener(new OnItemClickListener<CommonWordsAdapter>() {
            @Override
            public void onItemClick(CommonWordsAdapter view, View childView, int position) {
                // With no listener registered, a tap is silently dropped.
                if (listener != null) {
                    listener.onItemSelected(position, view.getItem(position));
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupCommonWordsView();
    }

    /**
     * A null argument is only logged and leaves any previous listener in place, so this method
     * cannot clear a listener once one is set.
     */
    public void setListener(ICommonWordsSelectedListener listener) {
        if (listener != null) {
            this.listener = listener;
        } else {
            AbsNimLog.i("CommonWords", "listener is null");
        }
    }

    /**
     * A missing listener is only logged and does not stop the data from being shown; the new list
     * replaces whatever the adapter held before.
     */
    public void setNewData(List<IMCommonWordEntity.AccountCommonWordsBean> beanList) {
        if (listener == null) {
            AbsNimLog.i("sticker", "show picker view when listener is null");
        }
        mCommonWordsAdapter.setNewData(beanList);
    }

    /**
     * Marks the view as loaded and then behaves exactly like setNewData.
     */
    public void show(List<IMCommonWordEntity.AccountCommonWordsBean> beanList) {
        loaded = true;
        setNewData(beanList);
    }
}
