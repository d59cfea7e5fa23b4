/*
 * Shows a centered dialog listing PickerItem rows through ContactDialogAdapter; tapping a row
 * passes that item to the ResultCallback3 and then dismisses. The callback and list come in
 * through newInstance or its Builder and live only in fields, which are read when the view is
 * built. onCreateView fills the list and caps its height past five rows. onStart then sets the
 * window to the display width minus 8 dp.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.ResultCallback3;
import com.altato.user.entity.PickerItem;

import java.util.ArrayList;
import java.util.List;

public class ContactDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Replaced by the list passed to newInstance; the adapter and the row click handler share this
     * one list, so a row's position indexes the same item.
     */
    private List<PickerItem> items = new ArrayList<PickerItem>();

    private ContactDialogAdapter adapter;

    private ListView listView;

    private ResultCallback3 callback;

    private void setData(ResultCallback3 callback, List<PickerItem> items) {
        this.callback = callback;
        this.items = items;
    }

    public static ContactDialog newInstance(ResultCallback3 callback, List<PickerItem> items) {
        ContactDialog fragment = new ContactDialog();
        fragment.setData(callback, items);
        return fragment;
    }

    /**
     * Relies on the adapter already being set, since getCount reads from it. Six or more rows pin
     * the list at 285 dp so it scrolls; fewer keep the layout height.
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
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies to the activity's window, keeping the soft keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Has to come before the dialog content is set, which DialogFragment does only after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.dialog_contact_center, container, false);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Centered on screen, unlike the bottom-anchored list dialog in the same package.
        window.setGravity(Gravity.CENTER);
        listView = view.findViewById(R.id.lv_data);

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
        // The 8 dp is taken off the full display width: a 1080 px display with 24 px for 8 dp
        // gives a 1056 px wide window. This width replaces MATCH_PARENT because onStart runs after
        // onCreateView.
        int padding = AppUtils.dpToPx(getContext(), 8.0F);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(dm.widthPixels - padding, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Passes whatever was set, null included, straight to newInstance.
     */
    public static class Builder {

        private ResultCallback3 callback;

        private List<PickerItem> items;

        public ContactDialog build() {
            return ContactDialog.newInstance(callback, items);
        }

        public Builder items(List<PickerItem> items) {
            this.items = items;
            return this;
        }

        public Builder callback(ResultCallback3 callback) {
            this.callback = callback;
            return this;
        }
    }

}
