/*
 * Lets the user pick job categories from a two-level list and submit them as subscription
 * preferences. onCreate reads the two launch flags. loadJobClassify then fetches the category
 * tree; once it arrives, setupSortList builds the first-level sidebar and showSortDetail adds
 * SortDetailFragment for the second level. The sidebar and the fragment keep each other in step:
 * sidebar clicks jump the fragment through selectFirstLevel, and fragment scrolls come back
 * through onHeaderChanged, with suppressScroll and selectedPosition shared between the two paths.
 * The action button takes the fragment's selection into selectedBeans, stores it in preferences
 * and submits it in the background, after which the screen sets result code 82 and finishes.
 */
package com.altato.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.PreferenceUtils;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.FlowLayout;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AppUtils;
import com.altato.HeaderCallback;
import com.altato.ItemClickListener3;
import com.altato.JsonParser;
import com.altato.LifecycleCallback;
import com.altato.fragments.UserMainFuliFragment;
import com.altato.fragments.UserMeFragment;
import com.altato.user.activity.JobPushPostListActivity;
import com.altato.user.adapter.sort.ItemHeaderDecoration;
import com.altato.user.adapter.sort.RightBean;
import com.altato.user.adapter.sort.SortAdapter;
import com.altato.user.adapter.sort.ui.SortDetailFragment;
import com.altato.user.entity.JobClassifySelection;
import com.altato.user.entity.JobSelectEntity;
import com.altato.user.entity.ServicePaymentInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IntentionSelActivity extends BaseActivity implements View.OnClickListener, HeaderCallback {
    private LineTop lineTop;
    private LinearLayoutManager layoutManager;
    private SortAdapter sortAdapter;
    private RecyclerView recyclerView;

    /**
     * Launch flags read in onCreate. After a successful submit, isFromMe opens the resume screen,
     * and isFromEdit skips the server call and returns the chosen ids and titles in the result
     * intent.
     */
    boolean isFromMe;
    boolean isFromEdit;

    private TextView tvAction;

    private SortDetailFragment sortDetailFragment;
    private TagRemoveListener tagRemoveListener;
    private FrameLayout frameLayout;

    /**
     * Category tree from the server, null until loadJobClassify assigns it; setupSortList runs
     * only after that assignment.
     */
    private JobClassifySelection classifyResponse;

    /**
     * Selected second-level items. onClick replaces this list with the fragment's selection before
     * saving and submitting, and restoreSelection refills it in place.
     */
    List<RightBean> selectedBeans = new ArrayList<>();

    boolean submitted;

    /**
     * Sidebar index of the last click, used as the header key in the click branch of
     * selectFirstLevel.
     */
    private int selectedPosition;
    private boolean suppressScroll;
    private FlowLayout flowLayout;

    /**
     * Builds the first-level sidebar adapter from the fetched tree. The detail fragment is added
     * only when the first-level list has items; otherwise sortDetailFragment stays null and the
     * click handler ignores every click.
     */
    private void setupSortList() {
        sortAdapter = new SortAdapter(mContext, classifyResponse.first_level_job_classify_list, new ItemClickListener3() {
            @Override
            public void onItemClick(View view, int viewId, int position) {
                if (sortDetailFragment != null) {
                    // The jump below makes the fragment report a scroll back through
                    // onHeaderChanged. This flag makes selectFirstLevel skip the next such report,
                    // so the clicked item stays highlighted.
                    suppressScroll = true;
                    selectedPosition = position;
                    selectFirstLevel(position, true);
                }
            }
        });
        recyclerView.setAdapter(sortAdapter);

        if (classifyResponse.first_level_job_classify_list != null && classifyResponse.first_level_job_classify_list.size() > 0) {
            showSortDetail();
        }
    }

    /**
     * Callback told when a tag is deleted from the flow layout; the view it receives carries the
     * item's position as its tag. showSortDetail sets the detail fragment as the listener.
     */
    public interface TagRemoveListener {
        void onTagRemoved(View view);
    }

    /**
     * Inflates one removable tag for the flow layout. The position is stored as the view's tag so
     * the listener can tell which item was removed. Tapping the delete icon removes the view first
     * and then notifies tagRemoveListener, which is null until the detail fragment exists.
     */
    private View createFlowChildView(int position, String name) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_flow_child, null);
        TextView textView = view.findViewById(R.id.tv_name);
        ImageView img = view.findViewById(R.id.img_del);
        textView.setText(name);
        view.setTag(position);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 从FlowLayout中移除该子视图
                flowLayout.removeView(view);
                if (tagRemoveListener != null) {
                    tagRemoveListener.onTagRemoved(view);
                }
            }
        });
        return view;
    }

    /**
     * Fetches the first- and second-level category tree. On failure the message is shown and no
     * list is built. On success setupSortList is posted to handler, because it creates the adapter
     * and adds the fragment, rather than running inside the request callback.
     */
    private void loadJobClassify() {
        executeReq(new LifecycleCallback() {

            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                classifyResponse = executeReq("shijianke_getJobClassifyFirstSecondList", new JSONObject(), JobClassifySelection.class);
                if (!classifyResponse.isSucc()) {
                    showMsg(classifyResponse.getAppErrDesc());
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setupSortList();
                    }
                });
            }

            @Override
            public void onStop() throws Exception {
            }

            @Override
            public void onError(String msgErr) throws Exception {
            }
        });
    }

    /**
     * Collects each bean's getPosition value, in list order, as the id sent to the server and
     * returned to callers; an empty list gives null, not an empty array.
     */
    final int[] toIdArray(List<RightBean> list) {
        if (list.size() < 1)
            return null;
        int[] strings = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strings[i] = list.get(i).getPosition();
        }
        return strings;
    }


    /**
     * Scrolls the sidebar so the given item's top ends at the vertical middle. Only a laid-out
     * item can be measured, so getChildAt is indexed relative to the first visible item, and
     * nothing happens when the target is off screen. Example: an item top of 800 in a 1000 px list
     * scrolls by 800 - 500 = 300.
     */
    private void smoothScrollToPosition(int position) {
        View view = recyclerView.getChildAt(position - layoutManager.findFirstVisibleItemPosition());
        if (view != null) {
            int top = view.getTop() - recyclerView.getHeight() / 2;
            recyclerView.smoothScrollBy(0, top);
        }
    }


    /**
     * Serialises the checked items, headed by the fixed first entry from buildSelectedEntities, as
     * JSON and stores them under the preference key select_job_type, overwriting the previous
     * value.
     */
    private void saveSelection() {
        JsonParser<List<JobSelectEntity>> jsonParser = new JsonParser<>();
        Type type = new TypeToken<ArrayList<JobSelectEntity>>() {
        }.getType();
        List<JobSelectEntity> jobSelectEntities = buildSelectedEntities(selectedBeans);
        String jsonResume = jsonParser.toJson(jobSelectEntities, type);
        PreferenceUtils.putString(this, "select_job_type", jsonResume);
    }


    /**
     * Keeps the sidebar in step with the detail list. A click highlights the item and jumps the
     * fragment. A fragment scroll highlights the item unless the preceding click set
     * suppressScroll, in which case the flag is cleared once. Both paths update the sticky header
     * key and center the sidebar item.
     */
    private void selectFirstLevel(int position, boolean isClick) {
        String tagName = String.valueOf(position);
        if (isClick) {// 来自点击recyclerView的滚动
            //点击侧边栏 选中侧边栏item
            sortAdapter.setSelectedPosition(position);
            // The detail list is flat, with one header row per first-level group followed by its
            // second-level rows, so the target index counts every row before the group. Example:
            // with groups of 3 and 4 children, clicking position 2 gives 3 + 4 + 2 = 9.
            int secondLvCount = 0;
            for (int i = 0; i < position; i++) {
                secondLvCount += classifyResponse.first_level_job_classify_list.get(i).second_level_job_classify_list.size();
            }
            int afterLvLength = secondLvCount + position;
            sortDetailFragment.jumpTo(afterLvLength);
            // Uses selectedPosition, which the sidebar click handler sets to this same position
            // just before calling here.
            ItemHeaderDecoration.setCurrentHeader(String.valueOf(selectedPosition));
        } else {// 来自fragment的滚动
            if (suppressScroll) {
                suppressScroll = false;
            } else {
                sortAdapter.setSelectedPosition(position);
            }
            ItemHeaderDecoration.setCurrentHeader(String.valueOf(position));
        }

        smoothScrollToPosition(position);
    }


    /**
     * Each launcher puts the same two extras, whose keys must match those read in onCreate; the
     * variants that start for result let the caller receive the code 82 set by submit.
     */
    public static void startForResult(Activity activity, boolean isFromMe, boolean isFromEdit, int requestCode) {
        Intent intent = new Intent(activity, IntentionSelActivity.class);
        intent.putExtra("isFromMe", isFromMe);
        intent.putExtra("isFromEdit", isFromEdit);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Fragment fragment, boolean isFromMe, boolean isFromEdit, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), IntentionSelActivity.class);
        intent.putExtra("isFromMe", isFromMe);
        intent.putExtra("isFromEdit", isFromEdit);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Context context, boolean isFromMe, boolean isFromEdit) {
        Intent intent = new Intent(context, IntentionSelActivity.class);
        intent.putExtra("isFromMe", isFromMe);
        intent.putExtra("isFromEdit", isFromEdit);
        context.startActivity(intent);
    }

    public static void startFromFragment(Fragment fragment, boolean isFromMe, boolean isFromEdit, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), IntentionSelActivity.class);
        intent.putExtra("isFromMe", isFromMe);
        intent.putExtra("isFromEdit", isFromEdit);
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void refreshMet() {

    }

    /**
     * Sends the selection, or a reset request, on a background thread. The loading dialog is
     * closed on every exit: the over-limit check, a failed response, success, and any exception.
     */
    private void submit(boolean isReset) {
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    showLoadDialog(isReset ? "重置中…" : "提交中…");
                    JSONObject js = new JSONObject();
                    if (isReset) {
                        js.put("is_reset_subscribe", 1);

                    } else {
                        // More than five items are rejected before any request is made; the toast
                        // goes through handler because this code runs on the background thread.
                        if (selectedBeans != null && selectedBeans.size() > 5) {
                            closeLoadDialog();
                            ToastUtils.showShortToastAsync(mContext, String.format("最多选%s个", 5), handler);
                            return;
                        }

                        if (selectedBeans != null && selectedBeans.size() > 0) {
                            // The ids are joined, wrapped in brackets and parsed as a JSON array;
                            // an empty selection sends no id list at all.
                            JSONArray jsonArray = new JSONArray("[" + AppUtils.joinInts(toIdArray(selectedBeans)) + "]");
                            js.put("job_classify_id_list", jsonArray);
                        }
                    }

                    ServicePaymentInfo paymentInfo;
                    // The server update runs only when the screen was not launched from edit; the
                    // edit flow skips it and hands the ids back to the caller instead.
                    if (!isFromEdit) {
                        paymentInfo = executeReq(isFromEdit ? "shijianke_updateStuSubscribeConfigV2" : "shijianke_updateStuSubscribeConfig", js, ServicePaymentInfo.class);
                        if (!paymentInfo.isSucc()) {
                            closeLoadDialog();
                            ToastUtils.showLongToastAsync(mContext, paymentInfo.getAppErrDesc(), handler);
                            return;
                        }
                    }

                    // Reached only when the update succeeded or was skipped. The UI work below is
                    // posted, while the dialog close and success toast follow on this thread.
                    submitted = true;

                    post(new Runnable() {
                        @Override
                        public void run() {
                            // A reset keeps the screen open. A normal submit marks three other
                            // pages for refresh, then chooses the result by launch flag before
                            // finishing.
                            if (!isReset) {
                                callActivityInterface();
                                setResult(82);

                                setPageRefresh(UserMainFuliFragment.class);
                                setPageRefresh(UserMeFragment.class);
                                setPageRefresh(JobPushPostListActivity.class);
                                if (isFromMe) {
                                    Intent resumeIntent = new Intent(mContext, ResumeActivityNew.class);
                                    setResult(82);
                                    startActivity(resumeIntent);
                                } else {
                                    if (isFromEdit) {
                                        Intent resultIntent = new Intent(mContext, AddIntentionActivity.class);
                                        resultIntent.putExtra("data_ids", toIdArray(selectedBeans));
                                        resultIntent.putExtra("data_titles", toTitleArray(selectedBeans));
                                        setResult(82, resultIntent);
                                    } else {
                                        setResult(82);
                                    }
                                }
                                finish();
                            }
                        }
                    });
                    closeLoadDialog();
                    ToastUtils.showLongToastAsync(mContext, isReset ? "重置成功" : "设置成功", handler);
                } catch (Exception e) {
                    closeLoadDialog();
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                }

            }
        });
    }

    /**
     * Returns names in the same order as toIdArray, so the two extras line up index by index; an
     * empty list gives null.
     */
    public String[] toTitleArray(List<RightBean> list) {
        if (list.size() < 1)
            return null;
        String[] strings = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strings[i] = list.get(i).getName();
        }
        return strings;
    }

    /**
     * Always starts with a fixed entry with an empty id, then adds only beans whose isChecked is
     * true, using the position as a string id; unchecked beans are dropped.
     */
    public List<JobSelectEntity> buildSelectedEntities(List<RightBean> dataEntity) {
        List<JobSelectEntity> dataEntities = new ArrayList<>();
        dataEntities.add(new JobSelectEntity("精选", ""));
        for (RightBean rightBean : dataEntity) {
            if (rightBean.isChecked()) {
                dataEntities.add(new JobSelectEntity(rightBean.getName(), rightBean.getPosition() + ""));
            }
        }

        return dataEntities;
    }


    /**
     * Replaces the selection with the given items and rebuilds the tag row from scratch, so
     * calling it twice does not duplicate tags.
     */
    public void restoreSelection(List<RightBean> dataEntities) {
        selectedBeans.clear();
        selectedBeans.addAll(dataEntities);
        flowLayout.removeAllViews();
        for (RightBean rightBean : dataEntities) {
            View view = createFlowChildView(rightBean.getPosition(), rightBean.getName());
            flowLayout.addView(view);
        }
    }


    private void initView() {
        lineTop = findViewById(R.id.line_top);
        flowLayout = findViewById(R.id.flow_sort);
        recyclerView = findViewById(R.id.rv_sort);
        frameLayout = findViewById(R.id.fl_sort);
        tvAction = findViewById(R.id.tv_action);
        tvAction.setOnClickListener(this);

        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                finish();
            }
        });

        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        //加载分组数据+rv一级适配器
        loadJobClassify();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intention_sel);
        if (getIntent() != null) {
            isFromMe = getIntent().getBooleanExtra("isFromMe", false);
            isFromEdit = getIntent().getBooleanExtra("isFromEdit", false);
        }

        initView();
    }

    /**
     * Creates a new detail fragment from the first-level tree and the already chosen ids. It
     * registers this activity for header changes and the fragment for tag removals before adding
     * the fragment to the container.
     */
    public void showSortDetail() {
        FragmentManager fManager = getSupportFragmentManager();

        FragmentTransaction fTransaction = fManager.beginTransaction();
        sortDetailFragment = new SortDetailFragment(classifyResponse.first_level_job_classify_list, classifyResponse.choose_job_classify_id_list);
        sortDetailFragment.setListener(this);
        tagRemoveListener = sortDetailFragment;
        fTransaction.add(R.id.fl_sort, sortDetailFragment);
        fTransaction.commit();
    }

    /**
     * Called by the detail fragment; isClick separates jumps caused by sidebar clicks from scrolls
     * made by the user.
     */
    @Override
    public void onHeaderChanged(int position, boolean isClick) {
        selectFirstLevel(position, isClick);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_action) {
            if (sortDetailFragment != null) {
                // The fragment's list replaces selectedBeans before saveSelection and submit read
                // it; without a fragment the earlier list is kept.
                selectedBeans = sortDetailFragment.getSelectedItems();
            }
            saveSelection();
            submit(false);
        }
    }

}
