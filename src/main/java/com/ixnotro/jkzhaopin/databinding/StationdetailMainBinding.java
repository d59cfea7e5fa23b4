/*
 * Binds the views of the stationdetail_main layout to typed, final fields so callers can reach
 * them without doing their own lookups. Callers either call inflate, which adds the layout's views
 * to a given parent and then binds against that parent, or call bind directly on a view tree that
 * already holds the layout. bind looks up every view by id in a fixed order and builds the object
 * only when all of them are found. The first id that finds nothing ends the lookup and raises a
 * NullPointerException naming that id. getRoot returns the view the lookups started from.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.RoundImageView2;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.CircleImageView;
import com.altato.lib.EntAnswerLayout;
import com.altato.lib.JobDescLayout;
import com.altato.lib.JobTextLayout;
import com.altato.lib.JobWelfareView;
import com.altato.lib.MyListView;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageButton;

/**
 * Instances can only come from bind, because the constructor is private. Every field is final, so
 * one object stays tied to the view tree it was bound against, and binding a newly inflated tree
 * needs a new object.
 */
public final class StationdetailMainBinding implements ViewBinding {
    /**
     * The view passed to bind, where every lookup started. For a binding made by inflate this is
     * the caller's parent, not a view created by the inflation.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final EntAnswerLayout entAnswerLayout;
    @NonNull
    public final FrameLayout flBannerAd;
    @NonNull
    public final RoundImageView2 imgBannerAd;
    @NonNull
    public final MyImageView imgBaoJob;
    @NonNull
    public final MyImageView imgDelAd;
    @NonNull
    public final CircleImageView imgEntPho;
    @NonNull
    public final MyImageView imgHot;
    @NonNull
    public final MyImageView imgRecommend;
    @NonNull
    public final GifImageButton imgRedBag;
    @NonNull
    public final ImageView imgToMap;
    @NonNull
    public final MyImageView imgTop;
    @NonNull
    public final MyImageView imgVipJob;
    @NonNull
    public final ImageView ivAddress;
    @NonNull
    public final JobDescLayout jobDescLayout;
    @NonNull
    public final JobTextLayout jtlAcademic;
    @NonNull
    public final JobTextLayout jtlAddress;
    @NonNull
    public final JobTextLayout jtlDate;
    @NonNull
    public final JobTextLayout jtlExperience;
    @NonNull
    public final JobTextLayout jtlHours;
    @NonNull
    public final JobTextLayout jtlPayType;
    @NonNull
    public final JobWelfareView jwvWelfare;
    @NonNull
    public final LinearLayout layoutApplyFull;
    @NonNull
    public final LinearLayout llCompanyInfo;
    @NonNull
    public final LinearLayout llFulltimeJob;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llRecommendedJobs;
    @NonNull
    public final MyListView lvRecommendedJobs;
    @NonNull
    public final RelativeLayout rlAddress;
    /**
     * Declared as LinearLayout, so the view the layout gives the id rl_bus must be a LinearLayout
     * or a subclass of it. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rlBus;
    @NonNull
    public final ScrollView svJob;
    @NonNull
    public final TextView tvIndustry;
    @NonNull
    public final TextView tvInfoBao;
    @NonNull
    public final TextView tvSalary;
    @NonNull
    public final TextView tvTrueName;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView txtArea;
    @NonNull
    public final TextView txtBrowse;
    /**
     * Typed as JobTextLayout, like the jtl fields, so the view with id txtRecruitmentNum must be a
     * JobTextLayout for bind to succeed.
     */
    @NonNull
    public final JobTextLayout txtRecruitmentNum;
    @NonNull
    public final TextView txtRefreshTime;
    @NonNull
    public final TextView txtSettlement;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtleft;
    @NonNull
    public final JobTextLayout txtlimit;
    /**
     * Held as a plain View, so any kind of view with id v_company satisfies the lookup; only its
     * presence is checked.
     */
    @NonNull
    public final View vCompany;
    
    /**
     * Receives every view that bind has already found and checked. The parameter order must match
     * the call in bind exactly, because many neighbouring parameters share a type, so a swap would
     * still compile and silently attach the wrong view to a field.
     */
    private StationdetailMainBinding(@NonNull View rootView, @NonNull EntAnswerLayout entAnswerLayout,
            @NonNull FrameLayout flBannerAd, @NonNull RoundImageView2 imgBannerAd,
            @NonNull MyImageView imgBaoJob, @NonNull MyImageView imgDelAd,
            @NonNull CircleImageView imgEntPho, @NonNull MyImageView imgHot,
            @NonNull MyImageView imgRecommend, @NonNull GifImageButton imgRedBag,
            @NonNull ImageView imgToMap, @NonNull MyImageView imgTop, @NonNull MyImageView imgVipJob,
            @NonNull ImageView ivAddress, @NonNull JobDescLayout jobDescLayout,
            @NonNull JobTextLayout jtlAcademic, @NonNull JobTextLayout jtlAddress,
            @NonNull JobTextLayout jtlDate, @NonNull JobTextLayout jtlExperience,
            @NonNull JobTextLayout jtlHours, @NonNull JobTextLayout jtlPayType,
            @NonNull JobWelfareView jwvWelfare, @NonNull LinearLayout layoutApplyFull,
            @NonNull LinearLayout llCompanyInfo, @NonNull LinearLayout llFulltimeJob,
            @NonNull LinearLayout llLeft, @NonNull LinearLayout llRecommendedJobs,
            @NonNull MyListView lvRecommendedJobs, @NonNull RelativeLayout rlAddress,
            @NonNull LinearLayout rlBus, @NonNull ScrollView svJob, @NonNull TextView tvIndustry,
            @NonNull TextView tvInfoBao, @NonNull TextView tvSalary, @NonNull TextView tvTrueName,
            @NonNull TextView tvType, @NonNull TextView txtArea, @NonNull TextView txtBrowse,
            @NonNull JobTextLayout txtRecruitmentNum, @NonNull TextView txtRefreshTime,
            @NonNull TextView txtSettlement, @NonNull TextView txtTitle, @NonNull TextView txtleft,
            @NonNull JobTextLayout txtlimit, @NonNull View vCompany) {
        // The values are stored as given, with no lookups or checks here. bind has already ensured
        // that none of these arguments is null.
        this.rootView = rootView;
        this.entAnswerLayout = entAnswerLayout;
        this.flBannerAd = flBannerAd;
        this.imgBannerAd = imgBannerAd;
        this.imgBaoJob = imgBaoJob;
        this.imgDelAd = imgDelAd;
        this.imgEntPho = imgEntPho;
        this.imgHot = imgHot;
        this.imgRecommend = imgRecommend;
        this.imgRedBag = imgRedBag;
        this.imgToMap = imgToMap;
        this.imgTop = imgTop;
        this.imgVipJob = imgVipJob;
        this.ivAddress = ivAddress;
        this.jobDescLayout = jobDescLayout;
        this.jtlAcademic = jtlAcademic;
        this.jtlAddress = jtlAddress;
        this.jtlDate = jtlDate;
        this.jtlExperience = jtlExperience;
        this.jtlHours = jtlHours;
        this.jtlPayType = jtlPayType;
        this.jwvWelfare = jwvWelfare;
        this.layoutApplyFull = layoutApplyFull;
        this.llCompanyInfo = llCompanyInfo;
        this.llFulltimeJob = llFulltimeJob;
        this.llLeft = llLeft;
        this.llRecommendedJobs = llRecommendedJobs;
        this.lvRecommendedJobs = lvRecommendedJobs;
        this.rlAddress = rlAddress;
        this.rlBus = rlBus;
        this.svJob = svJob;
        this.tvIndustry = tvIndustry;
        this.tvInfoBao = tvInfoBao;
        this.tvSalary = tvSalary;
        this.tvTrueName = tvTrueName;
        this.tvType = tvType;
        this.txtArea = txtArea;
        this.txtBrowse = txtBrowse;
        this.txtRecruitmentNum = txtRecruitmentNum;
        this.txtRefreshTime = txtRefreshTime;
        this.txtSettlement = txtSettlement;
        this.txtTitle = txtTitle;
        this.txtleft = txtleft;
        this.txtlimit = txtlimit;
        this.vCompany = vCompany;
    }
    
    /**
     * Returns the view bind was given. For a binding made by inflate this is the caller's parent,
     * rather than a root created from the layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    
    /**
     * Inflates stationdetail_main straight into parent and then binds against parent. The new
     * views are therefore already attached when this returns, and bind searches the whole parent,
     * including any children it held before.
     */
    @NonNull
    public static StationdetailMainBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is "parent" when no parent is
        // given. This happens before any inflation, since the layout is always attached to the
        // parent and bind needs it as the root.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent because parent is not
        // null. Its return value is not used, since the binding's root is parent itself.
        inflater.inflate(R.layout.stationdetail_main, parent);
        // If parent already held a view with one of the layout's ids, findViewById may return that
        // earlier view instead of the newly inflated one, because it returns the first match it
        // reaches.
        return bind(parent);
    }
    
    /**
     * Looks up each required view under rootView by id, one at a time, and returns a binding only
     * when every one of the 44 lookups has found something. findViewById also matches rootView
     * itself, so the root can supply one of the ids.
     */
    @NonNull
    public static StationdetailMainBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id kept for the error message.
        int id;
        // Each step first writes the id it is about to look up into id, so at a break id still
        // holds the id that found nothing. For example, if the first six views exist but img_hot
        // does not, the block is left at that step with id equal to R.id.img_hot, and the
        // remaining lookups are skipped.
        missingId: {
            id = R.id.entAnswerLayout;
            // findViewById is generic, so its result is cast to the declared variable type. A view
            // with this id but of another type throws ClassCastException here rather than reaching
            // the null check.
            EntAnswerLayout entAnswerLayout = rootView.findViewById(id);
            // Null means no view under rootView carries this id. The break skips the construction
            // at the end of the block and goes straight to the exception below.
            if (entAnswerLayout == null) {
                break missingId;
            }
            
            id = R.id.fl_bannerAd;
            FrameLayout flBannerAd = rootView.findViewById(id);
            if (flBannerAd == null) {
                break missingId;
            }
            
            id = R.id.img_bannerAd;
            RoundImageView2 imgBannerAd = rootView.findViewById(id);
            if (imgBannerAd == null) {
                break missingId;
            }
            
            id = R.id.img_bao_job;
            MyImageView imgBaoJob = rootView.findViewById(id);
            if (imgBaoJob == null) {
                break missingId;
            }
            
            id = R.id.img_DelAd;
            MyImageView imgDelAd = rootView.findViewById(id);
            if (imgDelAd == null) {
                break missingId;
            }
            
            id = R.id.imgEntPho;
            CircleImageView imgEntPho = rootView.findViewById(id);
            if (imgEntPho == null) {
                break missingId;
            }
            
            id = R.id.img_hot;
            MyImageView imgHot = rootView.findViewById(id);
            if (imgHot == null) {
                break missingId;
            }
            
            id = R.id.img_recommend;
            MyImageView imgRecommend = rootView.findViewById(id);
            if (imgRecommend == null) {
                break missingId;
            }
            
            id = R.id.img_red_bag;
            GifImageButton imgRedBag = rootView.findViewById(id);
            if (imgRedBag == null) {
                break missingId;
            }
            
            id = R.id.img_toMap;
            // Declared as plain ImageView, so any ImageView subclass placed under img_toMap passes
            // the type check.
            ImageView imgToMap = rootView.findViewById(id);
            if (imgToMap == null) {
                break missingId;
            }
            
            id = R.id.img_top;
            MyImageView imgTop = rootView.findViewById(id);
            if (imgTop == null) {
                break missingId;
            }
            
            id = R.id.img_vip_job;
            MyImageView imgVipJob = rootView.findViewById(id);
            if (imgVipJob == null) {
                break missingId;
            }
            
            id = R.id.iv_address;
            ImageView ivAddress = rootView.findViewById(id);
            if (ivAddress == null) {
                break missingId;
            }
            
            id = R.id.jobDescLayout;
            JobDescLayout jobDescLayout = rootView.findViewById(id);
            if (jobDescLayout == null) {
                break missingId;
            }
            
            id = R.id.jtl_academic;
            JobTextLayout jtlAcademic = rootView.findViewById(id);
            if (jtlAcademic == null) {
                break missingId;
            }
            
            id = R.id.jtl_address;
            JobTextLayout jtlAddress = rootView.findViewById(id);
            if (jtlAddress == null) {
                break missingId;
            }
            
            id = R.id.jtl_date;
            JobTextLayout jtlDate = rootView.findViewById(id);
            if (jtlDate == null) {
                break missingId;
            }
            
            id = R.id.jtl_experience;
            JobTextLayout jtlExperience = rootView.findViewById(id);
            if (jtlExperience == null) {
                break missingId;
            }
            
            id = R.id.jtl_hours;
            JobTextLayout jtlHours = rootView.findViewById(id);
            if (jtlHours == null) {
                break missingId;
            }
            
            id = R.id.jtl_pay_type;
            JobTextLayout jtlPayType = rootView.findViewById(id);
            if (jtlPayType == null) {
                break missingId;
            }
            
            id = R.id.jwv_welfare;
            JobWelfareView jwvWelfare = rootView.findViewById(id);
            if (jwvWelfare == null) {
                break missingId;
            }
            
            id = R.id.layout_apply_full;
            LinearLayout layoutApplyFull = rootView.findViewById(id);
            if (layoutApplyFull == null) {
                break missingId;
            }
            
            id = R.id.ll_company_info;
            LinearLayout llCompanyInfo = rootView.findViewById(id);
            if (llCompanyInfo == null) {
                break missingId;
            }
            
            id = R.id.ll_fulltime_job;
            LinearLayout llFulltimeJob = rootView.findViewById(id);
            if (llFulltimeJob == null) {
                break missingId;
            }
            
            id = R.id.ll_left;
            LinearLayout llLeft = rootView.findViewById(id);
            if (llLeft == null) {
                break missingId;
            }
            
            id = R.id.ll_recommended_jobs;
            LinearLayout llRecommendedJobs = rootView.findViewById(id);
            if (llRecommendedJobs == null) {
                break missingId;
            }
            
            id = R.id.lv_recommended_jobs;
            // Only the list view itself is found here; no adapter or data is attached to it, so
            // filling it is left to the caller.
            MyListView lvRecommendedJobs = rootView.findViewById(id);
            if (lvRecommendedJobs == null) {
                break missingId;
            }
            
            id = R.id.rl_address;
            RelativeLayout rlAddress = rootView.findViewById(id);
            if (rlAddress == null) {
                break missingId;
            }
            
            id = R.id.rl_bus;
            LinearLayout rlBus = rootView.findViewById(id);
            if (rlBus == null) {
                break missingId;
            }
            
            id = R.id.svJob;
            ScrollView svJob = rootView.findViewById(id);
            if (svJob == null) {
                break missingId;
            }
            
            id = R.id.tv_industry;
            TextView tvIndustry = rootView.findViewById(id);
            if (tvIndustry == null) {
                break missingId;
            }
            
            id = R.id.tv_info_bao;
            TextView tvInfoBao = rootView.findViewById(id);
            if (tvInfoBao == null) {
                break missingId;
            }
            
            id = R.id.tv_salary;
            TextView tvSalary = rootView.findViewById(id);
            if (tvSalary == null) {
                break missingId;
            }
            
            id = R.id.tv_true_name;
            TextView tvTrueName = rootView.findViewById(id);
            if (tvTrueName == null) {
                break missingId;
            }
            
            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }
            
            id = R.id.txt_area;
            TextView txtArea = rootView.findViewById(id);
            if (txtArea == null) {
                break missingId;
            }
            
            id = R.id.txt_Browse;
            TextView txtBrowse = rootView.findViewById(id);
            if (txtBrowse == null) {
                break missingId;
            }
            
            id = R.id.txtRecruitmentNum;
            JobTextLayout txtRecruitmentNum = rootView.findViewById(id);
            if (txtRecruitmentNum == null) {
                break missingId;
            }
            
            id = R.id.txt_refresh_time;
            TextView txtRefreshTime = rootView.findViewById(id);
            if (txtRefreshTime == null) {
                break missingId;
            }
            
            id = R.id.txt_Settlement;
            TextView txtSettlement = rootView.findViewById(id);
            if (txtSettlement == null) {
                break missingId;
            }
            
            id = R.id.txtTitle;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }
            
            id = R.id.txtleft;
            TextView txtleft = rootView.findViewById(id);
            if (txtleft == null) {
                break missingId;
            }
            
            id = R.id.txtlimit;
            JobTextLayout txtlimit = rootView.findViewById(id);
            if (txtlimit == null) {
                break missingId;
            }
            
            id = R.id.v_company;
            // This is the last lookup in the sequence; only when it succeeds does control reach
            // the constructor call below.
            View vCompany = rootView.findViewById(id);
            if (vCompany == null) {
                break missingId;
            }
            
            // Every local passed here is non-null at this point, because each one was checked
            // before the next lookup began. The argument order mirrors the constructor's parameter
            // list one for one.
            return new StationdetailMainBinding(rootView, entAnswerLayout, flBannerAd, imgBannerAd,
                    imgBaoJob, imgDelAd, imgEntPho, imgHot, imgRecommend, imgRedBag, imgToMap,
                    imgTop, imgVipJob, ivAddress, jobDescLayout, jtlAcademic, jtlAddress, jtlDate,
                    jtlExperience, jtlHours, jtlPayType, jwvWelfare, layoutApplyFull, llCompanyInfo,
                    llFulltimeJob, llLeft, llRecommendedJobs, lvRecommendedJobs, rlAddress, rlBus,
                    svJob, tvIndustry, tvInfoBao, tvSalary, tvTrueName, tvType, txtArea, txtBrowse,
                    txtRecruitmentNum, txtRefreshTime, txtSettlement, txtTitle, txtleft, txtlimit,
                    vCompany);
        }
        // Turns the failing id into its full resource name, in the form package:type/entry. In the
        // img_hot example the message therefore ends with ":id/img_hot".
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is thrown instead of returning null, so callers never receive a partly
        // built binding. A layout missing any one of these ids fails here, at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
