/*
 * Shows a dialog listing a caller-supplied set of text options, one row per string. The strings
 * travel through the fragment arguments: newInstance stores them and initView reads them back to
 * build the rows. Tapping a row reports its index to the optional ItemClickListener and then
 * closes the dialog. onStart fixes the window to a narrow 132dp width.
 */
package com.albevan.nim.uikit.ralvonia.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.albevan.nim.uikit.R;
import com.albevan.nim.uikit.ralvonia.common.base.BaseDialogFragment;
import com.albevan.nim.uikit.ralvonia.common.util.CommonUtil;

import java.util.ArrayList;

public class IMStickTopAndDelDialog extends BaseDialogFragment {
    private ItemClickListener itemClickListener;

    public IMStickTopAndDelDialog() { }

    /**
     * The list goes into the arguments Bundle rather than a field, so initView reads it from there
     * under the same "args_content" key.
     */
    public static IMStickTopAndDelDialog newInstance(ArrayList<String> content) {
        Bundle args = new Bundle();
        args.putStringArrayList("args_content", content);
        IMStickTopAndDelDialog imStickTopAndDelDialog = new IMStickTopAndDelDialog();
        imStickTopAndDelDialog.setArguments(args);
        return imStickTopAndDelDialog;
    }

    @Override protected void initData() {

    }

    @Override protected void initView() {
        // rootView is an inherited field; it must already hold the inflated layout from
        // getLayoutId when initView runs.
        LinearLayout llContent = rootView.findViewById(R.id.ll_content);
        // Clears any children the layout declares, so only the generated rows are shown.
        llContent.removeAllViews();
        Context context = getContext();
        // Without arguments, no rows are added and the container stays empty.
        if (getArguments() != null) {
            ArrayList<String> stringArrayList = getArguments().getStringArrayList("args_content");
            for (int i = 0; i < stringArrayList.size(); i++) {
                TextView textView = new TextView(context);
                textView.setText(stringArrayList.get(i));
                textView.setTextSize(14.0F);
                // Backgrounds alternate by index. For three options, rows 0 and 2 are gray and row
                // 1 is white.
                if (i % 2 == 0) {
                    textView.setBackgroundColor(ContextCompat.getColor(context, R.color.im_color_gray_d8d8d8));
                } else {
                    textView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_black_333333));
                llContent.addView(textView);
                // Padding is 16dp on the left, top and bottom, and none on the right.
                int padding = CommonUtil.dpToPx(16.0F);
                textView.setPadding(padding, padding, 0, padding);
                // Copies the loop index into a final local so each anonymous listener captures its
                // own row position.
                final int position=i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if(itemClickListener!=null){
                            itemClickListener.OnItemClick(position);
                        }
                        // The dialog closes after every tap, even when no listener is set. The
                        // state-loss variant avoids an exception if the host state has already
                        // been saved.
                        dismissAllowingStateLoss();
                    }
                });
            }
        }
    }

    @Override public void onStart() {
        super.onStart();
        if(getDialog().getWindow()!=null) {
            // Only the width is fixed, at 132dp converted to pixels; the height wraps the rows.
            getDialog().getWindow().setLayout(CommonUtil.dpToPx(132.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.im_sticktop_del_dialog;
    }

    public interface ItemClickListener{
    public void OnItemClick(int position);
    }
    /**
     * The listener is read when a row is clicked, not when rows are built, so it can be set before
     * or after the dialog is shown.
     */
    public void setItemClickListener(ItemClickListener itemClickListener){
    this.itemClickListener=itemClickListener;
    }
}
