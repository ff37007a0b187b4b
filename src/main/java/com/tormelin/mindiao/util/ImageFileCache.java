/*
 * Stores and loads bitmaps as files in the "image" cache directory given by StorageUtil. URL-keyed
 * entries are named after the URL's last path segment in lower case, while name-keyed entries use
 * the given name unchanged in the same directory. Decode and write errors are printed and
 * swallowed, so callers see a null bitmap or a missing file.
 */
package com.tormelin.mindiao.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageFileCache
{
	private Context context;

	public ImageFileCache(Context context)
	{
		this.context = context;
	}

	public Bitmap getBitmapFromCache(String imageUrl)
	{
		Bitmap bitmap = null;
		String fileCachePath = getFileCachePath(imageUrl);
		try
		{
			// decodeFile returns null for a missing or undecodable file, and an out-of-memory
			// error is also turned into a null result.
			bitmap = BitmapFactory.decodeFile(fileCachePath, null);
		}
		catch(OutOfMemoryError ex)
		{
			ex.printStackTrace();
		}
		return bitmap;
	}

	public void addBitmapToCache(String url, Bitmap bitmap)
	{
		try
		{
			File file = new File(getFileCachePath(url));
			if (!file.exists())
			{
				file.createNewFile();
			}
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
			try
			{
				// The format follows the URL's extension: only ".png", in any letter case, gives
				// PNG, and everything else is written as JPEG at quality 100.
				if(url.toLowerCase().endsWith(".png"))
				{
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
				}
				else
				{
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				}
				bos.flush();
			}
			finally
			{
				bos.close();
			}
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void clearCache()
	{
		try
		{
			String imageCachePath = StorageUtil.getCachePath(context, "image");
			File dir = new File(imageCachePath);
			// Both directories are cleared in one try, so an exception on the first skips the
			// second; non-empty subdirectories are left in place.
			File[] listFiles = dir.listFiles();
			for(File file : listFiles)
			{
				file.delete();
			}
			
			String imageCachePathnew = StorageUtil.getCachePath(context, "wximage");
			File dirnew = new File(imageCachePathnew);
			File[] listFilesnew = dirnew.listFiles();
			for(File file : listFilesnew)
			{
				file.delete();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void putToFile(Bitmap bitmap,String filename)
	{
		try
		{
			String bitmapFilePath = getWeiXinFileCachePath(filename);
			File file = new File(bitmapFilePath);
			if (!file.exists())
			{
				file.createNewFile();
			}
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
			try
			{
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				bos.flush();
			}
			finally
			{
				bos.close();
			}
		}
		catch(Exception e)
		{
		    e.printStackTrace();
		}
	}
	
	public Bitmap getTheImage(String name)
	{
		Bitmap bitmap = null;
		String fileCachePath = getWeiXinFileCachePath(name);
		try
		{
			bitmap = BitmapFactory.decodeFile(fileCachePath, null);
		}
		catch(OutOfMemoryError ex)
		{
			ex.printStackTrace();
		}
		return bitmap;
	}
	

	public String getFileCachePath(String url)
	{
		String imageCachePath = StorageUtil.getCachePath(context, "image");
		// For "a/b/Photo.PNG" this yields "<image dir>/photo.png", so URLs sharing a last segment
		// share one file.
		return imageCachePath + url.substring(url.lastIndexOf("/") + 1, url.length()).toLowerCase();
	}
	
	public String getWeiXinFileCachePath(String name)
	{
		// Names resolve under "image", not under the "wximage" directory that clearCache also
		// empties.
		String imageCachePath = StorageUtil.getCachePath(context, "image");
		return imageCachePath + name;
	}
}
