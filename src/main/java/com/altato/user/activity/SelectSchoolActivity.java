/*
 * Shows a searchable list of schools and returns the tapped school's name and id to the calling
 * screen. The adapter draws from one of two lists chosen by useCityList: citySchools, loaded at
 * start for the cityId passed in the intent, or searchResults, loaded for whatever is typed into
 * the search box. loadSchools sends each request on a background thread and posts the reply back
 * through the handler, where search replies for an outdated keyword are dropped; refreshAdapter
 * then creates or refreshes the adapter. Clearing the box switches back to the cached city list
 * without a new request.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AppUtils;
import com.altato.KeyboardUtils;
import com.altato.LineLoadingClickListener;
import com.altato.activity.BaseActivity;
import com.altato.lib.LineLoading;
import com.altato.user.entity.SchoolInfo;
import com.altato.user.entity.SchoolListResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectSchoolActivity extends BaseActivity implements View.OnClickListener {
    private LineLoading lineLoading;
    private ListView schoolListView;
    private EditText searchEdit;
    private SchoolAdapter schoolAdapter;
    /**
     * Latest text of the search box, updated on every change; loadSchools compares it with the
     * keyword a reply was requested for.
     */
    private String searchKeyword;
    /**
     * City from the intent, defaulting to 0; it is sent only when it is greater than 0 and the
     * search box is blank.
     */
    private int cityId;
    /**
     * True shows citySchools and false shows searchResults; the text watcher sets it, and getCount
     * and getView read it.
     */
    boolean useCityList = true;
    private List<SchoolInfo> searchResults = new ArrayList<SchoolInfo>(), citySchools = new ArrayList<SchoolInfo>();

    /**
     * Besides the text view, each holder keeps the row's school name and id, because the click
     * handler reads the selection from the row's tag and not from the adapter.
     */
    private class SchoolViewHolder {
        TextView nameView;
        String schoolName;
        int schoolId;
    }

    private class SchoolAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (useCityList) {
                return citySchools == null ? 0 : citySchools.size();
            } else {
                return searchResults == null ? 0 : searchResults.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SchoolViewHolder schoolViewHolder;
            if (convertView == null) {
                schoolViewHolder = new SchoolViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.show_list_data_dlg_item, null);
                schoolViewHolder.nameView = convertView
                        .findViewById(R.id.txtContent);
                convertView.setTag(schoolViewHolder);
            } else {
                schoolViewHolder = (SchoolViewHolder) convertView.getTag();
            }
            SchoolInfo schoolInfo;
            if (useCityList) {
                // The list is chosen by the same flag as getCount, so position stays within the
                // list that was counted.
                schoolInfo = citySchools.get(position);
            } else {
                schoolInfo = searchResults.get(position);
            }
            schoolViewHolder.nameView.setText(schoolInfo.schoolName);
            schoolViewHolder.schoolName = schoolInfo.schoolName;
            schoolViewHolder.schoolId = schoolInfo.id;
            return convertView;
        }

    }

    private void refreshAdapter() {
        // The first call creates the adapter and attaches it to the list, and later calls only
        // notify it. Focus is requested in a second posted task so that it comes after the list
        // update.
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (schoolAdapter == null) {
                    schoolAdapter = new SchoolAdapter();
                    schoolListView.setAdapter(schoolAdapter);
                } else {
                    schoolAdapter.notifyDataSetChanged();
                }
                handler.postTask(new Runnable() {

                    @Override
                    public void run() {
                        searchEdit.requestFocus();
                    }
                });
            }
        });

    }

    /**
     * 加载学校列表
     */
    private void loadSchools(final boolean longTime) {
        // The keyword is captured at call time, so text typed while the request runs changes
        // neither what is sent nor what the reply is compared with.
        final String reqKeyword = searchKeyword;
        lineLoading.setShowLoadding();
        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    if (longTime) {
                        // The initial load and the retry wait one second before sending; searches
                        // started by typing do not.
                        Thread.sleep(1000);
                    }
                    JSONObject req = new JSONObject();
                    final boolean isSearchMode = AppUtils.isNotBlank(reqKeyword);
                    // The request body holds a keyword search when the box has text, otherwise the
                    // city filter when cityId is above 0, and otherwise no filter at all.
                    if (isSearchMode) {
                        req.put("school_name", reqKeyword);
                    } else if (cityId > 0) {
                        req.put("city_id", cityId);
                    }
                    SchoolListResponse res = executeReq("shijianke_querySchoolList", req,
                            SchoolListResponse.class);
                    if (res.isSucc()) {
                        // An empty or null result empties the list it replaces and shows a message.
                        final List<SchoolInfo> schools = res.school_list == null
                                ? new ArrayList<SchoolInfo>() : res.school_list;
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                // A search reply for a keyword that is no longer in the box is dropped.
                                boolean current = isSearchMode ? reqKeyword.equals(searchKeyword)
                                        : !AppUtils.isNotBlank(searchKeyword);
                                if (isSearchMode && !current) {
                                    return;
                                }
                                if (isSearchMode) {
                                    searchResults = schools;
                                } else {
                                    citySchools = schools;
                                }
                                if (schoolAdapter != null) {
                                    schoolAdapter.notifyDataSetChanged();
                                }
                                if (current) {
                                    if (schools.size() < 1) {
                                        lineLoading.setError(handler, "没有符合条件的学校，请输入其他关键词试试", false);
                                    } else {
                                        lineLoading.setError(handler, null);
                                    }
                                }
                            }
                        });
                    } else {
                        // On failure the server's text is shown with retry enabled, and the retry
                        // click repeats the load with the one-second wait.
                        lineLoading.setError(handler, res.getAppErrDesc(), true);
                    }
                } catch (Exception e) {
                    // Any exception is shown as a toast posted through the handler.
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    // This runs after success, failure and exception alike, so the adapter exists
                    // after the first load whatever its outcome.
                    refreshAdapter();
                }
            }
        });
    }

    private void initView() {
        lineLoading = findViewById(R.id.lineLoading);
        lineLoading.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadSchools(true);
            }
        });

        LineTop lineTop = findViewById(R.id.lineTop);
        lineTop.setTopStyle("选择学校");
        lineTop.setLOrRClick(new ActionCallback() {

            @Override
            public void onStop() {
                AppUtils.hideKeyboard(mContext);
                finish();
            }

            @Override
            public void onStart() {

            }
        });
        schoolListView = findViewById(R.id.lsv_school);
        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change to non-blank text sends a new search right away, one request per
                // edit; replies that arrive late are filtered in loadSchools.
                searchKeyword = searchEdit.getText().toString();
                if (AppUtils.isNotBlank(searchEdit.getText().toString())) {
                    useCityList = false;
                    loadSchools(false);
                } else {
                    // A blank box shows the cached city list without a request, with the
                    // empty-result message when that list is empty.
                    useCityList = true;
                    if (citySchools == null || citySchools.size() < 1) {
                        lineLoading.setError(handler, "没有符合条件的学校，请输入其他关键词试试", false);
                    } else {
                        lineLoading.setError(handler, null);
                    }
                    refreshAdapter();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        schoolListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyboardUtils.hideSoftInput(mContext);
                // The holder set in getView carries the name and id, which are returned with
                // result code 37 under schoolName and schoolId.
                SchoolViewHolder schoolViewHolder = (SchoolViewHolder) view.getTag();
                Intent intent = new Intent();
                intent.putExtra("schoolName", schoolViewHolder.schoolName);
                intent.putExtra("schoolId", schoolViewHolder.schoolId);
                setResult(37, intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_select_school);
        // cityId must be set before the first loadSchools call, because the background request
        // reads it.
        cityId = getIntent().getIntExtra("cityId", 0);
        initView();
        loadSchools(true);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void refreshMet() {

    }
}
