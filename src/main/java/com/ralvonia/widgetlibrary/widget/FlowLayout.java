package com.ralvonia.widgetlibrary.widget;

public class FlowLayout extends android.view.ViewGroup {
}
