/*
 * Groups unrelated static helpers: byte-count formatting, font choice by weight and slant, app
 * label lookup, WebView provider reflection, toast creation, and saving and loading JPEG wallpaper
 * thumbnails. saveBitmapAsJpeg and loadWallpaperImages share the VideoWallpaper folder under the
 * app's external files directory: the first writes one .jpg per video name, the second reads each
 * .jpg back as an ImageItem. loadProviderFactory relies on getWebViewClassLoader to find its
 * class. createTypefaceFromCache is the only instance method.
 */
package unnamed;
import androidx.core.provider.FontsContractCompat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.collection.widgetbox.edit.EditActivity;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

public abstract class CompatUtils {
    public CompatUtils() {
        new ConcurrentHashMap<>();
    }

    public CompatUtils(int i) {}

    
	/**
	 * The delegate takes the count first and the text second.
	 */
	public static String repeatString(String str, int num) {
		return StringUtils.repeat(num, str);
	}

	/**
	 * Chooses a unit by range. Below 1024 the raw count gets byte, so 500 gives 500byte. Below
	 * 1048576 it uses j >> 10, so 1536 truncates to 1 and prints 1.00KB. Up to 1073741824
	 * inclusive it uses j >> 20, so 5242880 prints 5MB and exactly 1073741824 prints 1024MB. Above
	 * that it divides by 1024 three times in double and keeps one decimal, so 1610612736 prints
	 * 1.5GB.
	 */
	public static String formatBytes(long j) {
		double d = j / 1024.0;
		if (j < 1024) {
			return String.format("%s%s", j, "byte");
		} else if (j < 1048576) {
			return String.format("%sKB", new DecimalFormat("####.00").format((float) (j >> 10)));
		} else {
			if (j > 1073741824) {
				return String.format("%sGB", new DecimalFormat("####.0").format((d / 1024.0) / 1024.0));
			}
			return String.format("%sMB", new DecimalFormat("####").format((float) (j >> 20)));
		}
	}
	
	/**
	 * The supervisor job has no parent, so a failing child does not cancel its siblings.
	 */
	public static CompletableJob newDefaultInstance() {
        CompletableJob coroutine = SupervisorKt.SupervisorJob(null);
        return coroutine;
    }

	/**
	 * Finds the glue class through the WebView class loader without initializing it at lookup,
	 * then invokes its static no-argument factory; reflection failures surface as the declared
	 * checked exceptions.
	 */
	public static InvocationHandler loadProviderFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false,
				getWebViewClassLoader())
				.getDeclaredMethod("createWebViewProviderFactory", new Class[0])
				.invoke(null, new Object[0]);
	}

    /**
     * Bit 0 of wght_ital selects weight 700 instead of 400, and bit 1 asks for italic. Each
     * candidate scores twice its weight gap plus 1 for an italic mismatch, so any weight gap
     * outweighs slant. Ties keep the earlier candidate, and an empty array gives null. For
     * example, wght_ital 3 wants 700 italic: a 700 upright font scores 1 and beats a 600 italic
     * one at 200.
     */
    public static FontsContractCompat.FontInfo selectFontByWeight(FontsContractCompat.FontInfo[] candidates, int wght_ital)
    {
        int targetWeight = (wght_ital & 1) == 0 ? 400 : 700;
        boolean targetItalic = (wght_ital & 2) != 0;
        
        FontsContractCompat.FontInfo bestMatch = null;
        int minDistance = Integer.MAX_VALUE;
        for ( FontsContractCompat.FontInfo font : candidates ) {
            int distance =
                     Math.abs(font.getWeight() - targetWeight) * 2
                     + (font.isItalic() == targetItalic ? 0 : 1);
            if ( bestMatch == null || minDistance > distance ) {
                bestMatch = font;
                minDistance = distance;
            }
        }
        
        return bestMatch;
    }
    
    /**
     * Returns the label on success, an empty string when the package is not found, and null if
     * getPackageInfo returns null.
     */
    public static String getAppLabel(EditActivity mainwidget)
    {
        try {
            PackageManager pManager = mainwidget.getPackageManager();
            PackageInfo pInfo = pManager.getPackageInfo(mainwidget.getApplicationContext().getPackageName(), 0);
            if (pInfo != null) {
                ApplicationInfo aInfo = pInfo.applicationInfo;
                return aInfo.loadLabel(pManager).toString();
            }
        }catch(PackageManager.NameNotFoundException e) {
            return "";
        }
        return null;
    }
    
    /**
     * Returns null when the folder cannot be listed, for instance when it does not exist. Only
     * regular files ending in .jpg, in any letter case, are kept. Each is read with one read of at
     * most 1 MiB and decoded from those bytes; if reading or decoding fails, the item is still
     * added with a null bitmap.
     */
    public static ArrayList loadWallpaperImages(Context context)
    {
        ArrayList bitmaplist = new ArrayList();
        File wallpaperFolder = new File(context.getExternalFilesDir(null), "VideoWallpaper");
        File[] photos = wallpaperFolder.listFiles();
        if ( photos == null )
            return null;
        for ( int i = 0; i < photos.length; ++i)
        {
            File file = photos[i];
            if ( ! file.isFile() )
                continue;
            String filename = file.getPath();
            int dotindex = filename.lastIndexOf(".");
            if (    dotindex <= 0
                 || ! filename.substring(dotindex)
                            .toLowerCase()
                            .equals(".jpg") )
               continue;
            Bitmap bitmap = null;
            String bitmappath = file.getPath();
            File f = new File(bitmappath);
            if(f.exists()){
                byte[] bitmapData = new byte[1024*1024];
                try (FileInputStream inStream= new FileInputStream(bitmappath)) {
                    int length = inStream.read(bitmapData,0,bitmapData.length);
                    bitmap = BitmapFactory.decodeByteArray(bitmapData,0,length);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            String str = file.getPath();
            String name = file.getName();
            ImageItem base_image = new ImageItem();
            base_image.bitmap = bitmap;
            base_image.name = name;
            bitmaplist.add(base_image);
        }

        return bitmaplist;
    }
    
    /**
     * From API 28 the platform helper supplies the loader. Below that, the static
     * WebView.getFactory is called by reflection and the loader of the returned provider's class
     * is used. Reflection failures are logged and give null.
     */
    public static ClassLoader getWebViewClassLoader()
    {
        if(Build.VERSION.SDK_INT >= 28){
            return PlatformCompat.getWebViewClassLoader();
        }
        Object webViewFactoryProvider;
        try {
            Method getFactoryMethod = WebView.class.getDeclaredMethod("getFactory");
            getFactoryMethod.setAccessible(true);
            webViewFactoryProvider = getFactoryMethod.invoke((Object)null); // static
        } catch(NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            ErrorLogger.log(e);
            return null;
        }
        return webViewFactoryProvider.getClass().getClassLoader();
    }
    
    public static Toast makeToast(android.content.Context context,
                                  int duration, String text)
    {
        Toast t = Toast.makeText(context, text, duration);
        // On API 24 and 25 only, the Toast's internal handler is replaced by reflection with a
        // SafeHandler that keeps the original as its delegate. If a field is missing, the trace is
        // printed and the plain Toast is returned.
        if(Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
            try
            {
                Field fTN = Toast.class.getDeclaredField("mTN");
                fTN.setAccessible(true);
                Object TN = fTN.get(t);
                Field fHandler = TN.getClass().getDeclaredField("mHandler");
                fHandler.setAccessible(true);
                Handler handler = (Handler) fHandler.get(TN);
                SafeHandler safeHandler = new SafeHandler(4);
                safeHandler.delegate = handler;
                fHandler.set(TN, safeHandler);
            }
            catch (NoSuchFieldException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }
        return t;
    }
    
    /**
     * Writes the video name without .mp4, plus .jpg, at JPEG quality 90 into the folder that
     * loadWallpaperImages reads, creating the folder if needed; clip.mp4 becomes clip.jpg. replace
     * removes every .mp4 in the name, not only a trailing one.
     */
    public static void saveBitmapAsJpeg(Bitmap bitmap, String videoPath, FragmentActivity activity)
    {
        File wallpaperFolder = activity.getExternalFilesDir(null);
        File dir = new File(wallpaperFolder, "VideoWallpaper");
        if ( dir.exists() == false )
            dir.mkdirs();
        File picture = new File(dir, videoPath.replace(".mp4", "") + ".jpg");
        FileOutputStream out = null;
        try { 
            out = new FileOutputStream(picture);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        
        try {
            // The stream is flushed and closed only if it was opened; a failed open only prints
            // its trace.
            if (out != null) {
                out.flush();
                out.close();
            }
        } catch(IOException e) {
            e.printStackTrace();
        }
        
        return;
    }

    /**
     * A missing temp file, a failed resource copy or a RuntimeException while building the
     * Typeface all give null.
     */
    public Typeface createTypefaceFromCache(Context context, Resources resources, int id, String path, int i)
    {
        File tempFile =
                androidx.core.graphics.TypefaceCompatUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        // The temporary file is removed on every path, including rethrown errors.
        try {
            if (!FlowCollectHelper.copyResourceToFile(tempFile, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException runtimeexception) {
            return null;
        } finally {
            tempFile.delete();
        }
    }
}
