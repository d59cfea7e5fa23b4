/*
 * Sets up a fragment in lifecycle order. The context is kept in onAttach, and onCreateView
 * inflates the layout and binds views. onViewCreated then registers with EventBus when useEventBus
 * says so, before running initView, initData and initEvent. onDestroyView undoes the registration
 * and the binding, so both follow the view rather than the fragment.
 */
package com.albevan.nim.uikit.ralvonia.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.albevan.nim.uikit.ralvonia.common.dialog.LoadingDialogs;
import com.albevan.nim.uikit.ralvonia.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the IM tab fragments: inflates the layout, binds the views, then runs initView, initData and
 * initEvent. The presenter is created by the fragment.
 */
public abstract class BaseMvpFragment<P> extends Fragment {
    protected P presenter;
    protected Context context;
    protected SafeMainHandler uiHandler = new SafeMainHandler();
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void initView(View view) {
    }

    protected void initData() {
    }

    protected void initEvent() {
    }

    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is kept for the loading and toast helpers, which therefore need the fragment
        // attached.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus register throws for an object that is already registered, so the check comes
        // first.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        initData();
        initEvent();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // The converter is tied to the fragment's ON_DESTROY, not the view's, so streams outlive
        // onDestroyView until the fragment itself is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public void showDefaultLoadDialog() {
        LoadingDialogs.showProgressSafely(context, "", uiHandler);
    }

    public void closeLoadDialog() {
        LoadingDialogs.dismissSafely(uiHandler);
    }

    public void showMsg(String msg) {
        ToastUtil.showToastWithContext(context, msg);
    }
}
