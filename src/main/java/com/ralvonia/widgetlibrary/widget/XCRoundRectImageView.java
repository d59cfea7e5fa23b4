package com.ralvonia.widgetlibrary.widget;

public class XCRoundRectImageView extends android.widget.ImageView {
}
