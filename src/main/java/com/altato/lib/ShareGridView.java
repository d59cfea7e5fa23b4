/*
 * Shows a grid of share destinations and turns a tap on one into a result for the registered
 * ResultListener. initView inflates the grid and loadShareTargets fills shareTargets and installs
 * a ShareAdapter; setFrmActivityEnum and setGroupShare append extra entries to the same list. Each
 * cell carries a ShareItemHolder as its tag. onClick reads the holder's typeName and either
 * reports one of two string keys or reports a ShareContent that buildShareData builds from
 * shareInfo. setShareInfo must be called before a platform entry is tapped.
 */
package com.altato.lib;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppLogger;
import com.altato.PageCode;
import com.altato.PermissionHelper;
import com.altato.ResultListener;
import com.altato.ShareContent;
import com.altato.ShareInfo;
import com.altato.ShareTarget;

import java.util.ArrayList;
import java.util.List;

public class ShareGridView extends LinearLayout implements View.OnClickListener {

	public ShareGridView(Context context) {
		super(context);
		initView(context);
	}

	GridView gridView = null;
	Context context;
	ShareAdapter shareAdapter;
	List<ShareTarget> shareTargets;

	private void initView(Context context) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.view_share_grid, this);
		gridView = view.findViewById(R.id.gridview);
		loadShareTargets();
	}

	/**
	 * Set only through setShareInfo and read only by buildShareData, whose platform branches
	 * dereference it without a null check.
	 */
	ShareInfo shareInfo;

	/**
	 * Fills ShareSDK ShareParams with the fields each platform uses, choosing by comparing the
	 * name against each SDK's NAME. Weibo and SMS get the URL appended to the body text rather
	 * than put in a separate field. A name that matches no branch still returns a ShareContent
	 * with the platform set but empty params.
	 */
	public ShareContent buildShareData(String platform) {
		Platform.ShareParams sp = new Platform.ShareParams();
		if (SinaWeibo.NAME.equals(platform)) {
			sp.setText(shareInfo.share_content + " " + shareInfo.share_url);
			sp.setImageUrl(shareInfo.share_img_url);
		} else if (QZone.NAME.equals(platform)) {
			sp.setTitle(shareInfo.share_title);
			sp.setTitleUrl(shareInfo.share_url);
			sp.setText(shareInfo.share_content);
			sp.setImageUrl(shareInfo.share_img_url);
			sp.setComment(shareInfo.share_content);
			sp.setSite(context.getString(com.bm.library.R.string.app_name));
			sp.setSiteUrl("http://www.share-site.example");
		} else if (Wechat.NAME.equals(platform)) {
			// Both WeChat targets share as a webpage link built from title, text, image and URL.
			sp.setShareType(Platform.SHARE_WEBPAGE);
			sp.setTitle(shareInfo.share_title);
			sp.setText(shareInfo.share_content);
			sp.setImageUrl(shareInfo.share_img_url);
			sp.setUrl(shareInfo.share_url);
		} else if (WechatMoments.NAME.equals(platform)) {
			sp.setShareType(Platform.SHARE_WEBPAGE);
			sp.setTitle(shareInfo.share_title);
			sp.setText(shareInfo.share_content);
			sp.setImageUrl(shareInfo.share_img_url);
			sp.setUrl(shareInfo.share_url);
		} else if (QQ.NAME.equals(platform)) {
			sp.setTitle(shareInfo.share_title);
			sp.setTitleUrl(shareInfo.share_url);
			sp.setText(shareInfo.share_content);
			sp.setImageUrl(shareInfo.share_img_url);
		} else if (ShortMessage.NAME.equals(platform)) {
			sp.setText(shareInfo.share_content + " " + shareInfo.share_url);
		}
		ShareContent shareContent = new ShareContent();
		shareContent.paramsToShare = sp;
		shareContent.platform = platform;
		return shareContent;
	}

	/**
	 * Rebuilds the list and installs a new adapter. Calling this again drops targets added by
	 * setFrmActivityEnum or setGroupShare. By default the two WeChat targets and SMS are shown.
	 */
	public void loadShareTargets() {
		shareTargets = new ArrayList<>();

		ShareTarget wechatTarget = new ShareTarget();
		wechatTarget.typeName = Wechat.NAME;
		wechatTarget.appName = context.getResources().getString(
				R.string.share2wechat);
		// Icons are decoded into bitmaps once per load and reused by every getView call for that
		// position.
		wechatTarget.icon = BitmapUtil.decodeResource(context, R.drawable.logo_wechat);
		shareTargets.add(wechatTarget);

		ShareTarget momentsTarget = new ShareTarget();
		momentsTarget.typeName = WechatMoments.NAME;
		momentsTarget.appName = context.getResources().getString(
				R.string.share2wechat_moments);
		momentsTarget.icon = BitmapUtil.decodeResource(context, R.drawable.logo_wechatmoments);
		shareTargets.add(momentsTarget);

		ShareTarget smsTarget = new ShareTarget();
		smsTarget.typeName = ShortMessage.NAME;
		smsTarget.appName = context.getResources().getString(
				R.string.share2shortmsg);
		smsTarget.icon = BitmapUtil.decodeResource(context, R.drawable.logo_shortmessage);
		shareTargets.add(smsTarget);

		// A new adapter is created on each call. It reads the outer shareTargets field, so entries
		// appended later appear after notifyDataSetChanged.
		shareAdapter = new ShareAdapter();

		gridView.setAdapter(shareAdapter);
	}

	/**
	 * Adapter over shareTargets. getItem returns null, so click handling gets item data from the
	 * holder tag instead of from the adapter.
	 */
	private class ShareAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return shareTargets.size();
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
		public View getView(int position, View convertView, ViewGroup parent) {
			ShareItemHolder holder = null;
			// The same holder is the tag of both the cell and its clickable itemLayout. Because of
			// that, onClick receives the holder and sees whatever typeName was last bound to that
			// cell.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_share_view, null);
				holder = new ShareItemHolder();
				holder.titleText = (TextView) convertView
						.findViewById(R.id.tv_content);
				holder.iconView = (MyImageView) convertView
						.findViewById(R.id.img_applogo);
				holder.itemLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_share_item);
				holder.itemLayout.setOnClickListener(ShareGridView.this);
				holder.itemLayout.setTag(holder);
				convertView.setTag(holder);
			} else {
				holder = (ShareItemHolder) convertView.getTag();
			}
			ShareTarget sInfo = shareTargets.get(position);
			holder.titleText.setText(sInfo.appName);
			holder.iconView.setImageBitmap(sInfo.icon);
			// Fields are rebound on every call, so a recycled cell shown for another position
			// reports that position's typeName.
			holder.packageName = sInfo.packageName;
			holder.clsName = sInfo.clsname;
			holder.typeName = sInfo.typeName;
			return convertView;
		}
	}

	ResultListener clickListener;

	public void setClickListener(ResultListener listener) {
		clickListener = listener;
	}

	@Override
	public void onClick(View v) {

		if (clickListener == null) {
			return;
		}

		// v is the rl_share_item layout, whose tag was set to the holder in getView.
		ShareItemHolder holder = (ShareItemHolder) v.getTag();
		final String platform = holder.typeName;
		AppLogger.logError(" platform:" + platform);
		// The two custom entries report a string key with true, while real platforms report a
		// ShareContent with false, which lets the listener tell the two kinds apart.
		if (!TextUtils.isEmpty(platform)
				&& platform.equals("RESUME_LIBRARY")) {
			clickListener.handleResult("RESUME_LIBRARY", true);
		}
		else if (!TextUtils.isEmpty(platform)
				&& platform.equals("GROUP_SHARE")) {
			clickListener.handleResult("GROUP_SHARE", true);
		} else if (Wechat.NAME.equals(platform) || WechatMoments.NAME.equals(platform)) {
			PermissionHelper.requestPermission(context,
					Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionHelper.PermissionListener() {
				@Override
				public void hasPermission() {
					// The listener is checked again because the permission answer arrives later,
					// by which time setClickListener may have been called with null.
					if (clickListener != null)
						clickListener.handleResult(buildShareData(platform), false);
				}

				@Override
				public void noPermission(List<String> deniedPermissions) {
				}
			});

		} else {
			clickListener.handleResult(buildShareData(platform), false);
		}
	}

	/**
	 * Per-cell holder. packageName and clsName are copied from ShareTarget, but onClick reads only
	 * typeName.
	 */
	class ShareItemHolder {
		TextView titleText;
		MyImageView iconView;
		RelativeLayout itemLayout;
		public String packageName;
		public String clsName;
		public String typeName;
	}

	PageCode sourceEnum = PageCode.valueOf(-1);

	public ShareGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);

	}

	/**
	 * Only ON_FragmentStation appends the resume-library entry; any other code, or null, is just
	 * stored. Each call with that code appends one more entry, and the next loadShareTargets call
	 * drops it.
	 */
	public void setFrmActivityEnum(PageCode pageCode) {
		sourceEnum = pageCode;
		if (sourceEnum != null
				&& sourceEnum == PageCode.ON_FragmentStation) {
			ShareTarget tempShareTarget = new ShareTarget();
			tempShareTarget.typeName = "RESUME_LIBRARY";
			tempShareTarget.appName = context.getResources().getString(
					R.string.share2lib);
			tempShareTarget.icon = BitmapUtil.decodeResource(context, R.drawable.log_resumelib);
			shareTargets.add(tempShareTarget);

			shareAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Each call appends another group entry, so calling it twice shows two. Its label is a literal
	 * string rather than a string resource.
	 */
	public void setGroupShare() {
		ShareTarget tempShareTarget = new ShareTarget();
		tempShareTarget.typeName = "GROUP_SHARE";
		tempShareTarget.appName = "群组";
		tempShareTarget.icon = BitmapUtil.decodeResource(context, R.drawable.icon_group);
		shareTargets.add(tempShareTarget);
		shareAdapter.notifyDataSetChanged();
	}

	public void setShareInfo(ShareInfo shareInfo) {
		this.shareInfo = shareInfo;
	}

}
