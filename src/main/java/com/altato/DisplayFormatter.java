package com.altato;

public interface DisplayFormatter {
    /**
     * 获取解码后的简单展示结果
     * @param decodedContent 解码后的内容
     * @return 简单显示的字符串
     */
    String getSimpleDisplay(String decodedContent);
    
    /**
     * Counterpart of getSimpleDisplay, taking the same decoded content.
     */
    String getDetailDisplay(String decodedContent);
}
