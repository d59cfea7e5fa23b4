// Stand-in for NetEase NIM SDK: a file attachment (path, name and size; the file itself stays local).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Path, name and size come from the file. toJson writes them whatever send is, and fromJson reads
 * them back into the given instance, leaving it unchanged on bad JSON.
 */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String displayName;
    protected long size;

    public FileAttachment() {
    }

    public FileAttachment(File file, String displayName) {
        this.path = file.getAbsolutePath();
        this.displayName = displayName;
        this.size = file.length();
    }

    public String getPath() {
        return path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getSize() {
        return size;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("path", path).put("name", displayName).put("size", size).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /** Reads what toJson wrote. */
    public static <T extends FileAttachment> T fromJson(T a, String json) {
        try {
            JSONObject o = new JSONObject(json);
            a.path = o.optString("path");
            a.displayName = o.optString("name");
            a.size = o.optLong("size");
        } catch (JSONException ignored) {
        }
        return a;
    }
}
