/*
 * Lists part-time jobs for selection. Each row shows the job's title, salary, type icon and name
 * tip, with a background that reflects whether the job is selected.
 */
package cc.ralvonia.messagelibrary.nim.adapter;

import androidx.core.content.ContextCompat;

import cc.ralvonia.messagelibrary.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.ralvonia.common.entity.IMEntPushParttimeJobCardEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Description 兼职选举
 */

public class IMJobElectAdapter extends BaseQuickAdapter<IMEntPushParttimeJobCardEntity.JobListBean, BaseViewHolder> {
    public IMJobElectAdapter() {
        super(R.layout.item_im_job_elect);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, IMEntPushParttimeJobCardEntity.JobListBean item) {
        helper.setText(R.id.tv_job_title, item.getJob_title());
        helper.setText(R.id.tv_salary, item.getJob_salary());
        helper.setImageResource(R.id.iv_job_type, IMFacade.getJobTypeIcon(item.getJob_classify_type()));
        // The name tip is hidden when shelf_mode is 1 and shown for any other value.
        helper.setGone(R.id.iv_name_tip, item.getShelf_mode() == 1);
        // Selected rows use the light blue color and others use white, so a change to isSelected
        // shows only after the row is rebound.
        helper.setBackgroundColor(R.id.bg, ContextCompat.getColor(helper.itemView.getContext(), item.isSelected() ? R.color.im_color_blue_dbf5fb : R.color.white));
    }
}
