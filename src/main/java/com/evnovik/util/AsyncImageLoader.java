/*
 * Loads bitmaps by URL with a per-instance cache of soft references. loadDrawable returns a cached
 * bitmap at once. Otherwise it queues a download on ThreadPoolManager and returns null, and the
 * callback later runs on the main thread. Soft references let the VM reclaim bitmaps under memory
 * pressure, after which the next call downloads again.
 */
package com.evnovik.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * 异步加载图片：已缓存的图片直接返回，否则在线程池中下载，完成后在主线程回调
 */
public class AsyncImageLoader {

	private HashMap<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();
	private Handler handler = new Handler(Looper.getMainLooper());

	public Bitmap loadDrawable(final String imageUrl, final ImageCallback2 callback) {
		// 没有图片地址（商品没有图片）：不加载，也不回调
		if (imageUrl == null) {
			return null;
		}
		// imageCache is guarded by its own lock, because worker threads write to it while the
		// caller reads it.
		synchronized (imageCache) {
			SoftReference<Bitmap> reference = imageCache.get(imageUrl);
			if (reference != null && reference.get() != null) {
				return reference.get();
			}
		}
		// Two calls for the same URL made before the first download finishes each start their own
		// download.
		ThreadPoolManager.getInstance().addTask(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = loadImageFromUrl(imageUrl);
				// Failed downloads are not cached, so a later call tries again, and the callback
				// still runs with null.
				if (bitmap != null) {
					synchronized (imageCache) {
						imageCache.put(imageUrl, new SoftReference<Bitmap>(bitmap));
					}
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.imageLoaded(bitmap, imageUrl);
					}
				});
			}
		});
		return null;
	}

	private static Bitmap loadImageFromUrl(String imageUrl) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(imageUrl).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			InputStream in = conn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 图片加载完成的回调，bitmap 为 null 表示加载失败
	 */
	public interface ImageCallback2 {
		public void imageLoaded(Bitmap bitmap, String imagePath);
	}
}
