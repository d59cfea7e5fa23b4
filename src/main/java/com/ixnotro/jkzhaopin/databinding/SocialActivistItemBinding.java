/*
 * Gives typed, non-null references to the root and seventeen child views of the
 * social_activist_item layout, so callers avoid repeated lookups. Both inflate overloads inflate
 * that layout and end in bind, and bind can also be called on a view inflated elsewhere. bind
 * looks the children up by id in a fixed order and creates the object only when every one is
 * found; otherwise it throws with the name of the first missing id. The root must be a
 * LinearLayout.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class SocialActivistItemBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout; kept private and exposed only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public view field is final and set once by the constructor. None is null, because bind
     * throws before construction if any lookup fails.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final LinearLayout llShowContent;

    @NonNull
    public final LinearLayout llSocialHistory;

    @NonNull
    public final RelativeLayout rlHistory;

    @NonNull
    public final View topLine;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvEmploy;

    @NonNull
    public final TextView tvEnroll;

    @NonNull
    public final TextView tvGetMoney;

    @NonNull
    public final TextView tvJobMoney;

    @NonNull
    public final TextView tvLookTimes;

    @NonNull
    public final TextView tvSalary;

    @NonNull
    public final TextView tvSalaryHistory;

    @NonNull
    public final TextView tvSocialHistory;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleHistory;

    @NonNull
    public final View zwTop;

    /**
     * Private, so bind is the only way to create an instance; it passes the views in the same
     * order as the fields.
     */
    private SocialActivistItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
            @NonNull LinearLayout llShowContent, @NonNull LinearLayout llSocialHistory,
            @NonNull RelativeLayout rlHistory, @NonNull View topLine, @NonNull TextView tvComplete,
            @NonNull TextView tvEmploy, @NonNull TextView tvEnroll, @NonNull TextView tvGetMoney,
            @NonNull TextView tvJobMoney, @NonNull TextView tvLookTimes,
            @NonNull TextView tvSalary, @NonNull TextView tvSalaryHistory,
            @NonNull TextView tvSocialHistory, @NonNull TextView tvTitle,
            @NonNull TextView tvTitleHistory, @NonNull View zwTop) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.llShowContent = llShowContent;
        this.llSocialHistory = llSocialHistory;
        this.rlHistory = rlHistory;
        this.topLine = topLine;
        this.tvComplete = tvComplete;
        this.tvEmploy = tvEmploy;
        this.tvEnroll = tvEnroll;
        this.tvGetMoney = tvGetMoney;
        this.tvJobMoney = tvJobMoney;
        this.tvLookTimes = tvLookTimes;
        this.tvSalary = tvSalary;
        this.tvSalaryHistory = tvSalaryHistory;
        this.tvSocialHistory = tvSocialHistory;
        this.tvTitle = tvTitle;
        this.tvTitleHistory = tvTitleHistory;
        this.zwTop = zwTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the exact view given to bind, so for an inflated binding it is the layout's top
        // element, not the parent passed to inflate.
        return rootView;
    }

    @NonNull
    public static SocialActivistItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, and it is returned
        // detached; callers must add it to a parent themselves if it is to be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SocialActivistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root itself;
        // parent, when given, is only used to build matching layout params.
        View root = inflater.inflate(R.layout.social_activist_item, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SocialActivistItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets each failed lookup jump past the return to the error code below.
        // On that path id still holds the id whose lookup failed.
        missingId: {
            id = R.id.bottom_line;
            // findViewById searches rootView and its descendants, so null means no view in this
            // tree has the id.
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.ll_show_content;
            // A view with the right id but another type makes this cast throw ClassCastException
            // rather than the missing-id error.
            LinearLayout llShowContent = (LinearLayout) rootView.findViewById(id);
            if (llShowContent == null) {
                break missingId;
            }

            id = R.id.ll_social_history;
            LinearLayout llSocialHistory = (LinearLayout) rootView.findViewById(id);
            if (llSocialHistory == null) {
                break missingId;
            }

            id = R.id.rl_history;
            RelativeLayout rlHistory = (RelativeLayout) rootView.findViewById(id);
            if (rlHistory == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = rootView.findViewById(id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = (TextView) rootView.findViewById(id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_employ;
            TextView tvEmploy = (TextView) rootView.findViewById(id);
            if (tvEmploy == null) {
                break missingId;
            }

            id = R.id.tv_enroll;
            TextView tvEnroll = (TextView) rootView.findViewById(id);
            if (tvEnroll == null) {
                break missingId;
            }

            id = R.id.tv_get_money;
            TextView tvGetMoney = (TextView) rootView.findViewById(id);
            if (tvGetMoney == null) {
                break missingId;
            }

            id = R.id.tv_job_money;
            TextView tvJobMoney = (TextView) rootView.findViewById(id);
            if (tvJobMoney == null) {
                break missingId;
            }

            id = R.id.tv_lookTimes;
            TextView tvLookTimes = (TextView) rootView.findViewById(id);
            if (tvLookTimes == null) {
                break missingId;
            }

            id = R.id.tv_salary;
            TextView tvSalary = (TextView) rootView.findViewById(id);
            if (tvSalary == null) {
                break missingId;
            }

            id = R.id.tv_salary_history;
            TextView tvSalaryHistory = (TextView) rootView.findViewById(id);
            if (tvSalaryHistory == null) {
                break missingId;
            }

            id = R.id.tv_social_history;
            TextView tvSocialHistory = (TextView) rootView.findViewById(id);
            if (tvSocialHistory == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_history;
            TextView tvTitleHistory = (TextView) rootView.findViewById(id);
            if (tvTitleHistory == null) {
                break missingId;
            }

            id = R.id.zw_top;
            View zwTop = rootView.findViewById(id);
            if (zwTop == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed; the root cast throws
            // ClassCastException if the layout's top element is not a LinearLayout.
            return new SocialActivistItemBinding((LinearLayout) rootView, bottomLine, llShowContent,
                    llSocialHistory, rlHistory, topLine, tvComplete, tvEmploy, tvEnroll, tvGetMoney,
                    tvJobMoney, tvLookTimes, tvSalary, tvSalaryHistory, tvSocialHistory, tvTitle,
                    tvTitleHistory, zwTop);
        }
        // For example, if rl_history is absent, the fourth lookup breaks out with id equal to
        // R.id.rl_history, and that id's resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The String named missingId does not clash with the label, because Java keeps labels and
        // variables in separate namespaces.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
