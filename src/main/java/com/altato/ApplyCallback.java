/*
 * Receives notice that signing up for a job, or cancelling that sign-up, has succeeded.
 */
package com.altato;

public interface ApplyCallback {
    /**
     * 报名成功
     */
    void onApplied(JobEntity item);

    /**
     * 确认取消报名success
     */
    void onApplyCancelled(JobEntity item);
}
