/*
 * Handles a click with one of four save actions chosen by type, casting the three Object fields
 * and menuListener to that action's own types. Type 0 stores a folder's expand background as JSON,
 * applies it to the folder's expand layout and runs an editor task on the folder's colour key.
 * Type 1 and the default case save a widget background as JSON through
 * WeatherCache.saveWeatherTheme and refresh the view. Type 2 builds a SmileQuoteBean from three
 * editor fragments, updates the preview widget and saves it. Each action ends by dismissing its
 * dialog or sheet.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.r.launcher.FolderExpandLayout;
import com.r.launcher.FolderIcon;
import com.r.launcher.folder.FolderExpandBgBean;
import com.r.launcher.widget.SmileQuoteBean;
import com.r.launcher.widget.SmileQuoteView;
import com.r.launcher.widget.VivoWeatherClockView;
import com.r.launcher.widget.WidgetBgBean;

import java.util.ArrayList;

import kotlin.Pair;

public final class MultiActionClickListener2 implements View.OnClickListener {
    /**
     * These four fields hold different types for each action type; a listener built with types
     * that do not match fails with ClassCastException on click.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final View.OnCreateContextMenuListener menuListener;
    public final int type;

    public MultiActionClickListener2(Object first, Object second, Object third,
            View.OnCreateContextMenuListener menuListener, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.menuListener = menuListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Context context = (Context) this.first;
                FolderIcon folderIcon = (FolderIcon) this.second;
                FolderExpandBgBean folderExpandBgBean = (FolderExpandBgBean) this.third;
                Dialog dialog = (Dialog) this.menuListener;
                FolderInfo folderInfo = folderIcon.folderInfo;
                // The background JSON is stored under a key built from the folder id, so each
                // folder keeps its own background.
                String json = new Gson().toJson(folderExpandBgBean);
                PrefsManager.getInstance(context).putString("folder_expand_pref",
                        "folder_bg_" + folderInfo.id, json);
                FolderExpandLayout expandLayout = folderIcon.getExpandLayout();
                expandLayout.getClass();
                expandLayout.setFolderBg(folderExpandBgBean);
                // The folder id, narrowed to int, builds the colour key for the editor task below.
                int i2 = (int) folderIcon.folderInfo.id;
                int[] gridSpans = LauncherPrefs.defaultGridSpans;
                PrefsManager instance = PrefsManager.getInstance(context);
                String fileName = PrefsManager.getPrefsName(context);
                String key = StringUtils.buildKey(i2, "folder_expand_bg_color_");
                // Opens the private prefs file named by PrefsManager.getPrefsName. TaskRunnable6
                // then runs synchronously on this thread with that editor, code 6, the key and
                // false.
                SharedPreferences.Editor editor = instance.context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
                new TaskRunnable6(editor, 6, key, false).run();
                dialog.dismiss();
                return;
            case 1:
                Context context2 = (Context) this.first;
                WeatherWidgetHostView weatherWidgetHostView = (WeatherWidgetHostView) this.second;
                WidgetBgBean widgetBgBean = (WidgetBgBean) this.third;
                androidx.appcompat.app.AlertDialog actionDialog = (androidx.appcompat.app.AlertDialog) this.menuListener;
                ArrayList arrayList = WeatherCache.entries;
                int i3 = weatherWidgetHostView.widgetId;
                String json2 = new Gson().toJson(widgetBgBean);
                json2.getClass();
                // Saves the background keyed by the widget id; reload then refreshes the host
                // view.
                WeatherCache.saveWeatherTheme(context2, i3, json2);
                weatherWidgetHostView.reload();
                actionDialog.dismiss();
                return;
            case 2:
                QuoteFragment quoteFragment = (QuoteFragment) this.first;
                EmojiFragment emojiFragment = (EmojiFragment) this.second;
                StyleTabFragment styleTabFragment = (StyleTabFragment) this.third;
                QuoteEditBottomSheet quoteEditBottomSheet =
                        (QuoteEditBottomSheet) this.menuListener;
                String quote = "";
                // Chooses the text and author. A custom entry or no selection gives the custom
                // quote with an empty author. An in-range index gives the preset quote and its
                // author. An out-of-range index gives two empty strings.
                Pair pair = (quoteFragment.getCustomSelected() || quoteFragment.getSelectedIndex() == -1)
                        ? new Pair(quoteFragment.getCustomQuote(), "")
                        : ((quoteFragment.getSelectedIndex() >= 0 &&
                                        quoteFragment.getSelectedIndex() < SmileQuoteView.quotes.size())
                                        ? new Pair(
                                                SmileQuoteView.quotes.get(
                                                        quoteFragment.getSelectedIndex()),
                                                SmileQuoteView.authors.get(
                                                        quoteFragment.getSelectedIndex()))
                                        : new Pair("", ""));
                String str = (String) pair.component1();
                String str2 = (String) pair.component2();
                int i4 = emojiFragment.getSelectedEmoji();
                String str3 = styleTabFragment.getCurrentType();
                SmileQuoteBean smileQuoteBean = new SmileQuoteBean();
                String quoteText;
                // Empty chosen text falls back to the preview widget's current bean quote, and
                // then to an empty string.
                if (str.length() > 0) {
                    quoteText = str;
                } else {
                    SmileQuoteBean bean =
                            quoteEditBottomSheet.getComposeWidgetView().getBean();
                    if (bean != null) {
                        String quote2 = bean.getQuote();
                        quoteText = quote2 != null ? quote2 : "";
                    } else {
                        quoteText = "";
                    }
                }
                smileQuoteBean.setQuote(quoteText);
                smileQuoteBean.setSmileIcon(i4);
                // An empty style type falls back to the current bean's type, and to quote_4x2_2
                // when there is no bean or the bean has no type.
                if (str3.length() <= 0) {
                    SmileQuoteBean bean2 =
                            quoteEditBottomSheet.getComposeWidgetView().getBean();
                    if (bean2 != null) {
                        str3 = bean2.getType();
                        if (str3 == null) {
                            str3 = "quote_4x2_2";
                        }
                    } else {
                        str3 = "quote_4x2_2";
                    }
                }
                smileQuoteBean.setType(str3);
                // An empty author falls back to the current bean's author in the same way, and
                // otherwise stays empty.
                if (str2.length() == 0) {
                    SmileQuoteBean bean3 =
                            quoteEditBottomSheet.getComposeWidgetView().getBean();
                    if (bean3 != null) {
                        String author = bean3.getAuthor();
                        if (author != null) {
                            quote = author;
                        }
                    }
                } else {
                    quote = str2;
                }
                smileQuoteBean.setAuthor(quote);
                // The quote text view is rewritten only when the chosen text was non-empty, not
                // when the text came from the fallback.
                if (str.length() > 0) {
                    TextView textView =
                            quoteEditBottomSheet.getComposeWidgetView().getViewBean().quoteTextView;
                    if (textView != null) {
                        textView.setText(smileQuoteBean.getQuote());
                    }
                }
                if (smileQuoteBean.getAuthor().length() > 0) {
                    TextView textView2 =
                            quoteEditBottomSheet.getComposeWidgetView().getViewBean().authorTextView;
                    if (textView2 != null) {
                        // The author is shown after a dash, so author X appears as —X.
                        textView2.setText("—" + smileQuoteBean.getAuthor());
                    }
                }
                quoteEditBottomSheet.getComposeWidgetView().setSelectEmoji(
                        smileQuoteBean.getSmileIcon());
                TextView textView3 =
                        quoteEditBottomSheet.getComposeWidgetView().getViewBean().quoteTextView;
                if (textView3 != null) {
                    // The density-scaled value goes to setTextSize as pixels.
                    // For example, density 2.0 gives 36.
                    textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (Resources.getSystem().getDisplayMetrics().density * 18.0f));
                }
                TextView textView4 =
                        quoteEditBottomSheet.getComposeWidgetView().getViewBean().quoteTextView;
                if (textView4 != null) {
                    textView4.setMaxLines(3);
                }
                TextView textView5 =
                        quoteEditBottomSheet.getComposeWidgetView().getViewBean().quoteTextView;
                if (textView5 != null) {
                    textView5.setLines(3);
                }
                // Only the first emoji view is updated, to the resource at the selected emoji
                // index in emojiResIds.
                if (!quoteEditBottomSheet.getComposeWidgetView().getViewBean().emojiViews.isEmpty())
                {
                    ((ImageView)quoteEditBottomSheet.getComposeWidgetView().getViewBean().emojiViews.get(0)).setImageResource(((Number)SmileQuoteView.emojiResIds.get(i4)).intValue());
                }
                quoteEditBottomSheet.getComposeWidgetView().invalidate();
                // Saved through the same WeatherCache.saveWeatherTheme as the weather widgets,
                // keyed by the sheet's widget index. The bean is then set on the preview, so the
                // next edit's fallbacks read these values.
                String json3 = new Gson().toJson(smileQuoteBean);
                ArrayList arrayList2 = WeatherCache.entries;
                Context requireContext = quoteEditBottomSheet.requireContext();
                requireContext.getClass();
                int i5 = quoteEditBottomSheet.getWidgetIndex();
                json3.getClass();
                WeatherCache.saveWeatherTheme(requireContext, i5, json3);
                quoteEditBottomSheet.getComposeWidgetView().setBean(smileQuoteBean);
                quoteEditBottomSheet.dismiss();
                return;
            default:
                // Any type other than 0, 1 or 2 lands here, treating the fields as a context, a
                // clock view, a background bean and a dialog.
                Context context3 = (Context) this.first;
                VivoWeatherClockView vivoWeatherClockView = (VivoWeatherClockView) this.second;
                WidgetBgBean widgetBgBean2 = (WidgetBgBean) this.third;
                Dialog dialog2 = (Dialog) this.menuListener;
                ArrayList arrayList3 = WeatherCache.entries;
                int widgetId = vivoWeatherClockView.getWidgetId();
                String json4 = new Gson().toJson(widgetBgBean2);
                json4.getClass();
                // loadBackground refreshes the clock view after the theme is saved.
                WeatherCache.saveWeatherTheme(context3, widgetId, json4);
                vivoWeatherClockView.loadBackground();
                dialog2.dismiss();
                return;
        }
    }
}
