/*
 * Renders a register-task card in a chat row. The card's background depends on whether the current
 * account sent the message, and the task name, status badge, action button and image strip come
 * from the attachment's RegisterTaskCardBean. bindContentView maps the assign status to the
 * button's visibility and label, and hands the click wiring to startTask or to
 * P2PMessageActivity.submitTask. startTask posts an accept request and, on success, broadcasts
 * IMRegisterTaskFinishEvent over EventBus. It also opens the task's jump URL straight away. Each
 * bind rebuilds the image strip, and tapping an image opens a preview of the whole list at that
 * image.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.nim.entity.QAMessageEntity;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.RegisterTaskCardAttachment;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.business.session.activity.P2PMessageActivity;
import com.albevan.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.albevan.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.albevan.nim.uikit.ralvonia.common.entity.IMRegisterTaskStatusEnum;
import com.albevan.nim.uikit.ralvonia.common.event.IMRegisterTaskFinishEvent;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.RegisterTaskCardBean;
import com.albevan.nim.uikit.ralvonia.common.util.GlideUtil;
import com.albevan.nim.uikit.ralvonia.common.util.CommonUtil;
import com.albevan.nim.uikit.ralvonia.common.util.GlideImageEngine;
import com.albevan.nim.uikit.ralvonia.common.util.ToastUtil;
import com.altato.ApiCallback;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.altato.ChatFacade;
import com.jalnovel.platform.stackclient.bean.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class IMRegisterTaskCard extends MsgViewHolderBase {


    private LinearLayout llRoot;
    private TextView tvTaskName;
    private TextView tvTaskStatus;
    private LinearLayout llPic;
    private TextView tvOk;
    private LinearLayout llPicDesc;

    /**
     * Both sides return 0 for the default background, and llRoot gets its own rounded drawable in
     * bindContentView instead.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    public int getContentResId() {
        return R.layout.im_message_item_multi_register_task;
    }

    @Override
    public void inflateContentView() {
        tvTaskName = findViewById(R.id.tv_task_name);
        tvTaskStatus = findViewById(R.id.tv_task_status);
        llPic = findViewById(R.id.ll_pic);
        tvOk = findViewById(R.id.tv_ok);
        llRoot = findViewById(R.id.ll_root);
        llPicDesc = findViewById(R.id.ll_pic_desc);
    }

    public IMRegisterTaskCard(BaseMultiItemFetchLoadAdapter baseMultiItemFetchLoadAdapter) {
        super(baseMultiItemFetchLoadAdapter);
    }

    /**
     * Ties a request to the context's lifecycle when the context is a LifecycleOwner, disposing at
     * ON_DESTROY. Any other context yields null, which is passed straight on to
     * IMFacade.asyncPost.
     */
    public <T> AutoDisposeConverter<T> bindAutoDispose(Context context) {
        if (context instanceof LifecycleOwner) {
            return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context, Lifecycle.Event.ON_DESTROY));
        }
        return null;
    }

    @Override
    public void bindContentView() {
        // The "tr" drawable is used for the current account's own messages and the "tl" one for
        // everyone else's.
        if (message.getFromAccount().equals(ChatFacade.getAccountId())) {
            llRoot.setBackgroundResource(R.drawable.im_rect_12_1_tr_white);
        } else {
            llRoot.setBackgroundResource(R.drawable.im_rect_12_1_tl_white);
        }

        RegisterTaskCardAttachment attachment = (RegisterTaskCardAttachment) message.getAttachment();
        RegisterTaskCardBean taskCardBean = attachment.getData();
        tvTaskName.setText(taskCardBean.getTask_name());

        IMRegisterTaskStatusEnum imRegisterTaskStatusEnum = IMRegisterTaskStatusEnum.valueOf(taskCardBean.getAssign_status());
        // NOT_ASSIGN hides the badge entirely, and every other status shows its description text.
        if (imRegisterTaskStatusEnum == IMRegisterTaskStatusEnum.NOT_ASSIGN) {
            tvTaskStatus.setVisibility(View.GONE);
        } else {
            tvTaskStatus.setVisibility(View.VISIBLE);
            tvTaskStatus.setText(imRegisterTaskStatusEnum.getDesc());
            // PASSED, REJECT and REPLACE get a grey text and outline, and the remaining visible
            // statuses use the register-task status colour and background.
            if (imRegisterTaskStatusEnum == IMRegisterTaskStatusEnum.PASSED || imRegisterTaskStatusEnum == IMRegisterTaskStatusEnum.REJECT || imRegisterTaskStatusEnum == IMRegisterTaskStatusEnum.REPLACE) {
                tvTaskStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                tvTaskStatus.setBackgroundResource(R.drawable.im_rect_2_stroke_999999_white);
            } else {
                tvTaskStatus.setTextColor(ContextCompat.getColor(context, R.color.im_color_register_task_status));
                tvTaskStatus.setBackgroundResource(R.drawable.im_rect_2_register_task_status);
            }
        }
        // Holders are recycled, so the description row and button are reset to visible with no
        // text and no listener before the branches run. Without this, a previous item's label or
        // click handler could carry over.
        llPicDesc.setVisibility(View.VISIBLE);
        tvOk.setVisibility(View.VISIBLE);
        tvOk.setText("");
        tvOk.setOnClickListener(null);
        // NOT_ASSIGN and WAIT_RECEIVE show "开始任务" wired to startTask. ALREADY_RECEIVE shows "提交任务"
        // and REJECT shows "修改", both wired through submitTask. WAIT_EXAMINE and PASSED hide the
        // button and the description, and REPLACE hides only the button. Any other status falls
        // back to the start-task button.
        if (imRegisterTaskStatusEnum == IMRegisterTaskStatusEnum.NOT_ASSIGN) {
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setText("开始任务");
            startTask(tvOk, taskCardBean);
        } else if (imRegisterTaskStatusEnum == IMRegisterTaskStatusEnum.WAIT_RECEIVE) {
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setText("开始任务");
            startTask(tvOk, taskCardBean);
        } else if (imRegisterTaskStatusEnum == IMRegisterTaskStatusEnum.ALREADY_RECEIVE) {
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setText("提交任务");
            P2PMessageActivity.submitTask(tvOk, taskCardBean);
        } else if (imRegisterTaskStatusEnum == IMRegisterTaskStatusEnum.WAIT_EXAMINE) {
            tvOk.setVisibility(View.GONE);
            llPicDesc.setVisibility(View.GONE);
        } else if (imRegisterTaskStatusEnum == IMRegisterTaskStatusEnum.PASSED) {
            tvOk.setVisibility(View.GONE);
            llPicDesc.setVisibility(View.GONE);
        } else if (imRegisterTaskStatusEnum == IMRegisterTaskStatusEnum.REJECT) {
            tvOk.setVisibility(View.VISIBLE);
            llPicDesc.setVisibility(View.GONE);
            tvOk.setText("修改");
            P2PMessageActivity.submitTask(tvOk, taskCardBean);
        } else if (imRegisterTaskStatusEnum == IMRegisterTaskStatusEnum.REPLACE) {
            tvOk.setVisibility(View.GONE);
        } else {
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setText("开始任务");
            startTask(tvOk, taskCardBean);
        }

        // This runs after the status branches, so when IMFacade.isTypeOne() is true the button is
        // hidden whatever the status.
        if (IMFacade.isTypeOne()) {
            tvOk.setVisibility(View.GONE);
        }

        // Image views are added on every bind, so the strip is cleared first. A null picture list
        // leaves it empty.
        llPic.removeAllViews();
        List<String> picList = taskCardBean.getTaskPicList();
        if (picList != null) {
            for (int i = 0, len = picList.size(); i < len; i++) {
                final int picIndex = i;
                ImageView picIv = new ImageView(context);
                picIv.setScaleType(ImageView.ScaleType.CENTER);
                llPic.addView(picIv);
                // The params are read after addView because the view only gets LinearLayout params
                // once attached. Each image fills the width, is 150dp tall and has a 4dp top
                // margin.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) picIv.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = CommonUtil.dpToPx(150f);
                layoutParams.topMargin = CommonUtil.dpToPx(4f);
                // The thumbnail URL gets a resize query asking for height 300, while the preview
                // below uses the unmodified URLs.
                GlideUtil.loadImage(context, picList.get(i) + "?x-oss-process=image/resize,h_300", picIv);
                picIv.setLayoutParams(layoutParams);
                picIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview holds every picture, not only the tapped one, and opens at
                        // picIndex. For example, tapping the third image (index 2) starts the
                        // pager on it. Each path is also set as the compressed path and flagged
                        // compressed.
                        ArrayList<LocalMedia> mediaArrayList = new ArrayList<>();
                        for (int i = 0; i < picList.size(); i++) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(picList.get(i));
                            localMedia.setCompressPath(picList.get(i));
                            localMedia.setCompressed(true);
                            mediaArrayList.add(localMedia);
                        }
                        // The external listener's delete callback does nothing, and its long-press
                        // callback returns false.
                        PictureSelector.create(context).openPreview().setImageEngine(GlideImageEngine.getInstance()).setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                            @Override
                            public void onPreviewDelete(int position) {

                            }

                            @Override
                            public boolean onLongPressDownload(Context context, LocalMedia media) {
                                return false;
                            }
                        }).startActivityPreview(picIndex, false, mediaArrayList);
                    }
                });
            }
        }

    }


    /**
     * Wires the button to accept the task by sending the bean's task_assign_id as ent_assign_id to
     * the accept-task endpoint.
     */
    public void startTask(TextView tvOk, RegisterTaskCardBean data) {
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject json = new JSONObject();
                // If the put throws, the exception is only printed, and the request is still sent
                // with whatever the JSON holds.
                try {
                    json.put("ent_assign_id", data.getTask_assign_id());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                IMFacade.asyncPost(context, "shijianke_stuAcceptTask", json, new ApiCallback<ApiResponse<QAMessageEntity>>() {

                    @Override
                    public void onSuccess(ApiResponse<QAMessageEntity> response) {

                        // A successful response posts IMRegisterTaskFinishEvent for any
                        // subscriber. An unsuccessful one shows the server's error message as a
                        // toast. Transport failures are only logged.
                        if (response.isSuccess()) {
                            EventBus.getDefault().post(new IMRegisterTaskFinishEvent());
                        } else {
                            ToastUtil.showToast(response.getErrMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                    }

                }, bindAutoDispose(context));
                // The jump URL is opened right after the request is issued, without waiting for
                // the callback, so it opens whether or not the acceptance succeeds.
                IMFacade.openUrlByApp(context, data.getTask_jump_url(), false);
            }
        });
    }
}
