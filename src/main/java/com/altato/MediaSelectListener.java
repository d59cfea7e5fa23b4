/*
 * Callback that receives the picked media list together with the picker's request code, upload
 * count and size limits, a relative storage directory, a square-shape flag and an origin flag.
 */
package com.altato;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public interface MediaSelectListener {

        /**
         * <b>描述: </b>
         * <p>媒体选择回调</p>
         */
        void onMediaResult(Context context, int pictureRequestCode, int copyAllowedMinFileCountToUpload, int fileCountAllowedToUpload, long lMaxUploadFileSize, String sStorageRelativeDirectory, boolean isSquareShape, ArrayList<LocalMedia> selectList, boolean isOrigin);


}
