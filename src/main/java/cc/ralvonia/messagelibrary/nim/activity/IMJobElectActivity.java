/*
 * Lets the user pick one job from a routed list and then starts a job chat with the routed
 * account. initView injects accountId and jobList and shows jobList in a vertical list. initEvent
 * makes item taps a single selection. Tapping the back bar's end text sends the selected job's id
 * to IMHelper.pushApplyJobIm and closes the screen. initView must run before initEvent, because
 * the listeners use jobAdapter, and only initView creates it.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.R2;
import cc.ralvonia.messagelibrary.IMHelper;
import cc.ralvonia.messagelibrary.common.widget.AppBackBar;
import cc.ralvonia.messagelibrary.nim.adapter.IMJobElectAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albevan.nim.uikit.ralvonia.common.base.BaseMvpActivity;
import com.albevan.nim.uikit.ralvonia.common.entity.IMEntPushParttimeJobCardEntity;
import com.albevan.nim.uikit.ralvonia.common.util.ToastUtil;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altato.AutoDisposeView;
import com.altato.AppGlobals;

import java.util.List;

@Route(path = "/Login/IMJobElectActivity")
public class IMJobElectActivity extends BaseMvpActivity implements AutoDisposeView
{
    @BindView(R2.id.app_back_bar)
    AppBackBar appBackBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @Autowired(name = "accountId")
    String accountId;
    @Autowired(name = "data")
    List<IMEntPushParttimeJobCardEntity.JobListBean> jobList;

    private IMJobElectAdapter jobAdapter;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_im_job_elect;
    }

    @Override
    public void initView()
    {
        super.initView();
        // Injection has to come before setNewInstance below, or the adapter would receive jobList
        // before it is filled from the Intent.
        ARouter.getInstance().inject(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        jobAdapter = new IMJobElectAdapter();
        recyclerView.setAdapter(jobAdapter);
        jobAdapter.setNewInstance(jobList);
    }

    @Override
    public void initEvent()
    {
        super.initEvent();
        jobAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
            {
                // Every flag is cleared first, so at most one job stays selected. Tapping position
                // 2 leaves only jobList.get(2) selected.
                for (int i = 0; i < jobList.size(); i++)
                    jobList.get(i).setSelected(false);
                jobList.get(position).setSelected(true);
                // A full refresh is used because the tap can change two rows: the one newly
                // selected and the one that was selected before.
                jobAdapter.notifyDataSetChanged();
            }
        });
        appBackBar.setOnBarEndTextClickListener(new AppBackBar.OnBackClickListener()
        {
            @Override
            public void onClick()
            {
                IMEntPushParttimeJobCardEntity.JobListBean entity = null;
                // The scan keeps the last selected item it sees. Since taps allow only one
                // selection, that is the single chosen job.
                for (int i = 0; i < jobList.size(); i++)
                {
                    if (jobList.get(i).isSelected())
                        entity = jobList.get(i);
                }
                // With nothing selected, a toast asks the user to choose a job and the screen
                // stays open.
                if (entity == null)
                {
                    ToastUtil.showToast("请选择需要沟通的岗位");
                    return;
                }
                IMHelper.pushApplyJobIm(IMJobElectActivity.this, AppGlobals.getToken(),
                        entity.getJob_id(), 3, accountId, false, bindAutoDispose());
                // finish is called as soon as pushApplyJobIm returns, without waiting on any
                // result.
                finish();
            }
        });
    }
}
