/*
 * Renders one clickable customer-service entry: it shows a MenuItem2's menu_name, shows or hides a
 * divider, and opens the item's url through AppUtils.openWebPage when tapped. The row is sized for
 * a horizontal LinearLayout parent, and onClick reads the item that setData stored.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.user.entity.MenuItem2;

/**
 * 招聘官客服列表item
 */

public class CrmCustomerItemLayout extends FrameLayout implements View.OnClickListener {

    private Context context;
    private View divider;
    private TextView nameText;

    private MenuItem2 item;

    public CrmCustomerItemLayout(Context context) {
        super(context);
        init(context);
    }

    public CrmCustomerItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.crm_customer_item_layout, this);
        // Width WRAP_CONTENT with weight 1.0 makes sibling rows share the leftover width of a
        // horizontal LinearLayout equally; the height is fixed at 50 dp converted to pixels.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(this.context, 50.0F), 1.0F));
        setBackgroundResource(R.drawable.white2dark_gray_selector);
        nameText = findViewById(R.id.tv_customer);
        divider = findViewById(R.id.v_customer);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AppUtils.openWebPage(context, item.url);
    }

    public void setData(MenuItem2 item, boolean showDivider) {
        // A null item is ignored, so the previous item, text and divider state stay in place.
        if (item == null) {
            return;
        }
        this.item = item;
        nameText.setText(item.menu_name);
        if (showDivider) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(GONE);
        }
    }
}
