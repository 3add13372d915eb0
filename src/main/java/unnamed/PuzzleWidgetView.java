package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

/**
 * The edit-screen preview of the "HuaRongRoad1" sliding-puzzle widget (WidgetWrapView): the tiles
 * in solved order on a 3x3 board, or 4x4 once the difficulty is set to 4 (as HuarongWidgetProvider
 * draws them, through CommonUtils2.mapToDrawableItems, the last tile blank).
 */
public final class PuzzleWidgetView extends FrameLayout implements WidgetEditListener {
    private final GridLayout board;
    private int difficulty = 3;

    public PuzzleWidgetView(Context context) {
        super(context);
        board = new GridLayout(context);
        addView(board);
        refresh();
    }

    @Override
    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty == 4 ? 4 : 3;
    }

    @Override
    public void refresh() {
        board.removeAllViews();
        board.setColumnCount(difficulty);
        ArrayList<Integer> numbers = new ArrayList<>();
        for (int i = 0; i < difficulty * difficulty; i++) {
            numbers.add(i);
        }
        for (PuzzleTile tile : CommonUtils2.mapToDrawableItems(numbers)) {
            ImageView cell = new ImageView(getContext());
            cell.setImageResource(tile.imageRes);
            cell.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each tile takes an equal share of the board, so the board fills the preview.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.height = 0;
            board.addView(cell, params);
        }
    }

    // The settings below do not apply to the puzzle preview.
    @Override public void setBgItem(String bgItem) { }
    @Override public void setBorder(String border) { }
    @Override public void setCalendar(boolean calendar) { }
    @Override public void setDate(String date) { }
    @Override public void setEditConfig(PhotoSettings editConfig) { }
    @Override public void setFontColor(int fontColor) { }
    @Override public void setFontScan(int fontScan) { }
    @Override public void setIconCount(int count) { }
    @Override public void setIconCountSmall(int count) { }
    @Override public void setIcons(ArrayList<ComponentName> icons) { }
    @Override public void setLamination(String lamination) { }
    @Override public void setPhotoPath(String path) { }
    @Override public void setRemainDays(int days) { }
    @Override public void setSelectedPhotoPath(String path) { }
    @Override public void setTitle(String title) { }
    @Override public void setTransparency(int transparency) { }
    @Override public void setWidgetCfgBean(WidgetCfgBean bean) { }
}
