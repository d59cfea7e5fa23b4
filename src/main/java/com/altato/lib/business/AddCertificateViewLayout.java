/*
 * Builds a vertical stack of certificate cards, one inflated item per list entry, and discards the
 * previous cards on each setData call. Cards alternate between a light and a deep style by index.
 * Top and bottom connector strips are coloured to join neighbouring cards; the first card clears
 * its top strip and the last clears its bottom strip. Each card shows an image chosen by
 * certificate type and, when clicks are enabled, opens the edit screen for its entry.
 */
package com.altato.lib.business;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixnotro.jkzhaopin.R;
import com.altato.activity.AddCertificateActivity;
import com.altato.user.entity.ResumeCertificate;

import java.util.ArrayList;
import java.util.List;

public class AddCertificateViewLayout extends LinearLayout {

	private Context context;
	private List<View> itemViews;

	public AddCertificateViewLayout(Context context) {
		super(context);
		init(context);
	}

	public AddCertificateViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public void setData(List<ResumeCertificate> datas) {
		setData(datas, true);
	}

	public void setData(List<ResumeCertificate> datas, final boolean openClick) {
		if (itemViews == null) {
			itemViews = new ArrayList<>();
		}

		// Existing cards are dropped before rebuilding, so orgCount below is always 0 and one view
		// is inflated per entry. A null or empty list leaves no cards.
		if (itemViews.size() > 0) {
			itemViews.clear();
			removeAllViews();
		}

		int orgCount = itemViews.size();
		int addCount = 0;
		if (datas != null) {
			addCount = datas.size() - orgCount;
		}

		if (addCount > 0) {
			for (int i = 0; i < addCount; i++) {
				// Inflating with a null parent ignores the item root's XML layout params; addView
				// then gives the item this LinearLayout's default params.
				View v = LayoutInflater.from(context).inflate(R.layout.job_resume_certificate_item, null);
				itemViews.add(v);
				addView(v);
			}

		}

		int itemCount = itemViews.size();
		for (int i = 0; i < itemCount; i++) {
			// Child i is the view inflated for entry i, because the views were added in list order
			// right after removeAllViews.
			final View v = getChildAt(i);
			if (datas == null || i > datas.size() - 1) {
				v.setVisibility(View.GONE);
				continue;
			}
			v.setVisibility(View.VISIBLE);
			final ResumeCertificate item = datas.get(i);
			TextView txt_title = v.findViewById(R.id.tv_title);
			ImageView img_bg = v.findViewById(R.id.img_bg);
			RelativeLayout rl_bg = v.findViewById(R.id.rl_bg);
			View v_top = v.findViewById(R.id.v_top);
			View v_bottom = v.findViewById(R.id.v_bottom);

			if (i % 2 == 0) {
				rl_bg.setBackgroundResource(R.drawable.app_green_home_light_bg_corner_5dp);
				txt_title.setTextColor(Color.parseColor("#426C91"));

				v_top.setBackgroundColor(ContextCompat.getColor(context, R.color.certificate_card_deep));
				v_bottom.setBackgroundColor(ContextCompat.getColor(context, R.color.certificate_card_light));
			} else {
				rl_bg.setBackgroundResource(R.drawable.app_green_home_deep_bg_corner_5dp);
				txt_title.setTextColor(Color.WHITE);

				v_top.setBackgroundColor(ContextCompat.getColor(context, R.color.certificate_card_light));
				v_bottom.setBackgroundColor(ContextCompat.getColor(context, R.color.certificate_card_deep));
			}

			// For the last card the bottom strip is cleared while the top strip keeps its parity
			// colour. A single card also meets the check below and loses both strips.
			if (i == itemViews.size() - 1) {
				v_bottom.setBackground(null);
				if (i % 2 == 0) {
					v_top.setBackgroundColor(ContextCompat.getColor(context, R.color.certificate_card_deep));
				} else {
					v_top.setBackgroundColor(ContextCompat.getColor(context, R.color.certificate_card_light));
				}
			}

			if (i == 0) {
				v_top.setBackground(null);
			}

			// Types 1, 2 and 3 each pick their own image; any other value falls back to the
			// default image.
			switch (item.type) {
			case 1:
				img_bg.setImageResource(R.drawable.img_cer_student);
				break;
			case 2:
				img_bg.setImageResource(R.drawable.img_cer_health);
				break;
			case 3:
				img_bg.setImageResource(R.drawable.img_cer_driver);
				break;
			default:
				img_bg.setImageResource(R.drawable.img_cer_four_level);
				break;
			}

			rl_bg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With openClick false the card still receives taps but does nothing with
					// them.
					if (item == null || !openClick) {
						return;
					}
					AddCertificateActivity.launchEdit(context, item);
				}
			});

			txt_title.setText(item.name);
		}
	}
}
