package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.SectionView;

/**
 * One section of the widget edit screen: createView builds its row for the widget being edited
 * (hostId is the widget's id, or -1 while a new widget is set up), bind fills the row from the
 * config and wires its listeners.
 */
public interface SectionFactory {
    SectionView createView(FragmentActivity activity, WidgetEventSource source, int hostId, WidgetEditConfig config);

    void bind(WidgetEditConfig config);
}
