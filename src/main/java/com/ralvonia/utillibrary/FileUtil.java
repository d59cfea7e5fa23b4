/*
 * Reads whole files as bytes, and reads and writes app-private files as text through the Context.
 * The private-file methods are static synchronized on the class, so a read and a write never
 * overlap within the process. Failures come back as null, an empty string or false rather than
 * exceptions.
 */
package com.ralvonia.utillibrary;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtil {
    /**
     * Copies the file into memory in 1 KB chunks; returns null if the file is missing or a read
     * fails.
     */
    public static byte[] readFileBytes(String filePath) {
        try {
            File file = new File(filePath);
            FileInputStream fs = new FileInputStream(file);
            try {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int n = 0;
                while ((n = fs.read(buffer)) != -1) {
                    output.write(buffer, 0, n);
                }
                output.close();
                return output.toByteArray();
            } finally {
                fs.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized static String readPrivateFile(Context context, String senddate) {
        StringBuffer sb = new StringBuffer();
        try {
            // The second parameter is the private file name. Lines are appended without their
            // separators, so multi-line content comes back joined, and a failure returns whatever
            // was read, which is empty if the open failed.
            FileInputStream is = context.openFileInput(senddate);
            try {
                InputStreamReader isr = new InputStreamReader(is, "UTF-8");
                BufferedReader br = new BufferedReader(isr);
                String line = null;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                br.close();
                isr.close();
            } finally {
                is.close();
            }
        } catch (Exception e) {
        }
        return sb.toString();
    }

    public synchronized static boolean writePrivateFile(Context context, String fileName, String content) {
        boolean ok = false;
        try {
            // MODE_PRIVATE replaces any existing content, and getBytes uses the platform default
            // charset; ok becomes true only after both the write and the close succeed.
            FileOutputStream fous = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            try {
                fous.write(content.getBytes());
            } finally {
                fous.close();
            }
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ok;
    }
}
