/*
 * Renders one question-and-answer row. init inflates the row layout and caches its child views,
 * setData fills them from one QA item, and a tap on the ask button is forwarded to a single
 * listener. Whether the answer block, the ask button and the divider are shown depends on two
 * things: whether the item already has an answer, and whether LoginHelper.isEntUser reports true.
 * setData relies on the views that init, called by both constructors, has looked up.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.DateUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.LoginHelper;
import com.altato.user.entity.QaListEntity;

public class EntAnswerItemLayout extends LinearLayout implements View.OnClickListener {

    Context context;
    CircleImageView avatarView;
    TextView nameText;
    TextView questionText;
    TextView questionTimeText;
    TextView answerText;
    TextView answerTimeText;
    LinearLayout answerLayout;
    TextView askButton;
    AnswerClickListener clickListener;
    View divider;

    public EntAnswerItemLayout(Context context) {
        super(context);
        init(context);
    }

    public EntAnswerItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflates into this view itself, so the lookups below search the inflated children. Each
     * constructor calls it once, and calling it again would attach a second copy of the layout.
     */
    public void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.ent_answer_item, this);
        setBackgroundColor(Color.parseColor("#fdfdfe"));
        setOrientation(LinearLayout.VERTICAL);

        avatarView = findViewById(R.id.user_img);
        nameText = findViewById(R.id.tv_name);
        questionTimeText = findViewById(R.id.question_time);
        questionText = findViewById(R.id.tv_question);
        answerText = findViewById(R.id.tv_answer);
        answerTimeText = findViewById(R.id.answer_time);
        answerLayout = findViewById(R.id.rl_ent);
        askButton = findViewById(R.id.ask_ent);
        // Only the ask button is wired to this view's onClick; the other children take no clicks
        // here.
        askButton.setOnClickListener(this);
        divider = findViewById(R.id.v_line);
    }

    public void setData(final QaListEntity.QaItem item, Bitmap defaultAvatar) {
        // The placeholder bitmap is set first, so the row shows it unless ImageLoader replaces it
        // with the image at the profile URL.
        avatarView.setImageBitmap(defaultAvatar);
        ImageLoader.display(avatarView, item.question_user_profile_url, context);
        if (StringUtil.isNotEmpty(item.question_user_true_name)) {
            nameText.setText(item.question_user_true_name);
        } else {
            nameText.setText("示例用户");
        }
        questionText.setText(item.question);
        // Item times are in seconds and are scaled to milliseconds before formatting; e.g. 90
        // becomes 90000. The 1000L literal makes the product a long, so it cannot overflow int.
        questionTimeText.setText(DateUtil.formatTimeAgo(item.question_time * 1000L));

        // An answered item shows the answer block and hides the ask button. An unanswered item
        // hides the answer block, and the ask button and divider appear only for an enterprise
        // login. Otherwise the divider is made INVISIBLE rather than GONE, so it still takes its
        // space.
        if (StringUtil.isNotEmpty(item.answer)) {
            divider.setVisibility(View.VISIBLE);
            answerLayout.setVisibility(View.VISIBLE);
            askButton.setVisibility(View.GONE);
            answerText.setText(item.answer);
            answerTimeText.setText(DateUtil.formatTimeAgo(1000L * item.answer_time));
        } else {
            answerLayout.setVisibility(View.GONE);
            if (LoginHelper.isEntUser(context)) {
                askButton.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            } else {
                askButton.setVisibility(View.GONE);
                divider.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The id check means only the ask button triggers the callback; with no listener set, the
        // tap is ignored.
        if (v.getId() == R.id.ask_ent) {
            if (clickListener != null) {
                clickListener.onAskClick();
            }
        }
    }


    /**
     * Replaces any earlier listener; EntAnswerLayout attaches a fresh one on every setData.
     */
    public void setOnAnswerclickLisner(AnswerClickListener listner) {
        this.clickListener = listner;
    }

    public interface AnswerClickListener {
        void onAskClick();
    }
}
