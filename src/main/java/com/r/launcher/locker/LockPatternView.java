/*
 * Turns touches into an ordered list of grid cells and draws it. Each touch point goes through
 * addCellAt, which finds the cell under it with cellAt, inserts a jumped-over middle cell, and
 * records cells in both pattern and selected through select; clearPattern empties both together. A
 * set listener hears onPatternStart on touch down. On lift it gets onPatternDetected with a copy
 * of the pattern, or onPatternCleared if no cell was hit, and on cancel it gets onPatternCleared.
 * onDraw renders the path and dots in the colour of displayMode, and the state survives recreation
 * as a digit string.
 */
package com.r.launcher.locker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.PatternDisplayMode;
import unnamed.PatternListener;

/**
 * A 3 x 3 grid of dots: a finger drawn across them selects cells in order, and the finished
 * pattern goes to the listener. The pattern stays shown until clearPattern.
 */
public class LockPatternView extends View {
    public PatternListener listener;
    /**
     * Cells in the order drawn. selected mirrors them as a grid, and addCellAt checks it so that a
     * cell is added at most once per drawing.
     */
    public final ArrayList<Cell> pattern = new ArrayList<>(9);
    public final boolean[][] selected = new boolean[3][3];
    public PatternDisplayMode displayMode = PatternDisplayMode.Correct;
    public boolean interactive = true;
    public boolean inProgress;
    /**
     * Last touch point, used to draw the line from the last cell to the finger while inProgress.
     */
    public float touchX = -1;
    public float touchY = -1;
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(0xffffffff);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        setClickable(true);
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(PatternDisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public ArrayList<Cell> getPattern() {
        // Returns a copy, so callers cannot change the view's own list.
        return new ArrayList<>(pattern);
    }

    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : selected) {
            java.util.Arrays.fill(row, false);
        }
        // Resetting to Correct ends a Wrong display along with the pattern.
        displayMode = PatternDisplayMode.Correct;
        inProgress = false;
        invalidate();
    }

    /** Each cell as one digit, 1 to 9 row by row; "" for no pattern. */
    public static String patternToString(java.util.List pattern) {
        if (pattern == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(pattern.size());
        for (Object o : pattern) {
            Cell cell = (Cell) o;
            // For example, row 1, column 2 gives '1' + 5, which is the character '6'.
            sb.append((char) ('1' + cell.row * 3 + cell.column));
        }
        return sb.toString();
    }

    /** Drops the listener so a destroyed screen is not kept. */
    public void release() {
        listener = null;
    }

    private float cellWidth() {
        // Padding is left out. Before layout the size is 0, and that makes cellAt return null.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        // For example, a width of 300 with no padding gives cells 100 wide, so column 2 is centred
        // at 250.
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
    }

    /** The cell whose inner hit area (70% of the cell) holds the point, or null. */
    private Cell cellAt(float x, float y) {
        float w = cellWidth();
        float h = cellHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        // The cast truncates toward zero, so a point just left of the padding still yields column
        // 0. The hit-area test below rejects such a point.
        int column = (int) ((x - getPaddingLeft()) / w);
        int row = (int) ((y - getPaddingTop()) / h);
        if (column < 0 || column > 2 || row < 0 || row > 2) {
            return null;
        }
        // For example, with cells 100 wide, x at 130 is 20 from column 1's centre at 150 and hits,
        // while x at 110 is 40 away and misses. This lets a finger cross diagonally between dots
        // without picking a neighbour.
        if (Math.abs(x - centerX(column)) > w * 0.35f || Math.abs(y - centerY(row)) > h * 0.35f) {
            return null;
        }
        return Cell.of(row, column);
    }

    /**
     * Adds the cell under the point; a cell passed over on the straight line between the last cell
     * and this one (such as the middle of a row) is added first.
     */
    private void addCellAt(float x, float y) {
        Cell cell = cellAt(x, y);
        if (cell == null || selected[cell.row][cell.column]) {
            return;
        }
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            // A middle cell exists only when both steps are even and neither is ±1. From (0,0) to
            // (0,2) the steps are 0 and 2, which gives middle (0,1). From (0,0) to (2,1) the
            // column step is 1, so nothing is inserted.
            if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1 && (dRow % 2 == 0) && (dColumn % 2 == 0)) {
                Cell middle = Cell.of(last.row + dRow / 2, last.column + dColumn / 2);
                // A middle cell that is already drawn is not added again, so it keeps its first
                // place.
                if (!selected[middle.row][middle.column]) {
                    select(middle);
                }
            }
        }
        select(cell);
    }

    private void select(Cell cell) {
        selected[cell.row][cell.column] = true;
        pattern.add(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches fall through while the grid is read-only or disabled.
        if (!interactive || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new drawing always starts from an empty grid in Correct mode.
                clearPattern();
                inProgress = true;
                addCellAt(event.getX(), event.getY());
                if (listener != null) {
                    listener.onPatternStart();
                }
                touchX = event.getX();
                touchY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Batched points are replayed in order first, so a fast swipe still selects every
                // cell it crossed, in the right sequence.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addCellAt(event.getX(), event.getY());
                touchX = event.getX();
                touchY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                addCellAt(event.getX(), event.getY());
                inProgress = false;
                if (listener != null) {
                    if (pattern.isEmpty()) {
                        listener.onPatternCleared();
                    } else {
                        // The view's own list stays shown until the next touch down or
                        // clearPattern.
                        listener.onPatternDetected(new ArrayList<>(pattern));
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dot radius is 8% of the smaller cell side, and the path is as wide as one radius.
        float radius = Math.min(cellWidth(), cellHeight()) * 0.08f;
        int color = displayMode == PatternDisplayMode.Wrong ? 0xffff4444 : 0xffffffff;
        // Keeps the colour but sets its alpha byte to 0xaa, so the line is partly transparent.
        pathPaint.setColor(color & 0xaaffffff);
        pathPaint.setStrokeWidth(radius);
        path.rewind();
        for (int i = 0; i < pattern.size(); i++) {
            Cell cell = pattern.get(i);
            if (i == 0) {
                path.moveTo(centerX(cell.column), centerY(cell.row));
            } else {
                path.lineTo(centerX(cell.column), centerY(cell.row));
            }
        }
        if (inProgress && !pattern.isEmpty()) {
            path.lineTo(touchX, touchY);
        }
        canvas.drawPath(path, pathPaint);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // Selected dots take the mode colour at 1.5 times the radius; the others stay
                // small and half-transparent white.
                dotPaint.setColor(selected[row][column] ? color : 0x88ffffff);
                canvas.drawCircle(centerX(column), centerY(row), selected[row][column] ? radius * 1.5f : radius, dotPaint);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The mode is saved as its ordinal, so restoring depends on the order of
        // PatternDisplayMode.
        return new SavedState(super.onSaveInstanceState(), patternToString(pattern),
                displayMode.ordinal(), interactive);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // Clears first and then rebuilds through select, so pattern and selected agree. For
        // example, the character '6' becomes index 5, which is row 1, column 2.
        clearPattern();
        for (char c : saved.serializedPattern.toCharArray()) {
            select(Cell.of((c - '1') / 3, (c - '1') % 3));
        }
        // Set after clearPattern, which resets the mode to Correct. inProgress stays false, so a
        // drawing cut off by recreation is not resumed.
        displayMode = PatternDisplayMode.values()[saved.displayMode];
        interactive = saved.inputEnabled;
        invalidate();
    }

    /** One dot of the grid; equal cells are the same dot. */
    public static final class Cell {
        public final int row;
        public final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            // Each call makes a new object, so compare cells with equals, not ==.
            return new Cell(row, column);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Cell && ((Cell) o).row == row && ((Cell) o).column == column;
        }

        @Override
        public int hashCode() {
            // Each grid cell gets its own value from 0 to 8, the same index that patternToString
            // encodes.
            return row * 3 + column;
        }

        @Override
        public String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    /** The drawn pattern, its display mode and whether input is on. */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
        public final String serializedPattern;
        public final int displayMode;
        public final boolean inputEnabled;

        public SavedState(Parcelable superState, String serializedPattern, int displayMode, boolean inputEnabled) {
            super(superState);
            this.serializedPattern = serializedPattern;
            this.displayMode = displayMode;
            this.inputEnabled = inputEnabled;
        }

        public SavedState(Parcel in) {
            // Fields are read in the order writeToParcel writes them: string, then mode, then the
            // input flag as 1 or 0. Both sides must change together.
            super(in);
            serializedPattern = in.readString();
            displayMode = in.readInt();
            inputEnabled = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(serializedPattern);
            dest.writeInt(displayMode);
            dest.writeInt(inputEnabled ? 1 : 0);
        }
    }
}
