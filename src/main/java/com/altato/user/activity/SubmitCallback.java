/*
 * Runs on the UI thread after SubmitTask's request succeeds and applies the result to the activity
 * reached through the task. After a reset it clears every item's selection and redraws both grids
 * from the same lists without reloading from the server. After a save it calls
 * callActivityInterface, marks three pages for refresh, sets result code 82, picks a destination
 * from fromMe and fromEdit, and finishes the activity.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.view.View;

import com.altato.activity.AddIntentionActivity;
import com.altato.activity.ResumeActivityNew;
import com.altato.fragments.UserMainFuliFragment;
import com.altato.fragments.UserMeFragment;
import com.altato.user.entity.PickerItem;

class SubmitCallback implements Runnable {

    final SubmitTask task;

    SubmitCallback(SubmitTask task) {
        this.task = task;
    }

    public void run() {
        if (task.reset) {
            if (task.activity.jobTypeItems.size() > 0) {
                task.activity.jobTypeGrid.setVisibility(View.VISIBLE);
                // setSel changes the shared PickerItem objects, so both the lists and the redrawn
                // grids show nothing selected.
                for (PickerItem bean : task.activity.jobTypeItems) {
                    bean.setSel(false);
                }
                task.activity.jobTypeGrid.setData(task.activity.jobTypeItems, false, "", true,"意向职位 (可多选)");
            } else {
                task.activity.jobTypeGrid.setVisibility(View.GONE);
            }
            if (task.activity.areaItems.size() > 0) {
                task.activity.jobPlaceGrid.setVisibility(View.GONE);
                for (PickerItem bean : task.activity.areaItems) {
                    bean.setSel(false);
                }
                task.activity.jobPlaceGrid.setData(task.activity.areaItems, false, "", true, "意向区域 (可多选)");
            } else {
                task.activity.jobPlaceGrid.setVisibility(View.GONE);
            }
        } else {
            // Save branch: the refresh marks go through markPageRefresh, and finish runs at the
            // end on every path.
            task.activity.callActivityInterface();
            task.activity.setResult(82);
            JobIntentionPushActivity.markPageRefresh(UserMainFuliFragment.class);
            JobIntentionPushActivity.markPageRefresh(UserMeFragment.class);
            JobIntentionPushActivity.markPageRefresh(JobPushPostListActivity.class);

            // fromMe opens ResumeActivityNew before finishing; fromEdit returns the selected ids
            // and titles as extras with result 82; otherwise result 82 is set with no data.
            if(task.activity.fromMe){
                Intent intent = new Intent(task.activity.mContext, ResumeActivityNew.class);
                task.activity.setResult(82);
                task.activity.startActivity(intent);
            }
            else if(task.activity.fromEdit){
                Intent intent = new Intent(task.activity.mContext,AddIntentionActivity.class);
                intent.putExtra("data_ids",task.activity.jobTypeGrid.getSelectedIds());
                intent.putExtra("data_titles",task.activity.jobTypeGrid.getSelectedTitles());
                task.activity.setResult(82,intent);
            }
            else{
                task.activity.setResult(82);
            }
            task.activity.finish();
        }
    }
}
