/*
 * Gives dialog fragments a fixed setup order. The layout from getLayoutId is inflated into
 * rootView and ButterKnife binds its views; then initView and initData run before the view is
 * returned.
 */
package com.albevan.nim.uikit.ralvonia.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * Base of the IM dialogs: inflates rootView from getLayoutId, binds it, then runs initView and initData.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected View rootView;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding first means bound fields are already set when initView reads them. The returned
        // Unbinder is not kept.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }
}
