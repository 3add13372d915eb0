/*
 * AsyncTask that gets a drawable resource as a bitmap in the background and shows it on a theme
 * item's icon view. The holder and ThemeEditView are held weakly. The bitmap is taken from the
 * view's LruCache keyed by resId, or decoded in RGB_565 and added to that cache. onPostExecute
 * shows it, rounded if asked, only while the holder's position still equals resId, and recycles
 * unused bitmaps that are not the cache's entry.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.util.LruCache;

import com.r.launcher.cool.R;

import java.lang.ref.WeakReference;

public final class ThemeBitmapLoadTask extends AsyncTask<Void, Void, Bitmap>
{

	public final int resId;
	public final boolean rounded;
	public final WeakReference<ItemViewHolder3> holderRef;
	public final WeakReference<ThemeEditView> viewRef;

	public ThemeBitmapLoadTask(ItemViewHolder3 holder, ThemeEditView view, int resId, boolean rounded)
	{
		this.resId = resId;
		this.rounded = rounded;
		this.holderRef = new WeakReference<>(holder);
		this.viewRef = new WeakReference<>(view);

	}

	@Override
	public Bitmap doInBackground(Void... params)
	{
		// Returns null early when cancelled or when the view has been collected, so nothing is
		// decoded.
		if (isCancelled())
		{
			return null;
		}

		ThemeEditView view = viewRef.get();
		if (view == null)
		{
			return null;
		}

		LruCache<Integer, Bitmap> cache = view.cache;
		int currentResId = resId;

		// A cache hit returns the shared instance, which is why onPostExecute checks the cache
		// before recycling.
		Bitmap cachedBitmap = cache.get(currentResId);
		if (cachedBitmap != null)
		{
			return cachedBitmap;
		}

		try
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565; // 节省内存
			Context context = view.getContext();
			Resources resources = context != null ? context.getResources() : null;
			Bitmap bitmap = BitmapFactory.decodeResource(resources, currentResId, options);
			if (bitmap != null)
			{
				cache.put(currentResId, bitmap);
			}
			return bitmap;
		}
		catch (OutOfMemoryError e)
		{
			Log.e("ThemeSectionView", "加载图片时内存不足", e);
			System.gc(); // 提示系统进行垃圾回收
			return null;
		}
	}

	@Override
	public void onPostExecute(Bitmap bitmap)
	{
		ItemViewHolder3 holder = holderRef.get();
		ThemeEditView view = viewRef.get();
		if (holder == null || view == null || isCancelled())
		{
			// A bitmap that is still the cache entry for resId is not recycled, because the cache
			// can hand it out again.
			if (bitmap != null && (view == null || view.cache.get(resId) != bitmap))
			{
				bitmap.recycle();
			}
		}
		else
		{
			IconBinding binding = holder.info;
			// Comparing position with resId drops this result when the holder has been rebound to
			// another resource.
			if (holder.position != resId)
			{
				if (bitmap != null && view.cache.get(resId) != bitmap)
				{
					bitmap.recycle();
				}
			}
			else
			{
				if (bitmap != null)
				{
					if (rounded)
					{
						binding.iconView.setImageBitmap(BitmapUtils4.createRoundedBitmap(R.dimen.dp_20, view.getContext(), bitmap));
					}
					else
					{
						binding.iconView.setImageBitmap(bitmap);
					}
				}
				else
				{
					// 加载失败，使用默认资源（仅在当前ViewHolder匹配时）
					binding.iconView.setImageResource(resId);
				}
			}
			// model is cleared on every path where the holder and view are still alive and the
			// task is not cancelled.
			holder.model = null;
		}
	}
}
