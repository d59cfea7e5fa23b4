/*
 * Screen where a part-time job seeker fills in a basic profile and saves it. It reads two intent
 * flags on creation. In the register flow it first fetches a config whose values decide which
 * fields are shown, checked and sent, and only then fetches the resume detail; in the other flow
 * it fetches the detail directly. The detail fills the form and then starts a province list load.
 * Saving checks the fields on the UI thread and hands the captured text to ResumeSaveTask, which
 * reads the remaining flags and widgets from this activity. ResumeSaveResultRunnable then finishes
 * the screen or moves on to intention entry or the main screen.
 */
package com.altato.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mibetra.widget.MibeTraDialog;
import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AppUtils;
import com.altato.AuthStatus;
import com.altato.DateSetListener;
import com.altato.DialogUtil;
import com.altato.Gender;
import com.altato.HomeTabType;
import com.altato.LifecycleCallback;
import com.altato.LineLoadingClickListener;
import com.altato.OnOptionSelectListener;
import com.altato.PickerDialogs2;
import com.altato.ResumeDetail;
import com.altato.OnSelectListener;
import com.altato.UserType;
import com.altato.activity.AddIntentionActivity;
import com.altato.activity.BaseActivity;
import com.altato.activity.MainAppActivityNew;
import com.altato.activity.ProvinceCityActivity;
import com.altato.enterprise.dialog.MessageDialog;
import com.altato.lib.EditInfoLayout;
import com.altato.lib.LineLoading;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.CityList2;
import com.altato.user.entity.EducationTypeEntity;
import com.altato.user.entity.EnumListResult;
import com.altato.user.entity.ResumeDetailResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//兼职基本信息注册
public class PartTimeBasicInfoRegisterActivity extends BaseActivity implements View.OnClickListener {
    private LineTop topBar;
    private LineLoading loadingView;
    private EditInfoLayout nameLayout;
    private EditInfoLayout birthLayout;
    private EditInfoLayout cityLayout;
    private EditInfoLayout startWorkLayout;
    EditInfoLayout highestDegreeLayout;
    private EditInfoLayout phoneLayout;
    EditInfoLayout wechatLayout;
    private EditInfoLayout heightLayout;
    private EditInfoLayout weightLayout;
    EditInfoLayout specialtyLayout;
    private LinearLayout sexLayout;
    private LinearLayout identityLayout;
    RadioGroup sexRadioGroup;
    private RadioButton boyRadio;
    private RadioButton girlRadio;
    RadioGroup identityRadioGroup;
    private RadioButton studentRadio;
    private RadioButton communityRadio;
    private TextView saveButton;
    private TextView jumpButton;
    private TextView sexStatusText;
    private ImageView triangleArrow;
    private View dividerLine;
    /**
     * Default is about twenty years before now. 365*20*24*60*60 is 630,720,000, which still fits
     * an int. Multiplying by 1000L then turns the product into a long, 630,720,000,000 ms, which
     * an int could not hold.
     */
    private long birthTimeMillis = System.currentTimeMillis() - (365 * 20 * 24 * 60 * 60 * 1000L);
    /**
     * Last province-list response, filled by loadProvinces.
     */
    private CityList2 provinceListResult;
    private boolean isDataLoaded = false;
    private ResumeDetailResponse resumeConfigResult;
    private boolean isFirstLoad = true;
    /**
     * Read from the intent. When false, back and the top-bar action only show a message dialog,
     * the save button reads as a next step, and a successful save moves on instead of just
     * finishing.
     */
    boolean canBack = true;
    /**
     * Chooses the config-driven load path in refreshData and the V2 save endpoint in
     * ResumeSaveTask. Only start() sets it; startForResult leaves it at the false default.
     */
    boolean isFromRegister = false;
    /**
     * Each flag starts true and stays true outside the register flow. loadResumeConfig sets each
     * one to whether its config value equals 1. The flags decide field visibility here, gate most
     * checks in submitResume, and decide which keys ResumeSaveTask sends.
     */
    boolean nameRequired = true;
    boolean sexRequired = true;
    boolean birthRequired = true;
    boolean cityRequired = true;
    boolean workYearRequired = true;
    boolean educationRequired = true;
    boolean wechatRequired = true;
    boolean identityRequired = true;
    boolean heightRequired = true;
    boolean weightRequired = true;
    boolean specialtyRequired = true;

    /**
     * Last successful getResumeDetail response. fillResumeData reads it, and
     * ResumeSaveResultRunnable compares its telphone with the saved phone.
     */
    ResumeDetail resumeDetail;
    /**
     * Set only from the config, so it stays false outside the register flow. When true, skipping
     * or saving without back opens AddIntentionActivity instead of the main screen.
     */
    boolean isExhibition;
    /**
     * Picker text or the resume's birthmonth. ResumeSaveTask appends "-01" to it, so "1999-05" is
     * sent as "1999-05-01".
     */
    String birthMonth;
    /**
     * Zero means no city chosen. It is set from the resume detail or a picker result, and
     * ResumeSaveTask sends city_id only when it is positive.
     */
    int cityId;
    /**
     * Set only by the result-code-86 branch of onActivityResult, and sent as province_name when
     * city text is present.
     */
    String provinceName;
    private String cityName;
    /**
     * Same rule as cityId: address_area_id is sent only when it is positive.
     */
    int addressAreaId;
    private String addressAreaName;
    /**
     * Cached education options. pickEducation fetches them when this is null or empty.
     */
    private List<EducationTypeEntity> educationList;

    /**
     * Package-visible wrapper so ResumeSaveResultRunnable can mark a page for refresh through
     * BaseActivity.
     */
    static void notifyPageRefresh(Class pageClass) {
        BaseActivity.setPageRefresh(pageClass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.closeAnimation();
        super.onCreate(savedInstanceState);
        super.setEnableGesture(false);
        setContentView(R.layout.part_time_basicinfo_registered_layout);

        // Missing extras fall back to back allowed and not from register.
        canBack = getIntent().getBooleanExtra("intent_extra_is_can_back", true);
        isFromRegister = getIntent().getBooleanExtra("intent_extra_is_from_register", false);

        // Binds the views and immediately starts the first data load.
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.INSTANCE.setColor(PartTimeBasicInfoRegisterActivity.this, ContextCompat.getColor(this, R.color.green_home_zp), 0);
    }

    @Override
    protected void refreshMet() {

    }

    private void initView() {
        topBar = findViewById(R.id.line_top);
        loadingView = findViewById(R.id.line_loading);
        nameLayout = findViewById(R.id.layout_name);
        birthLayout = findViewById(R.id.layout_birth);
        birthLayout.setOnClickListener(this);
        cityLayout = findViewById(R.id.layout_city);
        cityLayout.setOnClickListener(this);
        startWorkLayout = findViewById(R.id.layout_start_work_data);
        startWorkLayout.setOnClickListener(this);
        highestDegreeLayout = findViewById(R.id.layout_highest_degree);
        highestDegreeLayout.setOnClickListener(this);
        phoneLayout = findViewById(R.id.layout_phone);
        wechatLayout = findViewById(R.id.layout_wechat);
        heightLayout = findViewById(R.id.layout_height);
        weightLayout = findViewById(R.id.layout_weight);
        specialtyLayout = findViewById(R.id.layout_specialty);
        sexRadioGroup = findViewById(R.id.rg_sex);
        boyRadio = findViewById(R.id.rb_boy);
        girlRadio = findViewById(R.id.rb_girl);
        identityRadioGroup = findViewById(R.id.rg_identity);
        studentRadio = findViewById(R.id.rb_student);
        communityRadio = findViewById(R.id.rb_community);
        sexLayout = findViewById(R.id.layout_sex);
        sexStatusText = findViewById(R.id.tv_sex_status);
        identityLayout = findViewById(R.id.layout_identity);
        triangleArrow = findViewById(R.id.img_triangle);
        jumpButton = findViewById(R.id.tv_jump);
        jumpButton.setOnClickListener(this);
        saveButton = findViewById(R.id.tv_save);
        saveButton.setOnClickListener(this);
        dividerLine = findViewById(R.id.v_line);

        // The onStop hook applies the same exit rule as onBackPressed: a confirm dialog when back
        // is allowed, otherwise only a message dialog.
        topBar.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                if (canBack) {
                    confirmExit();
                } else {
                    new MessageDialog(mContext, "知道了", "提示", "请完善兼客信息");
                }
            }
        });
        // Without back, the bar gets no back icon and the button reads "下一步" (next); with back, it
        // shows the back icon and "保存" (save).
        if (!canBack) {
            topBar.setTopStyle(0, 0, "基本信息");
            saveButton.setText("下一步");
        } else {
            topBar.setTopStyle(R.drawable.ic_back, 0, "基本信息");
            saveButton.setText("保存");
        }
        // Tapping the loading view, for example after an error, reruns the whole refreshData path.
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {

            @Override
            public void onClick() {
                refreshData();
            }
        });
        // The loading state stays until loadResumeDetail succeeds and calls setError with a null
        // message.
        loadingView.setShowLoadding();
        refreshData();
    }

    /**
     * The request runs inside onFinish, and every view change is posted as a runnable through
     * post.
     */
    private void loadResumeConfig() {
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onFinish() throws Exception {
                resumeConfigResult = executeReq("shijianke_queryRegistResumeConfig", new JSONObject(), ResumeDetailResponse.class);
                if (resumeConfigResult.isSucc()) {
                    post(new Runnable() {

                        @Override
                        public void run() {
                            // A flag is true only for an exact 1, so any other value hides the
                            // field and drops its check and key. For example, height 0 gives
                            // heightRequired false, the height row becomes GONE, and no height key
                            // is sent.
                            nameRequired = resumeConfigResult.resumeInformation.trueName == 1;
                            sexRequired = resumeConfigResult.resumeInformation.gender == 1;
                            birthRequired = resumeConfigResult.resumeInformation.birthday == 1;
                            cityRequired = resumeConfigResult.resumeInformation.city == 1;
                            workYearRequired = resumeConfigResult.resumeInformation.workYear == 1;
                            educationRequired = resumeConfigResult.resumeInformation.highestEducation == 1;
                            wechatRequired = resumeConfigResult.resumeInformation.wechat == 1;
                            identityRequired = resumeConfigResult.resumeInformation.identity == 1;
                            heightRequired = resumeConfigResult.resumeInformation.height == 1;
                            weightRequired = resumeConfigResult.resumeInformation.weight == 1;
                            specialtyRequired = resumeConfigResult.resumeInformation.speciality == 1;
                            isExhibition = resumeConfigResult.resumeEmployerIntention.isExhibition == 1;

                            nameLayout.setVisibility(nameRequired ? View.VISIBLE : View.GONE);
                            sexLayout.setVisibility(sexRequired ? View.VISIBLE : View.GONE);
                            birthLayout.setVisibility(birthRequired ? View.VISIBLE : View.GONE);
                            cityLayout.setVisibility(cityRequired ? View.VISIBLE : View.GONE);
                            startWorkLayout.setVisibility(workYearRequired ? View.VISIBLE : View.GONE);
                            highestDegreeLayout.setVisibility(educationRequired ? View.VISIBLE : View.GONE);
                            // The phone row is hidden in this flow whatever the config says; its
                            // text still comes from fillResumeData and is always checked and sent.
                            phoneLayout.setVisibility(View.GONE);
                            wechatLayout.setVisibility(wechatRequired ? View.VISIBLE : View.GONE);
                            identityLayout.setVisibility(identityRequired ? View.VISIBLE : View.GONE);
                            heightLayout.setVisibility(heightRequired ? View.VISIBLE : View.GONE);
                            weightLayout.setVisibility(weightRequired ? View.VISIBLE : View.GONE);
                            specialtyLayout.setVisibility(specialtyRequired ? View.VISIBLE : View.GONE);
                            // The divider shows when at least one of identity, height, weight or
                            // specialty is visible.
                            if (identityLayout.getVisibility() == View.VISIBLE || heightLayout.getVisibility() == View.VISIBLE || weightLayout.getVisibility() == View.VISIBLE || specialtyLayout.getVisibility() == View.VISIBLE) {
                                dividerLine.setVisibility(View.VISIBLE);
                            } else {
                                dividerLine.setVisibility(View.GONE);
                            }

                            // When isSkip is 1, the skip button shows and the arrow becomes
                            // INVISIBLE, so it keeps its space. Otherwise skip is hidden and the
                            // save button gets 35dp side margins, the same layout the non-register
                            // branch of refreshData sets.
                            if (resumeConfigResult.resumeInformation.isSkip == 1) {
                                triangleArrow.setVisibility(View.INVISIBLE);
                                jumpButton.setVisibility(View.VISIBLE);
                            } else {
                                triangleArrow.setVisibility(View.VISIBLE);
                                jumpButton.setVisibility(View.GONE);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) saveButton.getLayoutParams();
                                params.leftMargin = AppUtils.dpToPx(mContext, 35);
                                params.rightMargin = AppUtils.dpToPx(mContext, 35);
                                saveButton.setLayoutParams(params);
                            }
                            // The detail is fetched only after the config succeeded and was
                            // applied; a config failure stops at the error state.
                            loadResumeDetail(false);
                        }
                    });
                } else {
                    loadingView.setError(handler, resumeConfigResult.getAppErrDesc(), true);
                }
            }

            @Override
            public void onStop() throws Exception {
            }

            @Override
            public void onError(String err) throws Exception {
                loadingView.setError(handler, err, true);
            }
        });
    }

    /**
     * isDelay adds a 500 ms sleep before the request; both callers here pass false.
     */
    private void loadResumeDetail(final boolean isDelay) {
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    if (isDelay) {
                        Thread.sleep(500);
                    }
                    //请求
                    JSONObject js = new JSONObject();
                    ResumeDetail result = executeReq("shijianke_getResumeDetail", js, ResumeDetail.class);
                    if (result.isSucc()) {
                        // resumeDetail is stored before fillResumeData is posted through
                        // handler.postTask, so the posted fill reads the new response.
                        loadingView.setError(handler, null);
                        resumeDetail = result;
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                //填充数据
                                fillResumeData();
                            }
                        });
                    } else {
                        // Failure and exceptions both leave the loading view in its error state,
                        // and tapping it retries through refreshData.
                        loadingView.setError(handler, result.getAppErrDesc(), true);
                    }
                } catch (Exception ex) {
                    // An exception produces a toast and puts the loading view into its error state.
                    ToastUtils.showShortToastAsync(mContext, ex.getMessage(), handler);
                    loadingView.setError(handler, ex.getMessage(), true);
                }
            }
        });
    }

    /**
     * On a cache hit the picker opens at once. Otherwise the enum list is fetched behind a loading
     * dialog, cached, and the picker is posted. A failed fetch shows the message and leaves the
     * cache unset, so the next tap fetches again.
     */
    private void pickEducation() {
        if (educationList != null && educationList.size() >= 1) {
            showEducationPicker(educationList);
            return;
        }
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
                showLoadDialog("加载中...");
            }

            @Override
            public void onFinish() throws Exception {
                final EnumListResult result = executeReq("shijianke_getPostParttimeJobEnum", new JSONObject(), EnumListResult.class);
                // The dialog is closed before the result is checked, so it closes on both the
                // success and failure paths.
                closeLoadDialog();
                if (!result.isSucc()) {
                    showMsg(result.getAppErrDesc());
                    return;
                }
                // If the returned list is empty, the size check at the top makes the next tap
                // fetch again.
                educationList = result.enumList.listResumeEducationTypeEnum;
                post(new Runnable() {
                    @Override
                    public void run() {
                        showEducationPicker(educationList);
                    }
                });
            }

            @Override
            public void onStop() throws Exception {
            }

            @Override
            public void onError(String err) throws Exception {
                showMsg(err);
            }
        });
    }

    /**
     * The register flow hides the star marks on name, birth, city, start work and degree, and
     * hides the sex status text, then loads the config, which in turn loads the detail. The other
     * flow loads the detail directly and sets the arrow, hidden skip button and 35dp margins
     * itself.
     */
    private void refreshData() {
        if (isFromRegister) {
            nameLayout.setStarTipVisible(false);
            sexStatusText.setVisibility(View.INVISIBLE);
            birthLayout.setStarTipVisible(false);
            cityLayout.setStarTipVisible(false);
            startWorkLayout.setStarTipVisible(false);
            highestDegreeLayout.setStarTipVisible(false);
            loadResumeConfig();
        } else {
            loadResumeDetail(false);
            triangleArrow.setVisibility(View.VISIBLE);
            jumpButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) saveButton.getLayoutParams();
            params.leftMargin = AppUtils.dpToPx(mContext, 35);
            params.rightMargin = AppUtils.dpToPx(mContext, 35);
            saveButton.setLayoutParams(params);
        }
    }

    /**
     * Parallel lists: cityNames.get(i) holds the city names of the province at
     * provinceNames.get(i). Each successful loadProvinces appends to them.
     */
    private List<String> provinceNames = new ArrayList<>();
    private List<List<String>> cityNames = new ArrayList<>();

    /**
     * Called at the end of every fillResumeData. The loading dialog opens before the request and
     * is closed once the response arrives.
     */
    private void loadProvinces() {
        showLoadDialog("加载中...");
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onFinish() throws Exception {
                provinceListResult = executeReq("shijianke_getProvinceList", new JSONObject(), CityList2.class);
                closeLoadDialog();
                if (!provinceListResult.isSucc()) {
                    ToastUtils.showShortToastAsync(mContext, provinceListResult.getAppErrDesc(), handler);
                    return;
                }
                for (int iProvinceIdx = 0; iProvinceIdx < provinceListResult.provinces.size(); iProvinceIdx++) {
                    String strProvinceName = provinceListResult.provinces.get(iProvinceIdx).provinceName;
                    // An empty province name is stored as a single space; other names have "省"
                    // removed, so "广东省" becomes "广东".
                    provinceNames.add(TextUtils.isEmpty(strProvinceName) ? " " : strProvinceName.replace("省", ""));
                    ArrayList<String> lstCity = new ArrayList<String>();
                    // Cities are added in response order, so cityNames.get(i).get(j) matches
                    // provinces.get(i).cities.get(j).
                    for (int iCityIdx = 0; iCityIdx < provinceListResult.provinces.get(iProvinceIdx).cities.size(); iCityIdx++) {
                        lstCity.add(provinceListResult.provinces.get(iProvinceIdx).cities.get(iCityIdx).name);
                    }
                    cityNames.add(lstCity);
                }
            }

            @Override
            public void onStop() throws Exception {
            }

            @Override
            public void onError(String err) throws Exception {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When back is allowed, the screen closes only through the confirm dialog; otherwise a
        // message dialog appears and the screen stays.
        if (canBack) {
            confirmExit();
            return;
        }
        new MessageDialog(mContext, "知道了", "提示", "请完善兼客信息");
    }

    /**
     * Only the OK button finishes the screen; cancelling leaves the form as it is.
     */
    private void confirmExit() {
        new ConfirmDialog(mContext, "确定", "取消", "您还未保存，确定要退出？")
                .setOkListener(new ConfirmDialog.OnOkListener() {
                    @Override
                    public void onOk() {
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_birth:
                AppUtils.hideKeyboard(mContext);
                PickerDialogs2.showSinglePicker(mContext, new OnSelectListener() {
                    @Override
                    public void onSelect(String data) {
                        // The picked string is stored as birthMonth without change and shown as
                        // is.
                        birthMonth = data;
                        birthLayout.setEditText(data);
                    }
                });
                break;
            case R.id.layout_city:
                AppUtils.hideKeyboard(mContext);
                // The current city and area names go to the picker; onActivityResult reads the
                // chosen values.
                String[] str = {addressAreaName};
                ProvinceCityActivity.start(PartTimeBasicInfoRegisterActivity.this, ProvinceCityActivity.SHOW_TYPE_CITY, 86, cityName, str);
                break;
            case R.id.layout_start_work_data:
                AppUtils.hideKeyboard(mContext);
                PickerDialogs2.showWorkYearPicker(mContext, new OnSelectListener() {
                    @Override
                    public void onSelect(String data) {
                        // The year text lives only in the layout; ResumeSaveTask later cuts it at
                        // "年".
                        startWorkLayout.setEditText(data);
                    }
                });
                break;
            case R.id.layout_highest_degree:
                AppUtils.hideKeyboard(mContext);
                pickEducation();
                break;
            case R.id.tv_jump:
                // Skipping saves nothing. AddIntentionActivity opens over this screen, while
                // goToMain finishes it.
                if (isExhibition) {
                    AddIntentionActivity.launch(mContext, null, true);
                } else {
                    goToMain();
                }
                break;
            case R.id.tv_save:
                submitResume();
                break;
        }
    }

    /**
     * options1 indexes the given list. The entity id is stored as the layout's tag, which
     * ResumeSaveTask sends as "education", and the name is shown as text.
     */
    private void showEducationPicker(final List<EducationTypeEntity> educations) {
        PickerDialogs2.showListPicker(this, "学历", educations, new OnOptionSelectListener() {
            @Override
            public void onOptionSelect(int options1, int option2, int options3, View v) {
                EducationTypeEntity education = educations.get(options1);
                highestDegreeLayout.setTag(education.id);
                highestDegreeLayout.setEditText(education.name);
            }
        });
    }

    /**
     * Checks run in order, and the first one that fails shows a toast and returns, so nothing is
     * sent. Most checks apply only when the field's flag is true; the phone check always applies.
     */
    private void submitResume() {
        String strName = nameLayout.getText();
        if (StringUtil.isEmpty(strName) && nameRequired) {
            ToastUtils.showShortToast(mContext, "请填写您的姓名");
            return;
        }
        // When the name is required, a name must have at least 2 characters.
        if (strName.length() < 2 && nameRequired) {
            ToastUtils.showShortToast(mContext, "姓名为2-10个汉字或字母");
            return;
        }
        // Passes only when one of the two gender buttons is checked.
        if (sexRadioGroup.getCheckedRadioButtonId() != R.id.rb_boy
                && sexRadioGroup.getCheckedRadioButtonId() != R.id.rb_girl && sexRequired) {
            ToastUtils.showShortToast(mContext, "请选择您的性别");
            return;
        }
        if (StringUtil.isEmpty(birthMonth) && birthRequired) {
            ToastUtils.showShortToast(mContext, "请选择您的出生年月");
            return;
        }
        String strCity = cityLayout.getText();
        if (TextUtils.isEmpty(strCity) && cityRequired) {
            ToastUtils.showShortToast(mContext, "请填写您所在城市");
            return;
        }
        String strWorkTime = startWorkLayout.getText();
        if (TextUtils.isEmpty(strWorkTime) && workYearRequired) {
            ToastUtils.showShortToast(mContext, "请填写您开始工作年份");
            return;
        }
        if (TextUtils.isEmpty(highestDegreeLayout.getText()) && educationRequired) {
            ToastUtils.showShortToast(mContext, "请选择你的最高学历");
            return;
        }
        String strPhone = phoneLayout.getText();
        // The phone is required whatever the config flags say.
        if (StringUtil.isEmpty(strPhone)) {
            ToastUtils.showShortToast(mContext, "请填写您的手机号");
            return;
        }
        String strHeight = heightLayout.getText();
        // Height is checked only when it is filled in. "250" passes, while "251" and "0" fail. An
        // empty field passes, and the task sends "0" for it.
        if (StringUtil.isNotEmpty(strHeight) && heightRequired) {
            int iHeight = Integer.valueOf(strHeight);
            if (iHeight > 250 || iHeight <= 0) {
                ToastUtils.showShortToast(mContext, "请输入真实身高哦");
                return;
            }
        }
        String strWeight = weightLayout.getText();
        // Weight is checked the same way, with an accepted range of 1 to 300.
        if (StringUtil.isNotEmpty(strWeight) && weightRequired) {
            int iWeight = Integer.valueOf(strWeight);
            if (iWeight > 300 || iWeight <= 0) {
                ToastUtils.showShortToast(mContext, "请输入真实体重哦");
                return;
            }
        }
        // The text values are captured here on the UI thread. The task reads the flags, radio
        // groups and tags from the activity while it runs, and dismisses the loading dialog in its
        // finally block.
        AppUtils.hideKeyboard(mContext);
        DialogUtil.showLoadingDialog(mContext, false, "保存中...");
        startThread(new ResumeSaveTask(this, strName, strCity, strWorkTime, strPhone, strHeight, strWeight));
    }

    // 填充数据
    private void fillResumeData() {
        // When verification is done or in progress, name, gender and the birth picker are locked,
        // and the birth listener is removed. Any other status re-enables them and reattaches the
        // listener.
        switch (AuthStatus.valueOf(resumeDetail.id_card_verify_status)) {
            case AuthenticatedOk:
            case AuthenticatedIng: {
                nameLayout.setIsEnable(false);
                boyRadio.setEnabled(false);
                girlRadio.setEnabled(false);
                birthLayout.setOnClickListener(null);
                break;
            }
            default: {
                nameLayout.setIsEnable(true);
                boyRadio.setEnabled(true);
                girlRadio.setEnabled(true);
                birthLayout.setOnClickListener(this);
                break;
            }
        }
        nameLayout.setEditText(resumeDetail.true_name);
        // Only a matching gender value checks a button; any other value leaves the group as it
        // was. The user type below works the same way.
        Gender sex = Gender.valueOf(resumeDetail.sex);
        if (sex == Gender.girl) {
            girlRadio.setChecked(true);
        } else if (sex == Gender.boy) {
            boyRadio.setChecked(true);
        }
        // Presence is tested on birthday, but the value stored and shown is birthmonth.
        if (StringUtil.isNotEmpty(resumeDetail.birthday)) {
            birthMonth = resumeDetail.birthmonth;
            birthLayout.setEditText(String.format("%s", birthMonth));
        }
        // A city_id of 0 counts as no city, so the previous ids and names are kept.
        if (resumeDetail.city_id != 0) {
            cityId = resumeDetail.city_id;
            cityName = resumeDetail.city_name;
            addressAreaId = resumeDetail.address_area_id;
            addressAreaName = resumeDetail.address_area_name;
        }
        // Shows "province-city" when both names exist, otherwise the city name alone.
        if (!TextUtils.isEmpty(resumeDetail.province_name) && !TextUtils.isEmpty(resumeDetail.city_name)) {
            cityLayout.setEditText(resumeDetail.province_name + "-" + resumeDetail.city_name);
        } else {
            cityLayout.setEditText(resumeDetail.city_name);
        }
        startWorkLayout.setEditText(resumeDetail.start_work_time_new);
        highestDegreeLayout.setEditText(resumeDetail.education_str);
        // The tag holds the education code, so a save works without reopening the picker.
        highestDegreeLayout.setTag(resumeDetail.education);
        phoneLayout.setEditText(resumeDetail.telphone);
        wechatLayout.setEditText(resumeDetail.wechat_number);
        UserType userType = UserType.valueOf(resumeDetail.user_type);
        if (userType == UserType.student) {
            studentRadio.setChecked(true);
        } else if (userType == UserType.Community) {
            communityRadio.setChecked(true);
        }
        // A height or weight of 0 or less leaves the field blank; saved blanks are sent as "0", so
        // a zero comes back as blank.
        if (resumeDetail.height > 0) {
            heightLayout.setEditText(resumeDetail.height + "");
        }
        if (resumeDetail.weight > 0) {
            weightLayout.setEditText(resumeDetail.weight + "");
        }
        if (StringUtil.isNotEmpty(resumeDetail.specialty)) {
            specialtyLayout.setEditText(resumeDetail.specialty);
        }
        // The province list is reloaded after every fill.
        loadProvinces();
    }

    /**
     * Sets both extras; this is the only entry point that can turn the register flow on.
     */
    public static void start(Context context, boolean canBack, boolean isRegister) {
        Intent starter = new Intent(context, PartTimeBasicInfoRegisterActivity.class);
        starter.putExtra("intent_extra_is_can_back", canBack);
        starter.putExtra("intent_extra_is_from_register", isRegister);
        context.startActivity(starter);
    }

    /**
     * No register extra is set, so isFromRegister stays false. ResumeSaveResultRunnable sets
     * result code 81 after a save.
     */
    public static void startForResult(Activity activity, boolean canBack, int requestCode) {
        Intent starter = new Intent(activity, PartTimeBasicInfoRegisterActivity.class);
        starter.putExtra("intent_extra_is_can_back", canBack);
        activity.startActivityForResult(starter, requestCode);
    }

    @Deprecated
    private DateSetListener birthPickerListener = new DateSetListener() {
        @Override
        public void onDateSet(MibeTraDialog dialog, long time) {
            birthTimeMillis = time;
            birthMonth = AppUtils.formatDate(time, "yyyy-MM");
            birthLayout.setEditText(String.format("%s", birthMonth));
        }
    };

    /**
     * Opens the main screen on the UserIndex tab with isFromRegisterSucc set to true, finishes
     * this screen, and turns off the transition animation.
     */
    final void goToMain() {
        Intent intent = new Intent(mContext, MainAppActivityNew.class);
        intent.putExtra("BottomClickEnum", HomeTabType.UserIndex.getCode());
        intent.putExtra("isFromRegisterSucc", true);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3 carries cityNm, cityId, areaNm and areaId; cityName and provinceName are
        // not changed here. With areaId 5, "杭州" and "西湖区", the text is "杭州市西湖区"; with areaId 0 it
        // is "杭州全市".
        if (resultCode == 3) {
            //选择的区域
            String strCityName = data.getStringExtra("cityNm");
            cityId = data.getIntExtra("cityId", 0);
            //选择的区县
            String strAreaName = data.getStringExtra("areaNm");
            addressAreaId = data.getIntExtra("areaId", 0);
            //拼接地址
            cityLayout.setEditText(strCityName + (addressAreaId != 0 ? "市" + strAreaName : "全市"));
        } else if (resultCode == 86) {
            provinceName = data.getStringExtra("provincename");
            cityName = data.getStringExtra("cityname");
            addressAreaName = data.getStringExtra("districtname");
            cityId = data.getIntExtra("cityid", 0);
            addressAreaId = data.getIntExtra("districtid", 0);
            if (addressAreaId == 0) {
                cityLayout.setEditText(cityName + "全市");
            } else {
                cityLayout.setEditText(cityName + "-" + addressAreaName);
            }
        }
    }
}
