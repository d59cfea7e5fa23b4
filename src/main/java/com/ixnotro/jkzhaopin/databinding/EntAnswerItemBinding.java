/*
 * Collects the ten child views of the ent_answer_item layout into public final fields: six
 * TextViews, two inner LinearLayouts, a CircleImageView and a plain View, all under its
 * LinearLayout root. inflate creates the tree and passes it to bind. bind looks the views up in a
 * fixed order, one findViewById call each, and builds the binding only after all ten are non-null.
 * Callers keep the returned object and reach the views through its fields instead of repeating
 * lookups.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.CircleImageView;

public final class EntAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerTime;

  @NonNull
  public final TextView askEnt;

  @NonNull
  public final LinearLayout lineNrqy;

  @NonNull
  public final TextView questionTime;

  @NonNull
  public final LinearLayout rlEnt;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final CircleImageView userImg;

  /**
   * Typed only as View, so callers can change visibility or background but need a cast for
   * anything more specific.
   */
  @NonNull
  public final View vLine;

  private EntAnswerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView answerTime,
      @NonNull TextView askEnt, @NonNull LinearLayout lineNrqy, @NonNull TextView questionTime,
      @NonNull LinearLayout rlEnt, @NonNull TextView tvAnswer, @NonNull TextView tvName,
      @NonNull TextView tvQuestion, @NonNull CircleImageView userImg, @NonNull View vLine) {
    this.rootView = rootView;
    this.answerTime = answerTime;
    this.askEnt = askEnt;
    this.lineNrqy = lineNrqy;
    this.questionTime = questionTime;
    this.rlEnt = rlEnt;
    this.tvAnswer = tvAnswer;
    this.tvName = tvName;
    this.tvQuestion = tvQuestion;
    this.userImg = userImg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, because an attaching inflate returns the
    // parent rather than the root; the parent only supplies layout params here, and the add is
    // done by hand so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.ent_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntAnswerItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Lookup order decides which id is reported when several are missing: with both tv_name and
    // user_img absent, the break happens at tv_name and user_img is never checked.
    missingId: {
      id = R.id.answer_time;
      TextView answerTime = rootView.findViewById(id);
      if (answerTime == null) {
        break missingId;
      }

      id = R.id.ask_ent;
      TextView askEnt = rootView.findViewById(id);
      if (askEnt == null) {
        break missingId;
      }

      id = R.id.line_nrqy;
      LinearLayout lineNrqy = rootView.findViewById(id);
      if (lineNrqy == null) {
        break missingId;
      }

      id = R.id.question_time;
      TextView questionTime = rootView.findViewById(id);
      if (questionTime == null) {
        break missingId;
      }

      id = R.id.rl_ent;
      LinearLayout rlEnt = rootView.findViewById(id);
      if (rlEnt == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.user_img;
      CircleImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new EntAnswerItemBinding((LinearLayout) rootView, answerTime, askEnt, lineNrqy,
          questionTime, rlEnt, tvAnswer, tvName, tvQuestion, userImg, vLine);
    }
    // getResourceName gives the package:type/entry form, so for a missing tv_name the message ends
    // in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
