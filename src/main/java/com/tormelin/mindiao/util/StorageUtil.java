/*
 * Resolves app directories on shared external storage when it is mounted, and otherwise in the
 * app's internal files or cache directory. getRootPath, and getCachePath with a directory name,
 * return paths ending in "/", which ImageFileCache relies on when appending file names.
 */
package com.tormelin.mindiao.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtil {
	public static boolean externalAvailable() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	public static String separator(String path) {
		// For example "a\b" becomes "a/b/", and a path already ending in "/" is returned as is, so
		// applying this twice changes nothing.
		String temp = path.replace('\\', '/');
		return temp.endsWith("/") ? temp : temp + "/";
	}

	public static String getRootPath(Context applicationContext) {
		File root;
		if (externalAvailable()) {
			root = Environment.getExternalStorageDirectory();
		} else {
			root = applicationContext.getFilesDir();
		}
		String path = "/";
		if (root != null) {
			path = separator(root.getAbsolutePath());
		}
		return separator(path);
	}

	public static String getCachePath(Context applicationContext, String dirName) {
		String cachePath = null;

		// The cache root follows the current mount state, so the same dirName can resolve to
		// different directories over time.
		if(externalAvailable()) {
			cachePath = Environment.getExternalStorageDirectory().getAbsolutePath();
			cachePath = separator(cachePath) + "tongjiju";
			cachePath = separator(cachePath) + "pageCache";
		} else {
			cachePath = applicationContext.getCacheDir().getAbsolutePath();
			cachePath = separator(cachePath) + "pageCache";
		}

		// With null, the pageCache path is returned without a trailing "/" and without being
		// created; mkdirs failures are ignored.
		if (dirName != null) {
			File dir = new File(cachePath, dirName);
			dir.mkdirs();
			cachePath = separator(dir.getAbsolutePath());
		}

		return cachePath;
	}
}
