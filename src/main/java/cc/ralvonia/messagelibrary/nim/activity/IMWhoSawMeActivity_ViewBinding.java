/*
 * Binds and unbinds IMWhoSawMeActivity's three view fields against its inflated layout. The
 * constructor assigns appBackBar, rlEnt and smartRefreshLayout by id, and unbind sets them back to
 * null and can succeed only once.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.common.widget.AppBackBar;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IMWhoSawMeActivity_ViewBinding implements Unbinder {
    private IMWhoSawMeActivity activity;

    @UiThread
    public IMWhoSawMeActivity_ViewBinding(IMWhoSawMeActivity activity, View source) {
        this.activity = activity;

        // findRequiredViewAsType throws if source lacks the id or if the view found has a
        // different type.
        activity.appBackBar = Utils.findRequiredViewAsType(source, R.id.app_back_bar, "field 'appBackBar'", AppBackBar.class);
        activity.rlEnt = Utils.findRequiredViewAsType(source, R.id.rl_ent, "field 'rlEnt'", RecyclerView.class);
        activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IMWhoSawMeActivity target = this.activity;
        // A second unbind call fails here, because the first call already cleared the activity
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        target.appBackBar = null;
        target.rlEnt = null;
        target.smartRefreshLayout = null;
    }
}
