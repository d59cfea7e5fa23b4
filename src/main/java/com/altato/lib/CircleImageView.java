package com.altato.lib;

public class CircleImageView extends android.widget.ImageView {
}
