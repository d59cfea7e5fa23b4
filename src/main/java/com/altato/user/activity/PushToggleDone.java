/*
 * Runs on the activity's handler after the push request succeeds: it shows a success message and
 * stores the new push flag (1 when optType is 1, otherwise 0).
 */
package com.altato.user.activity;

class PushToggleDone implements Runnable {
  final PushToggleTask task;

  PushToggleDone(PushToggleTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    if (task.optType == 1) {
      task.activity.showMsg("开启成功");
      task.activity.taskData.is_receive_social_activist_push = 1;
    } else {
      task.activity.showMsg("关闭成功");
      task.activity.taskData.is_receive_social_activist_push = 0;
    }
  }
}
