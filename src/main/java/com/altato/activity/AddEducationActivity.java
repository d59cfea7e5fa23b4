/*
 * Edits one education entry of a resume: a new one, or an existing ResumeEducation passed in
 * through start(). Tapping a row opens a picker: a server-loaded degree list, a year-month wheel
 * for either date, or SelectSchoolActivity for the school. Each picker writes the visible text
 * into its EditInfoLayout, while the ids that get submitted travel in the view tags. Save and
 * delete call the server inside executeReq lifecycle callbacks, then flag ResumeActivityNew for
 * refresh and close the screen. The entity must be read in onCreate before initView, which uses it
 * to choose between the edit and add layouts.
 */
package com.altato.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AppUtils;
import com.altato.DatePickerBuilder;
import com.altato.DatePickerPopup;
import com.altato.IntentKeys;
import com.altato.LifecycleCallback;
import com.altato.OnDateSelectListener;
import com.altato.OnOptionSelectListener;
import com.altato.PickerDialogs2;
import com.altato.UserPrefs;
import com.altato.lib.EditInfoLayout;
import com.altato.user.activity.SelectSchoolActivity;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.EducationTypeEntity;
import com.altato.user.entity.EnumListResult;
import com.altato.user.entity.ResumeEducation;
import com.altato.user.entity.ServicePaymentInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class AddEducationActivity extends BaseActivity implements
      View.OnClickListener {

   /**
    * Passes the entry as a Serializable extra under IntentKeys.EXTRA_DATA_KEY. A null entry opens
    * the screen in add mode, because onCreate then reads null and initView hides the delete
    * button.
    */
   public static void start(final Context context, final ResumeEducation educate) {
      Intent intent = new Intent(context, AddEducationActivity.class);
      intent.putExtra(IntentKeys.EXTRA_DATA_KEY, educate);
      context.startActivity(intent);
   }

   private LineTop topBar;

   private EditInfoLayout enterDateLayout;
   private EditInfoLayout graduateDateLayout;
   private EditInfoLayout degreeLayout;
   private EditInfoLayout schoolLayout;
   private EditInfoLayout majorLayout;

   private TextView saveView;
   private TextView deleteView;

   private ImageView triangleView;


   /**
    * Null in add mode; when set, its resume_educate_id goes into both the save and the delete
    * request.
    */
   private ResumeEducation educationEntity;
   /**
    * Degree options kept after the first successful fetch, so later taps reuse them without a
    * request.
    */
   private List<EducationTypeEntity> degreeList;
   private DatePickerPopup timePicker;

   /**
    * Zero means not yet resolved; pickSchool then falls back to the user's stored index city.
    */
   private int cityId = 0;

   /**
    * Sends only resume_educate_id, so it needs educationEntity to be non-null; the delete button
    * is visible only in edit mode. On failure the server's error text is toasted and the screen
    * stays open; on success the resume page is flagged for refresh before finishing.
    */
   private void deleteEducate() {
      executeReq(new LifecycleCallback() {
         @Override
         public void onStart() throws Exception {

         }

         @Override
         public void onFinish() throws Exception {
            // The request is built and sent inside onFinish, and the returned response is used
            // inline rather than through a separate result callback.
            final JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("resume_educate_id", educationEntity.resume_educate_id);
            final ServicePaymentInfo resp = executeReq("shijianke_deleteResumeEducate", jsonRequest, ServicePaymentInfo.class);
            if (!resp.isSucc()) {
               ToastUtils.showShortToast(mContext, resp.getAppErrDesc());
               return;
            }

            showMsg("删除成功");
            setPageRefresh(ResumeActivityNew.class);
            finish();
         }

         @Override
         public void onStop() throws Exception {

         }

         @Override
         public void onError(String errMsg) throws Exception {

         }
      });
   }

   /**
    * Fetches the enum list only when the cache is null or empty, so an empty list from the server
    * leads to a new fetch on the next tap.
    */
   private void loadDegrees() {
      if (degreeList == null || degreeList.size() < 1) {
         executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
               showLoadDialog("加载中...");
            }

            @Override
            public void onFinish() throws Exception {

               final JSONObject jsonRequest = new JSONObject();

               final EnumListResult resp = executeReq("shijianke_getPostParttimeJobEnum", jsonRequest, EnumListResult.class);
               // Closed before the success check, so the loading dialog goes away on both the
               // error-toast path and the picker path.
               closeLoadDialog();
               if (!resp.isSucc()) {
                  showMsg(resp.getAppErrDesc());
                  return;
               }

               // Only the education-type list is kept from the whole enum response.
               degreeList = resp.enumList.listResumeEducationTypeEnum;
               // The picker is posted to the handler because it is shown from inside the request
               // callback; the cached branch below calls it directly.
               post(new Runnable() {
                  @Override
                  public void run() {
                     showDegreePicker(degreeList);
                  }
               });
            }

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onError(String errMsg) throws Exception {
               closeLoadDialog();
               showMsg(errMsg);
            }
         });
      } else {
         showDegreePicker(degreeList);
      }
   }

   @SuppressLint("SimpleDateFormat")
   private String formatMonth(final Date date) {
      // The pattern keeps only a four-digit year, a dash and a two-digit month, for example
      // 2015-03; this text is what the date fields show and submit.
      final DateFormat formatter = new SimpleDateFormat("yyyy-MM");
      AppUtils.logError("choice date millis: " + date.getTime());
      return formatter.format(date);
   }

   /**
    * Builds a two-button confirmation whose OK action finishes the activity; both the back key and
    * the top bar's action route through here instead of closing directly.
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

   /**
    * options1 is the row index into the same list that is displayed, so the list passed in must be
    * the one shown. The degree id goes into the tag, which saveEducate submits as "education",
    * while the name is only displayed.
    */
   private void showDegreePicker(final List<EducationTypeEntity> degrees) {

      PickerDialogs2.showListPicker(this, "学历", degrees, new OnOptionSelectListener() {
         @Override
         public void onOptionSelect(int options1, int option2, int options3, View v) {

            final EducationTypeEntity entity = degrees.get(options1);

            degreeLayout.setTag(entity.id);
            degreeLayout.setEditText(entity.name);
         }
      });

   }

   /**
    * Runs as a posted task. The city id is resolved lazily from the stored preference and cached
    * in cityId; if the preference is blank, 0 is passed to SelectSchoolActivity. The chosen school
    * comes back through onActivityResult.
    */
   private void pickSchool() {
      handler.postTask(new Runnable() {
         @Override
         public void run() {
            if (cityId == 0) {
               if (AppUtils.isNotBlank(UserPrefs.getUserIndexCityId(mContext)))
                  cityId = Integer.parseInt(UserPrefs.getUserIndexCityId(mContext));
            }
            Intent intent = new Intent(mContext, SelectSchoolActivity.class);
            intent.putExtra("cityId", cityId);
            startActivityForResult(intent, 0x25);
         }
      });
   }

   /**
    * Type 1 edits the enrollment month and any other value the graduation month; the type also
    * selects the title and the upper bound of the range.
    */
   private void showDatePicker(final int type) {
      //时间选择器
      Calendar selectedDate = Calendar.getInstance();//系统当前时间
      Calendar startDate = Calendar.getInstance();
      // Calendar months are zero-based, so 2 - 1 = 1 is February; the earliest selectable month is
      // February 1969.
      startDate.set(1969, 2 - 1, 1);
      Calendar nowDate = Calendar.getInstance();
      Calendar endDate = Calendar.getInstance();
      // 12 - 1 = 11 is December, so the graduation range runs to December 31 of the current year
      // plus ten, e.g. current year Y allows up to the end of Y + 10.
      endDate.set(nowDate.get(Calendar.YEAR) + 10, 12 - 1, 31);

      // A new picker is built on every tap and kept in timePicker. Enrollment is capped at the
      // current date, while graduation may reach the ten-year bound; the setType flags show only
      // the year and month wheels, and the labels are blanked.
      timePicker = new DatePickerBuilder(this, new OnDateSelectListener() {
         @Override
         public void onDateSelect(Date date, View v) {//选中事件回调
            // The Date is reduced to yyyy-MM text, and that text is what saveEducate later sends
            // as enter_time or graduate_time.
            if (type == 1)
               enterDateLayout.setEditText(formatMonth(date));
            else
               graduateDateLayout.setEditText(formatMonth(date));
         }
      }).setDate(selectedDate).setTitleText(type == 1 ? "入学年月" : "毕业年月").setButtonTextSize(17).setTitleSize(18).setContentTextSize(17).setDividerColor(0xffcccccc).setBgColor(0xffffffff).setTitleBgColor(ContextCompat.getColor(mContext, R.color.bottom_dialog_gray_f8))
            .setTextColorCenter(ContextCompat.getColor(mContext, R.color.text_content))
            .setTextColorOut(ContextCompat.getColor(mContext, R.color.text_hint))
            .setSubmitColor(ContextCompat.getColor(mContext, R.color.green_home_2019))//确定按钮文字颜色
            .setCancelColor(ContextCompat.getColor(mContext, R.color.green_home_2019))//取消按钮文字颜色
            .setTitleColor(ContextCompat.getColor(mContext, R.color.bottom_dialog_gray_b5))
            .setLineSpacingMultiplier(2.8f)
            .setItemVisibleCount(7)
            .setCyclic(false)//是否循环滚动
            .setOutSideColor(0x44000000)
            .setRangeDate(startDate, type == 1 ? nowDate : endDate)
            .setType(new boolean[]{true, true, false, false, false, false})
            .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
            .setDialog(true)//是否显示为对话框样式
            .build();
      timePicker.show();
   }

   /**
    * Checks run in a fixed order (school, degree, enrollment, graduation) and stop at the first
    * empty field, so only one toast appears. The major is optional and is sent even when empty.
    */
   private void saveEducate() {
      if (TextUtils.isEmpty(schoolLayout.getText())) {
         ToastUtils.showShortToastAsync(mContext, "请选择学校", handler);
         return;
      }
      if (TextUtils.isEmpty(degreeLayout.getText())) {
         ToastUtils.showShortToastAsync(mContext, "请选择学历", handler);
         return;
      }
      if (TextUtils.isEmpty(enterDateLayout.getText())) {
         ToastUtils.showShortToastAsync(mContext, "请选择入学年月", handler);
         return;
      }
      if (TextUtils.isEmpty(graduateDateLayout.getText())) {
         ToastUtils.showShortToastAsync(mContext, "请选择毕业年月", handler);
         return;
      }

      executeReq(new LifecycleCallback() {
         @Override
         public void onStart() throws Exception {

         }

         @Override
         public void onFinish() throws Exception {

            final JSONObject jsonRequest = new JSONObject();

            // Present only in edit mode; a new entry is posted without an id.
            if (educationEntity != null)
               jsonRequest.put("resume_educate_id", educationEntity.resume_educate_id);

            // The tags come either from the existing entry in initView or from the school and
            // degree pickers; toString sends whatever type the tag holds as text.
            jsonRequest.put("school_id", schoolLayout.getTag().toString());
            jsonRequest.put("education", degreeLayout.getTag().toString());
            jsonRequest.put("profession", majorLayout.getText());
            jsonRequest.put("enter_time", enterDateLayout.getText());
            jsonRequest.put("graduate_time", graduateDateLayout.getText());

            final ServicePaymentInfo resp = executeReq("shijianke_postResumeEducate", jsonRequest, ServicePaymentInfo.class);
            if (!resp.isSucc()) {
               ToastUtils.showShortToastAsync(mContext, resp.getAppErrDesc(), handler);
               return;
            }

            // The success toast, refresh flag and finish are posted together to the handler so
            // they run as one step.
            handler.post(new Runnable() {
               @Override
               public void run() {
                  ToastUtils.showShortToastAsync(mContext, "保存成功！", handler);
                  setPageRefresh(ResumeActivityNew.class);
                  finish();
               }
            });

         }

         @Override
         public void onStop() throws Exception {

         }

         @Override
         public void onError(String errMsg) throws Exception {
            ToastUtils.showShortToastAsync(mContext, errMsg, handler);
         }
      });

   }

   /**
    * Edit mode fills every field from the entry and also sets both id tags, so saving without
    * touching the pickers resends the stored ids. Add mode hides delete, shows the triangle, and
    * gives the lone save button 35 dp side margins.
    */
   private void initView() {
      topBar = findViewById(R.id.line_top);

      schoolLayout = findViewById(R.id.layout_school_name);
      schoolLayout.setOnClickListener(this);

      degreeLayout = findViewById(R.id.layout_degree);
      degreeLayout.setOnClickListener(this);

      enterDateLayout = findViewById(R.id.layout_school_date);
      enterDateLayout.setOnClickListener(this);

      graduateDateLayout = findViewById(R.id.layout_grantee_date);
      graduateDateLayout.setOnClickListener(this);

      majorLayout = findViewById(R.id.layout_major);

      saveView = findViewById(R.id.tv_save);
      saveView.setOnClickListener(this);
      deleteView = findViewById(R.id.tv_delete);
      deleteView.setOnClickListener(this);
      triangleView = findViewById(R.id.img_triangle);

      // The top bar's onStop callback is treated as the back action.
      topBar.setLOrRClick(new ActionCallback() {
         @Override
         public void onStart() {

         }

         @Override
         public void onStop() {
            confirmExit();
         }
      });
      if (educationEntity != null) {
         schoolLayout.setEditText(educationEntity.school_name);
         degreeLayout.setEditText(educationEntity.education_str);
         degreeLayout.setTag(educationEntity.education);
         enterDateLayout.setEditText(educationEntity.enter_time);
         graduateDateLayout.setEditText(educationEntity.graduate_time);
         majorLayout.setEditText(educationEntity.profession);
         schoolLayout.setTag(educationEntity.school_id);
         deleteView.setVisibility(View.VISIBLE);
         triangleView.setVisibility(View.INVISIBLE);
      } else {
         triangleView.setVisibility(View.VISIBLE);
         deleteView.setVisibility(View.GONE);
         // Casts to LinearLayout params, so the save button must sit inside a LinearLayout.
         LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) saveView.getLayoutParams();
         params.leftMargin = AppUtils.dpToPx(mContext, 35.0F);
         params.rightMargin = AppUtils.dpToPx(mContext, 35.0F);
         saveView.setLayoutParams(params);
      }
   }

   /**
    * Only a result code of 0x25 updates the school: the name becomes the text and schoolId becomes
    * the tag, defaulting to 0 when that extra is absent.
    */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (resultCode == 0x25) {
         schoolLayout.setEditText(data.getStringExtra("schoolName"));
         schoolLayout.setTag(data.getIntExtra("schoolId", 0));
      }
   }

   /**
    * Does not call super, so the back key never closes the screen without going through the
    * confirmation.
    */
   @Override
   public void onBackPressed() {
      confirmExit();
   }

   @Override
   public void onClick(View v) {
      // The two date rows pass 1 for enrollment and 2 for graduation to showDatePicker.
      switch (v.getId()) {
         case R.id.layout_degree:
            loadDegrees();
            break;
         case R.id.layout_grantee_date:
            showDatePicker(2);
            break;
         case R.id.layout_school_date:
            showDatePicker(1);
            break;
         case R.id.layout_school_name:
            pickSchool();
            break;
         case R.id.tv_delete:
            deleteEducate();
            break;
         case R.id.tv_save:
            saveEducate();
            break;
      }
   }

   @Override
   protected void refreshMet() {

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_add_education);

      // Must run before initView, which reads educationEntity to pick between edit and add mode.
      educationEntity = (ResumeEducation) getIntent().getSerializableExtra(IntentKeys.EXTRA_DATA_KEY);
      initView();
   }

   @Override
   protected void setStatusBar() {
      // Replaces the base class's white light-mode status bar with the app green;
      // BaseActivity.setContentView calls this right after inflating the layout.
      StatusBarUtil.INSTANCE.setColor(this, ContextCompat.getColor(this, R.color.green_home_zp), 0);
   }
}
