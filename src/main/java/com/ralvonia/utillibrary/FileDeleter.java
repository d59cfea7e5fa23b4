/*
 * Deletes a file or a whole directory tree, depth-first, so each directory is already empty when
 * its own delete runs.
 */
package com.ralvonia.utillibrary;

import java.io.File;

/**
 * 删除文件或整个目录。
 */
public class FileDeleter {
	public static void delete(File file) {
		if (file == null || !file.exists())
			return;
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			// listFiles returns null when the directory can't be read; the delete at the end still
			// runs.
			if (children != null) {
				for (File child : children)
					delete(child);
			}
		}
		file.delete();
	}
}
