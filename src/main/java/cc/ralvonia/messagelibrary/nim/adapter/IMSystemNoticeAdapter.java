/*
 * Adapter for system notifications that picks one of three providers by notice type. Both
 * constructors register the same three providers and the R.id.bottom child click. The constructor
 * taking layoutRes passes it to SystemNoticeProvider as its item layout.
 */
package cc.ralvonia.messagelibrary.nim.adapter;

import androidx.annotation.NonNull;

import cc.ralvonia.messagelibrary.R;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;

import java.util.List;

public class IMSystemNoticeAdapter extends BaseProviderMultiAdapter<SystemNotificationMessage> {

    public IMSystemNoticeAdapter(int layoutRes) {
        addItemProvider(new SystemNoticeProvider(layoutRes));
        addItemProvider(new SystemNoticeTobProvider());
        addItemProvider(new SystemNoticeTocProvider());
        addChildClickViewIds(R.id.bottom);
    }

    @Override
    protected int getItemType(@NonNull List<? extends SystemNotificationMessage> list, int i) {
        // Notice type 115 maps to view type 1 and 113 maps to 2. Any other type maps to 0, which
        // SystemNoticeProvider declares. Each number must be declared by one of the registered
        // providers.
        if (list.get(i).getNotic_type() == 115) {
            return 1;
        } else if (list.get(i).getNotic_type() == 113) {
            return 2;
        }
        return 0;
    }

    public IMSystemNoticeAdapter() {
        addItemProvider(new SystemNoticeProvider());
        addItemProvider(new SystemNoticeTobProvider());
        addItemProvider(new SystemNoticeTocProvider());
        addChildClickViewIds(R.id.bottom);
    }
}
