/*
 * Shows system notifications. initData asks SystemNoticePresenter to load them, and the presenter
 * hands them back through showSystemNotices. That method marks each notice as read, saves the
 * change to Room in the background, and fills the list. Tapping a row's bottom area calls
 * openNoticePage, a static dispatcher that maps a notice's type code to a route or a URL; because
 * it is static, it needs no instance of this activity.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.common.widget.AppBackBar;
import cc.ralvonia.messagelibrary.nim.adapter.IMSystemNoticeAdapter;
import cc.ralvonia.messagelibrary.nim.widget.EmptyView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.ralvonia.common.base.BaseMvpActivity;
import com.albevan.nim.uikit.ralvonia.common.roomdb.IMDatabase;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;
import com.albevan.nim.uikit.ralvonia.common.util.CommonUtil;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altato.ImSdkManager;
import com.altato.UserPrefs;
import com.altato.SystemNoticePresenter;
import com.altato.SystemNoticeView;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 系统通知
 */
@Route(path = "/IM/IMSystemNoticeActivity", extras = 1)
public class IMSystemNoticeActivity extends BaseMvpActivity<SystemNoticePresenter> implements SystemNoticeView
{
	@BindView(R.id.app_back_bar)
	AppBackBar appBackBar;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	private IMSystemNoticeAdapter adapter;

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_im_system_notice;
	}

	/**
	 * Unlisted types do nothing. Several codes share a target: 14, 36, 85 and 113 open job detail,
	 * 101 and 106 open part-time management, and 21 and 78 open the notice's URL. The job id is
	 * turned into text and then parsed, so a non-numeric id throws NumberFormatException.
	 */
	public static void openNoticePage(SystemNotificationMessage systemNotificationMessage)
	{
		switch (systemNotificationMessage.getNotic_type())
		{
			case 12:
				ARouter.getInstance().build("/other/AuthenticationActivity").navigation();
				break;
			case 21:
				IMFacade.openUrl(IMFacade.getContext(), systemNotificationMessage.getOpen_url(), null);
				break;
			case 32:
				ARouter.getInstance().build("/other/EnterprisCertificationActivity").navigation();
				break;
			case 36:
				ARouter.getInstance().build("/other/JobDetailActivity").withInt("jobId", Integer.parseInt(String.valueOf(systemNotificationMessage.getJob_id()))).navigation();
				break;
			case 78:
				IMFacade.openUrl(IMFacade.getContext(), systemNotificationMessage.getOpen_url(), null);
				break;
			case 81:
				ARouter.getInstance().build("/other/JobRecommendationActivity").navigation();
				break;
			case 85:
				ARouter.getInstance().build("/other/JobDetailActivity").withInt("jobId", Integer.parseInt(String.valueOf(systemNotificationMessage.getJob_id()))).navigation();
				break;
			case 92:
				ARouter.getInstance().build("/other/PaidPromotionActivity").navigation();
				break;
			case 115:
				ARouter.getInstance().build("/workbench/ThroughTrainActivity").navigation();
				break;
			case 14:
				ARouter.getInstance().build("/other/JobDetailActivity").withInt("jobId", Integer.parseInt(String.valueOf(systemNotificationMessage.getJob_id()))).navigation();
				break;
			case 15:
				// Code 15 opens the station release screen for the notice's job, with
				// pIsEditStation set to true.
				ARouter.getInstance().build("/other/StationReleaseActivity").withInt("jobId", Integer.parseInt(String.valueOf(systemNotificationMessage.getJob_id()))).withBoolean("pIsEditStation", true).navigation();
				break;
			case 101:
				ARouter.getInstance().build("/other/PartTimeManagementActivityNew").withInt("jobId", Integer.parseInt(String.valueOf(systemNotificationMessage.getJob_id()))).navigation();
				break;
			case 102:
				ARouter.getInstance().build("/other/MyEnrollActivity").navigation();
				break;
			case 104:
				ARouter.getInstance().build("/IM/JobListPage").navigation();
				break;
			case 105:
				// Opens the income page only when income is enabled and neither isEjApp nor
				// isEtApp holds; every other case lands on the wallet.
				if (IMFacade.isIncomeEnabled())
				{
					if (!IMFacade.isEjApp() && !IMFacade.isEtApp())
					{
						ARouter.getInstance().build("/integralLibrary/MyIncomeActivity").navigation();
					}
					else
					{
						ARouter.getInstance().build("/other/MyWalletActivity").navigation();
					}
				}
				else
				{
					ARouter.getInstance().build("/other/MyWalletActivity").navigation();
				}
				break;
			case 106:
				ARouter.getInstance().build("/other/PartTimeManagementActivityNew").withInt("jobId", Integer.parseInt(String.valueOf(systemNotificationMessage.getJob_id()))).navigation();
				break;
			case 111:
			{
				// Builds the postcard first but navigates only when the user's index city id is
				// non-empty; with an empty city id the tap does nothing. The city id must parse as
				// an int.
				Postcard target = ARouter.getInstance().build("/other/UserJobSpecialActivity")
						.withInt("special_page_type_enum_value", 7)
						.withInt("topic_id", systemNotificationMessage.getJobListId())
						.withString("title", systemNotificationMessage.getJobListTitle());
				String cityIdText = UserPrefs.getUserIndexCityId(ImSdkManager.getAppContext());
				if (CommonUtil.isNotEmpty(cityIdText))
				{
					int cityID = Integer.parseInt(cityIdText);
					target.withInt("cityId", cityID);
					target.navigation();
				}
			}
			break;
			case 112:
				// Code 112 passes fixed type and cardType values of 1.
				ARouter.getInstance().build("/workbench/ExposureEnhancementActivity").withInt("type", 1).withInt("cardType", 1).navigation();
				break;
			case 113:
				ARouter.getInstance().build("/other/JobDetailActivity").withInt("jobId", Integer.parseInt(String.valueOf(systemNotificationMessage.getJob_id()))).navigation();
				break;
			default:
				break;
		}
	}

	/**
	 * Marks every notice as read in memory and persists the whole list in one update; the list is
	 * shown right away without waiting for the write.
	 */
	@Override
	public void showSystemNotices(List<SystemNotificationMessage> data)
	{
		// 标记已读
		for (SystemNotificationMessage systemNotificationMessage : data)
		{
			systemNotificationMessage.setAlreadyRead(1);
		}
		// No result handler is attached; the write runs on the io scheduler and is tied to the
		// activity's autodispose scope.
		IMDatabase.getInstance(context).getSystemNotificationMessageDao().updateNotifications(data.toArray(new SystemNotificationMessage[data.size()])).subscribeOn(Schedulers.io()).to(bindAutoDispose()).subscribe();
		// The empty view is set before the data so that an empty list shows it; the NIM style uses
		// its own illustration, and the text is the same in both cases.
		if (IMFacade.isNimStyle())
		{
			adapter.setEmptyView(new EmptyView.Builder(this).setImageResId(R.drawable.nim_messages_list_empty_bg).setBackgroundColor(Color.WHITE).setText("暂时没有系统通知").build());
		}
		else
		{
			adapter.setEmptyView(new EmptyView.Builder(this).setImageResId(R.drawable.im_ic_system_notice_list_empty_bg).setBackgroundColor(Color.WHITE).setText("暂时没有系统通知").build());
		}
		adapter.setNewInstance(data);
	}

	@Override
	public void initData()
	{
		super.initData();
		presenter.loadSystemNotices(this);
	}

	@Override
	public void initEvent()
	{
		super.initEvent();
	}

	@Override
	public void initView()
	{
		super.initView();
		// initData relies on this presenter to load the notices.
		presenter = new SystemNoticePresenter(this);
		adapter = new IMSystemNoticeAdapter();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(adapter);
		adapter.setOnItemChildClickListener(new OnItemChildClickListener()
		{
			@Override
			public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position)
			{
				SystemNotificationMessage systemNotificationMessage = (SystemNotificationMessage) adapter.getData().get(position);
				// Only taps on the bottom child view open a page; other child clicks are ignored.
				if (view.getId() == R.id.bottom)
				{
					openNoticePage(systemNotificationMessage);
				}
			}
		});
	}
}
