/*
 * Shows a bottom-anchored sheet listing PickerItem rows through ContactDialogAdapter. Tapping a
 * row passes that item to the Callback and dismisses; the cancel view dismisses without calling
 * back. The callback and items reach the instance through newInstance or the nested Builder and
 * are held only in fields. onCreateView builds the list and caps its height once there are more
 * than five rows. onStart then narrows the window to the display width minus 8 dp.
 */
package com.altato.user.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.Callback;
import com.altato.user.entity.PickerItem;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog extends DialogFragment implements View.OnClickListener {

    private TextView cancelView;

    /**
     * Starts empty but is replaced by the list newInstance receives; the adapter and the row click
     * handler read this same list, so positions line up.
     */
    private List<PickerItem> items = new ArrayList<PickerItem>();

    private ContactDialogAdapter adapter;

    private ListView listView;

    private View divider;

    private Callback callback;

    /**
     * Stores the values straight into fields, not into the fragment's arguments.
     */
    private void setData(Callback callback, List<PickerItem> items) {
        this.callback = callback;
        this.items = items;
    }

    public static BottomDialog newInstance(Callback callback, List<PickerItem> items) {
        BottomDialog fragment = new BottomDialog();
        fragment.setData(callback, items);
        return fragment;
    }

    /**
     * Must run after setAdapter, since getCount reads the adapter. With six or more rows the list
     * is pinned to 285 dp and scrolls; with five or fewer it keeps the layout's own height.
     */
    private void adjustListHeight() {
        if (listView.getCount() > 5) {
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = AppUtils.dpToPx(getContext(), 285.0F);
            listView.setLayoutParams(layoutParams);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Dismisses even after the host has saved its state.
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the host activity's window, not the dialog's, to keep the soft keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requesting no title has to happen before the dialog gets its content, which
        // DialogFragment sets after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.animateDialog);
        View view = inflater.inflate(R.layout.dialog_bottom, container, false);
        // Full width here, but onStart runs later and narrows it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        listView = view.findViewById(R.id.lv_data);
        cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        divider = view.findViewById(R.id.v_line);

        adapter = new ContactDialogAdapter(getContext(), items);
        listView.setAdapter(adapter);
        adjustListHeight();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != callback) {
                    callback.callback(items.get(position));
                }
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, if dpToPx gives 24 px for 8 dp on a 1080-px-wide display, the window
        // becomes 1056 px wide, with its height wrapping the content.
        int padding = AppUtils.dpToPx(getContext(), 8.0F);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(dm.widthPixels - padding, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Collects a callback and item list and hands them to newInstance; any value never set is
     * passed on as null.
     */
    public static class Builder {

        private Callback callback;

        private List<PickerItem> items;

        public BottomDialog build() {
            return BottomDialog.newInstance(callback, items);
        }

        public Builder items(List<PickerItem> items) {
            this.items = items;
            return this;
        }

        public Builder callback(Callback callback) {
            this.callback = callback;
            return this;
        }
    }

}
