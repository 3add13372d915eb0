/*
 * Acts as the list adapter for one of two owners, chosen by constructor: the non-action items of a
 * MenuPresenter's menu, or the date grid of a CalendarWidget2. In menu mode, selectedPosition
 * holds the index of the expanded item. getCount and getVisibleItem hide that item, and
 * notifyDataSetChanged re-reads the index before each refresh. In calendar mode the grid has 7
 * weekday cells, then firstDayOffset blank cells, then one cell per day. getView draws each cell
 * according to the widget's calendarType.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class DateMenuAdapter extends BaseAdapter {

  /**
   * 确定创建哪个类型
   * 0 'CalendarWidget2' 1 'MenuPresenter'
   */
  public final int mode;

  /**
   * Either a MenuPresenter or a CalendarWidget2; each mode-dependent method casts it according to
   * mode.
   */
  public final Object owner;

  /**
   * 菜单模式下为展开项的位置, 没有时为 -1; 日历模式下用作文字颜色
   */
  public int selectedPosition;

  /**
   * Menu mode starts with nothing hidden and then looks up the expanded item at once.
   */
  public DateMenuAdapter(MenuPresenter kid) {
    mode = 1;
    owner = kid;
    selectedPosition = -1;
    syncSelection();
  }

  /**
   * 在父父类里定位 选择项 的位置
   */
  public void syncSelection() {
    // The expanded item is matched by identity. If no item is expanded, or it is not among the
    // non-action items, the index becomes -1.
    final MenuPresenter adp = (MenuPresenter) owner;
    MenuItemImpl selection = adp.menu.getExpandedItem();
    if (selection != null) {
      final ArrayList<MenuItemImpl> items = adp.menu.getNonActionItems();
      for (int i = 0, n = items.size(); i < n; i++) {
        final MenuItemImpl item = items.get(i);
        if (item == selection) {
          selectedPosition = i;
          return;
        }
      }
    }
    selectedPosition = -1;
  }

  /**
   * 得到可见项, 跳过 子菜单选项
   */
  public MenuItemImpl getVisibleItem(int position) {
    final MenuPresenter adp = (MenuPresenter) owner;
    final ArrayList<MenuItemImpl> items = adp.menu.getNonActionItems();
    final int n = selectedPosition;
    // Positions at or after the hidden index shift up by one. Example: items A, B, C, D with C
    // expanded at 2 give a count of 3. Positions 0 and 1 map to A and B, and position 2 maps to
    // index 3, which is D.
    if (n >= 0 && position >= n) position++;
    return items.get(position);
  }

  /**
   * @param v '-1' means nothing to skip
   */
  public void setSelectedPosition(int v) {
    // In calendar mode this value is the default text colour that getView applies to the cells.
    selectedPosition = v;
    notifyDataSetChanged();
  }

  /**
   * Calendar mode leaves selectedPosition at the int default 0 until setSelectedPosition assigns a
   * colour.
   */
  public DateMenuAdapter(CalendarWidget2 kid) {
    mode = 0;
    owner = kid;
  }

  @Override
  public void notifyDataSetChanged() {
    switch (mode) {
      case 0:
        super.notifyDataSetChanged();
        break;
      case 1:
        // Menu mode recomputes the hidden index first, so getCount and getVisibleItem match the
        // menu's current expanded item.
        syncSelection();
        super.notifyDataSetChanged();
        break;
    }
  }

  @Override
  public final int getCount() {
    switch (mode) {
      case 0: {
        final CalendarWidget2 c = (CalendarWidget2) owner;
        // Example: a 30-day month whose first day sits at offset 3 gives 7 + 30 + 3 = 40 cells.
        // Cells 7 to 9 stay blank, and cell 10 shows day 1.
        return 7 + c.daysInMonth + c.firstDayOffset;
      }
      default: {
        final MenuPresenter adp = (MenuPresenter) owner;
        final int i = adp.menu.getNonActionItems().size();
        // The count is one lower when the expanded item is hidden.
        return selectedPosition >= 0 ? i - 1 : i;
      }
    }
  }

  @Override
  public final Object getItem(int position) {
    switch (mode) {
      case 0:
        // Calendar cells have no item object, and getItemId gives them all the id 0.
        return null;
      default:
        return getVisibleItem(position);
    }
  }

  @Override
  public final long getItemId(int position) {
    switch (mode) {
      case 0:
        return 0L;
      default:
        return position;
    }
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {

    switch (mode) {
      case 0: {
        final CalendarWidget2 c = (CalendarWidget2) owner;
        ImageView topView, iconView, markerView;
        TextView textView;

        // Each calendar type inflates its cell layout once per view and stores its child views in
        // a DateCellHolder set as the view's tag. Each bind resets visibility, text and alpha,
        // because a recycled cell may still show an earlier cell's number or marker.
        switch (c.calendarType) {
          case 9: {
            // These lines write the widget's primaryColor and secondaryColor fields on every bind,
            // so later reads of those fields return these values.
            c.primaryColor = 0xFFFFFFFF;
            c.secondaryColor = 0xFFF57676;
            if (convertView == null) {
              convertView = LayoutInflater.from(c.getContext()).inflate(R.layout.item_grid_date_9, parent, false);
              DateCellHolder holder = new DateCellHolder(convertView);
              convertView.setTag(holder);
            }
            final DateCellHolder holder = (DateCellHolder) convertView.getTag();
            final TextView tv = holder.dayText;
            final ImageView iv = holder.markerView;
            iv.setVisibility(View.GONE);
            tv.setText("");
            // The day number is position - 7 - firstDayOffset + 1. With offset 3, position 10
            // shows 1, and the cells between the header and day 1 stay empty.
            if (position < 7) {
              tv.setText(CalendarWidget2.DAY_INITIALS[position]);
              tv.setTextColor(selectedPosition);
            } else if (position >= c.firstDayOffset + 7) {
              // 从‘1’开始显示
              tv.setText("" + (position - 7 - c.firstDayOffset + 1));
              tv.setTextColor(0xFF000000);
              // Today's number gets the primary colour and a marker tinted with the secondary
              // colour. Other days stay opaque black.
              if (position - 7 - c.firstDayOffset + 1 == c.today) {
                tv.setTextColor(c.primaryColor);
                iv.setVisibility(View.VISIBLE);
                iv.setImageTintList(ColorStateList.valueOf(c.secondaryColor));
              }
            }
            break;
          }

          case 8: {
            if (convertView == null) {
              DateCellHolder holder;
              // c.expanded picks the layout only when the cell is first inflated; a recycled cell
              // keeps the layout it was built with.
              if (c.expanded) {
                convertView = LayoutInflater.from(c.getContext()).inflate(R.layout.item_grid_date_8_1, parent, false);
                holder = new DateCellHolder(convertView);
              } else {
                convertView = LayoutInflater.from(c.getContext()).inflate(R.layout.item_grid_date_8, parent, false);
                holder = new DateCellHolder(convertView);
              }
              convertView = holder.rootView;
              convertView.setTag(holder);
            }
            final DateCellHolder holder = (DateCellHolder) convertView.getTag();
            topView = holder.topView;
            textView = holder.dayText;
            iconView = holder.iconView;
            markerView = holder.markerView;

            // The defaults suit a day cell: icon shown; text, marker and top image hidden. Header
            // and blank cells then change these below.
            textView.setTextColor(selectedPosition);
            textView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
            markerView.setVisibility(View.GONE);
            topView.setVisibility(View.GONE);

            if (position < 7) {
              textView.setVisibility(View.VISIBLE);
              iconView.setVisibility(View.GONE);
              textView.setText(CalendarWidget2.DAY_INITIALS[position]);
              textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (position >= c.firstDayOffset + 7) {
              // 从‘1’开始显示
              final int j = position - 7 - c.firstDayOffset + 1;
              iconView.setVisibility(View.VISIBLE);
              iconView.setImageResource(c.middleRes);

              // Today shows the bottomRes marker. When c.initialized is set, it shows the topRes
              // image instead of the marker.
              if (j == c.today) {
                markerView.setVisibility(View.VISIBLE);
                markerView.setImageResource(c.bottomRes);

                if (c.initialized) {
                  markerView.setVisibility(View.GONE);
                  topView.setVisibility(View.VISIBLE);
                  topView.setImageResource(c.topRes);
                } else {
                  topView.setVisibility(View.GONE);
                  markerView.setVisibility(View.VISIBLE);
                }
              }

              // 今天之前的日期变暗
              if (j < c.today) {
                iconView.setAlpha(0.4f);
              } else {
                iconView.setAlpha(1.0f);
              }
            } else {
              // Blank cells before day 1 show neither icon nor text.
              iconView.setVisibility(View.GONE);
            }
            break;
          }

          case 6: {
            // Only the primary colour is set here. The today marker uses whatever secondaryColor
            // the widget already holds.
            c.primaryColor = 0xFFFFFFFF;

            if (convertView == null) {
              // Type 6 shares the item_grid_date_5 layout with type 5. It differs by forcing the
              // primary colour and by leaving the header typeface alone.
              convertView = LayoutInflater.from(c.getContext()).inflate(R.layout.item_grid_date_5, parent, false);
              DateCellHolder holder = new DateCellHolder(convertView);
              convertView.setTag(holder);
            }
            final DateCellHolder holder = (DateCellHolder) convertView.getTag();
            textView = holder.dayText;
            markerView = holder.markerView;
            textView.setTextColor(selectedPosition);
            markerView.setVisibility(View.GONE);
            textView.setText("");

            if (position < 7) {
              textView.setText(CalendarWidget2.DAY_INITIALS[position]);
              // Header initials are drawn at 60% opacity, and every other cell at full opacity.
              textView.setAlpha(0.6f);
            } else {
              textView.setAlpha(1.0f);
              if (position >= c.firstDayOffset + 7) {
                // 从‘1’开始显示
                textView.setText("" + (position - 7 - c.firstDayOffset + 1));

                if (position - 7 - c.firstDayOffset + 1 == c.today) {
                  textView.setTextColor(c.primaryColor);

                  markerView.setVisibility(View.VISIBLE);
                  markerView.setImageTintList(ColorStateList.valueOf(c.secondaryColor));

                }
              }
            }
            break;
          }
          case 5: {
            if (convertView == null) {
              convertView = LayoutInflater.from(c.getContext()).inflate(R.layout.item_grid_date_5, parent, false);
              DateCellHolder holder = new DateCellHolder(convertView);
              convertView.setTag(holder);
            }
            final DateCellHolder holder = (DateCellHolder) convertView.getTag();
            textView = holder.dayText;
            markerView = holder.markerView;

            textView.setTextColor(selectedPosition);
            markerView.setVisibility(View.GONE);
            textView.setText("");

            if (position < 7) {
              textView.setAlpha(0.6f);
              textView.setText(CalendarWidget2.DAY_INITIALS[position]);
              textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (position >= c.firstDayOffset + 7) {
              // 从‘1’开始显示
              textView.setText("" + (position - 7 - c.firstDayOffset + 1));

              // Today's number and marker use the widget's primary and secondary colours as they
              // stand.
              if (position - 7 - c.firstDayOffset + 1 == c.today) {
                textView.setTextColor(c.primaryColor);

                markerView.setVisibility(View.VISIBLE);
                markerView.setImageTintList(ColorStateList.valueOf(c.secondaryColor));

              }
              textView.setAlpha(1.0f);
            }
            break;
          }

          case 4: {
            if (convertView == null) {
              convertView = LayoutInflater.from(c.getContext()).inflate(R.layout.item_grid_date_4, parent, false);
              DateCellHolder holder = new DateCellHolder(convertView);
              convertView.setTag(holder);
            }
            final DateCellHolder holder = (DateCellHolder) convertView.getTag();
            textView = holder.dayText;
            markerView = holder.markerView;

            textView.setTextColor(selectedPosition);
            markerView.setVisibility(View.GONE);
            textView.setText("");
            // Alpha is reset to 1 first, because past days are dimmed to 0.3 below and the view
            // may be recycled.
            textView.setAlpha(1.0f);

            if (position < 7) {
              textView.setText(CalendarWidget2.DAY_INITIALS[position]);
              textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (position >= c.firstDayOffset + 7) {
              // 从‘1’开始显示
              textView.setText("" + (position - 7 - c.firstDayOffset + 1));
              if (position - 7 - c.firstDayOffset + 1 == c.today) {
                // Today's number uses a fixed colour literal rather than the widget's colours, and
                // this code sets no tint on the marker.
                textView.setTextColor(0xFFF94954);

                markerView.setVisibility(View.VISIBLE);
              }
              if (position - 7 - c.firstDayOffset + 1 < c.today) {
                textView.setAlpha(0.3f);
              }
            }
            break;
          }
        }
        break;
      }
      default:
        final MenuPresenter adp = (MenuPresenter) owner;
        if (convertView == null) {
          // Menu rows reuse convertView when one is given. The view is cast to ItemView, which
          // initialize fills from the visible item.
          convertView = adp.inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
        }
        final ItemView itemView = (ItemView) convertView;
        // The position goes through getVisibleItem so the hidden expanded item is skipped.
        itemView.initialize(getVisibleItem(position), 0);
        break;
    }
    return convertView;
  }

}
