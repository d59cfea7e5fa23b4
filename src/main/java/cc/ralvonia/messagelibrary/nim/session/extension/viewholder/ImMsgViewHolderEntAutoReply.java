/*
 * Renders an employer auto-reply message as a card showing one contact: a WeChat id, WeChat public
 * account, QQ, QQ group or phone number, with a copy button. A WeChat contact that also carries a
 * QR code and a job id gets an alternate layout instead, with an avatar, the QR image and two
 * contact buttons. inflateContentView picks one of two sibling containers in the same content
 * layout and binds the shared view fields to that container's ids. bindContentView then repeats
 * the same choice through isQRLayoutStyle and fills whichever views were bound. Each button click
 * calls a facade action and then records a tracking event carrying the job id and contact.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.EntAutoReplyAttachment;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.business.session.activity.P2PMessageActivity;
import com.albevan.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.albevan.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.AutoReplyBean;
import com.altato.ChatFacade;
import com.altato.EventTracker;

import java.util.HashMap;
import java.util.Map;

public class ImMsgViewHolderEntAutoReply extends MsgViewHolderBase {

    public ImMsgViewHolderEntAutoReply(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    public int getContentResId() {
        AutoReplyBean data = ((EntAutoReplyAttachment) message.getAttachment()).getData();
        return R.layout.im_message_item_multi_ent_auto_reply_contain;
    }

    /**
     * Bound in inflateContentView to either the default container's views or their qr_
     * counterparts; bindContentView writes to whichever set was chosen.
     */
    private TextView tvTip;
    private ImageView ivLogo;
    private TextView tvTitle;
    private TextView tvContactInformation;
    private TextView tvCall;

    /**
     * Assigned only when the QR style is chosen, so in the default style these stay unset;
     * bindContentView touches them only on the QR branch.
     */
    private ImageView ivQR;
    private TextView tvAddQRCode;

    @Override
    public void inflateContentView() {
        tvTip = findViewById(R.id.tv_tip);
        ivLogo = findViewById(R.id.iv_logo);
        tvTitle = findViewById(R.id.tv_title);
        tvContactInformation = findViewById(R.id.tv_contact_information);
        tvCall = findViewById(R.id.tv_call);

        AutoReplyBean data = ((EntAutoReplyAttachment) message.getAttachment()).getData();

        // The default ids are looked up first and then overwritten for the QR style, so every
        // field ends up pointing into the container that is made visible.
        boolean isQRLayoutStyle = isQRLayoutStyle();
        if (isQRLayoutStyle) {
            ivQR = findViewById(R.id.qr_iv_qr);
            tvAddQRCode = findViewById(R.id.qr_tv_add_qr_code);

            tvTip = findViewById(R.id.qr_tv_tip);
            ivLogo = findViewById(R.id.qr_iv_logo);
            tvTitle = findViewById(R.id.qr_tv_title);
            tvContactInformation = findViewById(R.id.qr_tv_contact_information);
            tvCall = findViewById(R.id.qr_tv_call);

            // Both containers live in the one resource from getContentResId; exactly one of them
            // is shown per message.
            findViewById(R.id.layout_default).setVisibility(View.GONE);
            findViewById(R.id.layout_wechat_qr).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_default).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_wechat_qr).setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when mode 6 is off, the contact type is plain WeChat, and both the QR code
     * and the job id are non-empty.
     */
    private boolean isQRLayoutStyle() {
        EntAutoReplyAttachment autoReplyAttachment = (EntAutoReplyAttachment) message.getAttachment();
        AutoReplyBean data = autoReplyAttachment.getData();
        IMFacade.isModeThirteenAgain();
        if (IMFacade.isMode6()) {
            return false;
        }
        // For example, a WeChat contact with a QR code but an empty job id falls back to the
        // default layout, and so does a QQ contact in every case.
        return autoReplyAttachment.getData().getContact_type() == AutoReplyBean.type_auto_reply_wechat &&
                !TextUtils.isEmpty(data.getWechat_qrcode()) && !TextUtils.isEmpty(data.getJobId());
    }

    @Override
    public void bindContentView() {
        AutoReplyBean data = ((EntAutoReplyAttachment) message.getAttachment()).getData();
        // Type-one accounts read the student-side agreement flag and the rest read the
        // apply-contact flag; the tip shows only when that flag equals 1.
        if (IMFacade.isTypeOne()) {
            tvTip.setVisibility(data.getStuIsAgreeContactExchange() == 1 ? View.VISIBLE : View.GONE);
        } else {
            tvTip.setVisibility(data.getIs_agree_apply_contact() == 1 ? View.VISIBLE : View.GONE);
        }
        // This must match the choice made in inflateContentView, because the fields were bound per
        // container; both calls read the same attachment and the same facade mode.
        boolean isQRLayoutStyle = isQRLayoutStyle();
        if (!isQRLayoutStyle) {

            tvTitle.setText(data.getCall_name());
            // An empty or null call name hides the title rather than leaving a blank line.
            if (TextUtils.isEmpty(data.getCall_name())) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
            }

            // Each known contact type sets a label prefix, the button text and a logo. A type that
            // matches none of these branches leaves the text and logo untouched.
            if (data.getContact_type() == AutoReplyBean.type_auto_reply_wechat_public) {
                tvContactInformation.setText("微信公众号：" + data.getContact());
                tvCall.setText("复制加好友");

                ivLogo.setImageResource(R.drawable.im_msg_wechat_logo);
            } else if (data.getContact_type() == AutoReplyBean.type_auto_reply_wechat) {
                tvContactInformation.setText("微信号：" + data.getContact());
                tvCall.setText("复制加好友");

                ivLogo.setImageResource(R.drawable.im_msg_wechat_logo);
            } else if (data.getContact_type() == AutoReplyBean.type_auto_reply_qq_group) {
                tvContactInformation.setText("QQ群号：" + data.getContact());
                tvCall.setText("复制加好友");

                ivLogo.setImageResource(R.drawable.im_msg_qq_logo);
            } else if (data.getContact_type() == AutoReplyBean.type_auto_reply_qq) {
                tvContactInformation.setText("QQ号：" + data.getContact());
                tvCall.setText("复制加好友");

                ivLogo.setImageResource(R.drawable.im_msg_qq_logo);
            } else if (data.getContact_type() == AutoReplyBean.type_auto_reply_phone) {
                tvContactInformation.setText("手机号：" + data.getContact());
                tvCall.setText("复制号码");

                ivLogo.setImageResource(R.drawable.im_msg_phone_logo);
            }

            // The listener captures this bind's data, and the next bind replaces it, so a click
            // always acts on the message currently shown.
            tvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The last argument is true only when getRalvonia_contact_type() is 0.
                    IMFacade.copyContactToClipboard(context, data.getContact_type(), data.getContact(), data.getRalvonia_contact_type() == 0);
                    Map<String, Object> meta = new HashMap<>();
                    meta.put("click", "点击会话窗口中，雇主联系方式中的[联系雇主]");
                    meta.put("jobId", data.getJobId());
                    meta.put("contactType", data.getContact_type());
                    meta.put("contactNumber", data.getContact());
                    // Tracking uses event category "6" and the chat activity's simple class name
                    // as the page.
                    EventTracker.trackEvent(context, meta, String.valueOf(6), P2PMessageActivity.class.getSimpleName());
                }
            });
        } else {
            // Type-one accounts show their own avatar and other accounts show the sender's. When
            // no user info is returned, nothing is loaded and the logo keeps whatever image it
            // already had.
            UserInfo userInfo = ChatFacade.getMsgManager().getUserInfo(IMFacade.isTypeOne() ? ChatFacade.getAccountId() : message.getFromAccount());
            if (userInfo != null) {
                IMFacade.loadCircleImage(context, userInfo.getAvatar(), ivLogo);
            }
            tvTitle.setText(data.getCall_name());
            if (TextUtils.isEmpty(data.getCall_name())) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
            }
            tvContactInformation.setText("微信号：" + data.getContact());

            //加载微信二维码
            if (ivQR != null) {
                // The load is deferred through the view's message queue; the context check skips
                // it if the holder's context is gone by the time it runs.
                ivQR.post(new Runnable() {
                    @Override
                    public void run() {
                        if (context != null) {
                            IMFacade.loadImage(context, data.getWechat_qrcode(), ivQR);
                        }
                    }
                });
            }

            tvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Mode 1 passes the WeChat id, while the QR button below passes mode 2 with
                    // the QR code; both pass the job id.
                    IMFacade.contactEntWithQRCode(context, 1, data.getContact(), data.getJobId());
                    Map<String, Object> meta = new HashMap<>();
                    meta.put("click", "点击会话窗口中，雇主联系方式中的[联系雇主]");
                    meta.put("jobId", data.getJobId());
                    meta.put("contactType", data.getContact_type());
                    meta.put("contactNumber", data.getContact());
                    EventTracker.trackEvent(context, meta, String.valueOf(6), P2PMessageActivity.class.getSimpleName());
                }
            });
            // tvAddQRCode is bound here, because this branch runs only when isQRLayoutStyle is
            // true, the same test inflateContentView used.
            tvAddQRCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IMFacade.contactEntWithQRCode(context, 2, data.getWechat_qrcode(), data.getJobId());
                    Map<String, Object> meta = new HashMap<>();
                    meta.put("click", "点击会话窗口中，雇主联系方式中的[联系雇主]");
                    meta.put("jobId", data.getJobId());
                    meta.put("contactType", data.getContact_type());
                    meta.put("contactNumber", data.getContact());
                    EventTracker.trackEvent(context, meta, String.valueOf(6), P2PMessageActivity.class.getSimpleName());
                }
            });
        }
    }
}
