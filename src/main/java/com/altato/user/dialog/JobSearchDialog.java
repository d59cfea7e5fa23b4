/*
 * Full-screen dialog that shows a filter list for one FilterType below a search bar and writes the
 * user's pick into GlobalState. The constructor inflates the view, fills it through updateData
 * with null to show the loading line, and shows itself at once; callers later pass the fetched
 * list to updateData. Class and Location lists use popView, while Sorting and SettlementMethod use
 * contentView. A tap in either list updates GlobalState for Class or Location, forwards the type
 * and item to the PairCallback and dismisses. Every dismiss resets the other filters on both the
 * caller's search bar and the dialog's own.
 */
package com.altato.user.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.ralvonia.utillibrary.MainThreadPoster;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.Callback;
import com.altato.FilterType;
import com.altato.GlobalState;
import com.altato.PairCallback;
import com.altato.lib.LineLoading;
import com.altato.lib.LineUserIndexSearch;
import com.altato.lib.LineUserIndexSearchContent;
import com.altato.lib.PopSelView;
import com.altato.user.entity.PickerItem;

import java.util.List;

@SuppressLint("ViewConstructor")
public class JobSearchDialog extends Dialog implements View.OnClickListener {

    private LineUserIndexSearch searchView;
    private PopSelView popView;
    private LineUserIndexSearchContent contentView;
    /**
     * Current filter type, set by updateData and setSelType2 and read by both item listeners when
     * a tap happens, not when they are created.
     */
    private FilterType selType;
    private PairCallback callback;
    private Context context;
    private LineLoading loading;
    private View divider;
    /**
     * Search bar from the calling screen; it is reset on dismiss together with searchView.
     */
    private LineUserIndexSearch indexSearch;

    /**
     * Handed to the loading line when data arrives.
     */
    private MainThreadPoster helper = new MainThreadPoster();

    public JobSearchDialog(Context context, LineUserIndexSearch indexSearch, FilterType selType, PairCallback callback) {
        super(context, R.style.my_dialog1);
        this.indexSearch = indexSearch;
        this.callback = callback;
        this.context = context;
        // selType is not stored here; the updateData call inside initViews sets it.
        initViews(selType);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews(FilterType sel) {
        View root = LayoutInflater.from(context).inflate(R.layout.user_job_search_pop, null);
        popView = root.findViewById(R.id.jcv_content);
        popView.setMyListener(new Callback() {
            @Override
            public void callback(Object obj) {
                PickerItem item = (PickerItem) obj;
                // popView items toggle: a selected item stores its id, and a deselected one resets
                // the id to 0. Sorting and SettlementMethod match no case here and change no
                // state.
                switch (selType) {
                    case Class:
                        if (item.isSel()) {
                            GlobalState.jobTypeId = item.getId();
                        } else {
                            GlobalState.jobTypeId = 0;
                        }
                        break;
                    case Location:
                        if (item.isSel()) {
                            GlobalState.addressAreaId = item.getId();
                        } else {
                            GlobalState.addressAreaId = 0;
                        }
                        break;
                }
                if (callback != null) {
                    callback.onPairReady(selType, obj);
                }
                dismiss();
            }
        });
        contentView = root.findViewById(R.id.jcv_content2);
        contentView.setMyListener(new Callback() {
            @Override
            public void callback(Object obj) {
                PickerItem item = (PickerItem) obj;
                // contentView taps always store the id, with no toggle; for Sorting and
                // SettlementMethod only the callback runs.
                switch (selType) {
                    case Class:
                        GlobalState.jobTypeId = item.getId();
                        break;
                    case Location:
                        GlobalState.addressAreaId = item.getId();
                        break;
                    case Sorting:
                    case SettlementMethod:
                        break;
                }
                if (callback != null) {
                    callback.onPairReady(selType, obj);
                }
                dismiss();
            }
        });
        loading = root.findViewById(R.id.lineLoading);

        searchView = root.findViewById(R.id.lineUserIndexSearchPop);
        searchView.setSelType(sel);
        divider = root.findViewById(R.id.vLine);
        // Starts in the loading state; it runs before setContentView, which works because every
        // view comes from the inflated root.
        updateData(null, sel);
        setContentView(root);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Window sized to the full screen width and height.
        params.width = AppUtils.getScreenWidth(context);
        params.height = AppUtils.getScreenHeight(context);
        getWindow().setAttributes(params);
        root.findViewById(R.id.lineOut).setOnClickListener(this);
        root.findViewById(R.id.lineOut2).setOnClickListener(this);
        // The dialog becomes visible during construction, and the dismiss listener is attached
        // right after.
        show();
        setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismiss, whether from a pick or a tap on either outer area.
                indexSearch.resetOthers(null);
                searchView.resetOthers(null);
            }
        });
    }

    public LineUserIndexSearch getSearchView() {
        return searchView;
    }

    /**
     * True only while the dialog is visible and already set to this type.
     */
    public boolean isShowingType(FilterType type) {
        return isShowing() && type == selType;
    }

    public void updateData(List<PickerItem> data, FilterType type) {
        this.selType = type;
        // null means data is still loading: all panels are hidden and loading is shown. A non-null
        // list, even an empty one, goes to the loading line through setError and shows only the
        // panel for the type; the divider stays hidden in both cases.
        if (data == null) {
            popView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            loading.setShowLoadding();
        } else {
            loading.setError(helper, null);
            popView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            switch (type) {
                case Class:
                    popView.setVisibility(View.VISIBLE);
                    popView.setData(data);
                    break;
                case Location:
                    popView.setVisibility(View.VISIBLE);
                    popView.setData(data);
                    break;
                case Sorting:
                case SettlementMethod:
                    contentView.setVisibility(View.VISIBLE);
                    contentView.setData(data);
                    break;
            }
        }
    }

    /**
     * Changes the type read by the tap listeners without changing what is displayed.
     */
    public void setSelType2(FilterType selType) {
        this.selType = selType;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lineOut:
            case R.id.lineOut2:
                dismiss();
                break;

        }
    }

}
