/*
 * A TextView that filters its own clicks and ties a CountDownTimer to a lifecycle.
 * setOnClickListener keeps the caller's listener and installs this view as the real one, so
 * onClick can drop taps while a timer exists unless clickWhileCounting is set. The three-argument
 * constructor registers the view as a LifecycleObserver, either on a fragment whose view holds it
 * or on the context. onDestroy runs on ON_DESTROY and also when the view is detached; it cancels
 * the timer and drops the callbacks.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.List;

public class CountDownTextView extends AppCompatTextView implements View.OnClickListener, LifecycleObserver
{
    /**
     * When this is true, taps reach the listener even while timer is set.
     */
    private boolean clickWhileCounting = false;

    private CountDownTimer timer;
    private ClickCallback  clickCallback;
    private TickCallback   tickCallback;
    private FinishCallback finishCallback;
    private boolean        finished = false;
    public  int            duration = 0;
    private OnClickListener clickListener;

    public interface ClickCallback
    {

    }

    public interface TickCallback
    {

    }

    public interface FinishCallback
    {

    }

    public CountDownTextView(Context context)
    {
        // Calls super directly, so unlike the three-argument constructor it registers no lifecycle
        // observer.
        super(context, null);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs, 0);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initLifecycle(context);
    }

    private void registerLifecycleObserver(Context context)
    {
        Lifecycle lifecycle;
        // For an AppCompatActivity, a fragment whose view contains this view, matched by id and
        // identity, supplies the lifecycle. With no fragments at all the method returns without
        // registering, and if no fragment matches it falls through to the activity's own
        // lifecycle.
        if (context instanceof AppCompatActivity)
        {
            FragmentManager fm        = ((AppCompatActivity) context).getSupportFragmentManager();
            List<Fragment>  fragments = fm.getFragments();

            if (fragments != null && fragments.size() > 0)
            {
                for (Fragment fragment : fragments)
                {
                    View view = fragment.getView();
                    if (view != null && view.findViewById(this.getId()) == this)
                    {
                        lifecycle = fragment.getLifecycle();
                        lifecycle.addObserver(CountDownTextView.this);
                        return;
                    }
                }
            } else
            {
                return;
            }
        }
        if (context instanceof LifecycleOwner)
        {
            lifecycle = ((LifecycleOwner) context).getLifecycle();
            lifecycle.addObserver(CountDownTextView.this);
        }
    }

    private void initLifecycle(Context context)
    {
        registerLifecycleObserver(context);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy()
    {
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
        clickCallback = null;
        finishCallback = null;
        tickCallback = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume()
    {

    }

    @Override
    public void onClick(View v)
    {
        if (timer == null || clickWhileCounting)
        {
            if (clickListener != null)
            {
                clickListener.onClick(v);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Detaching runs the same cleanup as ON_DESTROY, so the timer is cancelled when the view
        // leaves the window.
        onDestroy();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l)
    {
        clickListener = l;
        // The caller's listener is only stored; this view is registered instead, so onClick can
        // decide whether to forward the tap. Passing null still installs this view as the
        // listener.
        super.setOnClickListener(this);
    }
}
