/*
 * Manages the user's saved quick-reply phrases. A Room Flowable keyed by user id and session type
 * drives the list. The top bar's end text opens the add screen, a row's edit icon opens the same
 * screen in edit mode, swiping reveals a delete menu, and dragging reorders rows in memory.
 * Results from the add and edit screens, and the Releasable callback, re-request the list from
 * CommonWordsPresenter. When the screen is destroyed, the current row order is sent to the
 * presenter as a JSON array of ids. The Flowable's subscriber writes to the adapter that initView
 * creates.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.ScopeProvider;

import butterknife.BindView;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.common.widget.AppBackBar;
import cc.ralvonia.messagelibrary.nim.adapter.IMSetCommonWordAdapter;
import cc.ralvonia.messagelibrary.nim.adapter.decoration.LinearSpacingDecoration;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.ralvonia.common.base.BaseMvpActivity;
import com.albevan.nim.uikit.ralvonia.common.entity.IMCommonWordEntity;
import com.albevan.nim.uikit.ralvonia.common.event.IMCommonWordListRefreshEvent;
import com.albevan.nim.uikit.ralvonia.common.roomdb.IMDatabase;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.CommonWordsBean;
import com.albevan.nim.uikit.ralvonia.common.util.CommonUtil;
import com.altato.CommonWordsPresenter;
import org.reactivestreams.Subscription;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altato.Releasable;
import com.altato.UserPrefs;
import com.ralvonia.utillibrary.EventBusHelper;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;

import org.json.JSONArray;

/**
 * 设置常用语
 **/
@Route(path = "/IM/IMSetCommonWordActivity")
public class IMSetCommonWordActivity extends BaseMvpActivity<CommonWordsPresenter> implements Releasable
{
	@BindView(R.id.app_back_bar)
	AppBackBar appBackBar;
	@BindView(R.id.rl_common_word)
	SwipeRecyclerView rlCommonWord;

	private IMSetCommonWordAdapter adapter;

	/**
	 * Adds one right-side swipe item per row: red background, white text of size 16, a width of
	 * 57dp converted to pixels, and a height of -1 (MATCH_PARENT), so it spans the full row
	 * height.
	 */
	SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator()
	{
		@Override
		public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType)
		{
			SwipeMenuItem deleteItem = new SwipeMenuItem(IMSetCommonWordActivity.this)
					.setBackgroundColorResource(R.color.im_read_red_point).setTextSize(16).setTextColor(ContextCompat.getColor(IMSetCommonWordActivity.this.context, R.color.white))
					.setHeight(-1)
					.setWidth(CommonUtil.dpToPx(57.0F))
					.setText("删除");
			swipeRightMenu.addMenuItem(deleteItem);
		}
	};

	@Override
	public void initEvent()
	{
		super.initEvent();
		appBackBar.setOnBarEndTextClickListener(new AppBackBar.OnBackClickListener()
		{
			@Override
			public void onClick()
			{
				// Request code 10000 marks an add; onActivityResult reloads the list only if that
				// screen returns RESULT_OK.
				ARouter.getInstance().build("/IM/IMAddCommonWordActivity").navigation(IMSetCommonWordActivity.this, 10000);
			}
		});
		// The query runs on the io scheduler and delivers on the main thread, so the adapter calls
		// below happen on the UI thread; the subscription ends with the scope from
		// bindAutoDispose().
		IMDatabase.getInstance(context).getCommonWordsDao().getCommonWordsFlowable(UserPrefs.getUserId(context),
				IMFacade.getSessionTypeCode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Subscription>()
		{
			@Override
			public void accept(Subscription subscription) throws Throwable
			{
			}
		}).to(bindAutoDispose()).subscribe(new Consumer<CommonWordsBean>()
		{
			@Override
			public void accept(CommonWordsBean commonWordsBeans) throws Throwable
			{
				if (commonWordsBeans != null)
				{
					// Hides the add entry once the list reaches ten words: with 9 words it stays
					// visible, and with 10 or more it is hidden.
					appBackBar.setRtxtVisibility(commonWordsBeans.getList().size() >= 10 ? View.GONE : View.VISIBLE);
					adapter.setNewInstance(commonWordsBeans.getList());
				}
				else
				{
					adapter.setNewInstance(null);
				}
			}
		});
	}

	@Override
	public void initView()
	{
		super.initView();
		presenter = new CommonWordsPresenter(this);
		rlCommonWord.setOnItemMenuClickListener(new OnItemMenuClickListener()
		{
			@Override
			public void onItemClick(SwipeMenuBridge bridge, int position)
			{
				// Closes the open swipe menu first, then passes the tapped row's id and text to
				// the presenter's addCommonWord, with 3 as its second argument.
				bridge.closeMenu();
				bridge.getDirection();
				bridge.getPosition();

				IMCommonWordEntity.AccountCommonWordsBean commonWordsBean = adapter.getData().get(position);
				((CommonWordsPresenter) presenter).addCommonWord(IMSetCommonWordActivity.this, 3, commonWordsBean.getId(),
						commonWordsBean.getCommonWords());
			}
		});
		adapter = new IMSetCommonWordAdapter(context);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		rlCommonWord.setSwipeMenuCreator(mSwipeMenuCreator);
		rlCommonWord.setAdapter(adapter);
		rlCommonWord.setLayoutManager(layoutManager);
		// Separates rows with a decoration built from the dialog divider colour and sizes of 1dp
		// and 17dp converted to pixels.
		LinearSpacingDecoration divider = new LinearSpacingDecoration(ContextCompat.getColor(context, R.color.im_dialog_divider),
				CommonUtil.dpToPx(context, 1.0F), CommonUtil.dpToPx(context, 17.0F), 0);
		rlCommonWord.addItemDecoration(divider);
		adapter.setOnItemChildClickListener(new OnItemChildClickListener()
		{
			@Override
			public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position)
			{
				IMCommonWordEntity.AccountCommonWordsBean commonWordsBean = (IMCommonWordEntity.AccountCommonWordsBean) adapter.getData().get(position);
				// Only the edit icon reacts. It opens the add screen with isEditMode true and the
				// row entity as data, under request code 10010, so a successful edit reloads the
				// list.
				if (view.getId() == R.id.iv_edit_common_word)
				{
					ARouter.getInstance().build("/IM/IMAddCommonWordActivity").
							withBoolean("isEditMode", true).
							withObject("data", commonWordsBean).
							navigation(IMSetCommonWordActivity.this, 10010);
				}
			}
		});
		rlCommonWord.setOnItemMoveListener(new OnItemMoveListener()
		{
			@Override
			public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder)
			{
				// 不同的ViewHolder之间要相互调换，并且要在adapter集合里面调换数据源。
				int fromPosition = srcHolder.getAdapterPosition();
				int toPosition = targetHolder.getAdapterPosition();
				// Swapping the backing list as well as the views keeps the data order equal to
				// what is on screen; onDestroy submits exactly this order.
				Collections.swap(adapter.getData(), fromPosition, toPosition);
				// 不同的ViewHolder之间调用这个方法。
				adapter.notifyItemMoved(fromPosition, toPosition);

				return true; // 返回true，表示数据交换成功，ItemView可以交换位置。
			}

			@Override
			public void onItemDismiss(RecyclerView.ViewHolder srcHolder)
			{
			}
		});
	}

	@Override
	public void initData()
	{
		super.initData();
		loadCommonWords();
	}

	/**
	 * initData, onActivityResult and release all reload the list through this one method.
	 */
	private void loadCommonWords()
	{
		presenter.requestCommonWords(this);
	}


	@Override
	public boolean useEventBus()
	{
		return true;
	}


	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_im_set_common_word;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Both the add (10000) and edit (10010) screens trigger a reload, but only when they
		// return RESULT_OK; a cancelled screen leaves the list as it is.
		if ((requestCode == 10000 || requestCode == 10010) && resultCode == Activity.RESULT_OK)
		{
			loadCommonWords();
		}
	}


	/**
	 * Releasable callback (a word was deleted); it re-requests the list from the presenter, and an open chat
	 * reloads its words.
	 */
	@Override
	public void release()
	{
		loadCommonWords();
		EventBusHelper.getInstance().post(new IMCommonWordListRefreshEvent());
	}

	@Override
	protected void onDestroy()
	{
		// 按当前排序提交常用语 id
		JSONArray ids = new JSONArray();
		int size = adapter.getData().size();
		for (int i = 0; i < size; i++)
		{
			IMCommonWordEntity.AccountCommonWordsBean accountCommonWordsBean = adapter.getItem(i);
			ids.put(accountCommonWordsBean.getId());
		}
		((CommonWordsPresenter) presenter).deleteCommonWord(context, ids.toString(), AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
		super.onDestroy();
	}
}
