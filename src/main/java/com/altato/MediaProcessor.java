/*
 * Deprecated hook that takes a Context and selected LocalMedia items and answers with a LocalMedia
 * list through ResultCallback8.
 */
package com.altato;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

@Deprecated
public interface MediaProcessor {
    void processMedia(Context context, ArrayList<LocalMedia> selectedMedia, ResultCallback8<ArrayList<LocalMedia>> callback);
}
