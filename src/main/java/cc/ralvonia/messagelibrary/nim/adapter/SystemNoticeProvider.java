/*
 * Draws a generic system notification with its time, title and content. For each notice type it
 * decides whether the post entry group stays visible. The layout comes from the constructor
 * argument, or defaults to item_im_system_notice.
 */
package cc.ralvonia.messagelibrary.nim.adapter;

import androidx.annotation.NonNull;

import cc.ralvonia.messagelibrary.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.common.util.sys.TimeUtil;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;

public class SystemNoticeProvider extends BaseItemProvider<SystemNotificationMessage> {
    private int layoutId;

    public SystemNoticeProvider(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getItemViewType() {
        // View type 0, which IMSystemNoticeAdapter assigns to every notice type other than 113 and
        // 115.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public SystemNoticeProvider() {
        this.layoutId = R.layout.item_im_system_notice;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SystemNotificationMessage data) {
        helper.setText(R.id.tv_time, TimeUtil.getTimeShowString(data.getTime(), false));
        helper.setText(R.id.tv_title, data.getMessage_title());
        helper.setText(R.id.tv_system_notice_content, data.getMessage());
        // Made visible first so a reused holder does not keep an earlier hide. The switch below
        // then hides it where needed.
        helper.setVisible(R.id.group_post, true);

        // which notice types keep the post entry visible
        switch (data.getNotic_type()) {
            // Types 12, 81, 104 and 105 keep the group only while IMFacade.isModeThirteenAgain()
            // is false.
            case 12:
            case 81:
            case 104:
            case 105:
                if (IMFacade.isModeThirteenAgain()) {
                    helper.setGone(R.id.group_post, true);
                }
                break;
            // These types always keep the group visible.
            case 14:
            case 15:
            case 21:
            case 32:
            case 36:
            case 78:
            case 85:
            case 92:
            case 101:
            case 102:
            case 106:
            case 111:
            case 112:
                break;
            // Type 79 and every unlisted type hide the group. For example, type 20 falls into
            // default and is hidden.
            case 79:
                helper.setGone(R.id.group_post, true);
                break;
            default:
                helper.setGone(R.id.group_post, true);
                break;
        }
    }
}
