/*
 * Dialog fragment listing labelled options, configured through its Builder, which writes the items
 * and listener straight into the one new instance that build returns. onCreateView builds a bare
 * ListView over those items with ListAdapter2, and a tap closes the dialog before passing on the
 * tapped option.
 */
package com.altato.user.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.altato.ResultCallback8;
import com.altato.user.adapter.ListAdapter2;
import com.altato.user.entity.LabeledOption;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain list of options (each shown by its label); a tap hands the option to the listener and
 * closes the dialog.
 */
public class ListDialog extends DialogFragment {

    /**
     * Starts empty, so a dialog built without setItems shows an empty list.
     */
    private List<LabeledOption> items = new ArrayList<>();
    private ResultCallback8<LabeledOption> listener;

    public static class Builder {
        private final ListDialog dialog = new ListDialog();

        public Builder setItems(List<LabeledOption> items) {
            dialog.items = items;
            return this;
        }

        public Builder setListener(ResultCallback8<LabeledOption> listener) {
            dialog.listener = listener;
            return this;
        }

        public ListDialog build() {
            return dialog;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ListAdapter2<>(getContext(), items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed first, with state loss allowed so the tap still closes
                // it after the host has saved its state; the listener then gets
                // items.get(position), the option under the tapped row.
                dismissAllowingStateLoss();
                if (listener != null)
                    listener.onResult(items.get(position));
            }
        });
        return listView;
    }
}
