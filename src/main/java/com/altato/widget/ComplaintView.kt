/*
 * Shows a clickable complaint entry that is visible only when the user is logged in and the cached
 * config has work_order_complain equal to 1. The constructor inflates the layout, registers with
 * the event bus and sets the first visibility. It then hooks the nearest lifecycle owner, so each
 * resume re-checks login and may refresh from the server, and destroy unregisters the view. A
 * click either routes to login or opens the complaint web page; the companion keeps a pending flag
 * and job id across the login step.
 */
package com.altato.widget

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralvonia.utillibrary.EventBusHelper
import com.ralvonia.utillibrary.MainThreadPoster
import com.albevan.nim.uikit.ralvonia.common.event.IMEnrollEvent
import com.ixnotro.jkzhaopin.databinding.ViewComplaintBinding
import com.altato.AppUtils
import com.altato.GlobalState
import com.altato.LoginHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.altato.ServerApi
import com.altato.UserPrefs
import com.altato.user.entity.AppConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ComplaintView : FrameLayout {

    private lateinit var mBinding: ViewComplaintBinding
    var myHandler: MainThreadPoster = MainThreadPoster()

    constructor(context: Context, textColor: Int) : this(context, null)
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        mBinding = ViewComplaintBinding.inflate(LayoutInflater.from(context), this, true)
        EventBusHelper.getInstance().registerIfSubscriber(this)
        initView(context)
    }

    private fun initView(ctx: Context) {
        val userInfo: AppConfig? = GlobalState.currentUserInfo
        visibility = if (LoginHelper.needLogin(ctx) || userInfo == null || userInfo.work_order_complain != 1) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // When no owner is found in the context chain, no observer is added, so resumes do not
        // refresh visibility and the ON_DESTROY unregister does not run.
        findLifecycleOwner(ctx)?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    if (LoginHelper.needLogin(ctx)) {
                        visibility = View.GONE
                    } else {
                        // The subscriber method is called directly with a null event, which reuses
                        // its server refresh on every resume while logged in.
                        EnrollSuccessEventBus(null)
                    }
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    EventBusHelper.getInstance().unregisterIfSubscriber(this@ComplaintView)
                }
            }
        })

        setOnClickListener {
            toComplaintEntActivity(ctx)
        }
    }

    /**
     * The walk unwraps ContextWrapper base contexts until one implements LifecycleOwner; a context
     * that is neither a wrapper nor an owner ends it with null.
     */
    private fun findLifecycleOwner(ctx: Context): LifecycleOwner? {
        var c: Context? = ctx
        while (c != null) {
            if (c is LifecycleOwner) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EnrollSuccessEventBus(eventBus: IMEnrollEvent?) {
        //1.检查一下请求服务端，用接口 ServerApi.fetchGlobalInfo
        //2.检查到 work_order_complain：字段是否有0变到1，如果是，将组件显示，否则隐藏组件
        if (visibility == View.GONE) {
            GlobalState.currentUserInfo?.let {
                if (it.work_order_complain == 0) {
                    // The network call runs off the main thread, and the visibility change is
                    // posted back through myHandler so that the view is changed on the main
                    // thread.
                    AppUtils.runInBackground(Runnable {
                        val fetchGlobalInfo = ServerApi.fetchGlobalInfo(context, myHandler)
                        if (fetchGlobalInfo.isSucc) {
                            // On success, the server time and uptimeBase are reset together, and
                            // then visibility is recomputed from currentUserInfo as read at that
                            // moment. A failed fetch leaves the view hidden.
                            GlobalState.setServerTime(GlobalState.currentUserInfo.current_time_millis)
                            GlobalState.uptimeBase = System.currentTimeMillis()
                            myHandler.post(Runnable {
                                val userInfo: AppConfig? = GlobalState.currentUserInfo
                                visibility =
                                    if (LoginHelper.needLogin(context) || userInfo == null || userInfo.work_order_complain != 1) {
                                        View.GONE
                                    } else {
                                        View.VISIBLE
                                    }
                            })
                        }
                    })
                }
            }
        }
    }

    companion object {
        var isAfaterLoginToComplaintPage = false
        var jobId: Int? = 0

        fun toComplaintEntActivity(context: Context) {
            toComplaintEntActivity(context, null)
        }

        /**
         * When login is needed, the flag and jobID are stored for after login and the login route
         * opens. Otherwise both are cleared and the page opens with the token, channel code and
         * package name as query parameters.
         */
        fun toComplaintEntActivity(context: Context, jobID: Int?) {
            if (LoginHelper.needLogin(context)) {
                isAfaterLoginToComplaintPage = true
                jobId = jobID
                ARouter.getInstance().build("/Main/LoginActivity").navigation()
            } else {
                isAfaterLoginToComplaintPage = false
                jobId = null
                val fullToken: String = UserPrefs.getClientToken(context)
                val channelExchangeId: String = UserPrefs.getChannelExchangeId(context)
                val packageName: String = context.packageName
                var jobIdParam: String =
                    if (jobID != null && jobID != 0) "&job_id=$jobID" else ""
                AppUtils.openWebPage(
                    context,
                    "https://feedback-h5.example/#/?app_user_token=$fullToken&access_channel_code=$channelExchangeId&package_name=$packageName$jobIdParam"
                )
            }
        }
    }
}
