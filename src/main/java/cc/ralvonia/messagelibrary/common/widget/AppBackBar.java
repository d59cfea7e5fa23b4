package cc.ralvonia.messagelibrary.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvonia.widgetlibrary.R;
import com.ralvonia.widgetlibrary.widget.AppBarTitle;

/**
 * The IM screens' name for the widget library's title bar (back, title, end text or image).
 */
public class AppBackBar extends AppBarTitle {

    public interface OnBackClickListener extends OnAppBarClickListener {
    }

    public AppBackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows or hides the end text. */
    public void setRtxtVisibility(int visibility) {
        findViewById(R.id.tv_end).setVisibility(visibility);
    }
}
