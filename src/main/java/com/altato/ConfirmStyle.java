package com.altato;

/**
 * 确认框样式：hope 为“希望用户确认”的强调样式（确定按钮高亮）。
 */
public enum ConfirmStyle {

	hope
}
