/*
 * List adapter for curated-recommendation notifications, backed by one ElaborateRecommendProvider
 * that draws every item. It registers R.id.bottom for child clicks and passes the entry click
 * listener down to the provider.
 */
package cc.ralvonia.messagelibrary.nim.adapter;

import androidx.annotation.NonNull;

import cc.ralvonia.messagelibrary.R;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.CarefullyChosencsBean;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;

import java.util.List;

public class IMElaborateRecommendAdapter extends BaseProviderMultiAdapter<SystemNotificationMessage> {
    private ElaborateRecommendProvider recommendProvider = new ElaborateRecommendProvider();

    public IMElaborateRecommendAdapter() {
        addItemProvider(recommendProvider);
        addChildClickViewIds(R.id.bottom);
    }

    @Override
    protected int getItemType(@NonNull List<? extends SystemNotificationMessage> list, int i) {
        // Always 0, the view type that ElaborateRecommendProvider declares.
        return 0;
    }

    public void setClickListener(ItemClickListener clickListener) {
        if (recommendProvider != null) {
            recommendProvider.setClickListener(clickListener);
        }
    }

    public interface ItemClickListener {
        /**
         * Receives the tapped notification and the specific entry within it.
         */
        void onItemClick(SystemNotificationMessage data, CarefullyChosencsBean.CarefullyChosencsItemBean item);
    }
}
