package com.collection.widgetbox.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.collection.dalnorio.customview.SectionView;

import java.util.ArrayList;

import model.WidgetInfo;
import unnamed.SectionFactory;
import unnamed.WidgetEditConfig;
import unnamed.WidgetEventSource;

/**
 * The edit screen's option list for the widget config chosen in its pager: one row per section of
 * `sections`, each made by its SectionFactory for `config` and told of changes through `eventSource`.
 * The screen sets config and eventSource and calls refresh() whenever another config is picked; `widget`
 * is the widget being made, which the screen saves when its pin request comes back.
 */
public class EditDynamicFragment extends Fragment {
    public final ArrayList<SectionFactory> sections = new ArrayList<>();
    public WidgetEditConfig config;
    public WidgetEventSource eventSource;
    public WidgetInfo widget;
    /** The widget's id, or -1 while a new widget is set up. */
    public int hostId = -1;
    private LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        container = new LinearLayout(inflater.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refresh();
        return scrollView;
    }

    /** Builds the section rows again for the current config (nothing before the view exists or a config is set). */
    public void refresh() {
        if (container == null || config == null || getActivity() == null) {
            return;
        }
        container.removeAllViews();
        for (SectionFactory factory : sections) {
            SectionView row = factory.createView(getActivity(), eventSource, hostId, config);
            if (row != null) {
                container.addView(row);
                factory.bind(config);
            }
        }
    }
}
