/*
 * Supplies rows to a list view. Each row is an EntAnswerItemLayout bound to one QaItem and a
 * shared placeholder bitmap. Tapping a row's ask action opens an EditDialog, and a confirmed reply
 * goes to the IdNameCallback together with that item's qa_id.
 */
package com.altato;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.EntAnswerItemLayout;
import com.altato.user.dialog.EditDialog;
import com.altato.user.entity.QaListEntity;

import java.util.List;

public class AnswerAdapter extends BaseAdapter {

    private Context context;
    private List<QaListEntity.QaItem> answers;
    /**
     * Decoded on the first getView call and then reused for every row, so the resource is read
     * once per adapter.
     */
    private Bitmap defaultPhoto;
    private IdNameCallback replyListener;

    public AnswerAdapter(Context context, List<QaListEntity.QaItem> answers, IdNameCallback replyListener) {
        this.context = context;
        this.replyListener = replyListener;
        this.answers = answers;
    }

    /**
     * Replaces the list reference and asks attached views to redraw. Passing null makes getCount
     * report zero rows.
     */
    public void setAnswers(List<QaListEntity.QaItem> answers) {
        this.answers = answers;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return answers != null ? answers.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View entAnswerLayout = null;
        // A recycled view is reused as is and cast below. This relies on the adapter only ever
        // creating EntAnswerItemLayout rows.
        if (view == null) {
            entAnswerLayout = new EntAnswerItemLayout(context);
        } else {
            entAnswerLayout = view;
        }
        // Final so that the click listener created below can capture the item this row was bound
        // to.
        final QaListEntity.QaItem item = answers.get(i);
        if (defaultPhoto == null) {
            defaultPhoto = BitmapUtil.decodeResource(context, R.drawable.user_photo_no_data_big);
        }
        ((EntAnswerItemLayout) entAnswerLayout).setData(item, defaultPhoto);
        ((EntAnswerItemLayout) entAnswerLayout).setOnAnswerclickLisner(new EntAnswerItemLayout.AnswerClickListener() {
            @Override
            public void onAskClick() {
                EditDialog editDialog = new EditDialog(context, "回复", "回复内容不能为空！");
                editDialog.setCallback(new EditDialog.OnEditResultListener() {
                    @Override
                    public void onResult(boolean positive, String result) {
                        // If the dialog is cancelled or no listener was given, the reply is
                        // dropped without notice.
                        if (positive && replyListener != null) {
                            replyListener.notifyIdName(item.qa_id, result);
                        }
                    }
                });
                editDialog.show();
            }
        });
        return entAnswerLayout;
    }
}
