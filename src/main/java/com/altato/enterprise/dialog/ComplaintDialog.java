/*
 * Shows a bottom-anchored complaint sheet as a DialogFragment, with a title, a content text, one
 * row per entry in items and fixed cancel, other and talk views. Every clickable view, including
 * each item row, uses the same itemClickListener; item rows carry their IdNameItem as the view
 * tag. onCreateView sets window gravity, offset and background and builds the rows, and onStart
 * then sets the final width to screen width minus 24dp. onCreate keeps the soft keyboard hidden on
 * the host activity's window.
 */
package com.altato.enterprise.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.user.entity.IdNameItem;

import java.util.ArrayList;
import java.util.List;

public class ComplaintDialog extends DialogFragment
{
    private Context context;
    /**
     * Shared click listener for the item rows and the cancel, other and talk views; it must be
     * assigned before onCreateView runs, since it is read only while the views are built.
     */
    View.OnClickListener itemClickListener;
    private String titleText;
    private String contentText;
    /**
     * Each entry becomes one clickable row showing its name.
     */
    private List<IdNameItem> items = new ArrayList<>();
    private LinearLayout otherLayout;


    EditText otherEdit;

    TextView cancelView;
    TextView otherView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Activity activity = getActivity();
        // This changes the soft input mode of the host activity's window, not the dialog's own
        // window.
        activity.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        // Done at the start of onCreateView, before the returned view becomes the dialog's
        // content, because a window feature cannot be requested after that.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_complaint, container, false);
        Window window = getDialog().getWindow();
        // 设置窗口的布局
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // With BOTTOM gravity, y lifts the sheet 12dp above the bottom edge of the screen.
        windowParams.y = AppUtils.dpToPx(getContext(), 12.0F);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setAttributes(windowParams);
        // 设置背景
        window.setBackgroundDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.app_white_bg_corner_5dp));
        // 显示标题和内容

        ((TextView) rootView.findViewById(R.id.tv_title)).setText(titleText);
        ((TextView) rootView.findViewById(R.id.tv_content)).setText(contentText);

        otherEdit = rootView.findViewById(R.id.text_other);
        //设置内容
        LinearLayout lineMain = rootView.findViewById(R.id.lineMain);
        otherLayout = rootView.findViewById(R.id.ll_other);
        // items starts empty, which leaves only the fixed views.
        for(IdNameItem item:items)
        {
            // Inflated with no parent, so the row's own layout params are ignored and addView
            // applies the LinearLayout defaults.
            View complaintItemView = inflater.inflate(R.layout.dialog_complaint_item, null);
            TextView itemTextView = complaintItemView.findViewById(R.id.tv_full);
            // The item rides on the tag so the listener can get it back from the clicked view
            // through getTag().
            itemTextView.setTag(item);
            itemTextView.setText(item.name);
            itemTextView.setOnClickListener(itemClickListener);
            lineMain.addView(complaintItemView);
        }

        cancelView = rootView.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(itemClickListener);

        otherView = rootView.findViewById(R.id.tv_other);
        otherView.setOnClickListener(itemClickListener);

        talkToMMView = rootView.findViewById(R.id.talkto_MM);
        talkToMMView.setOnClickListener(itemClickListener);

        // The talk view is visible only when showTalk is true; the field starts false.
        if (showTalk)
        {
            talkToMMView.setVisibility(View.VISIBLE);
        }
        else
        {
            talkToMMView.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width set here replaces the MATCH_PARENT width from onCreateView. If dpToPx returns
        // 72 px for 24dp, a 1080 px wide screen gives a 1008 px dialog.
        int padding = AppUtils.dpToPx(getContext(), 24.0F);
        // 设置宽度为屏宽 - padding
        if (getDialog().getWindow() != null)
        {
            getDialog().getWindow().setLayout(dm.widthPixels - padding, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    TextView talkToMMView;
    private boolean showTalk = false;

}
