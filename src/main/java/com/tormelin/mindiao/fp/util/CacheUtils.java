/*
 * Saves the string form of objects as files in one cache directory and reads them back. The
 * directory is on external storage when it is mounted, and in the app's cache dir otherwise. Each
 * single-file write, read and delete first calls initDiskCache. That call recomputes the shared
 * static diskCachePath, creates the directory and ends the path with "/", so callers just append a
 * name. Files sit in the base directory or one subdirectory level deep. clearAllCache and
 * getCacheSize compute the same base path locally and walk exactly those two levels.
 */
package com.tormelin.mindiao.fp.util;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 缓存的工具类
 */
public class CacheUtils {
    /**
     * Shared by every method that calls initDiskCache. It is null until the first call, and
     * afterwards it ends with "/".
     */
    public static String diskCachePath; // 存储的路径
    public static final String DATA_CACHE = "";
    public static final String DATA_CACHE_PATH = "/pageCache";
    public static final String DISK_CACHE = "/dafupin";
    /**
     * Resolves to "/dafupin/pageCache" and is appended to the external storage root; the internal
     * fallback uses only DATA_CACHE_PATH.
     */
    public static final String DISK_CACHE_PATH = DISK_CACHE + DATA_CACHE_PATH; // 缓存到磁盘

    /**
     * 初始化磁盘缓存路径
     */
    public static void initDiskCache(Context context) {
        // 外部存储已挂载时使用SD卡路径
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // For example the storage root plus "/dafupin/pageCache".
            diskCachePath = Environment.getExternalStorageDirectory().getPath() + DISK_CACHE_PATH;
        } else {// 否则获取磁盘的缓存路径
            diskCachePath = context.getCacheDir().getAbsolutePath() + DATA_CACHE_PATH;
        }
        System.out.println("diskCachePath==11===="+diskCachePath);
        File outFile = new File(diskCachePath);
        // The mkdirs result is not checked, so if creation fails the later FileOutputStream throws
        // FileNotFoundException, which is caught and printed.
        outFile.mkdirs();
        System.out.println("outFile====="+outFile.exists());
        // The slash is added after mkdirs so callers can append a bare file name. Each call
        // rebuilds the path from scratch, so the slash is never doubled.
        diskCachePath = diskCachePath + "/";
    }

    /**
     * 将数据缓存到磁盘
     *
     * @param data    默认缓存到一个文件中
     */
    public static void cacheDataToDisk(Context context, Object data) {
        // A null data value makes the call a no-op and creates no directory.
        if (data != null) {
            initDiskCache(context);
            FileOutputStream fos = null;
            try {
                // Uses the fixed name "default", which readCacheDataFromDisk(Context) reads back.
                File file = new File(diskCachePath + "default");
                // Opening a FileOutputStream truncates an existing file, so each call replaces the
                // previous contents.
                fos = new FileOutputStream(file);
                // Only data.toString() is stored. getBytes uses the platform default charset,
                // which readInStream also uses to decode.
                String jsonStr = data.toString();
                fos.write(jsonStr.getBytes());
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // fos stays null if the constructor threw, so close runs only on a stream that was
                // opened.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 将数据缓存到磁盘
     *
     * @param data     要缓存的数据
     * @param fileName cache file name
     */
    public static void cacheDataToDisk(Context context, Object data, String fileName) {
        // Either argument null makes the call a no-op.
        if (data != null && fileName != null) {
            initDiskCache(context);
            FileOutputStream fos = null;
            try {
                File file = new File(diskCachePath + fileName);
                fos = new FileOutputStream(file);
                String jsonStr = data.toString();
                fos.write(jsonStr.getBytes());
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * cache file name and subDir name
     *
     * @param subDir   cache subDir name (example:/news)
     * @param fileName cache file name (example:data1)
     */
    public static void cacheDataToDisk(Context context, String subDir, Object data, String fileName) {
        if (subDir != null && data != null && fileName != null) {
            initDiskCache(context);
            FileOutputStream fos = null;
            try {
                // subDir is appended as given, so "/news" yields ".../pageCache//news/"; File
                // normalizes the repeated separator.
                File file = new File(diskCachePath + subDir + File.separator);
                if (!file.exists()) {
                    // initDiskCache creates only the base directory, so the subdirectory is
                    // created here.
                    file.mkdirs();
                }
                file = new File(file, fileName);
                fos = new FileOutputStream(file);
                String jsonStr = data.toString();
                fos.write(jsonStr.getBytes());
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 从磁盘中读取数据
     */
    public static Object readCacheDataFromDisk(Context context, String fileName) {
        // Declared as Object, but the value is either the file text as a String or null.
        String jsonStr = null;
        if (fileName != null) {
            initDiskCache(context);
            try {
                File file = new File(diskCachePath + fileName);
                // A missing file returns null with no exception.
                if (file.exists()) {
                    FileInputStream fis = new FileInputStream(file);
                    jsonStr = readInStream(fis);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return jsonStr;
    }

    /**
     * read cache data from disk, read file name and subDir name by this method
     *
     * @param fileName cache file name (example:newsData)
     * @param subDir   cache subDir name (example:/news)
     */
    public static Object readCacheDataFromDisk(Context context, String subDir, String fileName) {
        String jsonStr = null;
        // Both names are required; if either is null the method returns null without touching the
        // disk.
        if (fileName != null && subDir != null) {
            try {
                initDiskCache(context);
                // Builds the same path as the four-argument cacheDataToDisk, so a matching subDir
                // and fileName read back what it wrote.
                File file = new File(diskCachePath + subDir + File.separator + fileName);
                if (file.exists()) {
                    FileInputStream fis = new FileInputStream(file);
                    jsonStr = readInStream(fis);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return jsonStr;
    }

    /**
     * 从磁盘中读取数据
     * 默认从一个文件中读取数据
     */
    public static Object readCacheDataFromDisk(Context context) {
        initDiskCache(context);
        String jsonStr = null;
        try {
            // Reads the file written by the two-argument cacheDataToDisk.
            File file = new File(diskCachePath + "default");
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                jsonStr = readInStream(fis);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * 清除指定的文件的缓存信息
     */
    public static void clearCacheDataFromDisk(Context context, String subDir, String fileName) {
        // Either name null makes the call a no-op.
        if (subDir != null && fileName != null) {
            initDiskCache(context);
            try {
                File file = new File(diskCachePath + subDir + File.separator + fileName);
                // delete returns false for a missing file and the result is ignored, so clearing
                // an absent entry does nothing.
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清除指定的文件的缓存信息
     */
    public static void clearCacheDataFromDisk(Context context, String fileName) {
        if (fileName != null) {
            initDiskCache(context);
            try {
                File file = new File(diskCachePath + fileName);
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清除全部缓存
     */
    public static void clearAllCache(Context context) {
        // This local variable shadows the static field. The path has no trailing slash, the static
        // is left unchanged and no directory is created.
        String diskCachePath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            diskCachePath = Environment.getExternalStorageDirectory().getPath() + DISK_CACHE_PATH;
        } else {// 否则获取磁盘的缓存路径
            diskCachePath = context.getCacheDir().getAbsolutePath() + DATA_CACHE_PATH;
        }

        File cachedFileDir = new File(diskCachePath);
        if (cachedFileDir.exists() && cachedFileDir.isDirectory()) {
            File[] cachedFiles = cachedFileDir.listFiles();
            // Deletes files directly in the base directory and files inside each immediate
            // subdirectory. The subdirectories themselves and anything nested deeper remain.
            for (File file : cachedFiles) {
                if (file.exists() && file.isDirectory()) {
                    File[] sub = new File(file.getPath()).listFiles();
                    for (File subItem : sub) {
                        if (subItem.exists() && subItem.isFile()) {
                            subItem.delete();
                        }
                    }
                } else if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        }

    }

    /**
     * Reads the stream to its end in 512-byte chunks, decodes the bytes with the default charset
     * and closes both streams. If an IOException occurs it returns null.
     */
    public static String readInStream(FileInputStream inStream) {
        String jsonStr = null;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        int length = -1;
        try {
            // read returns -1 at end of stream, and only the first length bytes of each chunk are
            // copied.
            while ((length = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, length);
            }
            outStream.close();
            inStream.close();
            jsonStr = outStream.toString();
        } catch (IOException e) {
        }
        return jsonStr;
    }

    /**
     * Sums file sizes over the same two levels that clearAllCache deletes and returns the total in
     * megabytes.
     */
    public static float getCacheSize(Context context) {
        float totolSize = 0.0f;
        String diskCachePath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            diskCachePath = Environment.getExternalStorageDirectory().getPath() + DISK_CACHE_PATH;
        } else {// 否则获取磁盘的缓存路径
            diskCachePath = context.getCacheDir().getAbsolutePath() + DATA_CACHE_PATH;
        }

        File cachedFileDir = new File(diskCachePath);

        if (cachedFileDir.exists() && cachedFileDir.isDirectory()) {
            File[] cachedFiles = cachedFileDir.listFiles();
            for (File file : cachedFiles) {
                if (file.exists() && file.isDirectory()) {
                    File[] sub = new File(file.getPath()).listFiles();
                    for (File subItem : sub) {
                        if (subItem.exists() && subItem.isFile()) {
                            totolSize += subItem.length();
                        }
                    }
                } else if (file.exists() && file.isFile()) {
                    totolSize += file.length();
                }
            }
        }

        // Divides by 1024 twice; for example 3,145,728 bytes gives 3.0.
        return totolSize/1024/1024;
    }

}
