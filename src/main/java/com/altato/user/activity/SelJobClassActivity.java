/*
 * Lets the user pick a job category from a two-level list fetched from the server, or type a name
 * of their own, and returns the choice to the calling screen. initView wires the views and starts
 * loadJobClassList, whose request callback appends a locally built 其他 group to the server's groups
 * and hands the whole list to the LinkageListView with a pick listener. Each pick marks the item,
 * stores it in the two selection fields, and copies its name into the edit box, with the item set
 * as the box's tag. The save button then returns either that tagged item or, if the text no longer
 * matches the pick, a new item built from the typed text.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.KeyboardUtils;
import com.altato.LifecycleCallback;
import com.altato.LineLoadingClickListener;
import com.altato.activity.BaseActivity;
import com.altato.lib.LineLoading;
import com.altato.user.adapter.sort.RightBean;
import com.altato.user.adapter.sort.ui.SortSecondFragment;
import com.altato.user.entity.FirstLevelJobClassify;
import com.altato.user.entity.JobClassifyEntity;
import com.altato.user.entity.JobClassifySelection;
import com.altato.widget.LinkageListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class SelJobClassActivity extends BaseActivity implements View.OnClickListener {
    private LinkageListView vectorSortView;
    private LinearLayout ll_other;
    private EditText edit_other_name;
    private TextView tv_save;
    private LineLoading lineLoading;
    /**
     * Name of the most recently picked item; on save it is compared with the box text to tell
     * whether the user edited the pick after making it.
     */
    private String sel_job_class_name = "";
    /**
     * Most recently picked item, kept so its checked flag can be cleared when another item is
     * picked; it is null until the first pick.
     */
    private RightBean sel_job_class_data;

    /**
     * 将选中的数据返回给上一个页面
     */
    private void returnSelData(RightBean selData) {
        // The caller receives result code 60 with the item under the key SelData, and finish
        // closes this screen right after the result is set.
        Intent intent = new Intent();
        intent.putExtra("SelData", selData);
        setResult(60, intent);
        finish();
    }

    private void showLoadingError(final String errorMsg, final boolean canRetry) {
        // The change is queued through post rather than applied inline in the request callback; a
        // null message with canRetry false is how the success path clears the loading state.
        post(new Runnable() {
            @Override
            public void run() {
                lineLoading.setError(handler, errorMsg, canRetry);
            }
        });
    }

    private void initView() {
        LineTop lineTop = findViewById(R.id.lib_top);
        lineTop.setTopStyle("职位名称");
        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {
                finish(); /*回退*/
            }

            @Override
            public void onStart() {

            }

        });
        vectorSortView = findViewById(R.id.llv_sort);
        ll_other = findViewById(R.id.ll_other);
        edit_other_name = findViewById(R.id.edit_other_name);
        tv_save = findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);

        lineLoading = findViewById(R.id.lineLoading);
        // Loading covers the list area before the first request until the reply clears it or turns
        // it into an error; the retry click sends the same request again.
        lineLoading.setShowLoadding();
        lineLoading.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadJobClassList(true);
            }
        });
        loadJobClassList(false);
    }

    private void loadJobClassList(final boolean isRetry) {
        final JobClassifyEntity jobClassifyEntity = new JobClassifyEntity();
        // A fresh 其他 entry with id -100 is built on every load, wrapped in a first-level group
        // with id 0, and appended after the server's groups on success, so it always ends up as
        // the last group.
        jobClassifyEntity.id = -100;
        jobClassifyEntity.job_classify_name = "其他";
        jobClassifyEntity.enable_limit_job = 0;
        jobClassifyEntity.enable_recruitment_service = 0;
        jobClassifyEntity.job_classify_order = 0;
        jobClassifyEntity.job_classify_type = 0;

        ArrayList<JobClassifyEntity> jobClassifyList = new ArrayList<JobClassifyEntity>();
        jobClassifyList.add(jobClassifyEntity);

        final FirstLevelJobClassify other = new FirstLevelJobClassify();
        other.first_level_job_classify_id = 0;
        other.first_level_job_classify_name = "其他";
        other.first_level_job_classify_status = 0;
        other.first_level_job_classify_type = 0;
        other.second_level_job_classify_list = jobClassifyList;


        executeReq(new LifecycleCallback() {
            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                // The request runs inside onFinish and its result picks the branch: success clears
                // the loading view and fills the list, while failure shows the server's error text
                // with retry enabled.
                final JobClassifySelection response = executeReq("shijianke_getJobClassifyFirstSecondList",
                        new JSONObject(), JobClassifySelection.class);
                if (response.isSucc()) {
                    showLoadingError(null, false);
                    response.first_level_job_classify_list.add(other);
                    // setData touches views and the fragment manager, so it is posted through the
                    // handler instead of running in the callback.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            vectorSortView.setData(getSupportFragmentManager(),
                                    response.first_level_job_classify_list, false, new SortSecondFragment.ItemPickListener() {
                                        @Override
                                        public void onItemPicked(int position, RightBean data) {
                                            if (data == null) {
                                                return;
                                            }
                                            // Only one item stays checked: the previous pick is
                                            // unchecked before the new one is marked.
                                            if (sel_job_class_data != null) {
                                                sel_job_class_data.setChecked(false);
                                            }
                                            data.setChecked(true);
                                            vectorSortView.setRightListPosition(position);
                                            sel_job_class_data = data;

                                            String selName = data.getName();
                                            sel_job_class_name = selName;
                                            edit_other_name.setText(selName);
                                            // The picked item travels as the box's tag, so onClick
                                            // can return it unchanged if the text is left as is.
                                            edit_other_name.setTag(data);
                                            edit_other_name.setSelection(selName.length());
                                            // "-100" marks the "other" entry, which the user types in
                                            if ("-100".equals(data.getSection())) {
                                                // Only the 其他 entry brings up the keyboard, since
                                                // its name is meant to be replaced by typed text;
                                                // other picks leave the keyboard as it was.
                                                KeyboardUtils.showSoftInput(edit_other_name, mContext);
                                            }
                                        }
                                    });
                        }
                    });
                } else {
                    showLoadingError(response.getAppErrDesc(), true);
                }
            }

            @Override
            public void onError(String msg) throws Exception {
                // A request error is only shown as a message; the loading view is not changed
                // here.
                showMsg(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_save:
                // The text is trimmed, so a box holding only spaces counts as empty and stops with
                // a toast.
                String jobClassName = edit_other_name.getText().toString().trim();
                if (TextUtils.isEmpty(jobClassName)) {
                    ToastUtils.showShortToast(mContext, "请输入职位名称");
                    return;
                }
                RightBean jobClassData = (RightBean) edit_other_name.getTag();
                // A new item with position -100 is returned when nothing was picked or the trimmed
                // text differs from the picked name. For example, picking 收银员 and editing it to
                // 收银员2 returns a new item named 收银员2, while leaving 收银员 untouched returns the
                // picked item itself.
                if (jobClassData == null || !jobClassName.equals(sel_job_class_name)) {
                    jobClassData = new RightBean(jobClassName);
                    jobClassData.setPosition(-100);
                }
                returnSelData(jobClassData);
                break;
        }
    }

    @Override
    protected void refreshMet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sel_job_class);
        initView();
    }
}
