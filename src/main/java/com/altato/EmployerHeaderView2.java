/*
 * Builds a row of views for related employers. It makes one avatar-and-name item for each of up to
 * four employers, then a "more" item when the list was longer. Clicking an employer item passes
 * that employer to the listener, and clicking the more item passes null. The constructor does all
 * the work; callers take the views from getViews and add them to their own layout.
 */
package com.altato;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.R;

import java.util.ArrayList;
import java.util.List;

public class EmployerHeaderView2 {

    private Activity activity;
    private List<EnterpriseProfile> employers;
    private OnEmployerClickListener listener;
    private boolean hasMore;
    private List<View> views = new ArrayList<>();

    public EmployerHeaderView2(Activity activity, List<EnterpriseProfile> employers,
                               OnEmployerClickListener listener) {
        // With a null or empty list the constructor returns before storing anything, so getViews
        // gives an empty list.
        if (employers == null || employers.isEmpty()) {
            AppLogger.logDebug("EmployerHeaderView list empty");
            return;
        }
        // Five or more employers show the first four plus a more item; exactly four shows four and
        // no more item. subList is backed by the caller's list.
        if (employers.size() > 4) {
            this.employers = employers.subList(0, 4);
            hasMore = true;
        } else {
            this.hasMore = false;
            this.employers = employers;
        }


        this.activity = activity;
        this.listener = listener;

        for (int i = 0; i < this.employers.size(); i++) {
            View view = View.inflate(activity, R.layout.item_relate_employer, null);
            final ImageView imageView = view.findViewById(R.id.iv_pic);
            TextView nameTv = view.findViewById(R.id.tv_name);
            final EnterpriseProfile employer = this.employers.get(i);
            // Avatar is cropped to a circle, with a placeholder while loading and an error image
            // if loading fails.
            Glide.with(activity).load(employer.profile_url).fitCenter()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_load_pic_error)
                    .placeholder(R.drawable.icon_photo_place_holder).into(imageView);
            // The enterprise name takes precedence over the personal name. Either is cut to three
            // characters plus "…", so a five-character name shows its first three. If both are
            // empty, the text view keeps its layout text.
            if(!TextUtils.isEmpty(employer.enterprise_name) || !TextUtils.isEmpty(employer.true_name)){
                if(StringUtil.isNotEmpty(employer.enterprise_name)){
                    if(employer.enterprise_name.length() > 3){
                        nameTv.setText(employer.enterprise_name.substring(0,3) + "…");
                    }else {
                        nameTv.setText(employer.enterprise_name);
                    }
                }else if(StringUtil.isNotEmpty(employer.true_name)){
                    if(employer.true_name.length() > 3){
                        nameTv.setText(employer.true_name.substring(0,3) + "…");
                    }else {
                        nameTv.setText(employer.true_name);
                    }
                }
            }

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener is read through the outer instance when the click happens.
                    if (EmployerHeaderView2.this.listener != null) {

                        EmployerHeaderView2.this.listener.onEmployerClick(employer);
                    }
                }
            });

            views.add(view);
        }
        if (hasMore) {
            View view = View.inflate(activity, R.layout.item_relate_employer, null);
            final ImageView imageView = view.findViewById(R.id.iv_pic);
            TextView nameTv = view.findViewById(R.id.tv_name);
            Glide.with(activity).load(R.drawable.icon_employer_more).fitCenter()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.icon_photo_place_holder).into(imageView);
            nameTv.setText("更多");
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (EmployerHeaderView2.this.listener != null) {

                        // null tells the listener the more item was clicked, not an employer.
                        EmployerHeaderView2.this.listener.onEmployerClick(null);
                    }
                }
            });
            views.add(view);
        }


    }

    public interface OnEmployerClickListener {
        void onEmployerClick(EnterpriseProfile employer);
    }

    /**
     * Returns the internal list itself.
     */
    public List<View> getViews() {
        return views;
    }
}
