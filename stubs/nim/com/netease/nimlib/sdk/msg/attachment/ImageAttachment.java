// Stand-in for NetEase NIM SDK: an image attachment.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class ImageAttachment extends FileAttachment {
    public ImageAttachment() {
    }

    public ImageAttachment(File file, String displayName) {
        super(file, displayName);
    }

    public String getThumbPath() {
        return path;
    }
}
