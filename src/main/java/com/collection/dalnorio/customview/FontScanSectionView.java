package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.ClickDispatcher3;
import unnamed.FontItem;
import unnamed.FontStyle;
import unnamed.UnicodeTextStyler;

/**
 * The edit screen's text-style row. It shows the widget's current style (WidgetEditConfig.index, a
 * FontStyle ordinal); a click opens the style dialog (ClickDispatcher3 kind 8), whose list
 * (MultiTypeAdapter mode 8) moves selectedIndex, and whose apply button (ClickListener2 kind 3)
 * makes that the current style and posts it.
 */
public class FontScanSectionView extends SectionView {
    /** One entry a FontStyle, in ordinal order, so a position is the style's font_scan value. */
    public static final ArrayList fonts = new ArrayList();
    public static final ArrayList fontList = fonts;

    static {
        for (FontStyle style : FontStyle.values()) {
            String name = style.name().replace('_', ' ').toLowerCase(Locale.ROOT);
            fonts.add(new FontItem(Character.toUpperCase(name.charAt(0)) + name.substring(1), style));
        }
    }

    /** The style the widget has. */
    public int currentStyle;
    /** The style picked in the dialog, not yet applied. */
    public int selectedIndex;
    /** The config and binder an applied style is posted to (SwitchableHolder). */
    public Object listener;
    public final TextView valueText;

    public FontScanSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edititem_font_scan, this, true);
        valueText = findViewById(R.id.tv);
        setOnClickListener(new ClickDispatcher3(this, 8));
    }

    public int getPendingStyle() {
        return selectedIndex;
    }

    public void setPendingStyle(int style) {
        selectedIndex = style;
    }

    public int getValue() {
        return currentStyle;
    }

    public void setValue(int style) {
        currentStyle = style;
        selectedIndex = style;
    }

    /** Shows the current style's name drawn in that style. */
    public void refresh() {
        if (currentStyle < 0 || currentStyle >= fonts.size()) {
            return;
        }
        FontItem item = (FontItem) fonts.get(currentStyle);
        valueText.setText(item.style == FontStyle.DEFAULT ? item.name : UnicodeTextStyler.styleText(item.name, item.style));
    }

    /** Called once the applied style has been posted. */
    public void commit() {
        refresh();
    }
}
