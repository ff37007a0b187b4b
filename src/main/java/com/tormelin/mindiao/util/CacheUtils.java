/*
 * Stores objects as text files in a cache folder and reads them back as strings. Each file is
 * keyed by a name and can be grouped in a subfolder per class name. The read, write and
 * single-file delete methods first call initDiskCache once their keys pass the null checks.
 * initDiskCache picks a folder on external storage when it is mounted, or the app's internal cache
 * folder otherwise, creates it, and stores the path in the shared static diskCachePath.
 * clearAllCache and getCacheSize work out the same folder themselves and walk it one subfolder
 * level deep.
 */
package com.tormelin.mindiao.util;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CacheUtils {

	public static final String DATA_CACHE = "";
	public static final String DATA_CACHE_PATH = "/pageCache/";
	
	public static final String DISK_CACHE = "/tongjijusichuan";
	/**
	 * Appended to the external storage root when it is mounted; it ends with a separator, so file
	 * names can be concatenated to it directly.
	 */
	public static final String DISK_CACHE_PATH = DISK_CACHE + "" +DATA_CACHE_PATH;
	
	/**
	 * Holds null until the first initDiskCache call and is rewritten on every call, so the folder
	 * follows the current storage state; path builders must call initDiskCache before reading it.
	 */
	public static String diskCachePath;
	
	public static void initDiskCache(Context context){
		if (Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED )) {
			diskCachePath =  Environment.getExternalStorageDirectory().getPath() + DISK_CACHE_PATH;
		}else{
			diskCachePath = context.getCacheDir().getAbsolutePath() + DATA_CACHE_PATH;
		}
		File outFile = new File(diskCachePath);
		// The result is ignored, and mkdirs returns false for a folder that already exists; a
		// folder that cannot be created shows up later as FileNotFoundException on write.
		outFile.mkdirs();
	}
	
	/**
	 * Writes to the fixed name "default", replacing earlier content;
	 * readCacheDataFromDisk(Context) reads the same file back.
	 */
	public static void cacheDataToDisk(Context context,Object mObject ){
		if (mObject == null) {
			return;
		}
		initDiskCache(context);
		FileOutputStream mFileOutputStream = null;
		try {
			// Opening without append truncates any existing file, so only the latest object is
			// kept per name.
			mFileOutputStream = new FileOutputStream(new File(diskCachePath+"default"));
			// Encodes with the platform default charset, which matches
			// ByteArrayOutputStream.toString() in readInStream.
			mFileOutputStream.write(mObject.toString().getBytes());
			mFileOutputStream.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}finally{
			if (mFileOutputStream != null) {
				try {
					mFileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public static void cacheDataToDisk(Context context,Object mObject,String unique){
		if (mObject == null || unique == null ) {
			return;
		}
		initDiskCache(context);
		FileOutputStream mFileOutputStream = null;
		try {
			mFileOutputStream = new FileOutputStream(new File(diskCachePath+unique));
			mFileOutputStream.write(mObject.toString().getBytes());
			mFileOutputStream.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}finally{
			if (mFileOutputStream != null) {
				try {
					mFileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Stores under a subfolder named after className, created on demand, so one unique name can
	 * exist once per class; the three-argument read and clear methods address the same file.
	 */
	public static void cacheDataToDisk(Context context,String className, Object mObject,String unique){
		if (className == null || mObject == null || unique == null ) {
			return;
		}
		initDiskCache(context);
		FileOutputStream mFileOutputStream = null;
		try {
			File file = new File(diskCachePath+className+File.separator);
			if (!file.exists()) {
				file.mkdirs();
			}
			mFileOutputStream = new FileOutputStream(new File(file,unique));
			mFileOutputStream.write(mObject.toString().getBytes());
			mFileOutputStream.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}finally{
			if (mFileOutputStream != null) {
				try {
					mFileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Returns the stored text, or null when uniqu is null, the file does not exist, or reading
	 * fails.
	 */
	public static Object readCacheDataFromDisk(Context context,String uniqu){
		Object value = null;
		FileInputStream mFileInputStream = null;
		if (uniqu != null) {
			initDiskCache(context);
			try {
				File file = new File(diskCachePath+uniqu);
				if (file.exists()) {
					mFileInputStream = new FileInputStream(file);
					// readInStream closes the stream after a full read.
					value = readInStream(mFileInputStream);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		return value;
	}
	
	public static Object readCacheDataFromDisk(Context context,String className,String uniqu){
		Object value = null;
		FileInputStream mFileInputStream = null;
		if (className != null && uniqu != null) {
			try {
				initDiskCache(context);
				File file = new File(diskCachePath+className+File.separator+uniqu);
				if (file.exists()) {
					mFileInputStream = new FileInputStream(file);
					value = readInStream(mFileInputStream);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		return value;
	}
	
	/**
	 * 读取默认缓存文件的内容
	 */
	public static Object readCacheDataFromDisk(Context context){
		initDiskCache(context);
		Object value = null;
		FileInputStream mFileInputStream = null;
		try {
			File file = new File(diskCachePath+"default");
			if (file.exists()) {
				mFileInputStream = new FileInputStream(file);
				value = readInStream(mFileInputStream);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return value;
	}
	
	public static void clearCacheDataFromDisk(Context context, String className, String uniqu){
		if (className != null && uniqu != null) {
			initDiskCache(context);
			try {
				File file = new File(diskCachePath+className+File.separator+uniqu);
				// The boolean result is ignored, so deleting a file that does not exist passes
				// silently.
				file.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void clearCacheDataFromDisk(Context context, String uniqu) {
		if (uniqu != null) {
			initDiskCache(context);
			try {
				File file = new File(diskCachePath + uniqu);
				file.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Deletes plain files in the cache folder and in its direct subfolders; the subfolders
	 * themselves and anything nested deeper are left in place, and the static diskCachePath is not
	 * touched.
	 */
	public static void clearAllCache(Context context) {
		String diskCachePath;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			diskCachePath = Environment.getExternalStorageDirectory().getPath() + DISK_CACHE_PATH;
		} else {
			diskCachePath = context.getCacheDir().getAbsolutePath() + DATA_CACHE_PATH;
		}
		File cachedFileDir = new File(diskCachePath);
		if (cachedFileDir.exists() && cachedFileDir.isDirectory()) {
			File[] cachedFiles = cachedFileDir.listFiles();
			for (File f : cachedFiles) {
				if (f.exists() && f.isDirectory()) {
					// 子文件夹只处理其中一层的文件
					File[] files = new File(f.getPath()).listFiles();
					for (File ff : files) {
						if (ff.exists() && ff.isFile()) {
							ff.delete();
						}
					}
				} else if (f.exists() && f.isFile()) {
					f.delete();
				}
			}
		}
	}
	
	/**
	 * Reads to end of stream in 512-byte chunks and returns the decoded text, or null if an
	 * IOException occurs.
	 */
	public static String readInStream(FileInputStream inStream){
		String value = null;
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[512];
			int length = -1;
			while((length = inStream.read(buffer))!=-1){
				outStream.write(buffer,0,length);
			}
			outStream.close();
			inStream.close();
			return outStream.toString();
		} catch (IOException e) {}
		return value;
	}

	/**
	 * Adds the byte lengths of the same one-level set of files that clearAllCache deletes, then
	 * divides by 1024 twice; for example 3,145,728 bytes gives 3.0 MB.
	 */
	public static float getCacheSize(Context context) {
		float totolSize = 0;
		String diskCachePath;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			diskCachePath = Environment.getExternalStorageDirectory().getPath() + DISK_CACHE_PATH;
		} else {
			diskCachePath = context.getCacheDir().getAbsolutePath() + DATA_CACHE_PATH;
		}
		File cachedFileDir = new File(diskCachePath);
		if (cachedFileDir.exists() && cachedFileDir.isDirectory()) {
			File[] cachedFiles = cachedFileDir.listFiles();
			for (File f : cachedFiles) {
				if (f.exists() && f.isDirectory()) {
					// 子文件夹只统计其中一层的文件
					File[] files = new File(f.getPath()).listFiles();
					for (File ff : files) {
						if (ff.exists() && ff.isFile()) {
							totolSize += ff.length();
						}
					}
				} else if (f.exists() && f.isFile()) {
					totolSize += f.length();
				}
			}
		}
		// 以 MB 为单位
		return totolSize / 1024 / 1024;
	}

}
