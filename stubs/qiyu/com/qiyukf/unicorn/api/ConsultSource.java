// Stand-in for Qiyu customer service (com.qiyukf.unicorn.api): where a consultation was opened from
// (the code passes none).
package com.qiyukf.unicorn.api;

public class ConsultSource {
}
