/*
 * Lets the user edit their chat quick replies, which the server stores as a JSON custom-info
 * document, and saves them when leaving the page. loadSettings fetches the document on a worker
 * thread, parses it into quickReplySettings and keeps the raw text in originalJson. refreshList
 * then picks the enterprise or student list, falls back to AppUtils defaults when that list is
 * missing or empty, and binds it to the adapter through handler. Add, edit and delete all change
 * quickReplies, assign it back into the matching field of quickReplySettings and call refreshList.
 * Both the back press and the top bar's back action compare the serialized settings with
 * originalJson, upload only when they differ, and close the page once the upload succeeds.
 */
package com.altato.enterprise.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ralvonia.utillibrary.FileUtil;
import com.ralvonia.utillibrary.Paging;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.ServerApi;
import com.altato.ApiRequest2;
import com.altato.lib.DragListView;
import com.altato.lib.LineLoading;
import com.altato.ContentData;
import com.altato.AppUtils;
import com.altato.EditLanguageAdapter;
import com.altato.LineLoadingClickListener;
import com.altato.user.activity.UserChatActivity;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.dialog.EditDialog;
import com.altato.user.entity.ResultData;
import com.altato.Callback;
import com.altato.ActionCallback;
import com.altato.LoginHelper;
import com.altato.QuickReplyConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EditComLanguageActivity extends BaseActivity implements View.OnClickListener {

    DragListView listView;
    ImageView addButton;
    EditLanguageAdapter adapter;
    LineLoading loadingView;
    ContentData customInfo;
    QuickReplyConfig quickReplySettings;
    String dataMd5;
    /**
     * Read once in onCreate; it chooses between ent_quick_reply and student_quick_reply everywhere
     * below.
     */
    boolean isEnterpriseUser;
    /**
     * The list that is shown and edited. When the settings held a non-empty list, refreshList
     * makes this the same object, so edits change the settings directly.
     */
    List<String> quickReplies = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.closeAnimation();
        super.onCreate(savedInstanceState);
        super.setEnableGesture(false);
        setContentView(R.layout.edit_com_language);

        isEnterpriseUser = LoginHelper.isEntUser(mContext);

        // 初始化数据
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void refreshMet() {

    }

    @Override
    public void onBackPressed() {
        // Null settings means nothing was loaded, so the page closes without saving. The
        // comparison is on JSON text, so any difference between the server's raw text and
        // Paging.toJson output counts as a change and triggers a save.
        if (quickReplySettings == null || originalJson.equals(Paging.toJson(quickReplySettings))) {
            finish();
        } else {
            saveSettings(Paging.toJson(quickReplySettings));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_creat:
                EditDialog createDialog = new EditDialog(mContext, "新建常用语", "请填写常用语", "", "限制120个字符");
                createDialog.setCallback(new EditDialog.OnEditResultListener() {
                    @Override
                    public void onResult(boolean success, String text) {
                        if (success) {
                            // New phrases are appended at the end of the list.
                            quickReplies.add(text);

                            if (isEnterpriseUser) {
                                // Reassigning keeps the settings field pointing at this list even
                                // when quickReplies came from the defaults rather than from the
                                // settings.
                                quickReplySettings.ent_quick_reply = quickReplies;
                            } else {
                                quickReplySettings.student_quick_reply = quickReplies;
                            }
                            // refreshList rereads the field and rechecks the 12-entry limit for
                            // the add button.
                            refreshList();
                        }
                    }
                });
                createDialog.show();
                break;
        }

    }

    private void init() {
        LineTop topView = findViewById(R.id.lib_top);
        topView.setTopStyle("编辑常用语");
        topView.setLOrRClick(new ActionCallback() {
                                 @Override
                                 public void onStop() {
                                     // The same unsaved-change check as onBackPressed.
                                     if (quickReplySettings == null || originalJson.equals(Paging.toJson(quickReplySettings))) {
                                         finish();
                                     } else {
                                         saveSettings(Paging.toJson(quickReplySettings));
                                     }
                                 }

                                 @Override
                                 public void onStart() {
                                 }
                             }
        );

        // 新建常用语按钮
        addButton = findViewById(R.id.img_creat);
        addButton.setOnClickListener(this);

        listView = findViewById(R.id.lvData);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position indexes into the list currently bound to the adapter.
                editQuickReply(quickReplies, position);
            }
        });

        loadingView = findViewById(R.id.lineLoading);
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                // Retry from the error view waits 500 ms before requesting.
                loadSettings(true, true);
            }
        });
        loadSettings(true, false);
    }

    /**
     * The server's raw settings text, used as the baseline for the unsaved-change check; it is set
     * only when the server returns non-empty data_content.
     */
    private String originalJson = "";
    private void loadSettings(final boolean showLoading, final boolean delayRequest) {
        if (showLoading) {
            loadingView.setShowLoadding();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (delayRequest) {
                        Thread.sleep(500);
                    }

                    ResultData resultData = ServerApi.fetchClientCustomInfo(mContext, handler);
                    if (resultData.isSucc) {
                        customInfo = (ContentData) resultData.oData;
                        // With empty content quickReplySettings stays null, and refreshList then
                        // fills in the defaults.
                        if (StringUtil.isNotEmpty(customInfo.data_content)) {
                            quickReplySettings = Paging.parseJson(customInfo.data_content, QuickReplyConfig.class);
                            originalJson = customInfo.data_content;
                        }
                        if (StringUtil.isNotEmpty(customInfo.data_md5)) {
                            dataMd5 = customInfo.data_md5;
                        }
                        refreshList();
                    } else {
                        // A failed response shows its error on the loader, and no list is bound.
                        showError(resultData.err, true);
                    }
                } catch (Exception e) {
                    // Any exception, from the network or from parsing, falls back to the built-in
                    // defaults instead of the error page; originalJson is left as it was.
                    quickReplySettings = AppUtils.buildQuickReplies();
                    refreshList();
                }
            }
        }).start();
    }

    // 显示错误信息
    private void showError(String errMsg, boolean isShowError) {
        loadingView.setError(handler, errMsg, isShowError);
    }

    private void refreshList() {
        // Posted because refreshList is called from the loading worker thread as well as from
        // dialog callbacks.
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (quickReplySettings == null) {
                    quickReplySettings = AppUtils.buildQuickReplies();
                }

                if (isEnterpriseUser) {

                    if (quickReplySettings.ent_quick_reply != null && quickReplySettings.ent_quick_reply.size() > 0) {
                        quickReplies = quickReplySettings.ent_quick_reply;
                    } else {
                        // The default list is not written into quickReplySettings here; add, edit
                        // and delete assign it afterward.
                        quickReplies = AppUtils.buildQuickReplies().ent_quick_reply;
                    }
                } else {
                    if (quickReplySettings.student_quick_reply != null && quickReplySettings.student_quick_reply.size() > 0) {
                        quickReplies = quickReplySettings.student_quick_reply;
                    } else {
                        quickReplies = AppUtils.buildQuickReplies().student_quick_reply;
                    }
                }

                // The add button is hidden only when the list holds exactly 12 entries, for
                // example after the 12th phrase is added.
                if (quickReplies.size() == 12) {
                    addButton.setVisibility(View.GONE);
                } else {
                    addButton.setVisibility(View.VISIBLE);
                }
                // The adapter is created on the first call and later only receives the current
                // list through setData.
                if (adapter == null) {
                    adapter = new EditLanguageAdapter(mContext, quickReplies);

                    adapter.setDeleteCallback(deleteCallback);

                    listView.setAdapter(adapter);
                } else {

                    adapter.setData(quickReplies);
                }
                // Hides the loader once the list is bound.
                showError(null, false);
            }
        });
    }

    public void saveSettings(final String data) {
        // The blocking dialog is closed in the finally block on every path.
        showLoadDialog("保存中…");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("custom_info_type", 1);
                    obj.put("data_content", data);
                    // The local copy is written before the upload, so it is kept whether or not
                    // the request succeeds.
                    FileUtil.writePrivateFile(mContext, "ClientCustomCacheKey", data);

                    ApiRequest2 bl = new ApiRequest2();
                    ContentData ent = (ContentData) bl.requestSync(mContext, "shijianke_postClientCustomInfo", obj, ContentData.class, handler);
                    // On failure the error shows on the loader and the page stays open with the
                    // edits intact.
                    if (ent == null) {
                        // 显示错误信息
                        showError(bl.getErrMsg(), true);
                        return;
                    }
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            setPageRefresh(UserChatActivity.class);
                            finish();
                        }
                    });
                    // Records the checksum returned for the saved data.
                    dataMd5 = ent.data_md5;


                } catch (Exception e) {
                    // A thrown exception only shows its message as a toast, and the page stays
                    // open.
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    closeLoadDialog();
                }
            }
        }).start();
    }

    public void editQuickReply(final List<String> quickReplies, final int position) {
        // The dialog is prefilled with the current text of the tapped phrase.
        EditDialog editDialog = new EditDialog(mContext, "编辑常用语", "请填写常用语", quickReplies.get(position), "限制120个字符");
        editDialog.setCallback(new EditDialog.OnEditResultListener() {
            @Override
            public void onResult(boolean success, String text) {
                if (success) {
                    // Replaces the entry in place in the list passed from the item click.
                    quickReplies.set(position, text);
                    if (isEnterpriseUser) {
                        // The outer field is named explicitly because the parameter shadows it.
                        quickReplySettings.ent_quick_reply = EditComLanguageActivity.this.quickReplies;
                    } else {
                        quickReplySettings.student_quick_reply = EditComLanguageActivity.this.quickReplies;
                    }
                    refreshList();
                }
            }
        });
        editDialog.show();
    }

    Callback deleteCallback = new Callback() {
        @Override
        public void callback(Object obj) {
            // obj is the index of the phrase to delete, and a null value is ignored.
            if (obj == null) return;
            final int index = (Integer) obj;
            new ConfirmDialog(mContext, "确定", "取消", "确定删除该短语吗").setOkListener(new ConfirmDialog.OnOkListener() {
                @Override
                public void onOk() {
                    // The phrase is removed only after the user confirms in the dialog.
                    quickReplies.remove(index);

                    if (isEnterpriseUser) {
                        quickReplySettings.ent_quick_reply = quickReplies;
                    } else {
                        quickReplySettings.student_quick_reply = quickReplies;
                    }
                    refreshList();
                }
            });
        }
    };
}
