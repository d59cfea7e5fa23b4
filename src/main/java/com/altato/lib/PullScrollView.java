package com.altato.lib;

public class PullScrollView extends android.widget.ScrollView {
}
