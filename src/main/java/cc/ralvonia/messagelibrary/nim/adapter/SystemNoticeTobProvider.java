/*
 * Renders one system-notification row in a multi-type list. The provider registers view type 1
 * with its layout, and the adapter calls convert for each message of that type to fill in the
 * time, title and body.
 */
package cc.ralvonia.messagelibrary.nim.adapter;

import androidx.annotation.NonNull;

import cc.ralvonia.messagelibrary.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.albevan.nim.uikit.common.util.sys.TimeUtil;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;

/**
 * Description: 系统通知视图容器
 */
public class SystemNoticeTobProvider extends BaseItemProvider<SystemNotificationMessage> {

    @Override
    public int getItemViewType() {
        // Type 1 keeps these rows apart from SystemNoticeTocProvider, which returns 2 for its own
        // rows.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_im_system_notice_through_train_tob;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SystemNotificationMessage data) {
        helper.setText(R.id.tv_time, TimeUtil.getTimeShowString(data.getTime(), false));
        helper.setText(R.id.tv_title, data.getMessage_title());
        helper.setText(R.id.tv_content, data.getMessage());
    }

}
