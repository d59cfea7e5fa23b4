/*
 * Shows job listings with title, location, head-count, salary, a type-dependent detail line and
 * status badges, and can put advertisement images and a two-answer question bar into rows. getView
 * builds a JobHolder on first inflation and stores it as the tag of the row, the main area and
 * both answer buttons, so onClick can always get back to the row's holder and its JobEntity. Some
 * display strings are built once and written onto the JobEntity itself, so later binds of the same
 * job reuse them. Row taps go to the SelectListener when set, otherwise open the job detail
 * screen; answer taps go to the ApplyCallback.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.ApplyCallback;
import com.altato.AppLogger;
import com.altato.AppUtils;
import com.altato.EducationLevel;
import com.altato.ExperienceLevel;
import com.altato.GlobalState;
import com.altato.HotFlag;
import com.altato.JobEntity;
import com.altato.SelectListener;
import com.altato.SettlementType;
import com.altato.ShareAdHelper;
import com.altato.activity.PJobDetailActivity;
import com.altato.user.entity.AdvertisementEntity;

import java.util.List;

public class JobListAdapter extends BaseAdapter implements View.OnClickListener {

	private boolean compact;
	private Context context;
	private List<JobEntity> jobs;
	private SelectListener clickListener;
	private ApplyCallback applyListener;
	private boolean showBottomLine = true;
	/**
	 * Read jobs get readTextColor and unread ones unreadTextColor; onClick switches a tapped row
	 * to the read color in place.
	 */
	private int readTextColor = Color.parseColor("#95A1AB");
	private int unreadTextColor = Color.parseColor("#223a50");
	private int[] highlightIndexes;
	private String keyword = null;
	private boolean showAd = false;

	public JobListAdapter(Context context, List<JobEntity> jobs, boolean compact) {
		this.compact = compact;
		this.context = context;
		this.jobs = jobs;
		this.highlightIndexes = null;
	}

	/**
	 * Swaps in the new list by reference and redraws; null gives an empty list.
	 */
	public void setJobs(List<JobEntity> jobs) {
		this.highlightIndexes = null;
		this.jobs = jobs;
		super.notifyDataSetChanged();
	}

	public void setOnJobClickListener(SelectListener listener) {
		this.clickListener = listener;
	}

	/**
	 * When non-empty, matches of this text in each title are highlighted through
	 * AppUtils.highlightKeyword; no redraw is requested, so it takes effect on the next bind.
	 */
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * Turns on the fixed advertisement slots checked in getView; like setKeyword, it does not
	 * redraw by itself.
	 */
	public void setShowAd(boolean show) {
		showAd = show;
	}

	public void setShowBottomLine(boolean show) {
		showBottomLine = show;
	}

	public void setOnApplyListener(ApplyCallback listener) {
		this.applyListener = listener;
	}

	@Override
	public int getCount() {
		if (jobs == null) {
			return 0;
		} else {
			return jobs.size();
		}
	}

	private Bitmap noDataBitmap;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JobHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.user_job_fragment_index_item_zp, null);
			// Inflating with a null parent drops the layout's root params, so full width and
			// content height are set here explicitly.
			convertView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			holder = new JobHolder();
			holder.topImg = convertView.findViewById(R.id.img_top);
			holder.countText = convertView.findViewById(R.id.tv_count);
			holder.tuijianImg = convertView.findViewById(R.id.img_tuijian);
			holder.vipJobImg = convertView.findViewById(R.id.img_vip_job);
			holder.baoJobImg = convertView.findViewById(R.id.img_bao_job);
			holder.titleText = convertView.findViewById(R.id.txtTitle);
			holder.areaText = convertView.findViewById(R.id.txtArea);
			holder.contentText = convertView.findViewById(R.id.tv_content);
			holder.moneyText = convertView.findViewById(R.id.txtMoney);
			holder.applyFullText = convertView.findViewById(R.id.tv_apply_full);
			holder.fullImg = convertView.findViewById(R.id.img_full);
			holder.adImg = convertView.findViewById(R.id.img_list_ad);
			holder.adImg.setOnClickListener(this);
			ViewGroup.LayoutParams params = holder.adImg.getLayoutParams();
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
			// The ad image is 0.285 of the screen width tall, e.g. (int)(1080 * 0.285) = 307 px on
			// a 1080 px screen; the cast requires its parent to be a RelativeLayout.
			layoutParams.height = (int) (AppUtils.getScreenWidth(context) * 0.285);
			holder.rlMain = convertView.findViewById(R.id.rlMain);
			holder.rlMain.setOnLongClickListener(new View.OnLongClickListener() {

				@Override public boolean onLongClick(View view) {
					return false;
				}
			});
			holder.rlMain.setOnClickListener(this);
			// rlMain and both answer buttons carry the holder as their tag, which onClick casts
			// back to JobHolder; the ad image instead carries an AdvertisementEntity set per bind.
			holder.rlMain.setTag(holder);
			holder.hotImg = convertView.findViewById(R.id.img_hot);
			holder.bottomLine = convertView.findViewById(R.id.bottom_line);
			holder.topBar = convertView.findViewById(R.id.rl_top);
			holder.tipText = convertView.findViewById(R.id.tv_tip);
			holder.startText = convertView.findViewById(R.id.tv_start);
			holder.endText = convertView.findViewById(R.id.tv_end);
			holder.startText.setOnClickListener(this);
			holder.endText.setOnClickListener(this);
			holder.startText.setTag(holder);
			holder.endText.setTag(holder);
			convertView.setTag(holder);
		} else {
			holder = (JobHolder) convertView.getTag();
		}
		holder.job = jobs.get(position);

		JobEntity job = jobs.get(position);
		// Each visibility and color below is either set in both branches or reset first, because a
		// recycled row still shows what its previous job set.
		if (holder.job.stick == 1) {
			holder.topImg.setVisibility(View.VISIBLE);
		} else {
			holder.topImg.setVisibility(View.GONE);
		}
		if (holder.job.isReadJob) {
			holder.titleText.setTextColor(readTextColor);
		} else {
			holder.titleText.setTextColor(unreadTextColor);
		}
		if (noDataBitmap == null) {
			noDataBitmap = BitmapUtil.decodeResource(context, R.drawable.user_job_no_data);
		}
		if (StringUtil.isNotEmpty(keyword)) {
			holder.titleText.setText(AppUtils.highlightKeyword(job.job_title, keyword));
		} else {
			holder.titleText.setText(job.job_title);
		}
		// workTimeStr is built once from the start and end dates formatted as month/day and cached
		// on the job: a single date when both are equal, otherwise both joined by a separator;
		// type 2 rows display it.
		if (StringUtil.isEmpty(job.workTimeStr)) {
			String startTime = AppUtils.formatDate(job.working_time_start_date, "M/d");
			String endTime = AppUtils.formatDate(job.working_time_end_date, "M/d");
			if (startTime.equals(endTime)) {
				job.workTimeStr = startTime;
			} else {
				job.workTimeStr = startTime + " 至 " + endTime;
			}
		}
		// job_classify_type picks the detail line: 1 shows the settlement type's description,
		// hidden when settlement is 0; 2 shows the work-time string; 3 shows experience and
		// education descriptions; any other value is only logged.
		switch (job.job_classify_type) {
			case 1: {
				if (job.salary.settlement != 0) {
					SettlementType st = SettlementType.valueOf(job.salary.settlement);
					holder.contentText.setText(st.getDesc());
					holder.contentText.setVisibility(View.VISIBLE);
				} else {
					holder.contentText.setVisibility(View.GONE);
				}
				break;
			}
			case 2: {
				holder.contentText.setText(job.workTimeStr);
				holder.contentText.setVisibility(View.VISIBLE);
				break;
			}
			case 3: {
				ExperienceLevel experienceLevel = ExperienceLevel.valueOf(job.work_experience);
				EducationLevel educationLevel = EducationLevel.valueOf(job.academic_certificate);
				String str = experienceLevel.getDesc() + "　" + educationLevel.getDesc();
				holder.contentText.setText(str);
				holder.contentText.setVisibility(View.VISIBLE);
				break;
			}
			default: {
				AppLogger.logDebug("unknown job_classify_type:" + job.job_classify_type);
			}
		}
		// LocationStr is built once and cached: the area name, or a fallback text when it is
		// empty, plus an optional distance. Only parsed values in (0, 10000] add a distance: 850
		// is appended as its own text with m, 2500 becomes 2.5 kilometres through
		// formatOneDecimal, and 0 or 12000 add nothing. Float.parseFloat throws
		// NumberFormatException on non-numeric text.
		if (StringUtil.isEmpty(job.LocationStr)) {
			if (StringUtil.isNotEmpty(job.address_area_name)) {
				job.LocationStr = job.address_area_name;
			} else {
				job.LocationStr = "全市";
			}
			if (StringUtil.isNotEmpty(job.distance)) {
				float distance = Float.parseFloat(job.distance);
				if (distance > 0 && distance <= 10000) {
					if (distance < 1000) {
						job.LocationStr += " ·距离" + job.distance + "m";
					} else {
						double kiloMeter = distance / 1000.0;
						job.LocationStr += " ·距离" + AppUtils.formatOneDecimal(kiloMeter) + "公里";
					}
				}
			}
		}
		holder.areaText.setText(job.LocationStr);
		holder.countText.setText(String.format("招%s人", job.recruitment_num));
		// All badges start hidden so recycled rows drop earlier ones; of these three only the
		// guarantee badge can be turned on, when guarantee_amount_status is 1.
		holder.vipJobImg.setVisibility(View.GONE);
		holder.baoJobImg.setVisibility(View.GONE);
		holder.tuijianImg.setVisibility(View.GONE);
		if (job.guarantee_amount_status == 1) {
			holder.baoJobImg.setVisibility(View.VISIBLE);
		}
		holder.moneyText.setText(holder.job.salary.salaryStr);
		holder.hotImg.setVisibility(View.GONE);
		holder.applyFullText.setVisibility(View.GONE);

		// 已满员
		if (holder.job.has_been_filled == 1) {
			holder.fullImg.setVisibility(View.VISIBLE);
		} else {
			holder.fullImg.setVisibility(View.GONE);
		}
		// The hot icon, hidden just above, shows only when job.hot maps to HotFlag.HOT.
		HotFlag hf = HotFlag.valueOf(job.hot);
		if (hf == HotFlag.HOT) {
			holder.hotImg.setVisibility(View.VISIBLE);
		}
		holder.bottomLine.setVisibility(View.VISIBLE);
		// With showBottomLine off, only the last row's divider is made INVISIBLE, which keeps its
		// space so the row height does not change.
		if (!showBottomLine && position == jobs.size() - 1) {
			holder.bottomLine.setVisibility(View.INVISIBLE);
		}
		holder.adImg.setVisibility(View.GONE);
		// Ads sit in fixed rows: ad 1 at position 2, ad 2 at 7 and ad 3 at 14, each only when
		// showAd is on, a current user exists and that ad is non-null; the image is hidden first
		// so a recycled row loses an ad from its old position.
		if (showAd && GlobalState.currentUserInfo != null) {
			if (position == 2 && GlobalState.currentUserInfo.job_list_ad_1 != null) {
				holder.adImg.setTag(GlobalState.currentUserInfo.job_list_ad_1);
				ImageLoader.displaySized(holder.adImg, GlobalState.currentUserInfo.job_list_ad_1.img_url, context, 720, 360);
				holder.adImg.setVisibility(View.VISIBLE);
			}
			if (position == 7 && GlobalState.currentUserInfo.job_list_ad_2 != null) {
				holder.adImg.setTag(GlobalState.currentUserInfo.job_list_ad_2);
				ImageLoader.displaySized(holder.adImg, GlobalState.currentUserInfo.job_list_ad_2.img_url, context, 720, 360);
				holder.adImg.setVisibility(View.VISIBLE);
			}
			if (position == 14 && GlobalState.currentUserInfo.job_list_ad_3 != null) {
				holder.adImg.setTag(GlobalState.currentUserInfo.job_list_ad_3);
				ImageLoader.displaySized(holder.adImg, GlobalState.currentUserInfo.job_list_ad_3.img_url, context, 720, 360);
				holder.adImg.setVisibility(View.VISIBLE);
			}
		}
		// Type 2 and type 1 show a blue or orange bar with a question and two answers; in onClick
		// the left answer maps to onApplied and the right one to onApplyCancelled. Any other value
		// hides the bar.
		int topType = holder.job.perfectInfoType;
		if (topType == 2) {
			holder.topBar.setVisibility(View.VISIBLE);
			holder.topBar.setBackgroundResource(R.drawable.img_job_list_blue_bg);
			holder.tipText.setText("您想找什么样的工作");
			holder.startText.setText("兼职");
			holder.endText.setText("全职");
		} else if (topType == 1) {
			holder.topBar.setVisibility(View.VISIBLE);
			holder.topBar.setBackgroundResource(R.drawable.icon_job_list_orange_bg);
			holder.tipText.setText("您现在的求职状态");
			holder.startText.setText("随时到岗");
			holder.endText.setText("在职考虑机会");
		} else {
			holder.topBar.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rlMain: {
				// Without a SelectListener the row is marked read and recolored at once, then the
				// detail activity gets jobId and isAddJobReadRecord; FLAG_ACTIVITY_NEW_TASK is
				// needed when context is not an Activity.
				JobHolder h = (JobHolder) view.getTag();
				if (clickListener != null) {
					clickListener.onSelect(h.job);
				} else {
					if (!h.job.isReadJob) {
						h.job.isReadJob = true;
						h.titleText.setTextColor(readTextColor);
					}
					Intent it = new Intent(context, PJobDetailActivity.class);
					it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					it.putExtra("jobId", h.job.job_id);
					it.putExtra("isAddJobReadRecord", true);
					context.startActivity(it);
				}
				break;
			}
			case R.id.img_list_ad: {
				// A null tag means no ad was ever bound to this image view, so the click is
				// dropped.
				AdvertisementEntity ad = (AdvertisementEntity) view.getTag();
				if (ad == null) {
					return;
				}
				ShareAdHelper.handleAdClick(context, new MainThreadPoster(), ad, 0, 0);
				break;
			}
			case R.id.tv_start: {
				// Both answer buttons report to the ApplyCallback when set and then hide the bar
				// on this row view only; the next bind decides again from the job's
				// perfectInfoType.
				JobHolder h = (JobHolder) view.getTag();
				if (applyListener != null) {
					applyListener.onApplied(h.job);
				}
				h.topBar.setVisibility(View.GONE);
				break;
			}
			case R.id.tv_end: {
				JobHolder h = (JobHolder) view.getTag();
				if (applyListener != null) {
					applyListener.onApplyCancelled(h.job);
				}
				h.topBar.setVisibility(View.GONE);
				break;
			}
			default: {
				break;
			}
		}
	}

	/**
	 * Per-row view cache; job is public and replaced on every bind, so handlers reading the holder
	 * from a tag see the job the row shows now.
	 */
	public class JobHolder {
		public JobEntity job;
		private MyImageView topImg;
		private TextView countText;
		private MyImageView tuijianImg;
		private MyImageView vipJobImg;
		private MyImageView baoJobImg;
		private TextView titleText;
		private TextView areaText;
		private TextView contentText;
		private TextView moneyText;
		private TextView applyFullText;
		private ImageView fullImg;
		private MyImageView hotImg;
		private RelativeLayout rlMain;
		private View bottomLine;
		private MyImageView adImg;
		private RelativeLayout topBar;
		private TextView tipText, startText, endText;
	}
}
