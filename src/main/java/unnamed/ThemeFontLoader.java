/*
 * Loads the user's chosen Typeface from a preference string of five semicolon-separated fields:
 * family name, style, source, package name and path. The source "system" maps the family and style
 * to a built-in typeface. "sdcard" reads a font file from the path. Any other source reads the
 * path from the named package's assets, first through its resources and then through a package
 * context. Any failure returns null. getInstance lazily creates one shared loader with empty
 * lists, a count of 0 and no looper.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public final class ThemeFontLoader {

    public static ThemeFontLoader instance;

    public boolean active;

    public ArrayList items;

    public ArrayList extraItems;

    public int count;

    public Looper looper;

    /**
     * The fields are set only on the first call. Later calls return the same object unchanged.
     */
    public static ThemeFontLoader getInstance() {
        if (instance == null) {
            ThemeFontLoader loader = new ThemeFontLoader();
            loader.active = true;
            loader.items = new ArrayList();
            loader.extraItems = new ArrayList();
            loader.count = 0;
            loader.looper = null;
            instance = loader;
        }
        return instance;
    }

    /**
     * Maps style names to Typeface style values: BOLD 1, ITALIC 2, BOLD_ITALIC 3. Anything else,
     * such as "NORMAL" or "Light", gives 0.
     */
    public static int styleFromName(String str) {
        if ( str.equals( "BOLD" ) ) {
            return 1;
        } else if ( str.equals( "ITALIC" ) ) {
            return 2;
        } else {
            return str.equals( "BOLD_ITALIC" ) ? 3 : 0;
        }
    }

    public static Typeface loadTypeface(Context context) {
        String string = PreferenceManager.getDefaultSharedPreferences( context ).getString( "pref_theme_select_font", "DEFAULT;NORMAL;system;null;null;" );
        if ( string != null && !string.isEmpty() ) {
            String[] strArrSplit = string.split( ";" );
            // At least five fields are needed after the split. DEFAULT with NORMAL returns null,
            // meaning no custom font. For example, "SANS_SERIF;Light;system;null;null;" passes and
            // loads sans-serif-light.
            if ( strArrSplit.length >= 5 && ( !strArrSplit[ 0 ].equals( "DEFAULT" ) || !strArrSplit[ 1 ].equals( "NORMAL" ) ) ) {
                return loadTypeface( context, strArrSplit[ 0 ], strArrSplit[ 1 ], strArrSplit[ 2 ], strArrSplit[ 3 ], strArrSplit[ 4 ], context.getPackageManager() );
            }
        }
        return null;
    }

    public static Typeface loadTypeface(Context context, String fontName, String styleName, String source, String packageName, String path, PackageManager packageManager) {
        if ( source.equals( "system" ) ) {
            // Only SANS_SERIF has style-specific family names. Light, Condensed and Thin become
            // hyphenated family names.
            if ( fontName.equals( "SANS_SERIF" ) ) {
                if ( styleName.equals( "Light" ) ) {
                    fontName = "sans-serif-light";

                } else if ( styleName.equals( "Condensed" ) ) {
                    fontName = "sans-serif-condensed";

                } else if ( styleName.equals( "Thin" ) ) {
                    fontName = "sans-serif-thin";
                }
            }
            boolean allLetters = true;
            for ( int i = 0; i < fontName.length(); i++ ) {
                // Any character outside A–Z and a–z stops the scan. "SERIF" becomes "serif", while
                // "sans-serif-light" keeps its hyphens and is used as is.
                if ( ( fontName.charAt( i ) < 'A' || fontName.charAt( i ) > 'Z' ) && ( fontName.charAt( i ) < 'a' || fontName.charAt( i ) > 'z' ) ) {
                    allLetters = false;
                    break;
                }
            }
            // plain family names are looked up in lower case
            if ( allLetters ) {
                fontName = fontName.toLowerCase( Locale.ENGLISH );
            }
            // A style name such as "Light" goes through styleFromName and becomes 0, because its
            // weight is already carried by the family name.
            return Typeface.create( fontName, styleFromName( styleName ) );
        }
        if ( !source.equals( "sdcard" ) ) {
            try {
                // This throws when the package is not installed or the asset is missing, which
                // leads to the package-context attempt below.
                return Typeface.createFromAsset( packageManager.getResourcesForApplication( packageName ).getAssets(), path );
            } catch ( Exception e ) {
                try {
                    // fall back to the assets of the font package's own context
                    return Typeface.createFromAsset( context.createPackageContext( packageName, 3 ).getAssets(), path );
                } catch ( Exception e2 ) {
                    // font could not be loaded
                }
            }
        } else {
            try {
                return Typeface.createFromFile( new File( path ) );
            } catch ( Exception e ) {
                // font could not be loaded
            }
        }
        return null;
    }

    /**
     * Returns the stored style only for fonts that do not come from the system. A system font
     * returns 0, since loadTypeface already passes its style to Typeface.create.
     */
    public static int getFontStyle(Context context) {
        String string = PreferenceManager.getDefaultSharedPreferences( context ).getString( "pref_theme_select_font", "DEFAULT;NORMAL;system;null;null;" );
        if ( string != null && !string.isEmpty() ) {
            String[] strArrSplit = string.split( ";" );
            if ( strArrSplit.length >= 5 && !strArrSplit[ 2 ].equals( "system" ) ) {
                return styleFromName( strArrSplit[ 1 ] );
            }
        }
        return 0;
    }

}
