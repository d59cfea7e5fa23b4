/*
 * Hands a listener the JobEntity that was selected.
 */
package com.altato;

public interface SelectListener {
    void onSelect(JobEntity jobBean);
}
