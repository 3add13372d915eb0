/*
 * A preference row drawn only as a card edge. It cannot be clicked or selected, it shows or hides
 * top and bottom border views according to XML attributes, and it paints its background with a
 * color read from the current theme.
 */
package com.r.launcher.setting.sub;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.r.launcher.cool.R;

public class CardPreferenceBorder extends Preference {
    public final boolean showTopBorder;
    public final boolean showBottomBorder;

    /**
     * Static, so every instance shares it. Each constructor overwrites it when the theme defines
     * the attribute, and it stays white until one does.
     */
    public static int borderColor = Color.WHITE;
    public CardPreferenceBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.r.launcher.R.styleable.CardPreferenceBorder);
        // Styleable index 1 is read as the top flag and index 0 as the bottom flag; both default
        // to true.
        showTopBorder = typedArray.getBoolean(1, true);
        showBottomBorder = typedArray.getBoolean(0, true);
        typedArray.recycle();
        setLayoutResource(R.layout.preference_card_border);
        setEnabled(false);
        setSelectable(false);
        TypedValue typedValue = new TypedValue();
        try {
            Resources.Theme theme = context.getTheme();
            boolean found = false;
            if (theme != null) {
                found = theme.resolveAttribute(R.attr.preferenceCardBorder, typedValue, true);
            }
            // Integer-typed values such as color literals are used directly. A string value, which
            // is what a reference to a color resource file resolves to, is loaded by its resource
            // id.
            if (found && typedValue.type >= TypedValue.TYPE_FIRST_INT
                    && typedValue.type <= TypedValue.TYPE_LAST_INT) {
                borderColor = typedValue.data;
            }else  if(found &&  typedValue.type == TypedValue.TYPE_STRING) {
                borderColor = context.getResources().getColor(typedValue.resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View getView(View convertView, ViewGroup parent) {
        View view = super.getView(convertView, parent);
        // INVISIBLE rather than GONE keeps the border's space in the layout.
        view.findViewById(R.id.top).setVisibility(showTopBorder ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.bottom)
                .setVisibility(showBottomBorder ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    @Override
    public final View onCreateView(ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.preference_card_border, parent, false);
        v.setBackgroundColor(borderColor);
        return v;
    }
}
