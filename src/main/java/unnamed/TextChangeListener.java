package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.collection.dalnorio.customview.TitleView;
import com.collection.dalnorio.customview.TodoView;
import com.r.launcher.TNineAppSearch;

/**
 * Text watcher of several input fields; mode picks the owner. Mode 4: the T9 search field, whose
 * every change runs the app search again on the new text. Mode 5: a widget editor's title. Mode 6:
 * a widget editor's to-dos.
 */
public final class TextChangeListener implements TextWatcher {
    public final Object owner;
    public final int mode;

    public TextChangeListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 4: {
                TNineAppSearch search = (TNineAppSearch) owner;
                search.query = s.toString();
                if (search.loaderManager != null) {
                    search.loaderManager.restartLoader(0, null, search).forceLoad();
                }
                return;
            }
            case 5: {
                // The title section: the typed title goes into the edited config (TaggedHolder
                // kind 19: the binder, then the config) and on to the preview.
                TaggedHolder holder = (TaggedHolder) ((TitleView) owner).titleSetListener;
                if (holder != null) {
                    WidgetEditConfig config = (WidgetEditConfig) holder.primary;
                    config.title = s.toString();
                    config.hasTitle = true;
                    ((SectionBinder) holder.secondary).controller.getDataEvent().setValue(config);
                }
                return;
            }
            case 6: {
                // The to-do row: its four texts go into the edited config and on to the preview.
                TodoView view = (TodoView) owner;
                SectionWidgetManager section = (SectionWidgetManager) view.todoSetListener;
                if (section != null) {
                    WidgetEditConfig config = section.section.getDataEvent().getValue();
                    config.todoList = new java.util.ArrayList<>();
                    for (android.widget.EditText field : view.editTexts) {
                        config.todoList.add(field.getText().toString());
                    }
                    section.section.getDataEvent().setValue(config);
                }
                return;
            }
            default:
        }
    }
}
