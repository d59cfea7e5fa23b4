/*
 * Lists the account's common words. Each row has an edit button registered for child clicks and a
 * handle that starts drag sorting when touched down, provided the list is a SwipeRecyclerView.
 */
package cc.ralvonia.messagelibrary.nim.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import cc.ralvonia.messagelibrary.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.albevan.nim.uikit.ralvonia.common.entity.IMCommonWordEntity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.jetbrains.annotations.NotNull;

public class IMSetCommonWordAdapter extends BaseQuickAdapter<IMCommonWordEntity.AccountCommonWordsBean, BaseViewHolder> implements com.chad.library.adapter.base.module.DraggableModule {


    public IMSetCommonWordAdapter(Context context) {
        super(R.layout.item_im_set_common_word);
        addChildClickViewIds(R.id.iv_edit_common_word);
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper, IMCommonWordEntity.AccountCommonWordsBean item) {
        helper.setText(R.id.tv_content, item.getCommonWords());
        // Set on each bind, which replaces the listener a reused holder had. The captured helper
        // is the holder being bound.
        helper.getView(R.id.iv_sort_common_word).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {//拖动排序
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // For any other RecyclerView type, the touch starts nothing.
                    if (getRecyclerView() instanceof SwipeRecyclerView) {
                        ((SwipeRecyclerView) getRecyclerView()).startDrag(helper);
                    }
                }
                // Returning false leaves the event unconsumed, so the handle's other touch
                // handling still runs.
                return false;
            }
        });
    }
}
