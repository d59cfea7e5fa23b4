package com.ralvonia.widgetlibrary.widget;

public class RoundImageView2 extends android.widget.ImageView {
}
