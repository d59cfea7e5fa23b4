/*
 * Shows up to three question-and-answer rows under a header, with a more button when the list is
 * longer. setData reuses the EntAnswerItemLayout rows kept in itemViews, adds only as many as the
 * new list needs and hides the surplus, so repeated calls never remove rows. Tapping ask on a row
 * opens an edit dialog, and its confirmed text goes to the answer callback together with that
 * row's qa_id. The more button calls a separate callback; both callbacks are set by the owner and
 * may stay null.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.IdNameCallback;
import com.altato.SimpleCallback;
import com.altato.user.dialog.EditDialog;
import com.altato.user.entity.QaListEntity;

import java.util.ArrayList;
import java.util.List;

public class EntAnswerLayout extends LinearLayout implements View.OnClickListener {

    private Context context;
    private LinearLayout contentLayout;
    private List<View> itemViews;
    private LinearLayout moreButton;
    private SimpleCallback moreListener;
    private IdNameCallback answerListener;
    private Bitmap defaultAvatar;

    public EntAnswerLayout(Context context) {
        super(context);
        init(context);
    }

    public EntAnswerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.stationdetail_qa, this);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor(Color.parseColor("#fdfdfe"));
        // In the layout editor preview only the inflation runs, so contentLayout and moreButton
        // stay null there.
        if(isInEditMode()){
            return;
        }
        contentLayout = findViewById(R.id.lineQaContent);
        moreButton = findViewById(R.id.rl_lookMore);
        moreButton.setOnClickListener(this);
    }

    public void setData(List<QaListEntity.QaItem> qaItemList) {
        // A null or empty list hides the header; the loop below then hides every row as well.
        if (qaItemList == null || qaItemList.size() == 0) {
            this.findViewById(R.id.rl_qa_top).setVisibility(View.GONE);
        } else {
            this.findViewById(R.id.rl_qa_top).setVisibility(View.VISIBLE);
        }

        moreButton.setVisibility(View.GONE);

        // Longer lists are cut to their first three items; e.g. five items show rows 0 to 2 plus
        // the more button. subList is a view over the caller's list, not a copy.
        List<QaListEntity.QaItem> showQaList = qaItemList;
        if (qaItemList != null && qaItemList.size() > 3) {
            showQaList = qaItemList.subList(0, 3);
            moreButton.setVisibility(View.VISIBLE);
        }

        if (itemViews == null) {
            itemViews = new ArrayList<>();
        }
        // addSize is how many rows are missing: with 2 existing rows and 3 items it is 1. At zero
        // or below, nothing is added and the extra rows are hidden later.
        int oldSize = itemViews.size();
        int addSize = (showQaList == null) ? 0 : (showQaList.size() - oldSize);

        if (addSize > 0) {
            for (int m = 0; m < addSize; m++) {
                EntAnswerItemLayout itemLayout = new EntAnswerItemLayout(context);
                itemViews.add(itemLayout);
                contentLayout.addView(itemLayout);
            }
        }

        // Walks every row ever created, so rows beyond the current list length become GONE instead
        // of being removed.
        int n = itemViews.size();
        for (int j = 0; j < n; j++) {
            EntAnswerItemLayout itemView = (EntAnswerItemLayout) itemViews.get(j);
            if (showQaList == null || j > showQaList.size() - 1) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);

                final QaListEntity.QaItem item = showQaList.get(j);
                // The placeholder bitmap is decoded once, on first use, and the same instance is
                // shared by all rows.
                if (defaultAvatar == null) {
                    defaultAvatar = BitmapUtil.decodeResource(context, R.drawable.user_photo_no_data_big);
                }
                itemView.setData(item, defaultAvatar);

                // A new listener is attached on each call so that the captured item matches what
                // the row shows now. The dialog receives a title and the message to show when the
                // input is empty.
                itemView.setOnAnswerclickLisner(new EntAnswerItemLayout.AnswerClickListener() {
                    @Override
                    public void onAskClick() {
                        EditDialog dialog = new EditDialog(context, "回复", "回复内容不能为空！");
                        dialog.setCallback(new EditDialog.OnEditResultListener() {
                            @Override
                            public void onResult(boolean isOk, String editText) {
                                // Only a confirmed dialog reaches answerListener, which receives
                                // the question id and the entered text.
                                if (isOk && answerListener != null) {
                                    answerListener.notifyIdName(item.qa_id, editText);
                                }
                            }
                        });
                        dialog.show();
                    }
                });
            }
        }
    }
    /**
     * Only the more button is registered with this listener, so no id check is needed.
     */
    @Override
    public void onClick(View v) {
        if (moreListener != null) {
            moreListener.callback();
        }
    }


    /**
     * 提交回复时回调
     */
    public void setOnEntAnswerClickListener(IdNameCallback listener) {
        this.answerListener = listener;
    }

    public void setReturnMet(SimpleCallback listener) {
        this.moreListener = listener;
    }


}
