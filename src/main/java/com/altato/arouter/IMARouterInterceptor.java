/*
 * Intercepts three ARouter routes and re-issues each as a new navigation, letting every other
 * route continue unchanged. For a matched path it first interrupts the original postcard, then
 * builds a new one with greenChannel, so the new navigation skips interceptors and does not
 * re-enter this one. Job detail keeps only jobId, the job list goes to a main-activity tab, and
 * login is relaunched with MustLogin set.
 */
package com.altato.arouter;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altato.HomeTabType;

@Interceptor(name = "IM模块跳转拦截器", priority = 8)
public class IMARouterInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if ("/other/JobDetailActivity".equals(postcard.getPath())) {//岗位详情
            // A null cause cancels the caller's navigation; the replacement carries only jobId,
            // defaulting to 0 when absent.
            callback.onInterrupt(null);
            ARouter.getInstance().build("/other/JobDetailActivity")
                    .withInt("jobId", postcard.getExtras().getInt("jobId", 0))
                    .greenChannel()
                    .navigation();
        } else if ("/IM/JobListPage".equals(postcard.getPath())) {//岗位列表
            callback.onInterrupt(null);
            // The job list is shown as the ZhaiTask tab of the main activity; CLEAR_TOP returns to an
            // existing instance instead of stacking one.
            ARouter.getInstance().build("/other/MainAppActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withInt("BottomClickEnum", HomeTabType.ZhaiTask.getCode())
                    .greenChannel()
                    .navigation();
        } else if ("/Main/LoginActivity".equals(postcard.getPath())) {//登录
            callback.onInterrupt(null);
            ARouter.getInstance().build("/Main/LoginActivity")
                    .withBoolean("MustLogin", true)
                    .greenChannel()
                    .navigation();
        } else {
            // Unmatched paths must be continued or the interceptor chain never finishes.
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
    }
}
