/*
 * Shows a paged list of enterprises that viewed the user's resume. initView builds the presenter
 * and the list adapter, initData asks the presenter for page 1, and the pull-to-refresh and
 * load-more listeners set refreshType and pageIndex before requesting again. The presenter answers
 * through showEntList, which stores the response, picks a header or an empty view, and passes the
 * page to ListDataHelper. Header and empty views send taps either to the presenter's
 * resume-refresh action or to other pages through ARouter.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.R2;
import cc.ralvonia.messagelibrary.IMHelper;
import cc.ralvonia.messagelibrary.common.widget.AppBackBar;
import cc.ralvonia.messagelibrary.nim.adapter.WhoSawMeAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.ralvonia.common.base.BaseMvpActivity;
import com.albevan.nim.uikit.ralvonia.common.entity.IMEntListInfo;
import com.albevan.nim.uikit.ralvonia.common.entity.IMEnterpriseInfoV2;
import com.albevan.nim.uikit.ralvonia.common.util.CommonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.altato.WhoSawMePresenter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.altato.WhoSawMeView;
import com.altato.ListDataHelper;

/**
 * Description 谁看了我
 */
@Route(path = "/IM/IMWhoSawMeActivity")
public class IMWhoSawMeActivity extends BaseMvpActivity<WhoSawMePresenter> implements WhoSawMeView{

    /**
     * Page to request next. It starts at 1, pull-to-refresh resets it to 1, and each load-more
     * raises it by one.
     */
    private int pageIndex = 1;
    /**
     * Holds 0 for the first load from initData, 1 for pull-to-refresh and 2 for load-more.
     * showEntList reads it to decide on the header and passes it on to ListDataHelper.
     */
    private int refreshType = 0;
    /**
     * Latest response stored by showEntList. It stays null until the first page arrives, so the
     * back bar's right icon does nothing before then.
     */
    private IMEntListInfo entListInfo;

    @BindView(R2.id.app_back_bar)
    AppBackBar appBackBar;            //顶部控件
    @BindView(R2.id.rl_ent)
    RecyclerView rlEnt;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private WhoSawMeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_who_saw_me;
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadWhoSawMe(context, pageIndex);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Opens the resume Q&A page whose URL comes from the last loaded response.
        appBackBar.setOnBarLastImageViewClickListener(new AppBackBar.OnBackClickListener() {
            @Override
            public void onClick() {
                if(entListInfo != null) {
                    IMHelper.openPage(context, entListInfo.resume_qa_list_url, "");
                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshType = 1;
                pageIndex = 1;
                // Reloads from page 1. showEntList then sees refreshType 1 and sets the empty view
                // instead of adding a header.
                presenter.loadWhoSawMe(context, pageIndex);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshType = 2;
                pageIndex ++ ;
                presenter.loadWhoSawMe(context, pageIndex);
            }
        });

        // This needs adapter to have been created in initView before this runs.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's data list, and the item is checked for null
                // before its ent_id is read.
                IMEnterpriseInfoV2 imEnterpriseInfo = (IMEnterpriseInfoV2) adapter.getData().get(position);
                if(imEnterpriseInfo == null){
                    return;
                }
                // Modes 2/14, 10 and 13 open the JKJZ enterprise page and every other mode opens
                // the default one. Both pages get the same extras.
                int entType = (IMFacade.isMode2Or14()||IMFacade.isMode10()||IMFacade.isMode13()) ? 1 : 0;
                ARouter.getInstance()
                        .build(entType == 1 ? "/other/JKJZEntInfoActivity" : "/other/EntInfoActivity")
                        .withInt("companyId", imEnterpriseInfo.ent_id)
                        .withString("accountId", "")
                        .withBoolean("isShowEdit", false)
                        .withBoolean("isShowIMPhone", false)
                        .navigation();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The presenter and adapter must exist before initData requests data and before initEvent
        // attaches listeners to the adapter.
        presenter = new WhoSawMePresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rlEnt.setLayoutManager(linearLayoutManager);
        adapter = new WhoSawMeAdapter();
        rlEnt.setAdapter(adapter);
    }

    @Override
    public void showEntList(IMEntListInfo entListInfo) {
        this.entListInfo = entListInfo;

        // The header with the view count is added only on the first load when the list is
        // non-empty. In every other case an empty view is set, which the adapter displays when it
        // has no items. entListInfo must not be null, because its fields are read directly.
        if(refreshType == 0 && entListInfo.ent_list != null && entListInfo.ent_list.size() > 0){
            //刷新简历
            adapter.setHeaderView(createFreshResumeHeader(entListInfo.list_count));
        }else {
            adapter.setEmptyView(createEmptyView());
        }

        // The page is handed over with refreshType and pageIndex, so both must already match the
        // request that produced this response.
        ListDataHelper.bindListData(refreshType, entListInfo.ent_list, pageIndex, adapter, smartRefreshLayout);
    }

    //刷新简历
    private View createFreshResumeHeader(int resumeCount){
        // Inflated with no parent, because setHeaderView gives it its container.
        View headerView = LayoutInflater.from(context).inflate(R.layout.im_who_saw_me_fresh_resume_layout, null);
        TextView tvTip = headerView.findViewById(R.id.tv_resume_tip);
        ImageView ivRefresh = headerView.findViewById(R.id.iv_refresh_resume);
        setRefreshResumeIcon(ivRefresh);

        // Builds HTML text saying employers viewed the resume resumeCount times in the last 30
        // days. The count is wrapped in a font tag colored with colorPrimary converted to hex, so
        // a count of 5 becomes <font color='…'>5</font>.
        String htmlStr = "您的简历最近30天被雇主查看了" + "<font color='" + CommonUtil.toHexColor(getApplication().getResources().getColor(R.color.colorPrimary)) + "'>" + resumeCount + "</font>" + "次。" +
                "如何让雇主更快找到你？去刷新简历 →";

        tvTip.setText(CommonUtil.fromHtml(htmlStr));

        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openRefreshResume(context);
            }
        });
        return headerView;
    }

    private View createEmptyView(){
        // Modes 2/14, 10 and 13 use the JKJZ empty layout. Both layouts must contain the four
        // views looked up below.
        View emptyViewView = LayoutInflater.from(context).inflate((IMFacade.isMode2Or14() || IMFacade.isMode10() || IMFacade.isMode13()) ? R.layout.jkjz_im_empty_who_saw_me : R.layout.im_empty_who_saw_me, null);
        ImageView refreshResume = emptyViewView.findViewById(R.id.iv_refresh_resume);
        TextView refreshResumeTip = emptyViewView.findViewById(R.id.tv_refresh_resume);
        ConstraintLayout clDeliveryPost = emptyViewView.findViewById(R.id.cl_delivery_post);
        ConstraintLayout clImproveResume = emptyViewView.findViewById(R.id.cl_improve_resume);

        setRefreshResumeIcon(refreshResume);

        // The tip text and the icon both open the presenter's resume-refresh action.
        refreshResumeTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openRefreshResume(context);
            }
        });

        refreshResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openRefreshResume(context);
            }
        });

        clDeliveryPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the job list page. The improve-resume area below opens the resume page
                // using this activity's context.
                ARouter.getInstance().build("/IM/JobListPage").navigation();
            }
        });

        clImproveResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/other/ResumeActivity").navigation(context);
            }
        });

        return emptyViewView;
    }

    private void setRefreshResumeIcon(ImageView ivRefresh){
        if(IMFacade.isMode1()){
            ivRefresh.setImageResource(R.drawable.im_refresh_resume_jianzhike);
        }
        else if(IMFacade.isMode2Or14() || IMFacade.isMode13()){
            ivRefresh.setImageResource(R.drawable.im_refresh_resume_jianzhike);
        }
        else if(IMFacade.isMode5() || IMFacade.isMode6()){
            ivRefresh.setImageResource(R.drawable.im_refresh_resume_jianzhike);
        }
        else if(IMFacade.isMode3Or15()){
            ivRefresh.setImageResource(R.drawable.im_refresh_resume_jianzhike);
        }
        else if(IMFacade.isMode7()){
            ivRefresh.setImageResource(R.drawable.im_refresh_resume_jianzhike);
        }
        // This runs after whichever branch was taken, so this drawable is what the icon shows in
        // every mode.
        ivRefresh.setImageResource(R.drawable.im_refresh_resume_jianzhike);
    }

}
