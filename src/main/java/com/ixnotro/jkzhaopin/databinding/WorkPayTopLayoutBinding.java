/*
 * Binds the work-pay top layout, whose views are inflated straight into a caller's ViewGroup
 * rather than under a root of their own. inflate adds the layout to parent and passes parent
 * itself to bind, which finds two MyImageViews, two RelativeLayouts and three TextViews by id and
 * keeps them in final fields. The stored root is therefore the parent that was given, not a new
 * view. A missing child makes bind throw a NullPointerException naming the first absent resource.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class WorkPayTopLayoutBinding implements ViewBinding {
    /**
     * The root is typed as View because it is whatever view bind received; after inflate, it is
     * the parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MyImageView imgAllDay;

    @NonNull
    public final MyImageView imgOneDay;

    @NonNull
    public final RelativeLayout rlAllDay;

    @NonNull
    public final RelativeLayout rlOneDay;

    @NonNull
    public final TextView txtAllDay;

    @NonNull
    public final TextView txtOneDay;

    @NonNull
    public final TextView txtSelTime;

    private WorkPayTopLayoutBinding(@NonNull View rootView, @NonNull MyImageView imgAllDay,
                                    @NonNull MyImageView imgOneDay, @NonNull RelativeLayout rlAllDay,
                                    @NonNull RelativeLayout rlOneDay, @NonNull TextView txtAllDay,
                                    @NonNull TextView txtOneDay, @NonNull TextView txtSelTime) {
        this.rootView = rootView;
        this.imgAllDay = imgAllDay;
        this.imgOneDay = imgOneDay;
        this.rlAllDay = rlAllDay;
        this.rlOneDay = rlOneDay;
        this.txtAllDay = txtAllDay;
        this.txtOneDay = txtOneDay;
        this.txtSelTime = txtSelTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkPayTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
        // @NonNull is not checked at run time, so a null parent is rejected here with a named
        // exception before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, so they become parent's
        // children and bind must search parent.
        inflater.inflate(R.layout.work_pay_top_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static WorkPayTopLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // Lookups search the whole of rootView, so when it is a parent with other children, a view
        // there with the same id may be returned. The order runs from img_all_day to txt_sel_time,
        // and a miss breaks out with id left at the failed lookup.
        missingId: {
            id = R.id.img_all_day;
            MyImageView imgAllDay = rootView.findViewById(id);
            if (imgAllDay == null) {
                break missingId;
            }

            id = R.id.img_one_day;
            MyImageView imgOneDay = rootView.findViewById(id);
            if (imgOneDay == null) {
                break missingId;
            }

            id = R.id.rl_all_day;
            RelativeLayout rlAllDay = rootView.findViewById(id);
            if (rlAllDay == null) {
                break missingId;
            }

            id = R.id.rl_one_day;
            RelativeLayout rlOneDay = rootView.findViewById(id);
            if (rlOneDay == null) {
                break missingId;
            }

            id = R.id.txt_all_day;
            TextView txtAllDay = rootView.findViewById(id);
            if (txtAllDay == null) {
                break missingId;
            }

            id = R.id.txt_one_day;
            TextView txtOneDay = rootView.findViewById(id);
            if (txtOneDay == null) {
                break missingId;
            }

            id = R.id.txt_sel_time;
            TextView txtSelTime = rootView.findViewById(id);
            if (txtSelTime == null) {
                break missingId;
            }

            return new WorkPayTopLayoutBinding(rootView, imgAllDay, imgOneDay, rlAllDay, rlOneDay,
                    txtAllDay, txtOneDay, txtSelTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
