/*
 * Sets up a screen in a fixed order: the layout from getLayoutId, view binding, optional EventBus
 * registration, then initView, initData and initEvent, each a no-op unless overridden. onDestroy
 * undoes the registration and the binding. The class also offers loading-dialog and toast helpers
 * and an AutoDispose converter tied to the screen's lifecycle.
 */
package com.albevan.nim.uikit.ralvonia.common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.albevan.nim.uikit.ralvonia.common.dialog.LoadingDialogs;
import com.albevan.nim.uikit.ralvonia.common.util.ToastUtil;

import com.ralvonia.utillibrary.EventBusHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the IM screens: sets the layout, binds the views, then runs initView, initData and initEvent.
 * The presenter is created by the screen.
 */
public abstract class BaseMvpActivity<P> extends AppCompatActivity {
    protected P presenter;
    protected Context context;
    /**
     * A main-looper handler passed to LoadingDialogs to show and dismiss the loading dialog.
     */
    protected SafeMainHandler uiHandler = new SafeMainHandler();
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initEvent() {
    }

    public boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        // Views are bound before the init hooks so those hooks can use the bound fields.
        unbinder = ButterKnife.bind(this);
        if (useEventBus()) {
            EventBusHelper.getInstance().registerIfNotRegistered(this);
        }
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        // Unregistering happens only when the default EventBus holds this screen, which covers
        // screens that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroy();
    }

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams that use this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public void showDefaultLoadDialog() {
        LoadingDialogs.showProgressSafely(this, "", uiHandler);
    }

    public void closeLoadDialog() {
        LoadingDialogs.dismissSafely(uiHandler);
    }

    public void showMsg(String msg) {
        ToastUtil.showToastWithContext(this, msg);
    }
}
