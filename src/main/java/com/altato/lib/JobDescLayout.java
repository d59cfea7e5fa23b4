/*
 * Shows a job's description with an optional requirements prefix, collapsed to three lines behind
 * an expand/collapse toggle. It also shows a count and avatars of users who applied or phoned.
 * init inflates the layout and looks up the views. setJobDesc fills them and, after layout,
 * decides whether the toggle is needed. ExpandListener animates the text height and the arrow
 * between the collapsed and full heights.
 */
package com.altato.lib;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.ApplyJobInfo;
import com.altato.JobEntity;
import com.altato.LoginHelper;
import com.altato.user.entity.ApplyJobResume;

import java.util.List;

public class JobDescLayout extends RelativeLayout {
    private Context context;

    private TextView softContentText, descText, peopleNumView, unfoldedText;
    private UsergrabLayout usergrabView;
    private LinearLayout softContentLayout, unfoldedLayout;
    private ImageView unfoldedIcon;

    /**
     * The collapsed height in lines, used by the post-layout check and by the collapse animation.
     */
    int maxLines = 3;


    public JobDescLayout(Context context) {
        super(context);
        init(context);
    }

    public JobDescLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        // In a layout editor preview nothing is inflated, so the view fields stay null.
        if (this.isInEditMode())
            return;

        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.jobdesc_layout, this);
        setBackgroundResource(R.color.gray_bg_kj);
        softContentLayout = findViewById(R.id.ll_soft_content);
        softContentText = findViewById(R.id.tv_soft_content);

        descText = (TextView) this.findViewById(R.id.txtJobDesc);
        peopleNumView = (TextView) this.findViewById(R.id.job_people_num);
        usergrabView = this.findViewById(R.id.usergrabLayout);

        unfoldedLayout = (LinearLayout) this.findViewById(R.id.ll_unfolded);
        unfoldedIcon = this.findViewById(R.id.img_unfolded);
        unfoldedText = (TextView) this.findViewById(R.id.tv_unfolded_desc);
    }

    public void setJobDesc(final ApplyJobInfo entity) {
        if (entity == null) return;
        if (entity.parttime_job == null) return;

        String contents = "";
        // The prefix is built only when the recruitment service flag is 1 and labels exist. E.g.
        // labels A and B give "要求：A，B" followed by a line break, because the trailing "，" is cut
        // off before "\r\n" is added.
        if (entity.parttime_job.enable_recruitment_service == 1 && entity.parttime_job.job_type_label != null) {
            contents = "要求：";
            for (JobEntity.JobTypeLabel label : entity.parttime_job.job_type_label) {
                contents += label.label_name + "，";
            }
            if (contents.length() > 0) {
                contents = contents.substring(0, contents.length() - 1) + "\r\n";
            }
        }
        contents = contents + entity.parttime_job.job_desc;

        descText.setText(contents);

        // The line count is only known after layout, so the check is posted to run later. Text
        // longer than maxLines shows the toggle and is clipped to maxLines lines, e.g. 40 px lines
        // give 120 px.
        descText.post(new Runnable() {
            @Override
            public void run() {
                if (descText.getLineCount() > maxLines) {
                    unfoldedLayout.setVisibility(VISIBLE);
                    descText.setHeight(maxLines * descText.getLineHeight());
                }
            }
        });

        // The posted check runs after this line, so the toggle starts hidden and is shown only
        // when the text needs more than maxLines lines.
        unfoldedLayout.setVisibility(View.GONE);
        // Each call installs a new listener whose isExpand starts false, so the next click always
        // expands.
        unfoldedLayout.setOnClickListener(new ExpandListener());

//      entUser 不显示报名用户头像
        if (LoginHelper.isEntUser(context)) {
            return;
        }

        // Source 1 shows users who phoned, and any other value shows users who applied. The number
        // shown is the separate count field, not the list size, and nothing is set when the list
        // is null or empty.
        if (entity.parttime_job.source == 1) {
            List<ApplyJobResume> contactResumes = entity.contact_apply_job_resumes;
            if (contactResumes != null && contactResumes.size() > 0) {
                peopleNumView.setText(String.format("等%s人已电话咨询", entity.contact_apply_job_resumes_count));
                usergrabView.setData(entity.contact_apply_job_resumes,
                        150);
            }
        } else {
            List<ApplyJobResume> applyResumes = entity.apply_job_resumes;
            if (applyResumes != null && applyResumes.size() > 0) {
                peopleNumView.setText(String.format("等%s人已报名", entity.apply_job_resumes_count));
                usergrabView.setData(entity.apply_job_resumes,
                        150);
            }
        }
    }

    /**
     * A null or empty string hides the whole block. A non-empty one only sets the text and does
     * not make a hidden block visible again.
     */
    public void setTvSoftContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            softContentText.setText(content);
        } else {
            softContentLayout.setVisibility(GONE);
        }
    }

    /**
     * The flag flips before anything else, so the first click expands and the next one collapses.
     */
    private class ExpandListener implements OnClickListener {
        private boolean isExpand = false;
        /**
         * Shared by the arrow and height animations so both finish together.
         */
        private static final int duration = 150;

        @Override
        public void onClick(View view) {
            isExpand = !isExpand;
            // Stops a running height animation so that oldHeight is the height currently on
            // screen.
            descText.clearAnimation();
            final int oldHeight = descText.getHeight();
            int heightChange;
            RotateAnimation arrowAnimation;
            if (isExpand) {
                // Distance to the full text height. E.g. line height 40, 8 lines, oldHeight 120 →
                // heightChange = 200, animating 120 to 320 px.
                heightChange = descText.getLineHeight() * descText.getLineCount() - oldHeight;
                // The arrow turns 180 degrees about its centre, and setFillAfter keeps it turned
                // after the animation ends.
                arrowAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                arrowAnimation.setDuration(duration);
                arrowAnimation.setFillAfter(true);
                unfoldedIcon.startAnimation(arrowAnimation);
                unfoldedText.setText("收起描述");
            } else {
                // Collapsing returns to maxLines lines, so the change is negative, e.g. 320 px
                // shown with 40 px lines gives 120 − 320 = −200.
                heightChange = descText.getLineHeight() * maxLines - oldHeight;
                arrowAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                arrowAnimation.setDuration(duration);
                arrowAnimation.setFillAfter(true);
                unfoldedIcon.startAnimation(arrowAnimation);
                unfoldedText.setText("展开描述");
            }
            final int remain = heightChange;
            Animation heightAnimation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // The height is applied on every frame and reaches oldHeight + remain when
                    // interpolatedTime is 1.
                    descText.setHeight((int) (oldHeight + remain * interpolatedTime));
                }
            };
            heightAnimation.setDuration(duration);
            // Started on the text view so that clearAnimation on the next click can stop it.
            descText.startAnimation(heightAnimation);
        }
    }
}
