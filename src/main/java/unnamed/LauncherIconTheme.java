/*
 * Loads a launcher icon-pack theme and keeps its data in mutable instance fields. setTheme picks
 * the package and filter XML for a theme name and resolves a Context for that package. It may read
 * JSON config from the theme directory, then fills the name map, calendar prefixes, back and upon
 * layers, mask and scale through loadAppFilter, parseAppFilterXml and loadDrawableCategories. The
 * built-in color theme instead builds tinted backgrounds from user preferences and returns early.
 * The lookup methods read the maps, context and package that setTheme sets, so setTheme runs
 * first; applyMask is a standalone static bitmap helper.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.r.launcher.theme.ColorThemeConfigActivity;

import java.util.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserException;

public final class LauncherIconTheme {

    public static Rect[] tempRects = new Rect[]{new Rect(), new Rect()};
    public static float tempScaleY = 0.0F;
    public static float tempScaleZ = 0.0F;
    public static BitmapDrawable cachedMaskDrawable = null;
    /**
     * Fixed at construction. True stores component to drawable name in componentDrawableMap; false
     * stores drawable name to component and makes setTheme try the category list before the
     * filter.
     */
    public final boolean reverseMapping;
    /**
     * Set to true only at the end of a setTheme call that reaches the filter-loading step; the
     * color-theme branch returns before it.
     */
    public boolean loaded;
    /**
     * The last name passed to setTheme; passing the same name again makes setTheme return without
     * reloading.
     */
    public String themeName;
    /**
     * Package whose resources are searched for filter XML and drawables: the launcher's own
     * package for built-in themes, or the theme name itself for an installed icon pack.
     */
    public String packageName;
    /**
     * Context for packageName, created in setTheme; getIdentifier and getXml lookups go through
     * it.
     */
    public Context context;
    /**
     * Theme directory name from preferences, passed to the file-based drawable loader when
     * useFallbackDrawables is set.
     */
    public String themeDirPath;
    /**
     * Raw map filled by both parsers; which side is the key depends on reverseMapping, and later
     * duplicates overwrite earlier ones.
     */
    public HashMap componentDrawableMap;
    /**
     * Component string to calendar drawable prefix, read by findDatedDrawable and
     * hasCalendarComponent.
     */
    public HashMap calendarPrefixMap;
    /**
     * Null means not loaded for this theme; setTheme resets it to null and both parsers fill it
     * only while it is still null.
     */
    public ArrayList iconBackList;
    /**
     * Same null-means-unloaded rule as iconBackList, for the layers drawn above the icon.
     */
    public ArrayList iconUponList;
    /**
     * Null until a mask tag or color-theme preference supplies one; setTheme resets it, and the
     * parsers set it only while it is null.
     */
    public Drawable iconMaskDrawable;
    /**
     * Starts at 1.0 and is changed only by a scale tag or the color-theme preference; setTheme
     * does not reset it, so a theme without a scale tag keeps the previous value.
     */
    public float iconScale;
    /**
     * True only in setTheme's fallback branch; parseAppFilterXml then loads drawables missing from
     * the package resources from the theme directory by name.
     */
    public boolean useFallbackDrawables;
    public final Object lock;
    public HashMap drawableCache;
    public HashMap iconCache;
    /**
     * Used only by the DOM fallback in loadAppFilter; null if the parser factory could not be
     * configured.
     */
    public final DocumentBuilder documentBuilder;
    /**
     * Flat list in document order: item drawable names as they are, and category titles prefixed
     * with "<>" so they can be told apart.
     */
    public ArrayList categoryEntries;
    /**
     * Set when setTheme finds icon_color_adapter.json in the theme directory.
     */
    public boolean hasColorAdapter;
    public IconPackState colorAdapter;
    /**
     * Three colors in surface, primary, secondary order from launcher_layout_cfg.json, or null
     * when the file or any of the three values is missing.
     */
    public int[] colorGroup;
    /**
     * Chosen from the color-theme filter preference: 1, 2 and 3 select the three factories, and
     * any other value leaves it null.
     */
    public HctFactory colorFilterStrategy;
    public Random random;
    public static final Paint iconPaint = new Paint();

    static {
        iconPaint.setAntiAlias(true);
        iconPaint.setFilterBitmap(true);
        iconPaint.setDither(true);
    }

    /**
     * Only the scale, lock, XML builder and mapping direction are set here; everything else stays
     * null or false until setTheme runs.
     */
    public LauncherIconTheme(boolean reverseMapping) {
        this.iconScale = 1.0F;
        new ArrayList();
        this.lock = new Object();
        DocumentBuilder builder = null;

        // A configuration failure is swallowed, so construction never fails and documentBuilder
        // stays null.
        try {
            builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            ;
        }

        this.documentBuilder = builder;
        this.reverseMapping = reverseMapping;
    }

    /**
     * Builds the path by plain concatenation of the theme root path, themeDir, a slash and
     * fileName, with no separator added after the root. Returns null when the file is absent or
     * the check throws.
     */
    public static File findFileInThemeDir(String themeDir, String fileName) {
        String path = KKStoreTabHostActivity.getThemePath() + themeDir + "/" + fileName;
        try {
            File file = new File(path);
            if (file.exists()) {
                return file;
            }
        } catch (Exception e) {
            ;
        }
        return null;
    }

    /**
     * Draws the icon into maskRect and, unless isSniffiable is set, cuts the mask out of it.
     * Returns the icon unchanged when the mask is missing or recycled.
     */
    public static Bitmap applyMask(Bitmap icon, Bitmap mask, Rect maskRect, boolean isSniffiable) {
        if (mask != null && !mask.isRecycled()) {
            int width = icon.getWidth();
            int height = icon.getHeight();
            // The result has the icon's size, not the mask's; the mask's own size is used only as
            // its source rectangle.
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            // Flag value 3 sets anti-aliasing and bitmap filtering, so scaling the icon into
            // maskRect and stretching the mask are smoothed.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            Paint paint = new Paint();
            int maskWidth = mask.getWidth();
            int maskHeight = mask.getHeight();
            canvas.drawBitmap(icon, new Rect(0, 0, width, height), maskRect, paint);
            // With isSniffiable the result is only the icon redrawn into maskRect. Otherwise
            // DST_OUT clears result pixels wherever the stretched mask is opaque: a mask pixel
            // with alpha 255 leaves a transparent pixel, alpha 0 keeps the icon pixel, and alpha
            // 128 roughly halves its alpha.
            if (!isSniffiable) {
                Rect maskSrc = new Rect(0, 0, maskWidth, maskHeight);
                result.setHasAlpha(true);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                canvas.drawBitmap(mask, maskSrc, new Rect(0, 0, width, height), paint);
            }
            return result;
        } else {
            return icon;
        }
    }

    /**
     * Returns today's calendar drawable for a component: the prefix from calendarPrefixMap plus
     * the unpadded day of month. For example, prefix "cal_" on the 7th gives "cal_7", returned
     * only if packageName has a drawable with that name; otherwise the result is null.
     */
    public final String findDatedDrawable(String component) {
        if (this.calendarPrefixMap != null) {
            String prefix = (String) this.calendarPrefixMap.get(component);
            if (prefix != null) {
                String day = "31";
                try {
                    Calendar calendar = Calendar.getInstance();
                    // Calendar field 5 is DAY_OF_MONTH, giving 1 to 31 without zero padding; "31"
                    // is kept if reading it throws.
                    day = "" + calendar.get(5);
                } catch (Exception e) {
                    ;
                }
                String drawableName = prefix + day;
                // getIdentifier returns 0 when no such drawable exists, so only a positive id
                // counts as found.
                if (!(this.context.getResources().getIdentifier(drawableName, "drawable", this.packageName) <= 0)) {
                    return drawableName;
                }
            }
        }

        return null;
    }

    /**
     * Returns null both when no filter has been loaded and when the key is absent. With
     * reverseMapping false the key is a drawable name and the value a component.
     */
    public final String getMappedDrawable(String key) {
        if (this.componentDrawableMap == null) {
            return null;
        } else if (this.componentDrawableMap.containsKey(key)) {
            return (String) this.componentDrawableMap.get(key);
        } else {
            return null;
        }
    }

    /**
     * Clears both name maps, then tries the compiled XML resource named fileName.
     * parseAppFilterXml handles its own parse errors, so the DOM fallback below mostly runs when
     * the resource lookup throws, for example when no XML resource has that name and getXml is
     * given id 0.
     */
    public final void loadAppFilter(String fileName) throws IOException, SAXException {
        if (this.componentDrawableMap == null) {
            this.componentDrawableMap = new HashMap(20);
        } else {
            this.componentDrawableMap.clear();
        }

        if (this.calendarPrefixMap == null) {
            this.calendarPrefixMap = new HashMap(20);
        } else {
            this.calendarPrefixMap.clear();
        }

        try {
            this.parseAppFilterXml(fileName);
            // Returning here skips the asset-based parse; the back, upon, mask and scale fields
            // were set by the resource parse.
            return;
        } catch (Exception parseError) {
            // Fall back to parsing appfilter.xml from the theme's assets or raw resources
            Context themeContext = this.context;
            InputStream stream = null;
            try {
                stream = themeContext.getAssets().open("appfilter.xml");
            } catch (IOException e) {
                ;
            } catch (Exception e) {
                try {
                    int rawId = themeContext.getResources().getIdentifier("appfilter.xml", "raw", this.packageName);
                    stream = themeContext.getResources().openRawResource(rawId);
                } catch (Exception rawError) {
                    ;
                }
            }

            Element root;
            // The stream is closed in finally whether or not parsing succeeds, and before the tree
            // is walked.
            try {
                root = this.documentBuilder.parse(stream).getDocumentElement();
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
            // Each item tag adds one pair in the direction set by reverseMapping; a repeated key
            // keeps the last value.
            NodeList itemNodes = root.getElementsByTagName("item");

            for (int index = 0; index < itemNodes.getLength(); ++index) {
                Element item = (Element) itemNodes.item(index);
                String component = item.getAttribute("component");
                String drawableName = item.getAttribute("drawable");
                if (this.reverseMapping) {
                    this.componentDrawableMap.put(component, drawableName);
                } else {
                    this.componentDrawableMap.put(drawableName, component);
                }
            }

            NodeList calendarNodes = root.getElementsByTagName("calendar");
            // Only the first calendar tag is used. It adds 31 pairs: with reverseMapping false the
            // keys prefix1 to prefix31 all map to the component; with it true all 31 puts share
            // the component key, so only prefix31 remains, and findDatedDrawable supplies the
            // current day.
            if (calendarNodes.getLength() > 0) {
                Element calendarElement = (Element) calendarNodes.item(0);
                String component = calendarElement.getAttribute("component");
                String prefix = calendarElement.getAttribute("prefix");
                this.calendarPrefixMap.put(component, prefix);

                for (int day = 1; day <= 31; ++day) {
                    if (this.reverseMapping) {
                        this.componentDrawableMap.put(component, prefix + day);
                    } else {
                        this.componentDrawableMap.put(prefix + day, component);
                    }
                }
            }

            NodeList backNodes = root.getElementsByTagName("iconback");
            // Back, upon and mask are only filled while still unset, so values already set for
            // this theme are kept. Only the two name maps are cleared above.
            if (backNodes != null && backNodes.getLength() > 0 && this.iconBackList == null) {
                // Every attribute of the first iconback tag is treated as a drawable name,
                // whatever the attribute is called; names that do not resolve in the theme package
                // are skipped.
                this.iconBackList = new ArrayList(4);
                PackageManager packageManager = this.context.getPackageManager();
                Resources resources = null;

                try {
                    resources = packageManager.getResourcesForApplication(this.packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    ;
                }

                Element backElement = (Element) backNodes.item(0);
                NamedNodeMap attributes = backElement.getAttributes();

                for (int index = 0; index < attributes.getLength(); ++index) {
                    String drawableName = backElement.getAttribute(attributes.item(index).getNodeName());
                    // An unresolved name gives id 0, which makes getDrawable throw
                    // NotFoundException; that is caught and the drawable skipped.
                    int drawableId = resources.getIdentifier(drawableName, "drawable", this.packageName);
                    Drawable drawable = null;

                    try {
                        drawable = resources.getDrawable(drawableId);
                    } catch (Resources.NotFoundException e) {
                        ;
                    }

                    if (drawable != null) {
                        this.iconBackList.add(drawable);
                    }
                }
            }

            NodeList uponNodes = root.getElementsByTagName("iconupon");
            // Same rules as the iconback block: first tag only, every attribute a drawable name,
            // and unresolved names skipped.
            if (uponNodes != null && uponNodes.getLength() > 0 && this.iconUponList == null) {
                this.iconUponList = new ArrayList(4);
                PackageManager packageManager = this.context.getPackageManager();
                Resources resources = null;

                try {
                    resources = packageManager.getResourcesForApplication(this.packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    ;
                }

                Element uponElement = (Element) uponNodes.item(0);
                NamedNodeMap attributes = uponElement.getAttributes();

                for (int index = 0; index < attributes.getLength(); ++index) {
                    String drawableName = uponElement.getAttribute(attributes.item(index).getNodeName());
                    int drawableId = resources.getIdentifier(drawableName, "drawable", this.packageName);
                    Drawable drawable = null;

                    try {
                        drawable = resources.getDrawable(drawableId);
                    } catch (Resources.NotFoundException e) {
                        ;
                    }

                    if (drawable != null) {
                        this.iconUponList.add(drawable);
                    }
                }
            }

            NodeList maskNodes = root.getElementsByTagName("iconmask");
            // Only the first attribute of the first iconmask tag is read; if it cannot be resolved
            // the mask stays null.
            if (maskNodes != null && maskNodes.getLength() > 0 && this.iconMaskDrawable == null) {
                PackageManager packageManager = this.context.getPackageManager();
                Resources resources = null;

                try {
                    resources = packageManager.getResourcesForApplication(this.packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    ;
                }

                Element maskElement = (Element) maskNodes.item(0);
                String drawableName = maskElement.getAttribute(maskElement.getAttributes().item(0).getNodeName());
                int drawableId = resources.getIdentifier(drawableName, "drawable", this.packageName);
                Drawable mask = null;

                try {
                    mask = resources.getDrawable(drawableId);
                } catch (Resources.NotFoundException e) {
                    ;
                }

                this.iconMaskDrawable = mask;
            }

            NodeList scaleNodes = root.getElementsByTagName("scale");
            // getElementsByTagName never returns null, so this always runs; with no scale tag
            // item(0) is null, the resulting exception is swallowed and iconScale keeps its value.
            if (scaleNodes != null) {
                try {
                    Element scaleElement = (Element) scaleNodes.item(0);
                    String scaleValue = scaleElement.getAttribute(scaleElement.getAttributes().item(0).getNodeName());
                    this.iconScale = Float.parseFloat(scaleValue);
                } catch (Exception e) {
                    ;
                }
            }
        }
    }

    /**
     * The lookup key is ComponentName.toString(), which has the "ComponentInfo{package/class}"
     * form, so calendar entries only match when their component attribute is written that way.
     */
    public final boolean hasCalendarComponent(ComponentName componentName) {
        return this.calendarPrefixMap != null && this.calendarPrefixMap.get(componentName.toString()) != null;
    }

    /**
     * Pull-parses the compiled XML resource fileName from packageName into the maps and icon
     * fields, which must already be non-null as loadAppFilter ensures. A missing resource throws
     * from getXml before the loop and reaches loadAppFilter. Event types used are 1 for
     * END_DOCUMENT and 2 for START_TAG.
     */
    public final void parseAppFilterXml(String fileName) {
        Resources resources = this.context.getResources();
        int identifier = resources.getIdentifier(fileName, "xml", this.packageName);
        XmlResourceParser parser = this.context.getResources().getXml(identifier);
        int eventType;

        try {
            // Moves past START_DOCUMENT; a failure here closes the parser and returns normally,
            // leaving the maps empty and no fallback triggered.
            parser.next();
            eventType = parser.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            parser.close();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            parser.close();
            return;
        }

        while (eventType != 1) {
            try {
                String name = parser.getName();
                if (eventType != 0 && eventType == 2) {
                    // Advances and skips to the loop test directly, since next() has already been
                    // called for this step.
                    if (name == null) {
                        eventType = parser.next();
                        continue;
                    }

                    if (name.equals("item")) {
                        String component = parser.getAttributeValue(null, "component");
                        String drawableName = parser.getAttributeValue(null, "drawable");
                        if (this.reverseMapping) {
                            this.componentDrawableMap.put(component, drawableName);
                        } else {
                            this.componentDrawableMap.put(drawableName, component);
                        }
                    } else if (name.equals("iconback")) {
                        // Filled once per theme, after setTheme has reset it to null; a second
                        // iconback tag in the same file is ignored.
                        if (this.iconBackList == null) {
                            int attributeCount = parser.getAttributeCount();
                            this.iconBackList = new ArrayList(attributeCount);

                            for (int index = 0; index < attributeCount; ++index) {
                                String drawableName = parser.getAttributeValue(index);
                                int drawableId = resources.getIdentifier(drawableName, "drawable", this.packageName);
                                Drawable drawable;
                                // Id 0 means the name is not in the package. With fallback enabled
                                // the drawable is loaded from the theme directory; without it
                                // getDrawable(0) throws and the drawable is dropped.
                                if (drawableId == 0 && this.useFallbackDrawables) {
                                    drawable = BitmapUtils2.loadThemeDrawable(drawableName, this.themeDirPath);
                                } else {
                                    try {
                                        drawable = resources.getDrawable(drawableId);
                                    } catch (Resources.NotFoundException e) {
                                        drawable = null;
                                    }
                                }

                                if (drawable != null) {
                                    this.iconBackList.add(drawable);
                                }
                            }
                        }
                    } else if (name.equals("iconupon")) {
                        // Same once-per-theme and fallback rules as iconback, for the upon layers.
                        if (this.iconUponList == null) {
                            int attributeCount = parser.getAttributeCount();
                            this.iconUponList = new ArrayList(attributeCount);

                            for (int index = 0; index < attributeCount; ++index) {
                                String drawableName = parser.getAttributeValue(index);
                                int drawableId = resources.getIdentifier(drawableName, "drawable", this.packageName);
                                Drawable drawable;
                                if (drawableId == 0 && this.useFallbackDrawables) {
                                    drawable = BitmapUtils2.loadThemeDrawable(drawableName, this.themeDirPath);
                                } else {
                                    try {
                                        drawable = resources.getDrawable(drawableId);
                                    } catch (Resources.NotFoundException e) {
                                        drawable = null;
                                    }
                                }

                                if (drawable != null) {
                                    this.iconUponList.add(drawable);
                                }
                            }
                        }
                    } else if (name.equals("iconmask")) {
                        if (this.iconMaskDrawable == null) {
                            // Only the first attribute is read; the mask is set once per theme and
                            // may stay null if nothing resolves.
                            String drawableName = parser.getAttributeValue(0);
                            int drawableId = resources.getIdentifier(drawableName, "drawable", this.packageName);
                            if (drawableId == 0 && this.useFallbackDrawables) {
                                this.iconMaskDrawable = BitmapUtils2.loadThemeDrawable(drawableName, this.themeDirPath);
                            } else {
                                Drawable mask = null;
                                try {
                                    mask = resources.getDrawable(drawableId);
                                } catch (Resources.NotFoundException e) {
                                    ;
                                }
                                this.iconMaskDrawable = mask;
                            }
                        }
                    } else if (name.equals("scale")) {
                        // An unparseable value keeps the previous scale; if several scale tags
                        // appear, the last valid one wins.
                        String scaleValue = parser.getAttributeValue(0);

                        try {
                            this.iconScale = Float.parseFloat(scaleValue);
                        } catch (Exception ignored) {

                        }
                    } else if (name.equals("calendar")) {
                        // Unlike the DOM fallback, every calendar tag is handled here, each adding
                        // its prefix and its 31 day entries.
                        String component = parser.getAttributeValue(null, "component");
                        String prefix = parser.getAttributeValue(null, "prefix");
                        this.calendarPrefixMap.put(component, prefix);

                        // One entry per day of the month
                        for (int day = 1; day <= 31; ++day) {
                            if (this.reverseMapping) {
                                this.componentDrawableMap.put(component, prefix + day);
                            } else {
                                this.componentDrawableMap.put(prefix + day, component);
                            }
                        }
                    }
                }

                eventType = parser.next();
            } catch (Exception e) {
                try {
                    eventType = parser.next();
                } catch (Exception nextError) {
                    eventType = 1;
                }
            }
        }
        parser.close();
    }

    /**
     * Reads the compiled XML resource named "drawable" from packageName and appends to
     * categoryEntries in document order. For example, a category titled Tools followed by an item
     * drawable calc yields ["<>Tools", "calc"]. categoryEntries must be non-null, and a missing
     * resource throws from getXml to the caller.
     */
    public final void loadDrawableCategories() {
        int endDocument = 1;
        StringBuilder builder = null;
        Resources resources = this.context.getResources();
        int identifier = resources.getIdentifier("drawable", "xml", this.packageName);
        XmlResourceParser parser = this.context.getResources().getXml(identifier);
        int eventType;

        try {
            parser.next();
            eventType = parser.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            parser.close();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            parser.close();
            return;
        }

        while (eventType != endDocument) {
            try {
                String name = parser.getName();
                // Only start tags (type 2) add entries; every other event just advances.
                switch (eventType) {
                    case 0:
                    default:
                        break;
                    case 2:
                        if (name == null) {
                            eventType = parser.next();
                            continue;
                        }

                        // An item without a drawable attribute adds null to the list.
                        if (name.equals("item")) {
                            name = parser.getAttributeValue(null, "drawable");
                            this.categoryEntries.add(name);
                        } else if (name.equals("category")) {
                            name = parser.getAttributeValue(null, "title");
                            builder = new StringBuilder();
                            builder.append("<>");
                            builder.append(name);
                            name = builder.toString();
                            this.categoryEntries.add(name);
                        }
                }

                eventType = parser.next();
            } catch (Exception e) {
                try {
                    eventType = parser.next();
                } catch (Exception nextError) {
                    eventType = endDocument;
                }
            }
        }
        parser.close();
    }

    /**
     * Switches to themeName unless it is already current. Resets color group, fallback flag, back,
     * upon and mask, then chooses packageName and a filter name and resolves the package context.
     * Unless the theme is the wallpaper adapter, it reads the optional JSON config, then loads
     * categories or the filter. The name maps are cleared later by loadAppFilter, not here.
     */
    public final void setTheme(Context context, String themeName) throws IOException, SAXException {
        if (TextUtils.equals(this.themeName, themeName)) {
            return;
        }
        // Assigned before any loading, so a later call with the same name returns early even if
        // this call threw.
        this.themeName = themeName;
        this.themeDirPath = LauncherPrefs.getThemeFileName(context);
        this.colorGroup = null;
        this.useFallbackDrawables = false;
        this.iconBackList = null;
        this.iconUponList = null;
        this.iconMaskDrawable = null;
        // The androidL name always takes the final else branch, even when it matches none of the
        // other checks.
        boolean isAndroidL = themeName.equalsIgnoreCase("com.r.launcher.androidL");
        String adapterFilterName = "appfilter_android_wallpaper_adapter";
        String filterName;
        // Installed packages and the listed built-in names enter this block. Any other name,
        // including androidL, uses the launcher's own package, the android_l filter and file-based
        // fallback drawables.
        if (!isAndroidL && (ActivityUtil.isPackageInstalled(context, themeName)
                || themeName.equals("com.r.launcher.androidS10")
                || themeName.equals("com.r.launcher.rounded.squre")
                || themeName.equals("com.r.launcher.squre")
                || themeName.equals("native")
                || themeName.equals("com.r.launcher.androidS8")
                || themeName.equals("com.r.launcher.androidS8.unity")
                || themeName.equals("com.r.launcher.androidN_1")
                || TextUtils.equals(themeName, "com.welrovan.theme.wallpaper_adapter")
                || themeName.equalsIgnoreCase("com.r.launcher.colortheme"))) {
            // Built-in shapes live in the launcher's own package, each with its own filter
            // resource name.
            if (themeName.equalsIgnoreCase("com.r.launcher.squre")) {
                this.packageName = context.getPackageName();
                filterName = "appfilter_android_square";
            } else if (themeName.equalsIgnoreCase("com.r.launcher.rounded.squre")) {
                this.packageName = context.getPackageName();
                filterName = "appfilter_android_rs";
            } else if (themeName.equalsIgnoreCase("com.r.launcher.androidS10")) {
                this.packageName = context.getPackageName();
                filterName = "appfilter_android_s10";
            } else if (themeName.equalsIgnoreCase("com.r.launcher.androidN_1")) {
                this.packageName = context.getPackageName();
                filterName = "appfilter_android_n_1";
            } else if (themeName.equalsIgnoreCase("com.r.launcher.androidS8")
                    || themeName.equalsIgnoreCase("com.r.launcher.androidS8.unity")) {
                this.packageName = context.getPackageName();
                filterName = "appfilter_android_s8";
            } else if (TextUtils.equals(themeName, "com.welrovan.theme.wallpaper_adapter")) {
                this.packageName = context.getPackageName();
                filterName = "appfilter_android_wallpaper_adapter";
            } else if (themeName.equalsIgnoreCase("com.r.launcher.colortheme")) {
                // Color theme: icon backgrounds are generated from the user's color preferences
                this.packageName = context.getPackageName();
                // The color theme uses the caller's context directly and returns before any filter
                // is parsed, so the name maps are not cleared, loaded stays unchanged and the JSON
                // config is not read.
                this.context = context;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                // A scale preference overrides any earlier value, defaulting to 0.85.
                this.iconScale = prefs.getFloat("pref_color_app_icon_scale", 0.85F);
                this.iconBackList = new ArrayList(10);
                this.iconUponList = new ArrayList(10);
                Resources resources = this.context.getResources();
                // Preference values 1, 2 and 3 pick a factory; the third has both offsets zeroed,
                // and any other value leaves the strategy null.
                int filter = CommonUtils.getIntPref(this.context, "pref_color_theme_filter", "0");
                HctFactory strategy;
                if (filter == 1) {
                    strategy = new PrimaryHctFactory();
                } else if (filter == 2) {
                    strategy = new SecondaryHctFactory();
                } else if (filter == 3) {
                    TertiaryHctFactory tertiary = new TertiaryHctFactory();
                    strategy = tertiary;
                    tertiary.offsetX = 0;
                    tertiary.offsetY = 0;
                } else {
                    strategy = null;
                }
                this.colorFilterStrategy = strategy;

                String maskName = prefs.getString("pref_color_theme_mask", "none");
                // "none" means no mask; any other value is resolved as a drawable name in the
                // launcher package.
                if (!TextUtils.equals(maskName, "none")) {
                    int maskId = resources.getIdentifier(maskName, "drawable", this.packageName);
                    this.iconMaskDrawable = this.context.getResources().getDrawable(maskId);
                }

                // The default -1 is opaque white as an ARGB int, which leaves pixels unchanged
                // under the MULTIPLY tint below.
                int color = prefs.getInt("pref_color_theme_color", -1);
                boolean randomColor = prefs.getBoolean("pref_color_theme_color_random", false);
                if (randomColor) {
                    color = ColorThemeConfigActivity.themeColors[0];
                }

                String belowName = prefs.getString("pref_color_theme_below", "none");
                // Ten background variants are built from the same drawable. Only BitmapDrawable
                // results are processed; anything else adds nothing. Each copy gets the mask cut
                // out first, then is redrawn with the current color.
                if (!TextUtils.equals(belowName, "none")) {
                    int belowId = resources.getIdentifier(belowName, "drawable", this.packageName);
                    for (int index = 0; index < 10; index++) {
                        Drawable drawable = resources.getDrawable(belowId);
                        if (drawable instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            Rect rect = new Rect(0, 0, width, height);
                            Drawable mask = this.iconMaskDrawable;
                            if (mask != null) {
                                try {
                                    bitmap = applyMask(bitmap, ((BitmapDrawable) mask).getBitmap(), rect, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            Bitmap tinted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(tinted);
                            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                            Paint paint = new Paint();
                            // MULTIPLY scales each channel by color/255. A pixel (200, 100, 50)
                            // tinted with (255, 128, 0) becomes about (200, 50, 0), and alpha is
                            // multiplied the same way.
                            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
                            canvas.drawBitmap(bitmap, rect, rect, paint);
                            this.iconBackList.add(new BitmapDrawable(resources, tinted));
                            // Random mode steps through palette entries 1 to 9, then wraps to 0
                            // for the last pass, so the ten variants take palette indexes 0 to 9
                            // in order.
                            if (randomColor) {
                                int next = index + 1;
                                if (next >= 10) {
                                    next = 0;
                                }
                                color = ColorThemeConfigActivity.themeColors[next];
                            } else {
                                // Otherwise only the alpha fades by 5% per variant, truncated to
                                // an int: 255, then 242, 229, 217 and so on.
                                color = Color.argb((int) (Color.alpha(color) * 0.95), Color.red(color),
                                        Color.green(color), Color.blue(color));
                            }
                        }
                    }
                }

                String uponName = prefs.getString("pref_color_theme_upon", "none");
                if (!TextUtils.equals(uponName, "none")) {
                    int uponId = resources.getIdentifier(uponName, "drawable", this.packageName);
                    // A single upon layer shared by every icon, added only when the preference is
                    // not "none".
                    this.iconUponList.add(resources.getDrawable(uponId));
                }
                return;
            } else {
                this.packageName = themeName;
                filterName = "appfilter";
            }
        } else {
            this.packageName = context.getPackageName();
            this.useFallbackDrawables = true;
            filterName = "appfilter_android_l";
        }

        try {
            // Other packages get a package context with flag 2, CONTEXT_IGNORE_SECURITY; the named
            // package uses the caller's context as is.
            if (TextUtils.equals("com.r.launcher.cool", this.packageName)) {
                this.context = context;
            } else {
                this.context = context.createPackageContext(this.packageName, 2);
            }
        } catch (PackageManager.NameNotFoundException e) {
            ;
        }
        // If no context has been set by now, the caller's context is used so later resource
        // lookups have one.
        if (this.context == null) {
            this.context = context;
        }

        // The wallpaper-adapter theme skips the JSON config, and its filter name is already the
        // adapter filter.
        if (!TextUtils.equals(themeName, "com.welrovan.theme.wallpaper_adapter")) {
            String themeDir = LauncherPrefs.getThemeFileName(context);
            File adapterFile = findFileInThemeDir(themeDir, "icon_color_adapter.json");
            Objects.toString(adapterFile);
            // When icon_color_adapter.json exists, the adapter filter name is used for whatever
            // package was chosen. For example, an installed pack with that file loads
            // "appfilter_android_wallpaper_adapter" from the pack instead of "appfilter".
            if (adapterFile != null) {
                IconPackState adapter = this.colorAdapter = new IconPackState(context);
                this.hasColorAdapter = true;
                adapter.loadFromFile(adapterFile);
            } else {
                adapterFilterName = filterName;
            }

            File layoutFile = findFileInThemeDir(themeDir, "launcher_layout_cfg.json");
            Objects.toString(layoutFile);
            // The whole file is read as UTF-8 text and parsed as JSON. Any read, JSON or
            // color-parse error leaves colorGroup null instead of failing setTheme.
            if (layoutFile != null) {
                int[] colors;
                try {
                    StringBuilder builder = new StringBuilder();
                    try (FileInputStream stream = new FileInputStream(layoutFile);
                         InputStreamReader reader = new InputStreamReader(stream, "UTF-8")) {
                        char[] buffer = new char[4096];
                        while (true) {
                            int read = reader.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            builder.append(buffer, 0, read);
                        }
                    }

                    JSONObject colorGroupJson = (new JSONObject(builder.toString())).optJSONObject("colorGroup");
                    if (colorGroupJson == null) {
                        colors = null;
                    } else {
                        String surface = colorGroupJson.optString("surface");
                        String primary = colorGroupJson.optString("primary");
                        String secondary = colorGroupJson.optString("secondary");
                        // All three colors must be present; for example "#FFFFFF", "#3366CC" and
                        // "#99CCFF" give three ARGB ints in surface, primary, secondary order.
                        if (!TextUtils.isEmpty(surface) && !TextUtils.isEmpty(primary) && !TextUtils.isEmpty(secondary)) {
                            colors = new int[]{Color.parseColor(surface), Color.parseColor(primary), Color.parseColor(secondary)};
                        } else {
                            colors = null;
                        }
                    }
                } catch (Exception e) {
                    colors = null;
                }
                this.colorGroup = colors;
            }

            if (this.colorGroup == null) {
                this.colorGroup = null;
            }
            // filterName becomes the adapter name when the adapter file was found, or stays the
            // theme's own filter otherwise.
            filterName = adapterFilterName;
        }

        // Without reverse mapping the category list is tried first, and the filter is loaded only
        // if it produced no entries. With reverse mapping the filter is always loaded.
        if (!this.reverseMapping) {
            ArrayList entries;
            if (this.categoryEntries == null) {
                entries = new ArrayList();
                this.categoryEntries = entries;
            } else {
                entries = this.categoryEntries;
                entries.clear();
            }

            // Any failure, such as a missing "drawable" XML, is swallowed; the list then stays
            // empty so the filter is loaded instead.
            try {
                this.loadDrawableCategories();
            } catch (Exception e) {
                ;
            }

            ArrayList loadedEntries = this.categoryEntries;
            if (loadedEntries == null || loadedEntries.size() == 0) {
                this.loadAppFilter(filterName);
            }
        } else {
            this.loadAppFilter(filterName);
        }

        // Reached only when loading did not throw; exceptions from loadAppFilter propagate and
        // leave loaded unchanged.
        this.loaded = true;
    }
}
