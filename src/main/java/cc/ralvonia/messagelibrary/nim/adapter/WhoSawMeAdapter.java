/*
 * Binds each row of an enterprise viewer. A row shows the avatar loaded from profile_url, the
 * person, enterprise and industry names, and the view time formatted with a pattern that ends in
 * the label for viewed.
 */
package cc.ralvonia.messagelibrary.nim.adapter;

import android.widget.ImageView;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.IMHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.ralvonia.common.entity.IMEnterpriseInfoV2;
import com.albevan.nim.uikit.ralvonia.common.util.DateUtil;
import com.albevan.nim.uikit.ralvonia.common.util.StringUtils;

import org.jetbrains.annotations.NotNull;

public class WhoSawMeAdapter extends BaseQuickAdapter<IMEnterpriseInfoV2, BaseViewHolder> {

    public WhoSawMeAdapter() {
        // The JKJZ row layout is used when IMFacade.isMode10() is true. Both layouts must contain
        // the ids bound in convert.
        super((IMFacade.isMode10() || IMFacade.isMode10()) ? R.layout.jkjz_item_im_who_saw_me : R.layout.item_im_who_saw_me);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, IMEnterpriseInfoV2 item) {
        ImageView imgAvatar = helper.getView(R.id.img_pho);
        IMHelper.loadImage(imgAvatar.getContext(), item.profile_url, imgAvatar);
        helper.setText(R.id.tv_name, item.true_name);
        helper.setText(R.id.tv_ent_name, item.ent_name);
        helper.setText(R.id.tv_industry_name, item.industry_name);
        // view_time is passed to DateUtil.formatTime with a year/month/day and 24-hour time
        // pattern, followed by the viewed label.
        helper.setText(R.id.tv_time, DateUtil.formatTime(item.view_time, "yyyy/M/dd HH:mm:ss 查看"));
        // The v_view divider is visible only when both the enterprise and industry names are
        // non-empty. Otherwise it is gone, which leaves no gap.
        if (!StringUtils.isEmpty(item.ent_name) && !StringUtils.isEmpty(item.industry_name)) {
            helper.setVisible(R.id.v_view, true);
        } else {
            helper.setGone(R.id.v_view, true);
        }
    }
}
