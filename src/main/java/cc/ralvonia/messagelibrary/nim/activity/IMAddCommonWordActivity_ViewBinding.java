/*
 * Binds the activity's three views by id and relays text changes of the phrase EditText to
 * onTextChanged through a TextWatcher. unbind reverses this by clearing the fields and removing
 * the watcher.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.common.widget.AppBackBar;

public class IMAddCommonWordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private IMAddCommonWordActivity target;

  /**
   * Kept so unbind can detach the watcher from the same view after the activity's own field has
   * been set to null.
   */
  private View viewEditCommonWord;

  private TextWatcher textWatcherEditCommonWord;

  @UiThread
  public IMAddCommonWordActivity_ViewBinding(final IMAddCommonWordActivity target, View source) {
    this.target = target;

    View view;
    target.appBackBar = Utils.findRequiredViewAsType(source, R.id.app_back_bar, "field 'appBackBar'", AppBackBar.class);
    // If the view is missing from the layout, the find call fails here rather than later on a null
    // field.
    view = Utils.findRequiredView(source, R.id.edit_common_word, "field 'editCommonWord' and method 'onTextChanged'");
    target.editCommonWord = Utils.castView(view, R.id.edit_common_word, "field 'editCommonWord'", EditText.class);
    viewEditCommonWord = view;
    textWatcherEditCommonWord = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcherEditCommonWord);
    target.tvAlreadyInputNum = Utils.findRequiredViewAsType(source, R.id.tv_already_input_num, "field 'tvAlreadyInputNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMAddCommonWordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBackBar = null;
    target.editCommonWord = null;
    target.tvAlreadyInputNum = null;

    ((TextView) viewEditCommonWord).removeTextChangedListener(textWatcherEditCommonWord);
    textWatcherEditCommonWord = null;
    viewEditCommonWord = null;
  }
}
