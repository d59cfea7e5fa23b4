/*
 * Shows a job list in a refresh layout, starting from an empty JobListAdapter with ads turned off.
 * A footer row, hidden at creation, opens MainAppActivityNew with the ZhaiTask tab code as the
 * BottomClickEnum extra when tapped. Anything that fills the list or shows the footer has to run
 * after onCreateView has set these fields.
 */
package com.altato.fragment.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseFragment;
import com.altato.activity.MainAppActivityNew;
import com.altato.user.adapter.JobListAdapter;
import com.altato.HomeTabType;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class SimpleCardFragment extends BaseFragment {
	private String title;
	private ListView listView;
	private MyRefreshLayout refreshLayout;
	private JobListAdapter adapter;
	private FragmentActivity activity;

	@SuppressLint("ValidFragment")
	public static SimpleCardFragment newInstance(String title) {
		SimpleCardFragment card = new SimpleCardFragment();
		card.title = title;
		return card;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's layout params are not resolved against the
		// container.
		@SuppressLint("InflateParams") View view = inflater.inflate(R.layout.fr_simple_card, null);
		listView = view.findViewById(R.id.lv_data);
		activity = getActivity();
		// The activity is kept in a field because the footer's click handler uses it later to
		// start MainAppActivityNew.
		adapter = new JobListAdapter(activity, new ArrayList<>(),true);
		adapter.setShowAd(false);
		listView.setAdapter(adapter);
		footerView = LayoutInflater.from(activity).inflate(R.layout.item_lv_footer_more, null);
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, MainAppActivityNew.class);
				intent.putExtra("BottomClickEnum", HomeTabType.ZhaiTask.getCode());
				activity.startActivity(intent);
			}
		});
		footerView.setVisibility(View.GONE);
		listView.addFooterView(footerView);
		refreshLayout = view.findViewById(R.id.refreshData);
		return view;
	}

	private View footerView;

	@Override
	protected void loadData() {

	}
}
