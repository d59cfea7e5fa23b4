/*
 * Supplies view type 2 and its layout for system-notification rows in a multi-type list, alongside
 * the type-1 provider.
 */
package cc.ralvonia.messagelibrary.nim.adapter;

import androidx.annotation.NonNull;

import cc.ralvonia.messagelibrary.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;

/**
 * Description: 系统通知视图容器
 */
public class SystemNoticeTocProvider extends BaseItemProvider<SystemNotificationMessage> {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_im_system_notice_through_train_toc;
    }

    /**
     * Sets nothing from the message, so each row of this type shows the layout exactly as
     * inflated.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, SystemNotificationMessage data) {

    }

}
