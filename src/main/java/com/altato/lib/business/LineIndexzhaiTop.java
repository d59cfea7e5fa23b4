/*
 * A header that shows a task count, a reward total and a grid of configurable entry images. On
 * creation it inflates its layout, reads the city id once from user preferences, and walks its
 * view tree to collect the entry images in the order set by their numeric tags. setData fills the
 * counters and binds entries from the global app config to those images in that order. onClick
 * routes an entry tap by its jump type to a web page, the browser or a job screen, and sends taps
 * on the task and money rows to web pages after a login check.
 */
package com.altato.lib.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.GlobalState;
import com.altato.JumpType;
import com.altato.LoginHelper;
import com.altato.UserPrefs;
import com.altato.user.activity.UserJobFragmentSearchActivity;
import com.altato.user.activity.UserJobSpecialActivity;
import com.altato.user.entity.AppConfig;
import com.altato.user.entity.SpecialEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressLint({"Recycle", "UseValueOf"})
public class LineIndexzhaiTop extends LinearLayout implements View.OnClickListener {

    Context context;
    LinearLayout entryContainer;
    TextView taskView;
    TextView moneyView;
    // The entry images, sorted by the number in their plain tag. Each bound SpecialEntry sits in
    // the separate tag slot R.id.tag_1.
    List<MyImageView> entryViews = new ArrayList<MyImageView>();
    // setData stores this value and it is passed to the login dialog; it is null until setData
    // runs.
    MainThreadPoster data;
    String cityId;

    public LineIndexzhaiTop(Context context) {
        super(context);
        init(context);
    }

    public LineIndexzhaiTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(this.context).inflate(R.layout.lib_index_zhai_top,
                this);
        // The city id is read only here, so a later change in preferences does not reach this
        // view.
        cityId = UserPrefs.getUserIndexCityId(context);
        entryContainer = findViewById(R.id.zhai_rukou);
        taskView = findViewById(R.id.tv_task);
        moneyView = findViewById(R.id.tv_money);
        findViewById(R.id.ll_task).setOnClickListener(this);
        findViewById(R.id.ll_money).setOnClickListener(this);
        // This must run after inflation so that the entry images exist to be found.
        collectEntryViews(this);
    }

    private void addEntryView(View v) {
        if (v instanceof MyImageView) {
            v.setOnClickListener(this);
            entryViews.add((MyImageView) v);
            // The list is re-sorted after every addition so it stays ordered while views are
            // collected.
            sortEntryViews();
        }
    }

    private void sortEntryViews() {
        Collections.sort(entryViews, new Comparator<MyImageView>() {
            @Override
            public int compare(MyImageView left, MyImageView right) {
                // Each entry image needs a tag whose string parses as an integer; for example,
                // tags "2", "0" and "1" order the views 0, 1, 2.
                Integer x = new Integer(left.getTag().toString());
                Integer y = new Integer(right.getTag().toString());
                return x.compareTo(y);
            }
        });
    }

    // A depth-first walk: it descends into each ViewGroup and offers every other child to
    // addEntryView, which keeps only MyImageView instances.
    public void collectEntryViews(ViewGroup vg) {
        int count = vg.getChildCount();
        int i = 0;
        for (i = 0; i < count; i++) {
            View v = vg.getChildAt(i);
            if (v instanceof ViewGroup) {
                collectEntryViews((ViewGroup) v);
            } else {
                addEntryView(v);
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (v instanceof MyImageView) {
            // An entry image that setData left unbound has no SpecialEntry, so it ignores taps.
            if (v.getTag(R.id.tag_1) == null)
                return;
            SpecialEntry se = (SpecialEntry) v.getTag(R.id.tag_1);

            // special_entry_type_new is turned into an Integer and mapped through JumpType; types
            // with no case below do nothing.
            JumpType jt = JumpType.valueOf(Integer
                    .valueOf(se.special_entry_type_new));
            switch (jt) {
                case AppOpenUrl:
                    AppUtils.openWebPage(context, se.special_entry_url);
                    break;
                case SysOpenUrl:
                    AppUtils.openBrowser(context, se.special_entry_url);
                    break;
                case SameJob:
                    Intent intent = new Intent(context,
                            UserJobFragmentSearchActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("title", se.special_entry_title);
                    intent.putExtra("special_entry_id", se.special_entry_id);
                    // The city id is sent only when it is present, as an int parsed from the
                    // stored string.
                    if (AppUtils.isNotBlank(cityId))
                        intent.putExtra("cityId", Integer.parseInt(cityId));
                    context.startActivity(intent);
                    break;
                case Special:
                    // Topic ids below 1 are treated as absent, and the tap is dropped.
                    if (se.job_topic_id < 1)
                        return;
                    Intent topicIntent = new Intent(context,
                            UserJobSpecialActivity.class);
                    topicIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    topicIntent.putExtra("topic_id", se.job_topic_id);
                    if (AppUtils.isNotBlank(cityId))
                        topicIntent.putExtra("cityId", Integer.parseInt(cityId));
                    context.startActivity(topicIntent);
                    break;
                default:
                    break;
            }
        } else {
            if (v.getId() == R.id.ll_task) {
                // A user who needs to log in gets the login dialog instead. The page opens only
                // when the config and its URL list are loaded.
                if (LoginHelper.needLogin(context)) {
                    LoginHelper.showLoginDialog(data, context);
                    return;
                }
                AppConfig curUserInfo = GlobalState.currentUserInfo;
                if (curUserInfo != null && curUserInfo.wap_url_list != null) {
                    AppUtils.openWebPage(context,
                            curUserInfo.wap_url_list.ralvonia_task_applying_list_url);
                }
            } else if (v.getId() == R.id.ll_money) {
                if (LoginHelper.needLogin(context)) {
                    LoginHelper.showLoginDialog(data, context);
                    return;
                }
                AppConfig curUserInfo = GlobalState.currentUserInfo;
                if (curUserInfo != null && curUserInfo.wap_url_list != null) {
                    AppUtils.openWebPage(context,
                            curUserInfo.wap_url_list.ralvonia_task_salary_list_url);
                }
            }
        }
    }

    public void setData(MainThreadPoster data, int totalJobCount,
                        int reward_all_amount) {
        this.data = data;
        taskView.setText(totalJobCount + "");
        // The amount is divided by 100 as a double; for example, 12345 shows "￥123.45" and 100
        // shows "￥1.0".
        moneyView.setText("￥" + reward_all_amount / 100.0);

        AppConfig curUserInfo = GlobalState.currentUserInfo;
        // The entries come from the global config, not from the arguments. With no config or an
        // empty list, the whole entry area is hidden.
        List<SpecialEntry> daojishi_list = null;

        if (curUserInfo != null) {
            daojishi_list = curUserInfo.zhai_app_special_entry_list;
        }

        if (daojishi_list == null || daojishi_list.size() < 1) {
            entryContainer.setVisibility(View.GONE);
        } else {
            entryContainer.setVisibility(View.VISIBLE);
            // Entry i binds to the i-th view in tag order. Entries beyond entryViews are not
            // shown. Views past the list are hidden and their tag is cleared.
            for (int i = 0; i < entryViews.size(); i++) {
                if (i < daojishi_list.size()) {
                    entryViews.get(i).setVisibility(View.VISIBLE);
                    ImageLoader.displaySized(entryViews.get(i),
                            daojishi_list.get(i).special_entry_icon, context, 480,
                            480);
                    entryViews.get(i).setTag(R.id.tag_1, daojishi_list.get(i));
                } else {
                    // INVISIBLE rather than GONE keeps the hidden slot's space, so the other
                    // images stay in place.
                    entryViews.get(i).setVisibility(View.INVISIBLE);
                    entryViews.get(i).setTag(R.id.tag_1, null);
                }
            }
        }

    }

}
