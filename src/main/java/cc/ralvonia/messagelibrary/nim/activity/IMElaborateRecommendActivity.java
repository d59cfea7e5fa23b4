/*
 * Screen listing recommended content. initView sets up the presenter and a vertical RecyclerView
 * with its adapter, and initData asks RecommendPresenter to load. showRecommendations marks every
 * received message read, writes the messages back through the database DAO, and hands the list to
 * the adapter together with an empty-state view. An item tap reports the click, then maps the item
 * to an IMMessagePageBannerAd for IMFacade.onAdClick.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.R2;
import cc.ralvonia.messagelibrary.common.widget.AppBackBar;
import cc.ralvonia.messagelibrary.nim.adapter.IMElaborateRecommendAdapter;
import cc.ralvonia.messagelibrary.nim.widget.EmptyView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.ralvonia.common.base.BaseMvpActivity;
import com.albevan.nim.uikit.ralvonia.common.entity.IMMessagePageBannerAd;
import com.albevan.nim.uikit.ralvonia.common.roomdb.IMDatabase;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.CarefullyChosencsBean;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;
import com.altato.RecommendPresenter;
import com.altato.RecommendView;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 精选推荐界面
 */
@Route( path = "/IM/IMElaborateRecommendActivity",extras = 1)
public class IMElaborateRecommendActivity extends BaseMvpActivity<RecommendPresenter> implements RecommendView {

    @BindView(R2.id.app_back_bar)
    AppBackBar appBackBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initView; initEvent and showRecommendations both use it, so initView must run
     * before either of them.
     */
    private IMElaborateRecommendAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_elaborate_recommend;
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadRecommendations(context);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        adapter.setClickListener(new IMElaborateRecommendAdapter.ItemClickListener() {
            @Override
            public void onItemClick(SystemNotificationMessage notification, CarefullyChosencsBean.CarefullyChosencsItemBean itemBean) {
                // The click is reported with the notification's chosen-content id and the item's
                // configure id before any navigation.
                presenter.reportItemClick(IMElaborateRecommendActivity.this,notification.getCarefully_chosencs().getCarefully_chosencs_id(), itemBean.getConfigure_id());
                //开启精选推荐内容
                IMMessagePageBannerAd adDetail = new IMMessagePageBannerAd();
                // Item ad types map to banner types as follows. 1 maps to 1 and 2 maps to 3, both
                // with the open URL; 3 (topic) maps to 4 with the topic id; 4 maps to 7 with the
                // title and job list id. Any other value leaves adDetail at its defaults.
                switch (itemBean.getAd_type()) {
                    case 1:
                        adDetail.setAd_type(1);
                        adDetail.setAd_detail_url(itemBean.getOpen_url());
                        break;
                    case 2:
                        adDetail.setAd_type(3);
                        adDetail.setAd_detail_url(itemBean.getOpen_url());
                        break;
                    case 3://话题
                        adDetail.setAd_type(4);
                        // parseInt throws NumberFormatException if the text is not an int, for
                        // example a null id or one above 2147483647.
                        adDetail.setAd_detail_id(Integer.parseInt(String.valueOf(itemBean.getTopic_id())));
                        break;
                    case 4:
                        adDetail.setAd_type(7);
                        adDetail.setAd_name(itemBean.getTitle());
                        adDetail.setAd_detail_id(Integer.parseInt(String.valueOf(itemBean.getJob_list_id())));
                        break;
                }
                IMFacade.onAdClick(IMElaborateRecommendActivity.this, adDetail);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        presenter = new RecommendPresenter(this);
        adapter = new IMElaborateRecommendAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showRecommendations(List<SystemNotificationMessage> notificationList) {
        //将所有内容设置为已读
        for (SystemNotificationMessage message : notificationList) {
            // The flags are set in place, so the same objects are both written to the database and
            // passed to the adapter.
            message.setAlreadyRead(1);
        }
        // The update runs on the io scheduler and its result is not used; bindAutoDispose ties the
        // subscription to this screen.
        IMDatabase.getInstance(context)
                .getSystemNotificationMessageDao()
                .updateNotifications(notificationList.toArray(new SystemNotificationMessage[notificationList.size()]))
                .subscribeOn(Schedulers.io())
                .to(bindAutoDispose())
                .subscribe();
        // The empty view is set before the data, so an empty list shows the image and text instead
        // of a blank area.
        adapter.setEmptyView(new EmptyView.Builder(this)
                .setImageResId(R.drawable.im_ic_system_notice_list_empty_bg)
                .setBackgroundColor2(Color.WHITE)
                .setText2("暂时没有精选内容哦~")
                .build());
        adapter.setNewInstance(notificationList);
    }
}
