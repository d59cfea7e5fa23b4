/*
 * Shows the system notifications in a list and marks them all as read once loaded. initView builds
 * the presenter and adapter and wires the click handlers. initData then loads notices if the user
 * is logged in, or shows the not-logged-in panel and an empty list. initEvent subscribes to an
 * unread-count stream from the local database, and each emitted count triggers the same load, so
 * the list refreshes as the count changes. The presenter returns results through showNotices,
 * which writes the read flags back to the database and fills the adapter.
 */
package cc.ralvonia.messagelibrary.nim.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.FlowableSubscribeProxy;

import butterknife.BindView;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.R2;
import cc.ralvonia.messagelibrary.nim.activity.IMSystemNoticeActivity;
import cc.ralvonia.messagelibrary.nim.adapter.IMSystemNoticeAdapter;
import cc.ralvonia.messagelibrary.nim.widget.EmptyView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.ralvonia.common.base.BaseMvpFragment;
import com.albevan.nim.uikit.ralvonia.common.roomdb.IMDatabase;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;
import com.altato.SysNoticePresenter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altato.SysNoticeView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 *
 */
public class IMZhiPinSysNoticeFragment extends BaseMvpFragment<SysNoticePresenter> implements SysNoticeView {

    private static final String TAG = IMZhiPinSysNoticeFragment.class.getSimpleName();

    private IMSystemNoticeAdapter adapter;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.ll_not_login)
    LinearLayout llNotLogin;

    @BindView(R2.id.tv_login)
    TextView tvLogin;

    /**
     * Counts are read on the io scheduler and delivered on the main thread, so subscribers may
     * touch views. The autodispose binding ends the subscription with the fragment's lifecycle.
     */
    private FlowableSubscribeProxy<Integer> unreadCountFlowable() {
        return IMDatabase.getInstance(context).getSystemNotificationMessageDao()
                .getCarefullyChosencUnreadCountFlowable(IMFacade.getSessionTypeCode(), IMFacade.getUserId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(bindAutoDispose());
    }

    public static IMZhiPinSysNoticeFragment newInstance() {
        IMZhiPinSysNoticeFragment instace = new IMZhiPinSysNoticeFragment();
        Bundle bundle = new Bundle();
        instace.setArguments(bundle);
        return instace;
    }

    /**
     * Receives loaded notices from the presenter, or an empty list when logged out.
     */
    @Override
    public void showNotices(List<SystemNotificationMessage> list) {
        // Counts the notices that were unread before the loop flips every flag to 1.
        int count = 0;
        for (SystemNotificationMessage msg : list) {

            if (msg.getAlreadyRead() == 0) {
                count++;
            }

            // 设置为系统消息已读
            msg.setAlreadyRead(1);
        }

        // Writes the whole list back only when at least one notice was unread. With 3 notices and
        // 2 unread, count is 2 and all 3 are updated. With an empty list or all read, count is 0
        // and the database is not touched.
        if (count != 0) {
            IMDatabase.getInstance(context).getSystemNotificationMessageDao()
                    .updateNotifications(list.toArray(new SystemNotificationMessage[list.size()]))
                    .subscribeOn(Schedulers.io())
                    .to(bindAutoDispose())
                    .subscribe();
        }

        // The empty view is rebuilt on every call and is what the list shows when the list has no
        // items.
        EmptyView emptyView = new EmptyView.Builder(context)
                .setHeight(120)
                .setWidth(120)
                .setImageResId(R.drawable.im_zhipin_nothing)
                .setBackgroundColor2(0)
                .setText2("当前暂无系统消息")
                .setTextSize(12.0F)
                .setTextColor(ContextCompat.getColor(context, R.color.color_gray_81848f))
                .build();

        adapter.setEmptyView(emptyView);
        adapter.setNewInstance(list);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Fires on every emitted unread count, not just the first. The login state is checked
        // again on each emission.
        unreadCountFlowable().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Throwable {
                // Unlike initData, this branch does not toggle the not-logged-in panel or the
                // list's visibility.
                if (IMFacade.isLogin()) {
                    presenter.loadNotices(context);
                } else {
                    showNotices(new ArrayList<>());
                }
            }
        });
    }

    @Override
    public void initData() {
        getArguments();

        if (IMFacade.isLogin()) {
            llNotLogin.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            presenter.loadNotices(context);
        } else {
            llNotLogin.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            showNotices(new ArrayList<>());
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The presenter must exist before initData or initEvent call loadNotices.
        presenter = new SysNoticePresenter(this);

        adapter = new IMSystemNoticeAdapter(R.layout.item_im_zhipin_system_notice);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                SystemNotificationMessage message = (SystemNotificationMessage) adapter.getData().get(position);

                // Only clicks on the child view with id bottom open the notice page. Other child
                // clicks on the row are ignored.
                if (view.getId() == R.id.bottom) {
                    IMSystemNoticeActivity.openNoticePage(message);
                }
            }
        });

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes by path string, so the login screen must be registered under this path.
                ARouter.getInstance().build("/Main/LoginActivity").navigation();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhipin_im_sys_notice;
    }
}
