/*
 * Links an icon decorator presenter to its inputs. The three float setters write scale or offset
 * into the selected option and ask for a refresh. The list callbacks log load errors or replace
 * the presenter's option list. On success the first option is selected, the preview is redrawn and
 * the section title is updated with the count.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.customization.model.decorator.IconDecOption;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

public final class IconOptionsFetchListener implements FloatValueSink, ListResultCallback {

  public final IconDecoratorPresenter presenter;

  public IconOptionsFetchListener(IconDecoratorPresenter iconpresenter) {
    presenter = iconpresenter;
  }

  @Override
  public final void setWidth2(float f) {
    // Each setter does nothing until an option is selected, which onSuccess does when the fetched
    // list is not empty.
    if (presenter.selectedOption != null) {
      presenter.selectedOption.decScale = f;
      IconDecoratorPresenter.scheduleRefresh(presenter);
    }
  }

  @Override
  public final void setHeight(float f) {
    if (presenter.selectedOption != null) {
      presenter.selectedOption.offsetY = f;
      IconDecoratorPresenter.scheduleRefresh(presenter);
    }
  }

  /**
   * Despite its name, this setter changes the horizontal offset.
   */
  @Override
  public final void setRadius2(float f) {
    if (presenter.selectedOption != null) {
      presenter.selectedOption.offsetX = f;
      IconDecoratorPresenter.scheduleRefresh(presenter);
    }
  }

  @Override
  public void onError(Throwable throwable) {
    if (throwable != null) {
      Log.e("OptionsFecthedListener", "Error loading options", throwable);
    }
  }

  @Override
  public void onSuccess(List list) {
    IconDecoratorPresenter iconpresenter = presenter;
    Context context = iconpresenter.context;
    ArrayList arraylist = iconpresenter.selectedIcons;
    // The fetched list replaces the old contents. An empty result clears them but leaves the
    // previous selectedOption in place.
    arraylist.clear();
    arraylist.addAll(list);
    if (arraylist.size() > 0) {
      iconpresenter.selectedOption = (IconDecOption) arraylist.get(0);
    }
    IconDecHolder q1 = iconpresenter.previewAdapter;
    if (q1 != null) {
      q1.notifyDataSetChanged();
    }
    // The title shows count and limit only when the limit exceeds 1. For example, 3 options with a
    // limit of 5 fill the format with 3 and 5.
    if (context.getResources().getInteger(R.integer.icon_dec_max_count) > 1) {
      iconpresenter.titleView.setText(context.getResources()
          .getString(R.string.icon_decorator_section_title_up_to, new Object[]{Integer
              .valueOf(arraylist.size()), Integer.valueOf(context.getResources().getInteger(R.integer.icon_dec_max_count))
          }
          ));
    }
  }
}
