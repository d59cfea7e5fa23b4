package com.altato;

/**
 * The view a ViewFactory makes for a FloatingView.
 */
public class BaseViewHolder2 {
}
