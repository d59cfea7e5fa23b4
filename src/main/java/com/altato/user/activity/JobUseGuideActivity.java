/*
 * Shows a two-page usage guide in a ViewPager with dot indicators, arrow buttons and overlay
 * layouts that change with the page. init builds one inflated page per guideItems entry and
 * installs GuidePagerAdapter over pageViews. currentPage is kept in step from both swipes
 * (onPageSelected) and arrow taps (onClick). On the first page, which overlay is shown depends on
 * whether login is still needed. Tapping the close area or pressing back finishes without a
 * transition.
 */
package com.altato.user.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.LoginHelper;
import com.altato.activity.BaseActivity;
import com.altato.user.entity.NoticeItem;

import java.util.ArrayList;
import java.util.List;

public class JobUseGuideActivity extends BaseActivity implements View.OnClickListener {
	private ViewPager viewPager;
	private List<View> pageViews;
	private GuidePagerAdapter pagerAdapter;
	/**
	 * Source of the page texts. Each entry becomes one page, so its size sets both the page count
	 * and the number of indicator dots.
	 */
	private List<NoticeItem> guideItems = new ArrayList<NoticeItem>();
	private int currentPage = 0;
	private LinearLayout oneLayout, twoLayout, threeLayout;
	private MyImageView leftImage, rightImage;

	private void init() {
		guideItems.add(new NoticeItem(
                "兼客名片",
                "兼客名片内容已全部收入头像按钮中。轻按头像即可查看。"));
		guideItems.add(new NoticeItem(
                "返回顶部",
                "浏览职位时，双击顶部条任意一处 即可返回顶部。"));

		oneLayout = findViewById(R.id.ll_one);
		twoLayout = findViewById(R.id.ll_two);
		threeLayout = findViewById(R.id.ll_three);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) threeLayout.getLayoutParams();
		// Centres the remaining width after 60 dp, then subtracts 4 dp. On a 1080 px screen where
		// 1 dp is 3 px: (1080 - 180) / 2 - 12 = 438 px.
		int width = (AppUtils.getScreenWidth(mContext) - AppUtils.dpToPx(mContext, 60.0F)) / 2 - (AppUtils.dpToPx(mContext, 4.0F));
		layoutParams.setMargins(width, AppUtils.dpToPx(mContext, 45.0F), 0, 0);
		// The first-page overlay is layout three when login is still needed and layout one
		// otherwise; onPageSelected repeats this choice on returning to page 0.
		if (LoginHelper.needLogin(mContext)) {
			oneLayout.setVisibility(View.GONE);
			threeLayout.setVisibility(View.VISIBLE);
		} else {
			oneLayout.setVisibility(View.VISIBLE);
			threeLayout.setVisibility(View.GONE);
		}
		leftImage = findViewById(R.id.img_left);
		leftImage.setOnClickListener(this);
		rightImage = findViewById(R.id.img_right);
		rightImage.setOnClickListener(this);
		findViewById(R.id.ll_click).setOnClickListener(this);

		//显示新手指导
		viewPager = findViewById(R.id.viewPager);
		getLayoutInflater();
        LayoutInflater inflater = LayoutInflater.from(this);
        pageViews = new ArrayList<View>();

        for (int i = 0; i < guideItems.size(); i++) {
			View view = inflater.inflate(R.layout.use_guid_item, null);
			TextView tvTitle = view.findViewById(R.id.tv_title);
			TextView tvContent = view.findViewById(R.id.tv_content);
			tvTitle.setText(guideItems.get(i).title);
			tvContent.setText(guideItems.get(i).content);
			pageViews.add(view);
		}
		pagerAdapter = new GuidePagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		// The page-change listener is attached only afterwards, so the dots for page 0 are drawn
		// here.
		updateIndicator(pageViews.size(), 0);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int a) {
			}

			@Override
			public void onPageScrolled(int a, float b, int c) {
			}

			public void onPageSelected(int position) {
				currentPage = position;
				updateIndicator(pageViews.size(), position);
				// Only positions 0 and 1 are handled, matching the two guide items. Page 1 shows
				// layout two and hides the other two layouts.
				if (position == 0) {
					if (LoginHelper.needLogin(mContext)) {
						oneLayout.setVisibility(View.GONE);
						threeLayout.setVisibility(View.VISIBLE);
					} else {
						oneLayout.setVisibility(View.VISIBLE);
						threeLayout.setVisibility(View.GONE);
					}
					twoLayout.setVisibility(View.GONE);
				} else if (position == 1) {
					oneLayout.setVisibility(View.GONE);
					twoLayout.setVisibility(View.VISIBLE);
					threeLayout.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Clears and rebuilds every dot on each call, one per page, with a different drawable for the
	 * selected page. All dots share one 6 dp square params object with a 6 dp left margin.
	 */
	private void updateIndicator(int count, int currentPage) {
		int py = AppUtils.dpToPx(mContext, 6.0F);
		LinearLayout lineIndex = findViewById(R.id.lineViewIndex);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(py, py);
		params.setMargins(AppUtils.dpToPx(mContext, 6.0F), 0, 0, 0);
		lineIndex.removeAllViews();


		for (int i = 0; i < count; i++) {
			ImageView non_selected_img = new ImageView(mContext);
			if (currentPage == i) {
				non_selected_img.setImageResource(R.drawable.yuandian5);
			} else {
				non_selected_img.setImageResource(R.drawable.yuandian6);
			}
			non_selected_img.setLayoutParams(params);
			lineIndex.addView(non_selected_img);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0, 0);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_left:
				// Arrow taps stay within 0 to size minus 1, so a tap at either end does nothing.
				if (currentPage > 0) {
					currentPage--;
					viewPager.setCurrentItem(currentPage);
					updateIndicator(pageViews.size(), currentPage);
					leftImage.setOnClickListener(this);
				}
				break;
			case R.id.img_right:
				if (currentPage < pageViews.size() - 1) {
					currentPage++;
					viewPager.setCurrentItem(currentPage);
					updateIndicator(pageViews.size(), currentPage);
					rightImage.setOnClickListener(this);
				}
				break;
			case R.id.ll_click:
				finish();
				overridePendingTransition(0, 0);
				break;
		}
	}

	@Override
	protected void refreshMet() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		closeAnimation();
		super.onCreate(savedInstanceState);
		setEnableGesture(false);
		setContentView(R.layout.job_use_guide);
		init();
	}

	/**
	 * 新手指导ViewPager.
	 */
	private class GuidePagerAdapter extends PagerAdapter {

		public GuidePagerAdapter() {

		}

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			try {
				((ViewPager) container).addView(pageViews.get(position
						% pageViews.size()), 0);
			} catch (Exception e) {
			}
			return pageViews.get(position % pageViews.size());
		}

		@Override
		public void destroyItem(View container, int position, Object object) {

		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
