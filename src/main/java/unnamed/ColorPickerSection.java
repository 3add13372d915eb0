package unnamed;

import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.collection.widgetbox.widgets.BaseWidgets;
import com.r.launcher.cool.R;

import java.util.ArrayList;

import com.collection.dalnorio.customview.SectionView;

/**
 * The edit screen's background colour row for a widget style (SectionBinder type 8): the palette
 * colours, then the section's own colours (data), in one row (SelectionAdapter). A click selects
 * the swatch and tells listener (an EditListenerBridge) through OptionClickListener kind 6, which
 * sets the config's usingCustom.
 */
public class ColorPickerSection extends SectionView {
    public final String styleName;
    public final ArrayList<Object> data = new ArrayList<>();
    public int selectedIndex = -1;
    public Object listener;
    public final RecyclerView recyclerView;
    public final SelectionAdapter adapter;

    public ColorPickerSection(FragmentActivity context, String styleName) {
        super(context, (AttributeSet) null);
        this.styleName = styleName;
        LayoutInflater.from(context).inflate(R.layout.edititem_font, this, true);
        recyclerView = findViewById(R.id.recycler_view);
        ArrayList<Object> palette = new ArrayList<>();
        for (int color : new BaseWidgets().colorPalette) {
            palette.add(color);
        }
        adapter = new SelectionAdapter(this, palette, 6);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpacingItemDecoration(adapter, 4));
        recyclerView.setAdapter(adapter);
    }
}
