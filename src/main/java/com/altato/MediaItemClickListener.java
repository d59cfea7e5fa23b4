/*
 * Listener told which LocalMedia, at which position, was clicked within a Fragment.
 */
package com.altato;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

public interface MediaItemClickListener {
    void onMediaItemClick(Fragment f, LocalMedia media, int position);
}
