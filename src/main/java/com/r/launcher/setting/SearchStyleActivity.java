/*
 * Lets the user choose a search bar background style (0–5), a logo index and a bar color, and
 * shows a live preview of the result. onCreate loads the logo and mic resource arrays, reads the
 * saved choices, checks the matching radio buttons and draws the first preview. Radio changes
 * update bgStyle or logoIndex, then call selectLogo and, for background changes, updatePreview.
 * There are three preview containers: previewSearch for styles 0–2, previewSearchG for 3 and 4,
 * and previewNoBg for 5. The chosen values live only in fields until onPause writes them to shared
 * preferences.
 */
package com.r.launcher.setting;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.colorpicker.ColorPickerPreference;
import com.r.launcher.cool.R;

import java.util.Calendar;

import androidx.appcompat.app.ActionBar;
import unnamed.ColorSwatchDrawable;
import unnamed.EdgeToEdgeHelper;
import unnamed.PreferenceChangeHandler;
import androidx.core.content.ContextCompat;
import unnamed.SearchBarDrawable;
import unnamed.UiUtils;
import unnamed.Utilities;
import unnamed.LauncherPrefs;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * search style settings activity
 */
public class SearchStyleActivity extends AppCompatActivity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Set to this in onCreate and used as the Context for every ContextCompat.getDrawable call, so
     * the drawing methods need onCreate to have run first.
     */
    public SearchStyleActivity activity;
    // top widget
    public RelativeLayout previewSearch;
    public ImageView searchIcon;
    public ImageView searchVoice;
    /**
     * Container shown only for background styles 3 and 4; it holds previewGColor and the date
     * texts.
     */
    public FrameLayout previewSearchG;
    /**
     * Draws colorGDrawable as its background, and selectLogo resizes it through
     * previewLayoutParams.
     */
    public FrameLayout previewGColor;
    /**
     * Date lines of the style 3/4 preview, filled by updateDate with a format that depends on the
     * style.
     */
    public TextView  previewDay, previewYear;
    public RelativeLayout previewNoBg;
    /**
     * Logo, mic and box layers of the style 5 preview, all replaced together by updateNoBgPreview.
     */
    public ImageView previewNoBgLogo, previewNoBgVoice, previewNoBgBox;
    /**
     * Swatch showing the current barColor, set once in onCreate from the saved color.
     */
    public ImageView searchBgColor;

    // layout for search bar background
    public RadioGroup bgGroup, logoGroup;

    // search bar background drawable
    public SearchBarDrawable bgDrawable, colorGDrawable;

    // layoutparams of previewGColor
    public FrameLayout.LayoutParams previewLayoutParams;

    // all logo resources
    public int[] logoResIds;

    // all mic logo indicating voice search
    public int[] micResIds;

    // search bar background style
    public int bgStyle;

    // search bar logo selected
    public int logoIndex;

    // search bar pure color selected
    public int barColor;

    /**
     * DrawableCompat.wrap lets setTint work through the support library, and the wrapped drawable
     * is returned, so callers must use the returned value rather than their argument.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        drawable = DrawableCompat.wrap(drawable);
        drawable.setTint(color);
        return drawable;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeHelper.applyEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_bar_style);
        activity = this;
        final Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getResources().getString(R.string.pref_searchbar_style));
            supportActionBar.show();
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(false);
        }
        UiUtils.setFullScreenFlags(getWindow());
        UiUtils.enableCutoutMode(getWindow());
        //find and set widget
        previewSearch = findViewById(R.id.preview_search);
        searchIcon = findViewById(R.id.search_icon);
        searchVoice = findViewById(R.id.search_voice);
        previewSearchG = findViewById(R.id.preview_search_g);
        ImageView previewGLogo = findViewById(R.id.preview_g_logo);
        previewGColor = findViewById(R.id.preview_g_color);
        previewDay = findViewById(R.id.preview_day);
        previewYear = findViewById(R.id.preview_year);
        previewNoBg = findViewById(R.id.preview_no_bg);
        previewNoBgLogo = findViewById(R.id.preview_no_bg_logo);
        previewNoBgVoice = findViewById(R.id.preview_no_bg_voice);
        previewNoBgBox = findViewById(R.id.preview_no_bg_box);

        //set click/check change listener
        bgGroup = findViewById(R.id.search_bg_group);
        bgGroup.setOnCheckedChangeListener(this);

        FrameLayout colorBox = findViewById(R.id.search_bg_color_content);
        colorBox.setOnClickListener(this);

        searchBgColor = findViewById(R.id.search_bg_color);

        logoGroup = findViewById(R.id.search_logo_group);
        logoGroup.setOnCheckedChangeListener(this);

        // layout params of the colored g preview, resized per selected logo
        previewLayoutParams = (FrameLayout.LayoutParams) previewGColor.getLayoutParams();

        // init all logo resources
        TypedArray logoArr = getResources().obtainTypedArray(R.array.pref_search_logo);
        // getResourceId falls back to 0 for an entry that is not a resource, so such a slot holds
        // 0 rather than failing here.
        int count = logoArr.length();
        int[] logoResIds = new int[count];
        for (int i = 0; i < count; i++) {
            logoResIds[i] = logoArr.getResourceId(i, 0);
        }
        // The TypedArray is recycled only after every id has been copied into the plain int array,
        // which keeps the values past this point.
        logoArr.recycle();
        this.logoResIds = logoResIds;

        // Mic ids are read in the same order as the logos because both arrays are indexed with the
        // same logoIndex.
        TypedArray micArr = getResources().obtainTypedArray(R.array.pref_mic_logo);
        int micCount = micArr.length();
        int[] micResIds = new int[micCount];
        for (int j = 0; j < micCount; j++) {
            micResIds[j] = micArr.getResourceId(j, 0);
        }
        micArr.recycle();
        this.micResIds = micResIds;

        //get current search bar style
        bgStyle = LauncherPrefs.getSearchBarBackground(this);
        barColor = LauncherPrefs.getSearchBarColorValue(this);
        // Read under the same key that onPause writes, defaulting to logo 0.
        logoIndex = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_search_bar_logo", 0);

        // Two separate drawables are built from the same saved values: bgDrawable for the plain
        // bar previews (styles 0–2) and colorGDrawable for the style 3/4 container; later code
        // mutates their public fields in place.
        bgDrawable = new SearchBarDrawable(this, bgStyle, barColor, logoIndex);

        colorGDrawable = new SearchBarDrawable(this,bgStyle, barColor, logoIndex);

        // check selected logo
        RadioGroup chooseLogo = logoGroup;
        int checkID = 0;
        // This mapping must mirror the logo branch of onCheckedChanged. An index outside 0–6
        // leaves checkID at 0.
        switch (logoIndex) {
        case 0:
            checkID = R.id.search_color_g_logo;
            break;
        case 1:
            checkID = R.id.search_g_logo;
            break;
        case 2:
            checkID = R.id.search_color_google_logo;
            break;
        case 3:
            checkID = R.id.search_google_logo;
            break;
        case 4:
            checkID = R.id.search_color_italic_google_logo;
            break;
        case 5:
            checkID = R.id.search_italic_google_logo;
            break;
        case 6:
            checkID = R.id.search_logo;
            break;
        }
        // The listener is already attached, so check() can call onCheckedChanged and recompute
        // logoIndex from the button.
        chooseLogo.check(checkID);

        // check selected bg
        RadioGroup chooseBg = bgGroup;
        // The cases appear in a different order but give the same style-to-button pairs as
        // onCheckedChanged, and any other saved style maps to 0.
        switch (bgStyle) {
        case 4:
            checkID = R.id.search_round_g_bg;
            break;
        case 1:
            checkID = R.id.search_round_bg;
            break;
        case 2:
            checkID = R.id.search_rectangular_box_bg;
            break;
        case 3:
            checkID = R.id.search_rectangle_g_bg;
            break;
        case 0:
            checkID = R.id.search_rectangle_bg;
            break;
        case 5:
            checkID = R.id.search_no_bg;
            break;
        default:
            checkID = 0;
            break;
        }
        // Through the listener, this check is what sets the visibility of the three preview
        // containers for the saved style.
        chooseBg.check(checkID);

        // Shows the saved color, which is also the color the picker opens with in onClick.
        searchBgColor.setImageDrawable(new ColorSwatchDrawable(getResources(), barColor));
        //select bar bg and update preview
        selectLogo(logoIndex);
        // updatePreview refreshes the date only for styles 3 and 4, so the extra updateDate call
        // fills the date texts whatever the style.
        updatePreview();
        updateDate();
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both radio groups share this listener, so the group id decides whether the style or the
        // logo changed.
        int groupId = group.getId();
        // A checkedId not listed below, such as the one reported when a group is cleared, leaves
        // bgStyle unchanged.
        if (groupId == R.id.search_bg_group) {
            // select bar bg style by id
            if (checkedId == R.id.search_rectangle_bg) {
                bgStyle = 0;
            } else if (checkedId == R.id.search_round_bg) {
                bgStyle = 1;
            } else if (checkedId == R.id.search_rectangular_box_bg) {
                bgStyle = 2;
            } else if (checkedId == R.id.search_rectangle_g_bg) {
                bgStyle = 3;
            } else if (checkedId == R.id.search_round_g_bg) {
                bgStyle = 4;
            } else if (checkedId == R.id.search_no_bg) {
                bgStyle = 5;
            }

            // show the preview matching the selected style
            if (bgStyle == 3 || bgStyle == 4) {
                // Exactly one of the three preview containers stays visible after any background
                // change.
                previewNoBg.setVisibility(View.GONE);
                previewSearch.setVisibility(View.GONE);
                previewSearchG.setVisibility(View.VISIBLE);
            } else if (bgStyle == 5) {
                previewSearch.setVisibility(View.GONE);
                previewSearchG.setVisibility(View.GONE);
                previewNoBg.setVisibility(View.VISIBLE);
            } else {
                previewSearch.setVisibility(View.VISIBLE);
                previewSearchG.setVisibility(View.GONE);
                previewNoBg.setVisibility(View.GONE);
            }
            // The logo is re-applied because its size, tint and target view depend on bgStyle;
            // updatePreview then redraws the background with the new style.
            selectLogo(logoIndex);
            updatePreview();
        } else if (groupId == R.id.search_logo_group) {
            // select logo of search bar by id
            if (checkedId == R.id.search_color_g_logo) {
                logoIndex = 0;
            } else if (checkedId == R.id.search_g_logo) {
                logoIndex = 1;
            } else if (checkedId == R.id.search_color_google_logo) {
                logoIndex = 2;
            } else if (checkedId == R.id.search_google_logo) {
                logoIndex = 3;
            } else if (checkedId == R.id.search_color_italic_google_logo) {
                logoIndex = 4;
            } else if (checkedId == R.id.search_italic_google_logo) {
                logoIndex = 5;
            } else if (checkedId == R.id.search_logo) {
                logoIndex = 6;
            }
            // A logo change needs no background redraw: selectLogo updates the logo views or
            // colorGDrawable directly.
            selectLogo(logoIndex);
        }
    }

    @Override
    public void onClick(View view) {
        // A new ColorPickerPreference is built on each click without being added to any preference
        // screen; it is only used to open the picker dialog for the key "pref_search_bar_color".
        if (view.getId() == R.id.search_bg_color_content) {
            // color picker for color search bar background
            ColorPickerPreference pref = new ColorPickerPreference(this);
            pref.setKey("pref_search_bar_color");
            pref.f = false;
            pref.alphaSliderEnabled = true;
            // The picker starts from the color on screen, which is stored only on pause.
            pref.setColor(barColor);
            pref.openDialog();
            // The change handler is attached after the dialog opens and gets this activity; what
            // it does with the picked color is decided in that class.
            pref.setOnPreferenceChangeListener(
                    new PreferenceChangeHandler(this, 8));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the call still falls through to the superclass,
        // whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // commit() writes synchronously, so all three choices are stored before onPause returns;
        // they are saved here and nowhere else in this class.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt("pref_search_bar_background", bgStyle).commit();
        LauncherPrefs.setSearchBarColor(this, barColor);
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt("pref_search_bar_logo", logoIndex).commit();
        super.onPause();
    }

    // every time tint logo's color, update micLogo's color too
    // so, update them both
    public final void tintLogos() {
        // Colored logos 0, 2 and 4 keep their own colors and are left untouched; every other index
        // gets a grey logo and mic.
        if (logoIndex != 0 && logoIndex != 2 && logoIndex != 4) {
            Drawable logo;
            // Logo 6 uses the small variant in the bar styles 0, 1, 2 and 5 but the full resource
            // in the g styles. For example, logoIndex 3 with bgStyle 1 tints logoResIds[3] and
            // micResIds[3] grey.
            if (logoIndex == 6 && bgStyle != 3 && bgStyle != 4) {
                logo = ContextCompat.getDrawable(activity, R.drawable.search_logo_small);
            } else {
                logo = ContextCompat.getDrawable(activity, logoResIds[logoIndex]);
            }
            // The mic is indexed with logoIndex too, so each logo is paired with the mic at the
            // same position.
            Drawable micLogo = ContextCompat.getDrawable(activity, micResIds[logoIndex]);

            // This writes searchIcon and searchVoice even when a g style hides previewSearch, so
            // the bar preview is already tinted if the user switches back.
            searchIcon.setBackgroundDrawable(tintDrawable(logo, 0xFFBDBDBD)); // Color #BDBDBD
            searchVoice.setBackgroundDrawable(tintDrawable(micLogo, 0xFFBDBDBD));
        }
    }

    // 获取日期
    public final void updateDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so it indexes the month arrays directly.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, which is why the weekday arrays are read at
        // daOfWeek - 1; Sunday gives index 0.
        int daOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String dateString, weekString;
        // Only style 3 uses the full names in month-and-day plus weekday-and-year form. Every
        // other style, including 4, uses the short weekday with the day, then the year with the
        // short month.
        if (bgStyle == 3) {
            String[] firstWeeks = getResources().getStringArray(R.array.weeks);
            String[] months = getResources().getStringArray(R.array.months);
            dateString = String.format(getResources().getString(R.string.month_and_day),
                    months[month], day);
            weekString = String.format(getResources().getString(R.string.week_and_year),
                    firstWeeks[daOfWeek - 1], year);
        } else {
            String[] firstWeeks = getResources().getStringArray(R.array.first_weeks);
            String[] months = getResources().getStringArray(R.array.short_months);
            dateString = String.format(getResources().getString(R.string.week_and_day),
                    firstWeeks[daOfWeek - 1], day);
            weekString = String.format(getResources().getString(R.string.year_and_month),
                    year, months[month]);
        }

        previewDay.setText(dateString);
        previewYear.setText(weekString);
    }

    /**
     * update the search bar preview according to the current style and color
     */
    public final void updatePreview() {
        // The style and color fields are pushed into the shared drawable and invalidateSelf forces
        // a redraw, since the drawable is reused and not rebuilt.
        if (bgStyle == 3 || bgStyle == 4) {// color g
            colorGDrawable.style = bgStyle;
            colorGDrawable.color = barColor;
            colorGDrawable.invalidateSelf();
            previewGColor.setBackgroundDrawable(colorGDrawable);
            // The date is refreshed here because its format switches between style 3 and style 4.
            updateDate();
        } else if (bgStyle == 5) {// no bg
            // Style 5 has no drawn background, so its preview is built from the logo, mic and box
            // images instead.
            updateNoBgPreview(logoIndex);
        } else {
            bgDrawable.style = bgStyle;
            bgDrawable.color = barColor;
            bgDrawable.invalidateSelf();
            previewSearch.setBackgroundDrawable(bgDrawable);
        }
    }

    public final void updateNoBgPreview(int index) {
        // index must be valid for both logoResIds and micResIds. selectLogo checks it against
        // logoResIds before calling; updatePreview passes the current field.
        Drawable logoDrawable = ContextCompat.getDrawable(activity, logoResIds[index]);
        Drawable micLogo = ContextCompat.getDrawable(activity, micResIds[index]);

        // using search bar background with no bg logo
        if (index == 0 || index == 2 || index == 4) {// colored logo
            Drawable colorBoxDrawable = ContextCompat.getDrawable(activity, R.drawable.search_no_bg_color_box);
            previewNoBgLogo.setBackgroundDrawable(logoDrawable);
            previewNoBgVoice.setBackgroundDrawable(micLogo);
            previewNoBgBox.setBackgroundDrawable(colorBoxDrawable);
        } else {
            previewNoBgLogo.setBackgroundDrawable(tintDrawable(logoDrawable, barColor));
            Drawable boxDrawable = ContextCompat.getDrawable(activity, R.drawable.search_no_bg_box);
            previewNoBgLogo.setBackgroundDrawable(tintDrawable(logoDrawable, barColor));
            previewNoBgVoice.setBackgroundDrawable(tintDrawable(micLogo, barColor));
            previewNoBgBox.setBackgroundDrawable(tintDrawable(boxDrawable, barColor));
        }
    }

    public final void selectLogo(int logoIndex) {
        // sanity check
        if (logoIndex >= logoResIds.length) {
            return;
        }
        // Stored before the branches because tintLogos and updateNoBgPreview read the field rather
        // than the parameter.
        this.logoIndex = logoIndex;
        // In style 3 the container is 100 dp wide for logos 2–5 and 80 dp for the others, always
        // 50 dp high; logo 3, for example, gets 100 dp.
        if (bgStyle == 3) {
            if (logoIndex >= 2 && logoIndex <= 5) {
                previewLayoutParams.width = Utilities.dpToPx(100, getResources().getDisplayMetrics());
            } else {
                previewLayoutParams.width = Utilities.dpToPx(80, getResources().getDisplayMetrics());
            }

            previewLayoutParams.height = Utilities.dpToPx(50, getResources().getDisplayMetrics());
            previewGColor.setLayoutParams(previewLayoutParams);
            tintLogos();
            // colorGDrawable keeps its own context and logo id array, so the bitmap is built from
            // those and guarded against that array's length.
            colorGDrawable.logoIndex = logoIndex;
            if (logoIndex < colorGDrawable.logoResIds.length) {
                colorGDrawable.logoBitmap = SearchBarDrawable.drawableToBitmap(ContextCompat.getDrawable(
                        colorGDrawable.context, colorGDrawable.logoResIds[logoIndex]));
            }
            colorGDrawable.invalidateSelf();
        } else if (bgStyle == 4) {
            // Style 4 always uses an 80 by 50 dp container; the wider logos are shrunk below to
            // fit it.
            previewLayoutParams.height = Utilities.dpToPx(50, getResources().getDisplayMetrics());
            previewLayoutParams.width = Utilities.dpToPx(80, getResources().getDisplayMetrics());
            previewGColor.setLayoutParams(previewLayoutParams);
            tintLogos();
            if (logoIndex >= 2 && logoIndex <= 5) {
                colorGDrawable.logoIndex = logoIndex;
                if (logoIndex < colorGDrawable.logoResIds.length) {
                    // wide logos are scaled down to fit the round bar
                    Bitmap bitmap = SearchBarDrawable.drawableToBitmap(ContextCompat.getDrawable(
                            colorGDrawable.context, colorGDrawable.logoResIds[logoIndex]));
                    Matrix matrix = new Matrix();
                    // Scaling by 0.7 turns, for example, a 200 by 60 px logo bitmap into 140 by 42
                    // px; createBitmap with the matrix returns the scaled copy.
                    matrix.postScale(0.7F, 0.7F);
                    colorGDrawable.logoBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                colorGDrawable.invalidateSelf();
            } else {
                colorGDrawable.logoIndex = logoIndex;
                if (logoIndex < colorGDrawable.logoResIds.length) {
                    colorGDrawable.logoBitmap = SearchBarDrawable.drawableToBitmap(ContextCompat.getDrawable(
                            colorGDrawable.context, colorGDrawable.logoResIds[logoIndex]));
                }
                colorGDrawable.invalidateSelf();
            }
        } else if (bgStyle == 5) {//no bg update no bg preview
            updateNoBgPreview(logoIndex);
        } else {
            // The field was set above, so this reads the same value as the parameter; logo 6 again
            // uses the small variant in the bar preview.
            if (this.logoIndex == 6) {
                searchIcon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.search_logo_small));
            } else {
                searchIcon.setBackgroundDrawable(ContextCompat.getDrawable(activity, logoResIds[logoIndex]));
            }
            searchVoice.setBackgroundDrawable(ContextCompat.getDrawable(activity, micResIds[logoIndex]));
            // For logo indices other than 0, 2 and 4, this replaces the untinted images just set
            // with grey-tinted ones.
            tintLogos();
        }
    }
}
