/*
 * Renders one curated-recommendation notification as a card. The card shows the notification's
 * time, a large first entry with a rounded cover image, and the remaining entries as smaller rows
 * added to ll_sub. Every entry passes clicks, together with its notification, to the listener set
 * through IMElaborateRecommendAdapter. Because holders are reused, convert resets any content a
 * previous binding may have left.
 */
package cc.ralvonia.messagelibrary.nim.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.IMHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.albevan.nim.uikit.common.util.sys.TimeUtil;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.CarefullyChosencsBean;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;
import com.albevan.nim.uikit.ralvonia.common.util.CommonUtil;
import com.altato.RoundCornerTransform;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ElaborateRecommendProvider extends BaseItemProvider<SystemNotificationMessage> {
    /**
     * Read at click time, so a listener set after binding still receives clicks. While it is null,
     * clicks are ignored.
     */
    private IMElaborateRecommendAdapter.ItemClickListener clickListener;

    @Override
    public int getItemViewType() {
        // This must match the 0 that IMElaborateRecommendAdapter.getItemType returns for every
        // item.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_item_elaborate_recommend;
    }

    @Override
    public void convert(@NotNull final BaseViewHolder helper, final SystemNotificationMessage data) {
        helper.setText(R.id.tv_time, TimeUtil.getTimeShowString(data.getTime(), false));
        // getCarefully_chosencs() must not be null, because its list is read directly.
        List<CarefullyChosencsBean.CarefullyChosencsItemBean> itemList = data.getCarefully_chosencs().getMessage_list();
        // For a null or empty list the texts, image, sub rows and click handler are all cleared,
        // so nothing from a reused holder remains.
        if (itemList == null || itemList.size() == 0) {
            helper.setText(R.id.tv_title, "");
            helper.setText(R.id.tv_content, "");
            Glide.with(helper.itemView.getContext()).clear((View) helper.getView(R.id.iv_bg));
            ((LinearLayout) helper.getView(R.id.ll_sub)).removeAllViews();
            helper.getView(R.id.v_first_item).setOnClickListener(null);
            return;
        }
        final CarefullyChosencsBean.CarefullyChosencsItemBean firstItem = itemList.get(0);
        helper.setText(R.id.tv_title, firstItem.getTitle());
        helper.setText(R.id.tv_content, firstItem.getDesc());
        ImageView ivBg = helper.getView(R.id.iv_bg);
        LinearLayout llSub = helper.getView(R.id.ll_sub);
        // recycled holders still carry the sub items of their previous binding
        llSub.removeAllViews();

        helper.getView(R.id.v_first_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(data, firstItem);
                }
            }
        });
        // Starts at 1 because index 0 fills the top card. A list of 3 entries gives the card plus
        // two sub rows.
        for (int i = 1; i < itemList.size(); i++) {
            final CarefullyChosencsBean.CarefullyChosencsItemBean item = itemList.get(i);

            // Inflated with no parent and then added to llSub.
            View inflate = LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.im_item_elaborate_sub_recommend, null);
            llSub.addView(inflate);

            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            TextView tvContent = inflate.findViewById(R.id.tv_content);
            ImageView ivLogo = inflate.findViewById(R.id.iv_logo);
            tvTitle.setText(item.getTitle());
            tvContent.setText(item.getDesc());
            IMHelper.loadImage(helper.itemView.getContext(), item.getCover_img(), ivLogo);

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(data, item);
                    }
                }
            });
        }
        // The radius is 5 dp converted to pixels for this context.
        RoundCornerTransform roundedCornersTransformation = new RoundCornerTransform(helper.itemView.getContext(), CommonUtil.dpToPx(helper.itemView.getContext(), 5.0F));
        // The corner flags and the ll_sub background depend on whether any sub rows were added.
        // With none, all flags are false and ll_sub has no background. Otherwise the last two
        // flags are set and the bordered drawable is applied.
        if (llSub.getChildCount() == 0) {
            roundedCornersTransformation.setCorners(false, false, false, false);
            llSub.setBackground(null);
        } else {
            roundedCornersTransformation.setCorners(false, false, true, true);
            helper.setBackgroundResource(R.id.ll_sub, R.drawable.im_rect_bottom_left_5_bottom_right_5_stroke_gray_white);
        }
        // Loads the first entry's cover with the chosen corner transform and bypasses Glide's
        // memory cache.
        Glide.with(helper.itemView.getContext()).load(firstItem.getCover_img()).skipMemoryCache(true).transform(roundedCornersTransformation).into(ivBg);
    }

    public void setClickListener(IMElaborateRecommendAdapter.ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
