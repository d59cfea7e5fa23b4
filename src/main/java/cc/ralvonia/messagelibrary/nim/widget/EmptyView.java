/*
 * Builds a centred vertical column with an image above one line of text. The Builder collects the
 * settings, and build creates the view, converting the image size from dp to pixels. Every setter
 * returns the builder so calls chain. The two "2" setters only forward to their plain
 * counterparts.
 */
package cc.ralvonia.messagelibrary.nim.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What an empty IM list shows: a picture above a line of text, built with EmptyView.Builder.
 */
public class EmptyView extends LinearLayout {

    /**
     * Private, so instances come only from Builder.build.
     */
    private EmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public static class Builder {
        private final Context context;
        private int imageResId;
        /**
         * Defaults to 0, which as an ARGB colour is fully transparent.
         */
        private int backgroundColor;
        private String text;
        /**
         * Both sizes start as WRAP_CONTENT, a negative constant that build passes through
         * unscaled. Only positive values are treated as dp.
         */
        private int widthDp = LayoutParams.WRAP_CONTENT;
        private int heightDp = LayoutParams.WRAP_CONTENT;
        /**
         * The text size is in sp, because TextView.setTextSize(float) uses sp. The default colour
         * is opaque mid grey.
         */
        private float textSize = 14f;
        private int textColor = 0xFF999999;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImageResId(int imageResId) {
            this.imageResId = imageResId;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setBackgroundColor2(int color) {
            return setBackgroundColor(color);
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setText2(String text) {
            return setText(text);
        }

        /** Width of the picture, in dp. */
        public Builder setWidth(int widthDp) {
            this.widthDp = widthDp;
            return this;
        }

        /** Height of the picture, in dp. */
        public Builder setHeight(int heightDp) {
            this.heightDp = heightDp;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public EmptyView build() {
            EmptyView view = new EmptyView(context);
            view.setBackgroundColor(backgroundColor);
            // Positive sizes are multiplied by the screen density and truncated: 120 dp becomes
            // 330 px at density 2.75 and 180 px at density 1.5. Zero, WRAP_CONTENT and
            // MATCH_PARENT go into the layout params unchanged.
            float density = context.getResources().getDisplayMetrics().density;
            ImageView image = new ImageView(context);
            image.setImageResource(imageResId);
            view.addView(image, new LayoutParams(widthDp > 0 ? (int) (widthDp * density) : widthDp,
                    heightDp > 0 ? (int) (heightDp * density) : heightDp));
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextSize(textSize);
            textView.setTextColor(textColor);
            view.addView(textView);
            return view;
        }
    }
}
