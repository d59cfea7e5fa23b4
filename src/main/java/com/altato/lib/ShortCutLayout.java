/*
 * Lists quick-reply phrases and hands the tapped row's tagged object to a Callback; an edit icon
 * opens EditComLanguageActivity. initView wires up the list and the button. setData then picks
 * phrases from the cached client config, using the enterprise list for enterprise users and the
 * student list otherwise, and falls back to AppUtils.buildQuickReplies when the config list is
 * absent or empty. getQuickReplies returns null until setData has run.
 */
package com.altato.lib;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.EditLanguageAdapter;
import com.altato.LoginHelper;
import com.altato.Callback;
import com.altato.QuickReplyConfig;
import com.altato.ServerApi;
import com.altato.enterprise.activity.EditComLanguageActivity;

import java.util.ArrayList;
import java.util.List;

public class ShortCutLayout extends LinearLayout implements View.OnClickListener {

	private QuickReplyConfig config;
	private List<String> quickReplies;

	public ShortCutLayout(Context context) {
		super(context);
		initView(context);
	}

	public ShortCutLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private Context context;
	private ListView listView;
	private ImageView editButton;

	private void initView(Context context) {
		// In the layout editor nothing is inflated, so listView and editButton stay null there.
		if (isInEditMode()) {
			return;
		}

		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.short_cut_layout, this);
		listView = findViewById(R.id.short_cut_layout_lvData);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				if (callback != null) {
					// Passes the object stored under R.id.tag_1 on the tapped row rather than the
					// position, so a row without that tag delivers null.
					callback.callback(view.getTag(R.id.tag_1));
				}
			}
		});

		editButton = findViewById(R.id.img_edit);
		editButton.setOnClickListener(this);
	}

	public List<String> getQuickReplies() {
		return quickReplies;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(context, EditComLanguageActivity.class);
		// NEW_TASK lets startActivity succeed when context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private Callback callback;
	private EditLanguageAdapter adapter;

	/**
	 * A config list is used only if it has at least one entry; for example, an empty
	 * ent_quick_reply falls back to the built defaults. The chosen list goes to a new adapter with
	 * its controls hidden, and quickReplies keeps a reference to that same list.
	 */
	public void setData() {
		quickReplies = new ArrayList<String>();
		config = ServerApi.getCachedClientCustom(context);
		if (LoginHelper.isEntUser(context)) {
			if (config != null && config.ent_quick_reply != null && config.ent_quick_reply.size() >= 1)
				quickReplies = config.ent_quick_reply;
			else
				quickReplies = AppUtils.buildQuickReplies().ent_quick_reply;
		} else {
			if (config != null && config.student_quick_reply != null && config.student_quick_reply.size() >= 1)
				quickReplies = config.student_quick_reply;
			else
				quickReplies = AppUtils.buildQuickReplies().student_quick_reply;
		}

		adapter = new EditLanguageAdapter(context, quickReplies);
		adapter.setHideControls(true);
		listView.setAdapter(adapter);
	}

	public void setObjectCallback(Callback callback) {
		this.callback = callback;
	}
}
