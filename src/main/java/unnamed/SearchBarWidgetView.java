/*
 * Home-screen search bar widget whose look is fixed at construction from saved preferences. The
 * background style picks one of three content groups: a dated group for styles 3 and 4, a
 * borderless group for style 5 and a logo bar otherwise. The logo index picks logo and mic
 * drawables from two resource arrays. Ripple and click listeners on the child views start search
 * or voice search through helper classes. While the widget is attached in a dated style, a handler
 * task and a date and time broadcast receiver keep the date text current, and detaching removes
 * both.
 */
package unnamed;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;

import com.example.search.view.RippleView;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherKKWidgetHostView;
import com.r.launcher.cool.R;

import java.util.Calendar;

public final class SearchBarWidgetView extends LauncherKKWidgetHostView {

    /**
     * Context passed to the constructor, used for launching intents, toasts and drawable lookups.
     */
    public final Context context;

    public final TextView dayText;

    public final TextView yearText;

    public final View voiceButtonContainer;

    /**
     * Parts of the borderless layout. The constructor checks each one for null before attaching a
     * click listener.
     */
    public final ImageView noBgLogo, noBgVoice, noBgBox;

    /**
     * Background style, read once. Styles 3 and 4 show the date, style 5 shows the borderless bar,
     * and any other value shows the logo bar.
     */
    public final int layoutStyle;

    /**
     * Index into logoResIds and micResIds, read from pref_search_bar_logo with a default of 0.
     */
    public final int logoIndex;

    /**
     * Tint color for the borderless style, also handed to SearchBarDrawable.
     */
    public final int colorSetting;

    /**
     * Resource ids from pref_search_logo; entries that are not resources become 0.
     */
    public final int[] logoResIds;

    public final int[] micResIds;

    /** The home screen's search bar, inflated from search_drop_target_bar. */
    public SearchBarWidgetView(Context context, android.util.AttributeSet attrs) {
        // The attribute set is dropped, so both constructors build the same view.
        this(context);
    }

    public SearchBarWidgetView(Context context) {
        super(context);
        // One long-click listener instance is shared by all three ripple containers.
        View.OnLongClickListener clickListener = new AlwaysConsumeLongClickListener();
        this.context = context;
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.search_bar_layout_widget, this);
        RippleView dateContainer = findViewById(R.id.search_widget_date);
        dateContainer.setOnLongClickListener(clickListener);
        dateContainer.setOnRippleCompleteListener(new ContextHolder3(context, false));
        RippleView textContainer = findViewById(R.id.search_widget_short);
        textContainer.setOnLongClickListener(clickListener);
        textContainer.setOnRippleCompleteListener(new TaggedHolder(this, 15, context, false));
        RippleView buttonContainer = findViewById(R.id.search_widget_button_container);
        buttonContainer.setOnLongClickListener(clickListener);
        buttonContainer.setOnRippleCompleteListener(new MultiRoleHandler(15, this, context));
        voiceButtonContainer = findViewById(R.id.voice_widget_button_container);
        voiceButtonContainer.setOnClickListener(new ClickAdapter(this, 0));
        View dateContent = findViewById(R.id.search_widget_g_content);
        View noBgContent = findViewById(R.id.search_widget_no_bg_content);
        dayText = findViewById(R.id.day);
        yearText = findViewById(R.id.year);
        View logoContent = findViewById(R.id.search_widget);
        View logoUnderContent = findViewById(R.id.search_widget_g);
        ImageView button = buttonContainer.findViewById(R.id.search_widget_button);
        ImageView voiceImage = voiceButtonContainer.findViewById(R.id.voice_widget_button);
        noBgLogo = findViewById(R.id.search_no_bg_logo);
        noBgVoice = findViewById(R.id.search_no_bg_voice);
        noBgBox = findViewById(R.id.search_no_bg_box);
        // All three preferences are read once, and the final fields keep these values for the life
        // of this view.
        this.layoutStyle = LauncherPrefs.getSearchBarBackground(getContext());
        this.colorSetting = LauncherPrefs.getSearchBarColorValue(getContext());
        this.logoIndex = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_search_bar_logo", 0);
        // A TypedArray must be recycled after use, so the ids are copied into a plain array first.
        TypedArray ta = getResources().obtainTypedArray(R.array.pref_search_logo);
        int n = ta.length();
        logoResIds = new int[n];
        for (int i = 0; i < n; i++) {
            logoResIds[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();
        TypedArray mic = getResources().obtainTypedArray(R.array.pref_mic_logo);
        int l = mic.length();
        micResIds = new int[l];
        for (int i = 0; i < l; i++) {
            micResIds[i] = mic.getResourceId(i, 0);
        }
        mic.recycle();
        // Every content group starts hidden, and the branch below shows exactly one group for the
        // chosen style.
        dateContent.setVisibility(View.GONE);
        noBgContent.setVisibility(View.GONE);
        logoContent.setVisibility(View.GONE);
        SearchBarDrawable drawable = new SearchBarDrawable(getContext(),layoutStyle,colorSetting,logoIndex);
        if (layoutStyle == 3 || layoutStyle == 4) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) logoUnderContent.getLayoutParams();
            // Logo indices 2 to 5 get a fixed 100 dp width for the logo area; other indices keep
            // the layout's width.
            if (this.logoIndex >= 2 && this.logoIndex <= 5)
                lp.width = Utilities.dpToPx(100, getResources().getDisplayMetrics());
            // The date texts are filled now; the handler task and the receiver refresh them once
            // the view is attached.
            updateDateText();
            logoUnderContent.setBackgroundDrawable(drawable);
            dateContent.setVisibility(VISIBLE);
        } else if(layoutStyle == 5) {
            // setPreNobg does nothing if the index is outside either array.
            setPreNobg(this.logoIndex);
            noBgContent.setVisibility(View.VISIBLE);
        } else {
            logoContent.setVisibility(View.VISIBLE);
            logoContent.setBackgroundDrawable(drawable);
            if (button != null) {
                // Index 6 swaps in search_logo_small for the button, and other indices read
                // logoResIds directly. The mic image always reads micResIds at logoIndex, so the
                // index must lie within each array it reads.
                if (this.logoIndex == 6)
                    button.setImageResource(R.drawable.search_logo_small);
                else
                    button.setImageResource(logoResIds[this.logoIndex]);
            }
            if (voiceImage != null)
                voiceImage.setImageResource(micResIds[this.logoIndex]);
        }
        // These listeners use ClickAdapter modes 1 to 3; mode 0 went to the voice container above.
        if (noBgBox != null)
            noBgBox.setOnClickListener(new ClickAdapter(this, 1));
        if (noBgLogo != null)
            noBgLogo.setOnClickListener(new ClickAdapter(this, 2));
        if (noBgVoice != null)
            noBgVoice.setOnClickListener(new ClickAdapter(this, 3));
    }

    /**
     * Starts a search only when the context is a Launcher; with any other context this does
     * nothing.
     */
    public static void startLauncherSearch(SearchBarWidgetView view, Context context) {
        if(context instanceof Launcher)
            ((Launcher)context).startSearch(null, false, null, true);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.kk_search_widget);
    }

    public final void updateDateText() {
        // Only styles 3 and 4 build text; for any other style both views receive null and show
        // nothing.
        String month = null, week = null, day = null, year = null;
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        int w = calendar.get(Calendar.DAY_OF_WEEK);
        if (layoutStyle == 3) {
            String[] weeks = getResources().getStringArray(R.array.weeks);
            String[] months = getResources().getStringArray(R.array.months);
            // Calendar.MONTH is zero-based and DAY_OF_WEEK runs from 1 for Sunday to 7, hence
            // months[m] and weeks[w - 1]. Example: a Sunday in March reads weeks[0] and months[2].
            week = weeks[w - 1];
            month = months[m];
            // Style 3 formats long week and month names. Style 4 uses short names and other
            // patterns, with the year placed before the month.
            day = String.format(getResources().getString(R.string.month_and_day), month, d);
            year = String.format(getResources().getString(R.string.week_and_year), week, y);
        } else if (layoutStyle == 4) {
            String[] weeks = getResources().getStringArray(R.array.first_weeks);
            String[] months = getResources().getStringArray(R.array.short_months);
            week = weeks[w - 1];
            month = months[m];
            day = String.format(getResources().getString(R.string.week_and_day), week, d);
            year = String.format(getResources().getString(R.string.year_and_month), y, month);
        }
        dayText.setText(day);
        yearText.setText(year);
    }

    /**
     * Returns true only if startActivity returns normally. A SecurityException shows a toast and
     * is logged, and a NullPointerException is printed. Any other exception, such as
     * ActivityNotFoundException, reaches the caller.
     */
    public final boolean launchIntent(View v, Intent intent, Object tag) {
        boolean result = false;
        Context context = this.context;
        // NEW_TASK lets startActivity work when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            result = true;
        } catch (SecurityException ex) {
            Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            Log.e("SearchWidgetView", "Launcher does not have the permission to launch " + intent +
                    ". Make sure to create a MAIN intent-filter for the corresponding activity " +
                    "or use the exported attribute for this activity. "
                    + "tag=onClickVoiceButton intent=" + intent, ex);
        } catch(NullPointerException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public final void startVoiceSearch() {
        Context context = this.context;
        Intent searchIntent;
        try {
            SearchManager searchManager =
                    (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
            // The WEB_SEARCH intent is first limited to the package of the global search activity,
            // when one exists.
            ComponentName activityName = searchManager.getGlobalSearchActivity();
            searchIntent = new Intent("android.speech.action.WEB_SEARCH");
            searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if(activityName != null) {
                searchIntent.setPackage(activityName.getPackageName());
            }
            launchIntent(null, searchIntent, "onClickVoiceButton");
        } catch(ActivityNotFoundException ex) {
            boolean result = false;
            searchIntent = new Intent("android.speech.action.WEB_SEARCH");
            searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                result = launchIntent(null, searchIntent, "onClickVoiceButton");
            } catch(ActivityNotFoundException ignore) {
            }
            if(!result) {
                Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setPreNobg(int logoIndex) {
        // An index outside either array leaves the borderless views unchanged.
        if(logoIndex < logoResIds.length && logoIndex < micResIds.length) {
            int logoRes = logoResIds[logoIndex];
            int micRes = micResIds[logoIndex];
            Context context = this.context;
            Drawable logoImage = ReceiverCompat.getDrawable(context, logoRes);
            Drawable micImage = ReceiverCompat.getDrawable(context, micRes);
            View box = noBgBox;
            View mic = noBgVoice;
            View logo = noBgLogo;
            // Indices 0, 2 and 4 keep the drawables' own colors on a color box. Every other index
            // tints the logo, the mic and a plain box with colorSetting.
            if(logoIndex == 0 || logoIndex == 2 || logoIndex == 4) {
                Drawable colorBox = ReceiverCompat.getDrawable(context, R.drawable.search_no_bg_color_box);
                logo.setBackgroundDrawable(logoImage);
                mic.setBackgroundDrawable(micImage);
                box.setBackgroundDrawable(colorBox);
            } else {
                Drawable colorBox = ReceiverCompat.getDrawable(context, R.drawable.search_no_bg_box);
                int tintColor = this.colorSetting;
                if (logoImage != null) {
                    // Drawables are wrapped with DrawableCompat before tinting. A null drawable
                    // skips tinting but is still set, which clears that background.
                    logoImage = DrawableCompat.wrap(logoImage);
                    logoImage.setTint(tintColor);
                }
                logo.setBackgroundDrawable(logoImage);
                if (micImage != null) {
                    micImage = DrawableCompat.wrap(micImage);
                    micImage.setTint(tintColor);
                }
                mic.setBackgroundDrawable(micImage);
                if (colorBox != null) {
                    colorBox = DrawableCompat.wrap(colorBox);
                    colorBox.setTint(tintColor);
                }
                box.setBackgroundDrawable(colorBox);
            }
        }
    }

    /**
     * Tracks registration, so attach never registers twice and detach unregisters only what was
     * registered; unregistering an unknown receiver throws IllegalArgumentException.
     */
    public boolean receiverRegistered;
    /**
     * Created with the constructing thread's looper, so dateUpdater runs on that thread.
     */
    public final Handler handler = new Handler();
    public final ReceiverDispatcher dateChangedReceiver = new ReceiverDispatcher(this, 1);
    public final TaskRunner3 dateUpdater = new TaskRunner3(this, 9);

    @Override
    public final void onAttachedToWindow() {
        // The preference is read again instead of using layoutStyle, so the current preference
        // decides registration even though the layout stays as built.
        int showStyle = LauncherPrefs.getSearchBarBackground(getContext());
        if(showStyle == 4 || showStyle == 3) {
            // One immediate refresh is posted on every attach in a dated style.
            if(handler != null && dateUpdater != null)
                handler.post(dateUpdater);
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_DATE_CHANGED);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            if(!receiverRegistered) {
                Context context = getContext();
                Handler handler = getHandler();
                // Registered on the view's handler and not exported, so these broadcasts arrive
                // only from the system or this app.
                ReceiverCompat.registerReceiver(context, dateChangedReceiver, filter, null, handler, Context.RECEIVER_NOT_EXPORTED);
                receiverRegistered = true;
            }
        }
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        if(receiverRegistered) {
            getContext().unregisterReceiver(dateChangedReceiver);
            receiverRegistered = false;
        }
        // Removing pending dateUpdater runs stops refreshes after detach.
        if(handler != null && dateUpdater != null)
            handler.removeCallbacks(dateUpdater);
        super.onDetachedFromWindow();
    }

}
