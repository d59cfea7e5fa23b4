package com.ralvonia.widgetlibrary.widget;

public class LineEditView extends android.widget.LinearLayout {
}
