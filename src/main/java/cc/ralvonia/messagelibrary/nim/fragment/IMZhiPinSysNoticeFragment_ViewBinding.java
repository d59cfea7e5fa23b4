/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and clears
 * them again on unbind. findRequiredViewAsType fails with an exception if a view is missing or has
 * the wrong type.
 */
package cc.ralvonia.messagelibrary.nim.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.ralvonia.messagelibrary.R;

public class IMZhiPinSysNoticeFragment_ViewBinding implements Unbinder {
    private IMZhiPinSysNoticeFragment target;

    @UiThread
    public IMZhiPinSysNoticeFragment_ViewBinding(IMZhiPinSysNoticeFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llNotLogin = Utils.findRequiredViewAsType(source, R.id.ll_not_login, "field 'llNotLogin'", LinearLayout.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IMZhiPinSysNoticeFragment target = this.target;
        // A second unbind throws, because the first one sets the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed views.
        target.recyclerView = null;
        target.llNotLogin = null;
        target.tvLogin = null;
    }
}
