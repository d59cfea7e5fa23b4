/*
 * Shows a three-page swipeable introduction. Each page pairs a background image with a figure, and
 * a parallax transformer slides the figure faster than the page. Page changes call
 * updateIndicator, which fades in new title and subtitle text and rebuilds the dot row. The guide
 * is left through the skip image, the back key or a leftward release on the last page; the
 * isLoding extra decides whether that opens the login screen or just closes. initView builds all
 * pages up front, so the pages list is filled before the adapter and indicator read it.
 */
package com.altato.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CGuideActivity extends BaseActivity implements View.OnClickListener {
	private TextSwitcher titleSwitcher,contentSwitcher;
	private ViewPager viewPager;
	private List<View> pages;
	private GuidePagerAdapter adapter;
	/**
	 * True (also the default when the extra is absent) when the guide runs as the loading guide
	 * and should continue to login. False means it was opened from elsewhere and simply closes.
	 */
	private boolean isLoading;
	/**
	 * X of the last ACTION_DOWN on the pager, compared with the ACTION_UP X to detect a swipe past
	 * the last page.
	 */
	private float touchDownX = 0.0f;
	private
	boolean[]visited;
	/**
	 * bgImages and peopleImages are paired by index, and their length sets the page count.
	 */
	private int[] bgImages={R.drawable.bg1,R.drawable.bg2,R.drawable.bg3
			};
	private int[] peopleImages={R.drawable.people1,R.drawable.people2,R.drawable.people3
			};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.closeAnimation();
		super.onCreate(savedInstanceState);
		super.setEnableGesture(false);// 禁用手势返回

		setContentView(R.layout.guide);

		isLoading = getIntent().getBooleanExtra("isLoding", true);

		initView();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 设置状态栏颜色
	 */
	protected void setStatusBar() {
		StatusBarUtil.INSTANCE.setTransparent(this);
		StatusBarUtil.INSTANCE.setColor(this, Color.parseColor("#27d0e7"), 0);
	}

	/**
	 * 更新指示器
	 * 
	 * @param pageCount
	 * @param checkIndex
	 */
	private void updateIndicator(int pageCount, int checkIndex) {
		// Marks the page as seen only in loading mode. visited is sized to the page count in
		// initView.
		if (isLoading&&!visited[checkIndex])
			visited[checkIndex]=true;
		titleSwitcher.setVisibility(View.VISIBLE);
		contentSwitcher.setVisibility(View.VISIBLE);
		// Texts exist only for indexes 0 to 2; a further page would keep the previous texts.
		if (checkIndex ==0) {
			titleSwitcher.setText("超多职位");
			contentSwitcher.setText("随时随地 找到工作");
		} else if (checkIndex == 1) {
			titleSwitcher.setText("事少钱多");
			contentSwitcher.setText("懒人兼职 赚零花钱");
		} else if (checkIndex == 2) {
			titleSwitcher.setText("求职无忧");
			contentSwitcher.setText("工资保障 即时到账");
		}
		// Each dot is 6 dp square with a 6 dp left gap, and all dots share one LayoutParams
		// object.
		int dotSize = AppUtils.dpToPx(mContext, 6);
		LinearLayout lineViewIndex = findViewById(R.id.lineViewIndex);
		LinearLayout.LayoutParams paramsDot = new LinearLayout.LayoutParams(
				dotSize, dotSize);
		paramsDot.setMargins(AppUtils.dpToPx(mContext, 6), 0, 0, 0);

		// The dot row is rebuilt from scratch on every selection; only the dot at checkIndex uses
		// the selected image.
		lineViewIndex.removeAllViews();
		for (int i = 0; i < pageCount; i++) {
			ImageView imageView = new ImageView(mContext);
			if (checkIndex == i)
				imageView .setImageResource(R.drawable.yuandian9);
			else
				imageView.setImageResource(R.drawable.yuandian10);
			imageView.setLayoutParams(paramsDot);

			lineViewIndex.addView(imageView);
		}
	}

	/**
	 * Page适配器
	 *
	 * 
	 */
	private class GuidePagerAdapter extends PagerAdapter {

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			try {
				// getCount equals pages.size(), so position always lies inside the list and the
				// modulo leaves it unchanged. An exception from addView is logged, and the page is
				// still returned.
				container.addView(pages.get(position % pages.size()), 0);
				AppUtils.logError("position :" + position
						+ "  position % views.size(): " + position % pages.size());
			} catch (Exception e) {
				e.printStackTrace();
			}

			return pages.get(position % pages.size());
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so an identity comparison
			// is enough.
			return view == object;
		}
	}

	private class GuidePageTransformer implements ViewPager.PageTransformer {

		@Override
		public void transformPage(View page, float position) {
			AppUtils.logError("PageTransformer position:" + position);
			// 此方法是在滑动的时候给我们加效果
			// page 为每一页显示的view。 position 表示该页相对当前位置的偏移值
				// 让图片进行位移。
			float TranslationX = (float) (page.getWidth() * 2.4);
			View topBg = page.findViewById(R.id.imageGuideP);
			if (topBg != null) {
				// Parallax shift of 2.4 page widths per unit of offset. For example, a 1080 px
				// page at position 0.5 moves its figure by 1296 px while the page itself is only
				// half off screen.
				topBg.setTranslationX(TranslationX * position);
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jumpto:
			goToLogin();
			break;
		}

	}
	/**
	 * Closes the guide with no exit animation.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(0,0);
	}
	/**
	 * Tells the login screen it came from the guide, then finishes so back does not return here.
	 */
	private void goToLogin(){
		Intent i = new Intent(mContext, CLoginActivity.class);
		i.putExtra("isFromGuide", true);
		startActivity(i);
		finish();
	}
	public void initView() {

		((ImageView) findViewById(R.id.jumpto)).setOnClickListener(this);

		titleSwitcher = findViewById(R.id.tv_title_yd);
		contentSwitcher = findViewById(R.id.tv_content_yd);
		// 设置Factory
		titleSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

			@Override
			public View makeView() {
				TextView t = new TextView(mContext);
				t.setTextSize(32);
				t.setTextColor(ContextCompat.getColor(mContext,R.color.white));
				return t;
			}
		});
		contentSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

			@Override
			public View makeView() {
				TextView t = new TextView(mContext);
				t.setTextSize(14);
				t.setTextColor(ContextCompat.getColor(mContext,R.color.white));
				return t;
			}
		});

//加载动画
		Animation in = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
		Animation out = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
//为切换器设置动画效果
		titleSwitcher.setInAnimation(in);
		titleSwitcher.setOutAnimation(out);
		contentSwitcher.setInAnimation(in);
		contentSwitcher.setOutAnimation(out);

		viewPager = findViewById(R.id.viewPager);
		getLayoutInflater();
		LayoutInflater mInflater = LayoutInflater.from(this);
		pages = new ArrayList<View>();

		for (int i = 0; i < bgImages.length; i++) {
			View view = mInflater.inflate(R.layout.guide_item, null);
			((MyImageView)view.findViewById(R.id.imageGuideBg)).setImageBitmap(BitmapUtil.decodeResource(mContext, bgImages[i]));
			((MyImageView)view.findViewById(R.id.imageGuideP)).setImageBitmap(BitmapUtil.decodeResource(mContext, peopleImages[i]));
			pages.add(view);
		}

		// visited is allocated only when at least one page exists; updateIndicator indexes into
		// it.
		if (pages.size() > 0) {
			visited =new boolean[pages.size()];
		}

		adapter = new GuidePagerAdapter();

		viewPager.setAdapter(adapter);
		viewPager.setPageTransformer(false, new GuidePageTransformer());
		viewPager.setCurrentItem(0);
		// The page listener is added after this call, so the first page's texts and dots are set
		// directly here.
		updateIndicator(pages.size(), 0);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				updateIndicator(pages.size(), position);
			}
		});

		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				if (ev.getAction() == MotionEvent.ACTION_DOWN) {
					touchDownX = ev.getX();
				} else if (ev.getAction() == MotionEvent.ACTION_UP) {
					// 如果当前viewPager的位置不位于最后一个，则直接返回
					if (viewPager.getCurrentItem() + 1 != pages.size())
						return false;
					// 手指在滑动过程中一定会有一定的偏斜程度，所以不能很严格的判断，这里设定如果在10范围内即可认定是向左滑动
					if (touchDownX - ev.getX() > -10.0f) {
						//第一次进入的加载页完成跳转
						if(!isLoading){
							finish();
                            overridePendingTransition(0,0);
				       	 }
						else{
							goToLogin();
						}
					}
				}
				// The touch is never consumed, so the ViewPager still pages normally.
				return false;
			}
		});
	}

	

	@Override
	protected void refreshMet() {

	}

}
