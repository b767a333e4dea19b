/*
 * Process-wide bitmap cache for chat avatars, keyed by user name or group id and backed by an
 * LruCache measured in bytes. The load methods check memory first, then decode the icon's local
 * file and cache it, and otherwise show the default avatar and ask GotyeAPI to download the icon,
 * once per URL. Callers reach it through getInstance.
 */
package com.telrilio.imchat.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.widget.ImageView;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeGroup;
import com.gotye.api.GotyeUser;
import com.telrilio.imchat.R;

import java.util.HashMap;
import java.util.Map;

public class ImageCache {
	
	/**
	 * The budget is one eighth of the heap limit in bytes: a 256 MB limit gives 32 MB, and a
	 * 100x100 ARGB_8888 bitmap (400 bytes per row) costs 40,000 of it.
	 */
	private LruCache<String, Bitmap> memoryCache = null;
	private static ImageCache instance = null;
	/**
	 * URLs whose download was already requested; it is private and only ever added to, so each
	 * icon URL is requested at most once per process.
	 */
	private static Map<String, Boolean> downloadingUrls = new HashMap<String, Boolean>();
	private ImageCache() {
		
		final long maxSize = Runtime.getRuntime().maxMemory() / 8;
		memoryCache = new LruCache<String, Bitmap>((int) maxSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmapSize(key, bitmap);
			}

			protected int bitmapSize(String key, Bitmap bitmap) {
				return bitmap.getRowBytes() * bitmap.getHeight();
			}
		};
	}

	/**
	 * synchronized keeps two threads from each creating an instance on first use.
	 */
	synchronized public static ImageCache getInstance() {
		if (instance == null) {
			instance = new ImageCache();
		}
		return instance;
	}
	
	
	public void loadUserAvatar(ImageView headIcon,GotyeUser gotyeUser){
		Bitmap avaBitmap = getInstance().getBitmap(gotyeUser.getName());
		if (avaBitmap != null) {
			headIcon.setImageBitmap(avaBitmap);
		} else {
			avaBitmap = BitmapUtil.loadBitmap(gotyeUser.getIcon().getPath());
			if (avaBitmap != null) {
				headIcon.setImageBitmap(avaBitmap);
				getInstance().putBitmap(gotyeUser.getName(), avaBitmap); // 加入cache列队

			} else {
				headIcon.setImageResource(R.drawable.ic_user_default_avatar);
				if (gotyeUser.getIcon().getUrl() != null && downloadingUrls.containsKey(gotyeUser.getIcon().getUrl()) == false){
					downloadingUrls.put(gotyeUser.getIcon().getUrl(), true);
					GotyeAPI.getInstance().downloadMedia(gotyeUser.getIcon());	
				}
			}
		}
	}
	
	public void loadGroupAvatar(ImageView headIcon,GotyeGroup gotyeGroup){
		// Group bitmaps are keyed by the id as a decimal string, e.g. id 12 gives "12".
		Bitmap avaBitmap = getInstance().getBitmap(""+gotyeGroup.getId());
		if (avaBitmap != null) {
			headIcon.setImageBitmap(avaBitmap);
		} else {
			avaBitmap = BitmapUtil.loadBitmap(gotyeGroup.getIcon().getPath());
			if (avaBitmap != null) {
				headIcon.setImageBitmap(avaBitmap);
				getInstance().putBitmap(""+gotyeGroup.getId(), avaBitmap); // 加入cache列队
			}else{
				headIcon.setImageResource(R.drawable.ic_user_default_avatar);
				if (gotyeGroup.getIcon().getUrl() != null && downloadingUrls.containsKey(gotyeGroup.getIcon().getUrl()) == false){
					downloadingUrls.put(gotyeGroup.getIcon().getUrl(), true);
					GotyeAPI.getInstance().downloadMedia(gotyeGroup.getIcon());				
				}
			}
		}
	}

	/**
	 * Empty keys and null bitmaps are ignored; otherwise returns the bitmap previously stored
	 * under key, or null if there was none.
	 */
	public Bitmap putBitmap(String key, Bitmap bitmap) {
		if (!TextUtils.isEmpty(key) && bitmap != null)
			return memoryCache.put(key, bitmap);
		else
			return null;
	}

	/**
	 * 从缓存中移除
	 */
	public void removeBitmap(String key) {
		if (memoryCache != null)
			memoryCache.remove(key);
	}

	public Bitmap getBitmap(String key) {

		if (null == key) {
			return null;
		} else {
			Bitmap b = null;
			b = memoryCache.get(key);

			return b;
		}
	}

	/**
	 * Swaps in an empty cache with the same byte budget, dropping every entry; downloadingUrls is
	 * kept, so URLs already requested are not downloaded again.
	 */
	public void resetCache() {
		memoryCache = new LruCache<String, Bitmap>(
				(int) (Runtime.getRuntime().maxMemory() / 8)) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return bitmapSize(key, value);
			}

			protected int bitmapSize(String key, Bitmap value) {
				return value.getRowBytes() * value.getHeight();
			}
		};
	}
}
