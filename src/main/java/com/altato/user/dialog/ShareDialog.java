/*
 * Runs a bottom share sheet: a ShareGridView reports either a named action or a ShareContent, and
 * the dialog either forwards the action or shares through ShareSDK, then closes. Share results
 * arrive in the PlatformActionListener methods, which wrap them as MSG_RESULT messages for
 * handleMessage. handleMessage turns them into short-lived status notifications, and each
 * notification schedules a MSG_CANCEL_NOTIFICATION back to the same method to remove it. All
 * notifications share one fixed id, so a new one replaces the last. Callers set actionCallback and
 * shareCallback directly and supply share data with setShareInfo.
 */
package com.altato.user.dialog;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.tools.utils.UIHandler;
import com.ixnotro.jkzhaopin.R;
import com.altato.Callback;
import com.altato.LoginHelper;
import com.altato.ResultListener;
import com.altato.ShareContent;
import com.altato.ShareInfo;
import com.altato.lib.ShareGridView;

import java.util.HashMap;

public class ShareDialog extends Dialog implements PlatformActionListener, Handler.Callback {
    /**
     * The what codes for messages this dialog sends to itself through UIHandler; handleMessage
     * switches on them.
     */
    private final int MSG_TOAST =1;
    private final int MSG_RESULT=2;
    private final int MSG_CANCEL_NOTIFICATION=3;
    ShareGridView shareGrid;
    Context context;
    Callback actionCallback, shareCallback;
    private Callback completeCallback;

    Handler handler;
    public ShareDialog(Context context, Handler handler){
        super(context, R.style.my_dialog);
        this.context=context;
        this.handler=handler;
        setupViews(context);
        // Runs after setupViews because shareGrid is only assigned there; when
        // LoginHelper.isEntUser is true, setGroupShare is applied to the grid.
        if(LoginHelper.isEntUser(this.context))
            shareGrid.setGroupShare();
    }
    private void setupViews(Context context){
        setContentView(R.layout.dialog_share);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams params=getWindow().getAttributes();
        params.gravity= Gravity.BOTTOM;
        // -1 is MATCH_PARENT, so the sheet spans the screen width.
        params.width=-1;
        getWindow().setAttributes(params);

        shareGrid=findViewById(R.id.share_view);
        shareGrid.setClickListener(new ResultListener() {
            @Override
            public void handleResult(Object o, Object args) {
                // args must be a Boolean: true means o is an action name, false means o is a
                // ShareContent; anything else throws here.
                boolean isAction=(boolean)args;
                if(isAction) {
                    String action=o.toString();
                    // Only the RESUME_LIBRARY action shows the sharing notification; every action
                    // name is still passed to actionCallback.
                    if(action.equals("RESUME_LIBRARY")){
                        showNotification(2000, context.getResources().getString(R.string.sharing));
                    }
                    if(actionCallback != null)
                        actionCallback.callback(o.toString());
                }else{
                    ShareContent content=(ShareContent)o;
                    String platform = content.platform;
                    if (SinaWeibo.NAME.equals(platform)) {

                    } else if (QZone.NAME.equals(platform)) {

                    } else if (QQ.NAME.equals(platform)) {

                    } else if (Wechat.NAME.equals(platform)) {

                    } else if (WechatMoments.NAME.equals(platform)) {

                    }
                    // shareCallback hears of the request here; the outcome reaches this dialog
                    // later through onComplete, onError or onCancel.
                    shareTo(content);
                    if(shareCallback != null)
                        shareCallback.callback(o);
                }
                // Both branches close the sheet after handling a tap.
                dismiss();
            }
        });
        View cancel=findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    private void showNotification(long cancelTime, String text) {
        // Any exception is printed and swallowed, so a notification failure does not stop the
        // share flow.
        try {
            Context app = context;
            if (app == null) {
                return;
            }
            NotificationManager nm = (NotificationManager) app
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            Intent i = new Intent();
            PendingIntent pi= PendingIntent.getActivity(context,0,i,PendingIntent.FLAG_IMMUTABLE);
            final int id = 165191050;
            // Cancelling the fixed id first removes any earlier status before the new one is
            // posted under the same id.
            nm.cancel(id);
            // From API 26 a notification needs a channel; creating a channel whose id already
            // exists does not add a duplicate, so this runs on every call.
            if (Build.VERSION.SDK_INT >= 26) {
                String CHANNEL_ID = "channel_share";
                CharSequence name = "分享通知";
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,name, importance);
                nm.createNotificationChannel(mChannel);
                Notification notification = new Notification.Builder(context, CHANNEL_ID)
                        .setCategory(Notification.CATEGORY_MESSAGE)
                        .setSmallIcon(R.drawable.app_small)
                        .setContentTitle("分享消息")
                        .setContentText(text)
                        .setContentIntent(pi)
                        .setAutoCancel(true)
                        .build();
                nm.notify(id, notification);
            } else {
                // Older API levels build without a channel; FLAG_AUTO_CANCEL removes the
                // notification when it is tapped.
                Notification.Builder builder = new Notification.Builder(context);
                builder.setContentText(text);
                builder.setSmallIcon(R.drawable.app_small);
                builder.setContentIntent(pi);
                Notification notification = builder.getNotification();
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                nm.notify(id, notification);
            }
            // For a positive delay, a MSG_CANCEL_NOTIFICATION carrying the manager and id comes
            // back to handleMessage after cancelTime ms; callers pass 2000, so each status is
            // removed after about two seconds.
            if (cancelTime > 0) {
                Message msg = new Message();
                msg.what = MSG_CANCEL_NOTIFICATION;
                msg.obj = nm;
                msg.arg1 = id;
                UIHandler.sendMessageDelayed(msg, cancelTime, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void shareTo(ShareContent content){
        showNotification(2000, context.getResources().getString(R.string.sharing));
        // This dialog becomes the platform's action listener, so the share result comes back to
        // onComplete, onError or onCancel.
        Platform platform= ShareSDK.getPlatform(content.platform);
        platform.setPlatformActionListener(this);
        platform.share(content.paramsToShare);
    }
    public void setShareInfo(ShareInfo info){
        // A null info is ignored, and the grid keeps what it had.
        if(info==null)
            return;
        shareGrid.setShareInfo(info);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case MSG_TOAST:
                String text= String.valueOf(msg.obj);
                Toast.makeText(context,text,Toast.LENGTH_SHORT).show();
                break;
            case MSG_RESULT:
                // arg1 is set by the listener methods below: 1 completed, 2 error, 3 cancelled.
                switch (msg.arg1){
                    case 1:
                        showNotification(2000, context.getResources().getString(R.string.share_completed));
                        break;
                    case 2:
                        // For errors obj is the Throwable from onError; its simple class name
                        // picks a message about the missing or unsupported client app, and any
                        // other name falls back to the generic failure text.
                        String expName = msg.obj.getClass().getSimpleName();
                        if ("WechatClientNotExistException".equals(expName)
                                || "WechatTimelineNotSupportedException".equals(expName)
                                || "WechatFavoriteNotSupportedException".equals(expName)) {
                            showNotification(2000, context.getResources().getString(R.string.wechat_client_inavailable));
                        } else if ("GooglePlusClientNotExistException".equals(expName)) {
                        showNotification(2000, context.getResources().getString(R.string.google_plus_client_inavailable));
                        } else if ("QQClientNotExistException".equals(expName)) {
                        showNotification(2000, context.getResources().getString(R.string.qq_client_inavailable));
                        } else if ("YixinClientNotExistException".equals(expName)
                                || "YixinTimelineNotSupportedException".equals(expName)) {
                            showNotification(2000, context.getResources().getString(R.string.yixin_client_inavailable));
                        } else if ("KakaoTalkClientNotExistException".equals(expName)) {
                            showNotification(2000, context.getResources().getString(R.string.kakaotalk_client_inavailable));
                        } else if ("KakaoStoryClientNotExistException".equals(expName)) {
                            showNotification(2000, context.getResources().getString(R.string.kakaostory_client_inavailable));
                        }
                        else {
                        showNotification(2000, context.getResources().getString(R.string.share_failed));
                        }
                        break;
                    case 3:
                        // The cancel case uses a literal text instead of a string resource.
                        showNotification(2000, "分享已取消");
                        break;
                }
                break;
            case MSG_CANCEL_NOTIFICATION:
                NotificationManager nm = (NotificationManager) msg.obj;
                if (nm != null) {
                    nm.cancel(msg.arg1);
                }
                break;
        }
        return false;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // Cancellation is posted as MSG_RESULT with arg1 3, the action in arg2 and the platform in
        // obj.
        Message msg = new Message();
        msg.what = MSG_RESULT;
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // completeCallback runs before the message is posted and receives 1 whatever the platform
        // or action.
        if(completeCallback != null)
            completeCallback.callback(1);
        Message msg = new Message();
        msg.what = MSG_RESULT;
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        // Posting through UIHandler with this dialog as the callback routes the result into
        // handleMessage instead of handling it here.
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The stack trace is printed, and the throwable itself travels in obj so handleMessage can
        // choose a message by its class.
        throwable.printStackTrace();

        Message msg = new Message();
        msg.what = MSG_RESULT;
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }
}
