package com.altato;

import com.albevan.nim.uikit.ralvonia.common.entity.JobDiaryEntity;

/**
 * State shared by the chat pages and their event reports: where the open dialog came from, and
 * the source of the job being applied to.
 */
public class Constants {
    public static String dialogSourceTag = "";
    public static JobDiaryEntity jobDiary = new JobDiaryEntity();
}
