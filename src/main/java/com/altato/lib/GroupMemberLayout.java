/*
 * Shows a group's members as a wrapping grid of cells, each a quarter of the screen wide and
 * holding an avatar edit control and a name. setData hides the whole view when there are no
 * members. Otherwise it reuses earlier cells, inflates only the missing ones and hides extras,
 * showing at most forty members. Tapping a cell hands its AccountProfile to the listener passed to
 * setData, and setReturnMet stores the listener used by the removal callbacks attached to each
 * cell.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.AccountProfile;
import com.altato.AppUtils;
import com.altato.Callback;
import com.altato.GroupProfile;
import com.altato.user.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组成员
 */
public class GroupMemberLayout extends LinearLayout implements View.OnClickListener {
    private Context context;
    private WrapViewGroup wrapLayout;
    private int itemWidth;
    private Callback memberClickListener;
    private Callback removeListener;
    /**
     * 群成员视图的集合
     */
    private List<View> memberViews;

    public GroupMemberLayout(Context context) {
        super(context);
        init(context);
    }

    public GroupMemberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Each cell takes a quarter of the screen width, e.g. 270 px on a 1080 px screen. The
        // value is fixed at construction.
        itemWidth = AppUtils.getScreenWidth(context) / 4;
        LayoutInflater.from(context).inflate(R.layout.add_group_layout, this);
        wrapLayout = findViewById(R.id.wrapViewGroup);
        wrapLayout.setViewMg(0);
    }

    public void setData(final GroupProfile.Group2 group, final Callback listener, final boolean canEdit) {
        this.memberClickListener = listener;
        List<AccountProfile> members = null;
        if (group != null && group.groupMembers != null) {
            members = group.groupMembers;
        }
        // A null group, a null member list or an empty list hides this view and returns, leaving
        // existing cells as they were.
        if (members == null || members.size() < 1) {
            this.setVisibility(View.GONE);
            return;
        }
        this.setVisibility(View.VISIBLE);
        if (memberViews == null) {
            memberViews = new ArrayList<>();
        }
        int oldSize = memberViews.size();

        // Caps the visible cells at forty; e.g. 55 members show the first 40.
        int N = members.size() <= 40 ? members.size() : 40;

        int addSize = (N - oldSize);
        if (addSize > 0) {
            for (int i = 0; i < addSize; i++) {
                // Each cell is inflated without a parent and then added to wrapLayout. The fixed
                // itemWidth goes on the inner lineMain container.
                View user_gird_item2 = LayoutInflater.from(context).inflate(R.layout.group_member_item_layout,
                        null);
                LinearLayout item_layout = user_gird_item2.findViewById(R
                        .id.lineMain);
                // 设置item宽高
                android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout
                        .LayoutParams
                        (android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout
                        .LayoutParams.WRAP_CONTENT);
                layoutParams.width = itemWidth;
                item_layout.setLayoutParams(layoutParams);
                memberViews.add(user_gird_item2);
                wrapLayout.addView(user_gird_item2);
            }
        }

        int totalSize = memberViews.size();
        for (int index = 0; index < totalSize; index++) {
            View itemView = memberViews.get(index);
            // Cells past N, left over from an earlier and longer member list, are hidden rather
            // than removed.
            if (index > N - 1) {
                itemView.setVisibility(GONE);
            } else {
                itemView.setVisibility(VISIBLE);
                itemView.setOnClickListener(this);
                // The tag carries the member to onClick, which casts it back to AccountProfile.
                itemView.setTag(members.get(index));
                MemberEditLayout memberEditLayout = itemView.findViewById(R.id
                        .memberEditLayout);
                TextView nameText = itemView.findViewById(R.id.tv_content);
                // group.groupMembers is the same list as members here, because members was taken
                // from it above.
                memberEditLayout.setTag(group.groupMembers.get(index));
                memberEditLayout.setImageResource(members.get(index).profileUrl);
                memberEditLayout.setReturnMet(new Callback() {
                    @Override
                    public void callback(final Object item) {
                        ConfirmDialog dialog = new ConfirmDialog(context, "确定", "取消",
                                "确定要移除该成员吗？");
                        dialog.setOkListener(new ConfirmDialog.OnOkListener() {
                            @Override
                            public void onOk() {
                                if (removeListener != null) {
                                    removeListener.callback(item);
                                }
                            }
                        });
                    }
                });
                // Members matching groupOwnerEnt or groupOwnerBd get a prefixed label and have
                // editing turned off; all other members follow canEdit. The first check wins if
                // one id matches both.
                if (group.groupOwnerEnt == members.get(index).accountId) {
                    nameText.setText("雇主—" + members.get(index).trueName);
                    memberEditLayout.setIsEdit(false);
                } else if (group.groupOwnerBd == members.get(index).accountId) {
                    nameText.setText("CD - " + members.get(index).trueName);
                    memberEditLayout.setIsEdit(false);
                } else {
                    nameText.setText(members.get(index).trueName);
                    memberEditLayout.setIsEdit(canEdit);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Reads back the tag set in setData, so the listener receives the member shown in the
        // tapped cell.
        AccountProfile account = (AccountProfile) v.getTag();
        if (memberClickListener != null) {
            memberClickListener.callback(account);
        }
    }

    public void setReturnMet(Callback listener) {
        this.removeListener = listener;
    }
}
