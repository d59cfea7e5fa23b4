// Stand-in for Qiyu customer service (com.qiyukf.unicorn.api): where a consultation was opened from
// (the page's uri and title, and the caller's custom text).
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String sourceUrl;
    public final String sourceTitle;
    public final String custom;

    public ConsultSource(String sourceUrl, String sourceTitle, String custom) {
        this.sourceUrl = sourceUrl;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
