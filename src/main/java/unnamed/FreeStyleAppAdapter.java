/*
 * Builds a grid of app slots in one of several fixed layouts, chosen by the integer passed to the
 * constructor. The constructor picks a coordinate table and a slot count. getHolder scales a table
 * entry by a step derived from the inherited width to give a slot's pixel point. getItem builds
 * each slot's View: an icon view when an assigned app has a matching shortcut, otherwise an
 * add-item placeholder. setItems, setLoading, setSelection and refresh write shared state (the app
 * list, the title flag, the slot count and the inherited mode) that getItem and getHolder read
 * later. Those calls must therefore come before the views are built, and views already returned
 * keep what they were built with.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelor.freestyle.util.FreeStyleAppInfo;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method switches on viewType, but within each method most branches run identical
 * code. The real differences are in four places: the coordinate table and count chosen by the
 * first constructor, the size source and icon handling in getItem, the array index in getSize, and
 * the default branches of getItem and getHolder. When changing behaviour for one layout, edit that
 * layout's branch in each method, because nothing is shared between branches.
 */
public final class FreeStyleAppAdapter extends BaseGridAdapter implements AppListAdapter {
    /**
     * Fixed for the adapter's lifetime and read by every switch in the class. Values 0 to 26 have
     * explicit cases in most methods. Value 27 has an explicit case only in the first constructor,
     * and any other value takes each method's default branch.
     */
    public final int viewType;
    /**
     * Number of slots reported by getItemCount. The first constructor sets it to the length of the
     * chosen coordinate table, and setSelection may overwrite it later. For viewType 27 it also
     * decides which formula getHolder's default branch applies: below 13 or not.
     */
    public int itemCount;
    /**
     * Decides whether getItem fills the title text of an app view; when false the title is set
     * GONE. It is read only when a view is built, so a change made through setLoading affects
     * views built afterwards and leaves existing ones alone.
     */
    public boolean showTitle;
    /**
     * Declared as Object[] so it can hold either an int[][] or an int[][][]. The int[][] form
     * holds one (column, row) pair per slot and is used by every constructor case except 27. The
     * int[][][] form holds two tables and is built only by case 27. getHolder casts the field back
     * to the shape it expects, so the constructor branch that fills it and the getHolder branch
     * that reads it must agree.
     */
    public Object[] gridPositions;
    /**
     * Chooses the slot table for viewType. Each entry is a pair of multipliers that getHolder
     * scales by a width step. In every case itemCount is set to exactly the table's length,
     * because getHolder indexes the table by slot position. viewType 0 and 22 to 26 have no case
     * here, so they take the default table of twelve entries, as does any unlisted value.
     */
    public FreeStyleAppAdapter(Context context,int viewType) {
        super(context);
        this.viewType = viewType;
        switch (viewType){

            // Thirteen slots. Five run down column x=-3 at rows -4, -2, 0, 2 and 4. Then come x=-1
            // and x=1 at rows -4, 0 and 4, and x=3 at rows -2 and 2. Listing order is slot order,
            // so slot 0 sits at (-3,-4) and getItem's id 0 is drawn there.
            case 1:{
                // 13 equals the number of pairs listed below. Keep the count and the table in step
                // when editing, because callers index the table with positions from 0 up to
                // itemCount minus one.
                itemCount = 13;
                showTitle = false;
                gridPositions = new int[][]{
                        {-3,-4},
                        {-3,-2},
                        {-3,0},
                        {-3,2},
                        {-3,4},
                        {-1,-4},
                        {1,-4},
                        {3,-2},
                        {1,0},
                        {-1,0},
                        {3,2},
                        {1,4},
                        {-1,4}
                };
                break;
            }
            // Nine slots in one open path. It starts at (3,-3), runs along row -4 to x=-1, goes
            // down column -3 through rows -2, 0 and 2, then along row 4 and ends at (3,3). The odd
            // rows ±3 put the two end slots half a grid step off the even rows.
            case 2:{
                itemCount = 9;
                showTitle = false;
                gridPositions = new int[][]{
                        {3,-3},
                        {1,-4},
                        {-1,-4},
                        {-3,-2},
                        {-3,0},
                        {-3,2},
                        {-1,4},
                        {1,4},
                        {3,3}
                };
                break;
            }
            // Twelve slots traced in a single loop: column x=-3 from row -4 to 4, row 4 at x=-1
            // and 1, column x=3 at rows 2, 0 and -2, then row -4 at x=1 and -1. The x=3 column
            // stops short of rows ±4, so that side has no corner slots.
            case 3:{
                itemCount = 12;
                showTitle = false;
                gridPositions = new int[][]{
                        {-3,-4},
                        {-3,-2},
                        {-3,0},
                        {-3,2},
                        {-3,4},
                        {-1,4},
                        {1,4},
                        {3,2},
                        {3,0},
                        {3,-2},
                        {1,-4},
                        {-1,-4}
                };
                break;
            }
            // Thirteen slots. Row -4 runs from x=3 to x=-3, column -3 continues down through rows
            // -2 and 0, and a short branch at row 0 reaches x=-1 and 1. The column then resumes at
            // rows 2 and 4, and row 4 runs out to x=3.
            case 4:{
                itemCount = 13;
                showTitle = false;
                gridPositions = new int[][]{
                        {3,-4},
                        {1,-4},
                        {-1,-4},
                        {-3,-4},
                        {-3,-2},
                        {-3,0},
                        {-1,0},
                        {1,0},
                        {-3,2},
                        {-3,4},
                        {-1,4},
                        {1,4},
                        {3,4}
                };
                break;
            }
            // Ten slots that are the first ten entries of case 4's table, in the same order. This
            // is case 4's shape without the final run along row 4 at x=-1, 1 and 3.
            case 5:{
                itemCount = 10;
                showTitle = false;
                gridPositions = new int[][]{
                        {3,-4},
                        {1,-4},
                        {-1,-4},
                        {-3,-4},
                        {-3,-2},
                        {-3,0},
                        {-1,0},
                        {1,0},
                        {-3,2},
                        {-3,4}
                };
                break;
            }
            // Twelve slots. The path starts at (3,-3), runs along row -4, and goes down column -3
            // through every even row from -2 to 4. It then runs along row 4, rises on x=3 at rows
            // 3 and 1, and ends at (1,0).
            case 6:{
                itemCount = 12;
                showTitle = false;
                gridPositions = new int[][]{
                        {3,-3},
                        {1,-4},
                        {-1,-4},
                        {-3,-2},
                        {-3,0},
                        {-3,2},
                        {-3,4},
                        {-1,4},
                        {1,4},
                        {3,3},
                        {3,1},
                        {1,0}
                };
                break;
            }
            // Twelve slots: the full columns x=-3 and x=3, each at rows -4 to 4, joined by the two
            // slots (-1,0) and (1,0) at row 0. Slots 0 to 4 take the left column, 5 and 6 the
            // bridge, and 7 to 11 the right column.
            case 7:{
                itemCount = 12;
                showTitle = false;
                gridPositions = new int[][]{
                        {-3,-4},
                        {-3,-2},
                        {-3,0},
                        {-3,2},
                        {-3,4},
                        {-1,0},
                        {1,0},
                        {3,-4},
                        {3,-2},
                        {3,0},
                        {3,2},
                        {3,4}
                };
                break;
            }
            // Nine slots on even columns: row -4 at x=-2, 0 and 2, column x=0 at rows -2, 0 and 2,
            // and row 4 at x=-2, 0 and 2. Even x values land on multiples of two width steps, so
            // this shape stays centred on x=0.
            case 8:{
                itemCount = 9;
                showTitle = false;
                gridPositions = new int[][]{
                        {-2,-4},
                        {0,-4},
                        {2,-4},
                        {0,-2},
                        {0,0},
                        {0,2},
                        {-2,4},
                        {0,4},
                        {2,4}
                };
                break;
            }
            // Eight slots whose first six entries match case 8's first six. Row 4 then holds only
            // (-1,4) and (-3,4), so the bottom row extends toward negative x only.
            case 9:{
                itemCount = 8;
                showTitle = false;
                gridPositions = new int[][]{
                        {-2,-4},
                        {0,-4},
                        {2,-4},
                        {0,-2},
                        {0,0},
                        {0,2},
                        {-1,4},
                        {-3,4}
                };
                break;
            }
            // Ten slots: column x=-3 at rows -4 to 4, then (-1,0) at its middle. From there two
            // diagonal arms run out: (1,-2) to (3,-4) and (1,2) to (3,4). The arms are listed
            // interleaved, so slot 7 is (3,-4) and slot 8 is (1,2).
            case 10:{
                itemCount = 10;
                showTitle = false;
                gridPositions = new int[][]{
                        {-3,-4},
                        {-3,-2},
                        {-3,0},
                        {-3,2},
                        {-3,4},
                        {-1,0},
                        {1,-2},
                        {3,-4},
                        {1,2},
                        {3,4}
                };
                break;
            }
            // Eight slots: column x=-3 at rows -4 to 4, then row 4 at x=-1, 1 and 3, forming a
            // right angle at (-3,4).
            case 11:{
                itemCount = 8;
                showTitle = false;
                gridPositions = new int[][]{
                        {-3,-4},
                        {-3,-2},
                        {-3,0},
                        {-3,2},
                        {-3,4},
                        {-1,4},
                        {1,4},
                        {3,4}
                };
                break;
            }
            // Thirteen slots. Column x=-3 is listed from row 4 up to row -4, in reverse order
            // compared with most tables. Three inner slots follow, (-1,-2), (0,0) and (1,-2), then
            // column x=3 from row -4 to row 4.
            case 12:{
                itemCount = 13;
                showTitle = false;
                gridPositions = new int[][]{
                        {-3,4},
                        {-3,2},
                        {-3,0},
                        {-3,-2},
                        {-3,-4},
                        {-1,-2},
                        {0,0},
                        {1,-2},
                        {3,-4},
                        {3,-2},
                        {3,0},
                        {3,2},
                        {3,4}
                };
                break;
            }
            // Thirteen slots: column x=-3 from row -4 to 4, a diagonal (-1,-2), (0,0), (1,2)
            // through the centre, then column x=3 listed from row 4 back to row -4. Compared with
            // case 12, the inner middle slot is the same but the diagonal and the listing order
            // differ.
            case 13:{
                itemCount = 13;
                showTitle = false;
                gridPositions = new int[][]{
                        {-3,-4},
                        {-3,-2},
                        {-3,0},
                        {-3,2},
                        {-3,4},
                        {-1,-2},
                        {0,0},
                        {1,2},
                        {3,4},
                        {3,2},
                        {3,0},
                        {3,-2},
                        {3,-4}
                };
                break;
            }
            // Ten slots in a closed loop with no corners: row -4 at x=-1 and 1, column x=3 at rows
            // -2, 0 and 2, row 4 at x=1 and -1, and column x=-3 at rows 2, 0 and -2.
            case 14:{
                itemCount = 10;
                showTitle = false;
                gridPositions = new int[][]{
                        {-1,-4},
                        {1,-4},
                        {3,-2},
                        {3,0},
                        {3,2},
                        {1,4},
                        {-1,4},
                        {-3,2},
                        {-3,0},
                        {-3,-2}
                };
                break;
            }


            // Ten slots: column x=-3 at rows -2 to 4, row -4 at x=-1 and 1, column x=3 at rows -2
            // and 0, and row 0 at x=1 and then -1.
            case 15:{
                itemCount = 10;
                showTitle = false;
                gridPositions = new int[][]{
                        {-3,-2},
                        {-3,0},
                        {-3,2},
                        {-3,4},
                        {-1,-4},
                        {1,-4},
                        {3,-2},
                        {3,0},
                        {1,0},
                        {-1,0}
                };
                 break;
             }

            // Twelve slots: case 14's ten-slot loop in the same order plus (1,1) and (4,4). Column
            // 4 is the widest value in any two-dimensional table, so slot 11 lands four width
            // steps, half the width, from x=0.
            case 16:{
                itemCount = 12;
                showTitle = false;
                gridPositions = new int[][]{
                        {-1,-4},
                        {1,-4},
                        {3,-2},
                        {3,0},
                        {3,2},
                        {1,4},
                        {-1,4},
                        {-3,2},
                        {-3,0},
                        {-3,-2},
                        {1,1},
                        {4,4}
                };
                break;
            }
            // Twelve slots. The first six match case 15. Column x=3 then takes rows -4 and -2, row
            // 0 holds x=1 and -1, and two more slots follow at (2,2) and (3,4).
            case 17:{
                itemCount = 12;
                showTitle = false;
                gridPositions = new int[][]{
                        {-3,-2},
                        {-3,0},
                        {-3,2},
                        {-3,4},
                        {-1,-4},
                        {1,-4},
                        {3,-4},
                        {3,-2},
                        {1,0},
                        {-1,0},
                        {2,2},
                        {3,4}
                };
                break;
            }
            // Twelve slots on a square ring using only odd values ±1 and ±3. The ring starts at
            // (-3,-3), crosses row -3, runs down column 3, returns along row 3, and climbs column
            // -3 at rows 1 and -1. It is the only table without any even row.
            case 18:{
                // showTitle is not assigned in this case and keeps the Java field default, false,
                // the same value the other cases set.
                itemCount =12;
                gridPositions = new int[][]{
                        {-3,-3},
                        {-1,-3},
                        {1,-3},
                        {3,-3},
                        {3,-1},
                        {3,1},
                        {3,3},
                        {1,3},
                        {-1,3},
                        {-3,3},
                        {-3,1},
                        {-3,-1},
                };
                break;
            }
            // Ten slots: row -4 from x=3 to -1, then (-3,-2), row 0 at x=-1 and 1, (3,2), and row
            // 4 from x=1 to -3.
            case 19:{
                itemCount = 10;
                showTitle = false;
                gridPositions = new int[][]{
                        {3,-4},
                        {1,-4},
                        {-1,-4},
                        {-3,-2},
                        {-1,0},
                        {1,0},
                        {3,2},
                        {1,4},
                        {-1,4},
                        {-3,4}
                };
                break;
            }
            // Eight slots: row -4 at x=-3, -1, 1 and 3, then column x=0 at rows -2, 0, 2 and 4
            // hanging from the middle of that row.
            case 20:{
                itemCount = 8;
                showTitle = false;
                gridPositions = new int[][]{
                        {-3,-4},
                        {-1,-4},
                        {1,-4},
                        {3,-4},
                        {0,-2},
                        {0,0},
                        {0,2},
                        {0,4}
                };
                break;
            }
            // Ten slots in an open loop: column x=-3 from row -4 to 2, row 4 at x=-1 and 1, then
            // column x=3 from row 2 back up to -4. The two open ends are at row -4.
            case 21:{
                itemCount = 10;
                showTitle = false;
                gridPositions = new int[][]{
                        {-3,-4},
                        {-3,-2},
                        {-3,0},
                        {-3,2},
                        {-1,4},
                        {1,4},
                        {3,2},
                        {3,0},
                        {3,-2},
                        {3,-4}
                };
                break;
            }
            // The only case that stores a three-dimensional array: two twelve-entry tables.
            // getHolder's default branch reads the first one and scales it by width/20 and
            // width/18 rather than width/8, which is why the values here run larger. For example,
            // (9,-2) at width 720 gives x=324 and y=-80.
            case 27:{
                gridPositions=new int[][][]{
                        {
                                {0,-6},
                                {4,-8},
                                {8,-6},
                                {9,-2},
                                {8,2},
                                {4,6},
                                {0,8},
                                {-4,6},
                                {-8,2},
                                {-9,-2},
                                {-8,-6},
                                {-4,-8}
                        },
                        {
                                {6,3},
                                {8,1},
                                {11,2},
                                {12,4},
                                {11,6},
                                {9,8},
                                {6,10},
                                {3,8},
                                {1,6},
                                {0,4},
                                {1,2},
                                {4,1}
                        }
                };
                // Twelve equals the length of each inner table. It keeps getHolder's default
                // branch on the below-13 formula unless setSelection raises the count.
                itemCount = 12;
                showTitle = false;
                break;
            }
            // Twelve slots used for viewType 0, 22 to 26 and any unlisted value. Column x=-3 is
            // listed from row 4 up to -2, then row -4 at x=-1 and 1, column x=3 from row -2 to 4,
            // and finally (-1,0) and (1,0) in the middle.
            default:{
                itemCount = 12;
                showTitle = false;
                gridPositions = new int[][]{
                        {-3,4},
                        {-3,2},
                        {-3,0},
                        {-3,-2},
                        {-1,-4},
                        {1,-4},
                        {3,-2},
                        {3,0},
                        {3,2},
                        {3,4},
                        {-1,0},
                        {1,0}
                };
                break;
            }

        }
    }

    // Leaves the item count and the grid positions unset.
    public FreeStyleAppAdapter(Context context, int viewType, int ignored) {
        // With this constructor, getItemCount reports 0 until setSelection supplies a count, and
        // showTitle starts false until setLoading sets it. Both constructors pass only the context
        // to the superclass.
        super(context);
        this.viewType = viewType;
    }

    /**
     * Every branch, and the return after the switch, gives the inherited defaultViewType, so the
     * result does not depend on viewType.
     */
    @Override
    public int getViewType() {

        switch (viewType){
            case 0:{
                return defaultViewType;
            }
            case 1:{
                return defaultViewType;
            }
            case 2:{
                return defaultViewType;
            }
            case 3:{
                return defaultViewType;
            }
            case 4:{
                return defaultViewType;
            }
            case 5:{
                return defaultViewType;
            }
            case 6:{
                return defaultViewType;
            }
            case 7:{
                return defaultViewType;
            }
            case 8:{
                return defaultViewType;
            }
            case 9:{
                return defaultViewType;
            }
            case 10:{
                return defaultViewType;
            }
            case 11:{
                return defaultViewType;
            }
            case 12:{
                return defaultViewType;
            }
            case 13:{
                return defaultViewType;
            }
            case 14:{
                return defaultViewType;
            }
            case 15:{
                return defaultViewType;
            }
            case 16:{
                return defaultViewType;
            }
            case 17:{
                return defaultViewType;
            }
            case 18:{
                return defaultViewType;
            }
            case 19:{
                return defaultViewType;
            }
            case 20:{
                return defaultViewType;
            }
            case 21:{
                return defaultViewType;
            }
            case 22:{
                return defaultViewType;
            }
            case 23:{
                return defaultViewType;
            }
            case 24:{
                return defaultViewType;
            }
            case 25:{
                return defaultViewType;
            }
            case 26:{
                return defaultViewType;
            }
        }
        // Reached for viewType values outside 0 to 26, such as 27, and returns the same value as
        // the cases above.
        return defaultViewType;
    }

    /**
     * Returns a value for this layout from DeviceUtils.sizes. The index is viewType for 0 to 17
     * and viewType minus one for 19 to 26, because case 18 returns a literal and takes no array
     * slot. So viewType 20 reads sizes[19] and viewType 26 reads sizes[25]. The array must have at
     * least 26 entries for every listed case to stay in range.
     */
    @Override
    public int getSize() {

        switch (viewType){
            case 0:{
                // viewType 0 reads the first entry; from here up to case 17 the index equals the
                // viewType.
                return DeviceUtils.sizes[0];
            }
            case 1:{
                return DeviceUtils.sizes[1];
            }
            case 2:{
                return DeviceUtils.sizes[2];
            }
            case 3:{
                return DeviceUtils.sizes[3];
            }
            case 4:{
                return DeviceUtils.sizes[4];
            }
            case 5:{
                return DeviceUtils.sizes[5];
            }
            case 6:{
                return DeviceUtils.sizes[6];
            }
            case 7:{
                return DeviceUtils.sizes[7];
            }
            case 8:{
                return DeviceUtils.sizes[8];
            }
            case 9:{
                return DeviceUtils.sizes[9];
            }
            case 10:{
                return DeviceUtils.sizes[10];
            }
            case 11:{
                return DeviceUtils.sizes[11];
            }
            case 12:{
                return DeviceUtils.sizes[12];
            }
            case 13:{
                return DeviceUtils.sizes[13];
            }
            case 14:{
                return DeviceUtils.sizes[14];
            }
            case 15:{
                return DeviceUtils.sizes[15];
            }
            case 16:{
                return DeviceUtils.sizes[16];
            }
            case 17:{
                return DeviceUtils.sizes[17];
            }
            case 18:{
                // Returns the literal 129 rather than an array entry, so changing the array has no
                // effect on this layout.
                return 129;
            }
            case 19:{
                // From here the index is viewType minus one: 19 reads sizes[18] and 21 reads
                // sizes[20].
                return DeviceUtils.sizes[18];
            }
            case 20:{
                return DeviceUtils.sizes[19];
            }
            case 21:{
                return DeviceUtils.sizes[20];
            }
            case 22:{
                return DeviceUtils.sizes[21];
            }
            case 23:{
                return DeviceUtils.sizes[22];
            }
            case 24:{
                return DeviceUtils.sizes[23];
            }
            case 25:{
                return DeviceUtils.sizes[24];
            }
            case 26:{
                return DeviceUtils.sizes[25];
            }
        }
        // Any viewType outside 0 to 26, including 27, gets the literal 128 without reading the
        // array.
        return 128;
    }

    /**
     * Sets the inherited mode to the same value for every viewType, so calling refresh twice has
     * the same effect as calling it once. getItem reads mode each time it builds a view, so views
     * built before this call keep the layout and size they were made with.
     */
    @Override
    public void refresh() {

        // Mode 1 selects the display layouts and the app icon size.
        switch (viewType){
            // Each numbered case assigns the same value as the default branch below.
            case 0:{
                mode = 1;
                break;
            }
            case 1:{
                mode = 1;
                break;
            }
            case 2:{
                mode = 1;
                break;
            }
            case 3:{
                mode = 1;
                break;
            }
            case 4:{
                mode = 1;
                break;
            }
            case 5:{
                mode = 1;
                break;
            }
            case 6:{
                mode = 1;
                break;
            }
            case 7:{
                mode = 1;
                break;
            }
            case 8:{
                mode = 1;
                break;
            }
            case 9:{
                mode = 1;
                break;
            }
            case 10:{
                mode = 1;
                break;
            }
            case 11:{
                mode = 1;
                break;
            }
            case 12:{
                mode = 1;
                break;
            }
            case 13:{
                mode = 1;
                break;
            }
            case 14:{
                mode = 1;
                break;
            }
            case 15:{
                mode = 1;
                break;
            }
            case 16:{
                mode = 1;
                break;
            }
            case 17:{
                mode = 1;
                break;
            }
            case 18:{
                mode = 1;
                break;
            }
            case 19:{
                mode = 1;
                break;
            }
            case 20:{
                mode = 1;
                break;
            }
            case 21:{
                mode = 1;
                break;
            }
            case 22:{
                mode = 1;
                break;
            }
            case 23:{
                mode = 1;
                break;
            }
            case 24:{
                mode = 1;
                break;
            }
            case 25:{
                mode = 1;
                break;
            }
            case 26:{
                mode = 1;
                break;
            }

            // Catches 27 and any value outside 0 to 26, so mode is set whatever the viewType.
            default:{
                mode = 1;
                break;
            }
        }

    }

    /**
     * Stores the list in the inherited appInfos for every viewType by assigning the reference, so
     * later changes to the same list are seen by later getItem calls. getItem iterates the list as
     * List<FreeStyleAppInfo>, so each element must be a FreeStyleAppInfo. The list must be
     * non-null by the time getItem runs, because the for-each loop dereferences it.
     */
    @Override
    public void setItems(ArrayList items) {

        switch (viewType){
            case 0:{
                // The raw ArrayList is stored unchanged; no element type is checked at this point.
                appInfos = items;
                break;
            }case 1:{
                appInfos = items;
                break;
            }case 2:{
                appInfos = items;
                break;
            }case 3:{
                appInfos = items;
                break;
            }case 4:{
                appInfos = items;
                break;
            }case 5:{
                appInfos = items;
                break;
            }case 6:{
                appInfos = items;
                break;
            }case 7:{
                appInfos = items;
                break;
            }case 8:{
                appInfos = items;
                break;
            }case 9:{
                appInfos = items;
                break;
            }case 10:{
                appInfos = items;
                break;
            }case 11:{
                appInfos = items;
                break;
            }case 12:{
                appInfos = items;
                break;
            }case 13:{
                appInfos = items;
                break;
            }case 14:{
                appInfos = items;
                break;
            }case 15:{
                appInfos = items;
                break;
            }case 16:{
                appInfos = items;
                break;
            }case 17:{
                appInfos = items;
                break;
            }case 18:{
                appInfos = items;
                break;
            }case 19:{
                appInfos = items;
                break;
            }case 20:{
                appInfos = items;
                break;
            }
            case 21:{
                appInfos = items;
                break;
            }
            case 22:{
                appInfos = items;
                break;
            }
            case 23:{
                appInfos = items;
                break;
            }
            case 24:{
                appInfos = items;
                break;
            }
            case 25:{
                appInfos = items;
                break;
            }
            case 26:{
                appInfos = items;
                break;
            }
            default:{
                appInfos = items;
                break;
            }
        }

    }

    /**
     * Copies the flag into showTitle for every viewType. Passing true makes later getItem calls
     * set the shortcut title on app views; passing false makes them hide the title with GONE.
     */
    @Override
    public void setLoading(boolean finished) {

        switch (viewType){
            case 0:{
                // A plain assignment; no existing view is revisited, so titles change only on
                // views built after this call.
                showTitle = finished;
                break;
            }case 1:{
                showTitle = finished;
                break;
            }case 2:{
                showTitle = finished;
                break;
            }case 3:{
                showTitle = finished;
                break;
            }case 4:{
                showTitle = finished;
                break;
            }case 5:{
                showTitle = finished;
                break;
            }case 6:{
                showTitle = finished;
                break;
            }case 7:{
                showTitle = finished;
                break;
            }case 8:{
                showTitle = finished;
                break;
            }case 9:{
                showTitle = finished;
                break;
            }case 10:{
                showTitle = finished;
                break;
            }case 11:{
                showTitle = finished;
                break;
            }case 12:{
                showTitle = finished;
                break;
            }case 13:{
                showTitle = finished;
                break;
            }case 14:{
                showTitle = finished;
                break;
            }case 15:{
                showTitle = finished;
                break;
            }case 16:{
                showTitle = finished;
                break;
            }case 17:{
                showTitle = finished;
                break;
            }case 18:{
                showTitle = finished;
                break;
            }case 19:{
                showTitle = finished;
                break;
            }case 20:{
                showTitle = finished;
                break;
            }
            case 21:{
                showTitle = finished;
                break;
            }
            case 22:{
                showTitle = finished;
                break;
            }
            case 23:{
                showTitle = finished;
                break;
            }
            case 24:{
                showTitle = finished;
                break;
            }
            case 25:{
                showTitle = finished;
                break;
            }
            case 26:{
                showTitle = finished;
                break;
            }
            default:{
                showTitle = finished;
                break;
            }
        }

    }

    /**
     * Hides the given ImageView with INVISIBLE for every viewType. INVISIBLE keeps the view's
     * space in its parent's layout, unlike GONE. A null argument throws NullPointerException on
     * the first call.
     */
    @Override
    public void setIconView(ImageView iv) {

        switch (viewType){
            case 0:{
                // No case shows the icon view, so this method's effect is the same for every
                // layout.
                iv.setVisibility(View.INVISIBLE);
                break;
            }
            case 1:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }case 2:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }case 3:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }case 4:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }case 5:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }case 6:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }
            case 7:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }
            case 8:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }case 9:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }case 10:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }case 11:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }case 12:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }case 13:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }case 14:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }case 15:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }case 16:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }case 17:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }case 18:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }case 19:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }case 20:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }
            case 21:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }
            case 22:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }
            case 23:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }
            case 24:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }
            case 25:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }
            case 26:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }
            default:{
                iv.setVisibility(View.INVISIBLE);
                break;
            }
        }

    }

    /**
     * Overwrites itemCount with appCount for every viewType, replacing the table length set by the
     * first constructor. getItemCount then reports appCount, and for viewType 27 a count of 13 or
     * more moves getHolder to its second formula. For two-dimensional tables getHolder indexes by
     * position, so a caller looping up to getItemCount needs appCount no larger than the table
     * length.
     */
    @Override
    public void setSelection(int appCount) {
        switch (viewType){
            case 0:{
                itemCount = appCount;
                break;
            }
            case 1:{
                itemCount = appCount;
                break;
            }case 2:{
                itemCount = appCount;
                break;
            }case 3:{
                itemCount = appCount;
                break;
            }case 4:{
                itemCount = appCount;
                break;
            }case 5:{
                itemCount = appCount;
                break;
            }case 6:{
                itemCount = appCount;
                break;
            }case 7:{
                itemCount = appCount;
                break;
            }case 8:{
                itemCount = appCount;
                break;
            }case 9:{
                itemCount = appCount;
                break;
            }case 10:{
                itemCount = appCount;
                break;
            }case 11:{
                itemCount = appCount;
                break;
            }case 12:{
                itemCount = appCount;
                break;
            }case 13:{
                itemCount = appCount;
                break;
            }case 14:{
                itemCount = appCount;
                break;
            }
            case 15:{
                itemCount = appCount;
                break;
            }
            case 16:{
                itemCount = appCount;
                break;
            }
            case 17:{
                itemCount = appCount;
                break;
            }
            case 18:{
                itemCount = appCount;
                break;
            }
            case 19:{
                itemCount = appCount;
                break;
            }
            case 20:{
                itemCount = appCount;
                break;
            }
            case 21:{
                itemCount = appCount;
                break;
            }
            case 22:{
                itemCount = appCount;
                break;
            }
            case 23:{
                itemCount = appCount;
                break;
            }
            case 24:{
                itemCount = appCount;
                break;
            }
            case 25:{
                itemCount = appCount;
                break;
            }
            case 26:{
                itemCount = appCount;
                break;
            }
            default:{
                itemCount = appCount;
                break;
            }
        }
    }

    /**
     * Builds the View for slot id. It finds the first FreeStyleAppInfo in appInfos whose position
     * equals id, then the first entry in the inherited shortcuts with the same ComponentName. With
     * both found it inflates an app item. With no app info for the slot it inflates the add-item
     * placeholder. With an app info but no matching shortcut it returns null. viewTypes 15 to 26
     * delegate to private builders, and values outside 0 to 26 take the default branch, which sets
     * layout params directly.
     */
    @Override
    public View getItem(int id) {

        switch (viewType){
            // In mode 0 the size is the width-derived step and in mode 1 it is the app icon
            // dimension. Icon bitmaps go through loadIcon, and layout is handed to
            // ViewUtils.setupCard or setupIdView. Cases 1 to 6, 12 and 13 repeat this body
            // unchanged.
            case 0:{
                // An eighth of the inherited width in pixels, truncated: both 1080 and 1085 give
                // 135. It is the same step getHolder uses to space the slots.
                final int w = width / 8;
                int size = 0;
                // If mode is neither 0 nor 1, size stays 0, and that zero is what the placeholder
                // is given as its width and height.
                switch (mode) {
                    case 0:
                        size = w;
                        break;
                    case 1:
                        // getDimensionPixelSize converts the dimension to whole pixels for the
                        // current display density, so in mode 1 the size does not follow the
                        // widget width.
                        size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                        break;
                }

                // Linear scan over the app list. If two entries share a position, the earlier one
                // in list order is shown, because the branch returns before later entries are
                // reached.
                for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
                    // Slot ids are compared with the position stored on each entry, not with the
                    // entry's index in the list, so the list does not have to be in slot order.
                    if (freeStyleAppInfo.position == id) {
                        ComponentName componentName = freeStyleAppInfo.app.componentName;
                        ShortcutInfo3 foundShoutInfo = null;
                        // Matches with ComponentName.equals, which compares package and class
                        // names. The first match in iteration order wins, because of the break.
                        for (ShortcutInfo3 shortcutInfo : shortcuts) {
                            if (shortcutInfo.componentName.equals(componentName)) {
                                foundShoutInfo = shortcutInfo;
                                break;
                            }
                        }
                        View view = null;
                        // Without a matching shortcut the view stays null and the method returns
                        // null below instead of a placeholder. Callers must therefore accept a
                        // null View for a slot that has an app assigned.
                        if (foundShoutInfo != null) {
                            // Mode 0 inflates the edit-mode item layout and mode 1 the show-mode
                            // one. Both layouts need the icon and title ids, because the results
                            // are cast and used without a null check.
                            switch (mode) {
                                case 0:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                                    break;
                                case 1:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                    break;
                            }
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            // loadIcon prefers the reshaped bitmap and falls back to the
                            // shortcut's own icon when reshaping returns null.
                            Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                            icon.setImageBitmap(bitmap);
                            // The touch listener is attached to the whole item view, not to the
                            // icon alone. The click listener is passed to setupCard below.
                            view.setOnTouchListener(touchListener);
                            // The flag is read once here, so a later setLoading call does not
                            // change this view's title.
                            if (this.showTitle) {
                                title.setText(foundShoutInfo.title);
                            } else {
                                // GONE rather than INVISIBLE, so the hidden title takes no room in
                                // the item layout.
                                title.setVisibility(View.GONE);
                            }
                            // Stores the ComponentName on the view so any code holding the view
                            // can get back the app it shows through getTag.
                            view.setTag(componentName);
                        }
                        // Null here means the shortcut lookup failed; an empty slot never reaches
                        // this line.
                        if (view == null) return null;
                        // Only the vertical scale is set directly here. The same scale is passed
                        // to setupCard together with the slot size and a WRAP_CONTENT height.
                        view.setScaleY(scale);
                        ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                        // The slot id becomes the view id, so getId on a clicked view returns the
                        // slot index that getItem was asked for.
                        view.setId(id);
                        return view;
                    }
                }

                // Reached only when no app info has this position. The add-item layout is
                // inflated, and setupIdView receives size for both width and height, plus the
                // click listener and the slot id.
                View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ViewUtils.setupIdView(size,size, view,clickListener,id);
                // Unlike the app item above, the placeholder has both scale axes set directly.
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;
            }
            // Same body as case 0. At width 720 in mode 0 each slot is 90 pixels wide, matching
            // the 90-pixel step between adjacent columns in getHolder.
            case 1:{
                final int w = width / 8;
                int size = 0;
                switch (mode) {
                    case 0:
                        size = w;
                        break;
                    case 1:
                        size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                        break;
                }

                for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
                    if (freeStyleAppInfo.position == id) {
                        ComponentName componentName = freeStyleAppInfo.app.componentName;
                        ShortcutInfo3 foundShoutInfo = null;
                        for (ShortcutInfo3 shortcutInfo : shortcuts) {
                            if (shortcutInfo.componentName.equals(componentName)) {
                                foundShoutInfo = shortcutInfo;
                                break;
                            }
                        }
                        View view = null;
                        if (foundShoutInfo != null) {
                            switch (mode) {
                                case 0:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                                    break;
                                case 1:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                    break;
                            }
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                            icon.setImageBitmap(bitmap);
                            view.setOnTouchListener(touchListener);
                            if (this.showTitle) {
                                title.setText(foundShoutInfo.title);
                            } else {
                                title.setVisibility(View.GONE);
                            }
                            view.setTag(componentName);
                        }
                        // As in case 0, an app assigned to a slot with no shortcut yields null
                        // here rather than the add-item view.
                        if (view == null) return null;
                        view.setScaleY(scale);
                        ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                        view.setId(id);
                        return view;
                    }
                }

                View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ViewUtils.setupIdView(size,size, view,clickListener,id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;
            }
            // Same body as case 0. With width 640 in mode 0 the size is 80 pixels; in mode 1 it is
            // the density-scaled icon dimension regardless of width.
            case 2:{
                final int w = width / 8;
                int size = 0;
                switch (mode) {
                    case 0:
                        size = w;
                        break;
                    case 1:
                        size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                        break;
                }

                for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
                    if (freeStyleAppInfo.position == id) {
                        ComponentName componentName = freeStyleAppInfo.app.componentName;
                        ShortcutInfo3 foundShoutInfo = null;
                        for (ShortcutInfo3 shortcutInfo : shortcuts) {
                            if (shortcutInfo.componentName.equals(componentName)) {
                                foundShoutInfo = shortcutInfo;
                                break;
                            }
                        }
                        View view = null;
                        if (foundShoutInfo != null) {
                            switch (mode) {
                                case 0:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                                    break;
                                case 1:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                    break;
                            }
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                            icon.setImageBitmap(bitmap);
                            view.setOnTouchListener(touchListener);
                            if (this.showTitle) {
                                title.setText(foundShoutInfo.title);
                            } else {
                                title.setVisibility(View.GONE);
                            }
                            view.setTag(componentName);
                        }
                        if (view == null) return null;
                        view.setScaleY(scale);
                        ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                        view.setId(id);
                        return view;
                    }
                }

                View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ViewUtils.setupIdView(size,size, view,clickListener,id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;
            }
            // Same body as case 0. The size is computed once per call, before the scan, so both
            // the app item and the placeholder of this call use the same value.
            case 3:{
                final int w = width / 8;
                int size = 0;
                switch (mode) {
                    case 0:
                        size = w;
                        break;
                    case 1:
                        size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                        break;
                }

                for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
                    if (freeStyleAppInfo.position == id) {
                        ComponentName componentName = freeStyleAppInfo.app.componentName;
                        ShortcutInfo3 foundShoutInfo = null;
                        for (ShortcutInfo3 shortcutInfo : shortcuts) {
                            if (shortcutInfo.componentName.equals(componentName)) {
                                foundShoutInfo = shortcutInfo;
                                break;
                            }
                        }
                        View view = null;
                        if (foundShoutInfo != null) {
                            switch (mode) {
                                case 0:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                                    break;
                                case 1:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                    break;
                            }
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                            icon.setImageBitmap(bitmap);
                            view.setOnTouchListener(touchListener);
                            if (this.showTitle) {
                                title.setText(foundShoutInfo.title);
                            } else {
                                title.setVisibility(View.GONE);
                            }
                            view.setTag(componentName);
                        }
                        if (view == null) return null;
                        view.setScaleY(scale);
                        ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                        view.setId(id);
                        return view;
                    }
                }

                View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ViewUtils.setupIdView(size,size, view,clickListener,id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;
            }
            // Same body as case 0. An empty appInfos list sends every slot straight to the
            // add-item placeholder.
            case 4:{
                final int w = width / 8;
                int size = 0;
                switch (mode) {
                    case 0:
                        size = w;
                        break;
                    case 1:
                        size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                        break;
                }

                for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
                    if (freeStyleAppInfo.position == id) {
                        ComponentName componentName = freeStyleAppInfo.app.componentName;
                        ShortcutInfo3 foundShoutInfo = null;
                        for (ShortcutInfo3 shortcutInfo : shortcuts) {
                            if (shortcutInfo.componentName.equals(componentName)) {
                                foundShoutInfo = shortcutInfo;
                                break;
                            }
                        }
                        View view = null;
                        if (foundShoutInfo != null) {
                            switch (mode) {
                                case 0:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                                    break;
                                case 1:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                    break;
                            }
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                            icon.setImageBitmap(bitmap);
                            view.setOnTouchListener(touchListener);
                            if (this.showTitle) {
                                title.setText(foundShoutInfo.title);
                            } else {
                                title.setVisibility(View.GONE);
                            }
                            view.setTag(componentName);
                        }
                        if (view == null) return null;
                        view.setScaleY(scale);
                        ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                        view.setId(id);
                        return view;
                    }
                }

                View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ViewUtils.setupIdView(size,size, view,clickListener,id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;
            }
            // Same body as case 0. A width below 8 pixels makes w zero through integer division,
            // so mode 0 would lay slots out at zero size.
            case 5:{
                final int w = width / 8;
                int size = 0;
                switch (mode) {
                    case 0:
                        size = w;
                        break;
                    case 1:
                        size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                        break;
                }

                for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
                    if (freeStyleAppInfo.position == id) {
                        ComponentName componentName = freeStyleAppInfo.app.componentName;
                        ShortcutInfo3 foundShoutInfo = null;
                        for (ShortcutInfo3 shortcutInfo : shortcuts) {
                            if (shortcutInfo.componentName.equals(componentName)) {
                                foundShoutInfo = shortcutInfo;
                                break;
                            }
                        }
                        View view = null;
                        if (foundShoutInfo != null) {
                            switch (mode) {
                                case 0:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                                    break;
                                case 1:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                    break;
                            }
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                            icon.setImageBitmap(bitmap);
                            view.setOnTouchListener(touchListener);
                            if (this.showTitle) {
                                title.setText(foundShoutInfo.title);
                            } else {
                                title.setVisibility(View.GONE);
                            }
                            view.setTag(componentName);
                        }
                        if (view == null) return null;
                        view.setScaleY(scale);
                        ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                        view.setId(id);
                        return view;
                    }
                }

                View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ViewUtils.setupIdView(size,size, view,clickListener,id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;
            }
            // Same body as case 0, and the last case before the run of layouts that size edit mode
            // from a fixed dimension.
            case 6:{
                final int w = width / 8;
                int size = 0;
                switch (mode) {
                    case 0:
                        size = w;
                        break;
                    case 1:
                        size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                        break;
                }

                for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
                    if (freeStyleAppInfo.position == id) {
                        ComponentName componentName = freeStyleAppInfo.app.componentName;
                        ShortcutInfo3 foundShoutInfo = null;
                        for (ShortcutInfo3 shortcutInfo : shortcuts) {
                            if (shortcutInfo.componentName.equals(componentName)) {
                                foundShoutInfo = shortcutInfo;
                                break;
                            }
                        }
                        View view = null;
                        if (foundShoutInfo != null) {
                            switch (mode) {
                                case 0:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                                    break;
                                case 1:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                    break;
                            }
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                            icon.setImageBitmap(bitmap);
                            view.setOnTouchListener(touchListener);
                            if (this.showTitle) {
                                title.setText(foundShoutInfo.title);
                            } else {
                                title.setVisibility(View.GONE);
                            }
                            view.setTag(componentName);
                        }
                        if (view == null) return null;
                        view.setScaleY(scale);
                        ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                        view.setId(id);
                        return view;
                    }
                }

                View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ViewUtils.setupIdView(size,size, view,clickListener,id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;
            }
            // From here through case 11, and in case 14, mode 0 takes its size from the
            // kk_freewidget_add_itrm_size dimension instead of width/8. The edit-mode slot size is
            // therefore fixed in pixels for a given density and does not grow with the widget
            // width.
            case 7:{
                int size = 0;
                switch (mode) {
                    case 0:
                        size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                        break;
                    case 1:
                        size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                        break;
                }

                for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
                    if (freeStyleAppInfo.position == id) {
                        ComponentName componentName = freeStyleAppInfo.app.componentName;
                        ShortcutInfo3 foundShoutInfo = null;
                        for (ShortcutInfo3 shortcutInfo : shortcuts) {
                            if (shortcutInfo.componentName.equals(componentName)) {
                                foundShoutInfo = shortcutInfo;
                                break;
                            }
                        }
                        View view = null;
                        if (foundShoutInfo != null) {
                            switch (mode) {
                                case 0:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                                    break;
                                case 1:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                    break;
                            }
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                            icon.setImageBitmap(bitmap);
                            view.setOnTouchListener(touchListener);
                            if (this.showTitle) {
                                title.setText(foundShoutInfo.title);
                            } else {
                                title.setVisibility(View.GONE);
                            }
                            view.setTag(componentName);
                        }
                        // The fixed dimension chosen above is passed to setupCard here, so
                        // edit-mode items in this layout keep the same width on any widget size.
                        if (view == null) return null;
                        view.setScaleY(scale);
                        ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                        view.setId(id);
                        return view;
                    }
                }

                View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ViewUtils.setupIdView(size,size, view,clickListener,id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;
            }
            // Same sizing as case 7: the fixed dimension in mode 0 and the icon dimension in mode
            // 1, with icons through loadIcon.
            case 8:{
                int size = 0;
                switch (mode) {
                    case 0:
                        size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                        break;
                    case 1:
                        size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                        break;
                }

                for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
                    if (freeStyleAppInfo.position == id) {
                        ComponentName componentName = freeStyleAppInfo.app.componentName;
                        ShortcutInfo3 foundShoutInfo = null;
                        for (ShortcutInfo3 shortcutInfo : shortcuts) {
                            if (shortcutInfo.componentName.equals(componentName)) {
                                foundShoutInfo = shortcutInfo;
                                break;
                            }
                        }
                        View view = null;
                        if (foundShoutInfo != null) {
                            switch (mode) {
                                case 0:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                                    break;
                                case 1:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                    break;
                            }
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                            icon.setImageBitmap(bitmap);
                            view.setOnTouchListener(touchListener);
                            if (this.showTitle) {
                                title.setText(foundShoutInfo.title);
                            } else {
                                title.setVisibility(View.GONE);
                            }
                            view.setTag(componentName);
                        }
                        // A slot with an app but no shortcut returns null here, just as in the
                        // width-based cases.
                        if (view == null) return null;
                        view.setScaleY(scale);
                        ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                        view.setId(id);
                        return view;
                    }
                }

                View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ViewUtils.setupIdView(size,size, view,clickListener,id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;
            }
            // Same body as case 7. This layout has eight slots, so ids 0 to 7 are the ones
            // getItemCount leads a caller to request.
            case 9:{
                int size = 0;
                switch (mode) {
                    case 0:
                        size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                        break;
                    case 1:
                        size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                        break;
                }

                for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
                    if (freeStyleAppInfo.position == id) {
                        ComponentName componentName = freeStyleAppInfo.app.componentName;
                        ShortcutInfo3 foundShoutInfo = null;
                        for (ShortcutInfo3 shortcutInfo : shortcuts) {
                            if (shortcutInfo.componentName.equals(componentName)) {
                                foundShoutInfo = shortcutInfo;
                                break;
                            }
                        }
                        View view = null;
                        if (foundShoutInfo != null) {
                            switch (mode) {
                                case 0:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                                    break;
                                case 1:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                    break;
                            }
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                            icon.setImageBitmap(bitmap);
                            view.setOnTouchListener(touchListener);
                            if (this.showTitle) {
                                title.setText(foundShoutInfo.title);
                            } else {
                                title.setVisibility(View.GONE);
                            }
                            view.setTag(componentName);
                        }
                        if (view == null) return null;
                        view.setScaleY(scale);
                        ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                        view.setId(id);
                        return view;
                    }
                }

                View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ViewUtils.setupIdView(size,size, view,clickListener,id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;
            }
            // Same body as case 7, and the same fixed-dimension sizing.
            case 10:{
                int size = 0;
                switch (mode) {
                    case 0:
                        size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                        break;
                    case 1:
                        size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                        break;
                }

                for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
                    if (freeStyleAppInfo.position == id) {
                        ComponentName componentName = freeStyleAppInfo.app.componentName;
                        ShortcutInfo3 foundShoutInfo = null;
                        for (ShortcutInfo3 shortcutInfo : shortcuts) {
                            if (shortcutInfo.componentName.equals(componentName)) {
                                foundShoutInfo = shortcutInfo;
                                break;
                            }
                        }
                        View view = null;
                        if (foundShoutInfo != null) {
                            switch (mode) {
                                case 0:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                                    break;
                                case 1:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                    break;
                            }
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                            icon.setImageBitmap(bitmap);
                            view.setOnTouchListener(touchListener);
                            if (this.showTitle) {
                                title.setText(foundShoutInfo.title);
                            } else {
                                title.setVisibility(View.GONE);
                            }
                            view.setTag(componentName);
                        }
                        if (view == null) return null;
                        view.setScaleY(scale);
                        ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                        view.setId(id);
                        return view;
                    }
                }

                View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ViewUtils.setupIdView(size,size, view,clickListener,id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;
            }
            // Same body as case 7. Its placeholder is laid out square at the fixed dimension in
            // mode 0.
            case 11:{
                int size = 0;
                switch (mode) {
                    case 0:
                        size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                        break;
                    case 1:
                        size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                        break;
                }

                for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
                    if (freeStyleAppInfo.position == id) {
                        ComponentName componentName = freeStyleAppInfo.app.componentName;
                        ShortcutInfo3 foundShoutInfo = null;
                        for (ShortcutInfo3 shortcutInfo : shortcuts) {
                            if (shortcutInfo.componentName.equals(componentName)) {
                                foundShoutInfo = shortcutInfo;
                                break;
                            }
                        }
                        View view = null;
                        if (foundShoutInfo != null) {
                            switch (mode) {
                                case 0:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                                    break;
                                case 1:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                    break;
                            }
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                            icon.setImageBitmap(bitmap);
                            view.setOnTouchListener(touchListener);
                            if (this.showTitle) {
                                title.setText(foundShoutInfo.title);
                            } else {
                                title.setVisibility(View.GONE);
                            }
                            view.setTag(componentName);
                        }
                        if (view == null) return null;
                        view.setScaleY(scale);
                        ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                        view.setId(id);
                        return view;
                    }
                }

                View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ViewUtils.setupIdView(size,size, view,clickListener,id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;
            }
            // Back to the width-based size of case 0: width/8 in mode 0, for example 135 pixels at
            // width 1080.
            case 12:{
                final int w = width / 8;
                int size = 0;
                switch (mode) {
                    case 0:
                        size = w;
                        break;
                    case 1:
                        size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                        break;
                }

                for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
                    if (freeStyleAppInfo.position == id) {
                        ComponentName componentName = freeStyleAppInfo.app.componentName;
                        ShortcutInfo3 foundShoutInfo = null;
                        for (ShortcutInfo3 shortcutInfo : shortcuts) {
                            if (shortcutInfo.componentName.equals(componentName)) {
                                foundShoutInfo = shortcutInfo;
                                break;
                            }
                        }
                        View view = null;
                        if (foundShoutInfo != null) {
                            switch (mode) {
                                case 0:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                                    break;
                                case 1:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                    break;
                            }
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                            icon.setImageBitmap(bitmap);
                            view.setOnTouchListener(touchListener);
                            if (this.showTitle) {
                                title.setText(foundShoutInfo.title);
                            } else {
                                title.setVisibility(View.GONE);
                            }
                            view.setTag(componentName);
                        }
                        if (view == null) return null;
                        view.setScaleY(scale);
                        ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                        view.setId(id);
                        return view;
                    }
                }

                View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ViewUtils.setupIdView(size,size, view,clickListener,id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;
            }
            // Same width-based body as case 12.
            case 13:{
                final int w = width / 8;
                int size = 0;
                switch (mode) {
                    case 0:
                        size = w;
                        break;
                    case 1:
                        size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                        break;
                }

                for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
                    if (freeStyleAppInfo.position == id) {
                        ComponentName componentName = freeStyleAppInfo.app.componentName;
                        ShortcutInfo3 foundShoutInfo = null;
                        for (ShortcutInfo3 shortcutInfo : shortcuts) {
                            if (shortcutInfo.componentName.equals(componentName)) {
                                foundShoutInfo = shortcutInfo;
                                break;
                            }
                        }
                        View view = null;
                        if (foundShoutInfo != null) {
                            switch (mode) {
                                case 0:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                                    break;
                                case 1:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                    break;
                            }
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                            icon.setImageBitmap(bitmap);
                            view.setOnTouchListener(touchListener);
                            if (this.showTitle) {
                                title.setText(foundShoutInfo.title);
                            } else {
                                title.setVisibility(View.GONE);
                            }
                            view.setTag(componentName);
                        }
                        if (view == null) return null;
                        view.setScaleY(scale);
                        ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                        view.setId(id);
                        return view;
                    }
                }

                View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ViewUtils.setupIdView(size,size, view,clickListener,id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;
            }
            // Same fixed-dimension body as cases 7 to 11.
            case 14:{
                int size = 0;
                switch (mode) {
                    case 0:
                        size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                        break;
                    case 1:
                        size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                        break;
                }

                for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
                    if (freeStyleAppInfo.position == id) {
                        ComponentName componentName = freeStyleAppInfo.app.componentName;
                        ShortcutInfo3 foundShoutInfo = null;
                        for (ShortcutInfo3 shortcutInfo : shortcuts) {
                            if (shortcutInfo.componentName.equals(componentName)) {
                                foundShoutInfo = shortcutInfo;
                                break;
                            }
                        }
                        View view = null;
                        if (foundShoutInfo != null) {
                            switch (mode) {
                                case 0:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                                    break;
                                case 1:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                    break;
                            }
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                            icon.setImageBitmap(bitmap);
                            view.setOnTouchListener(touchListener);
                            if (this.showTitle) {
                                title.setText(foundShoutInfo.title);
                            } else {
                                title.setVisibility(View.GONE);
                            }
                            view.setTag(componentName);
                        }
                        if (view == null) return null;
                        view.setScaleY(scale);
                        ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                        view.setId(id);
                        return view;
                    }
                }

                View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ViewUtils.setupIdView(size,size, view,clickListener,id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;
            }

            // Cases 15 to 26 each delegate to one private builder. Only createAppItemViewD, used
            // for 18, differs from the others: in mode 0 it takes width/8, and it skips loadIcon.
            case 15:{
                return createAppItemViewA(id);
            }
            case 16:{
                return createAppItemViewB(id);
            }
            case 17:{
                return createAppItemViewC(id);
            }
            case 18:{
                // Layout 18 is the only one among the builders that sizes edit mode from the
                // width.
                return createAppItemViewD(id);
            }
            case 19:{
                return createAppItemViewE(id);
            }
            case 20:{
                return createAppItemViewF(id);
            }
            case 21:{
                return createAppItemViewG(id);
            }
            case 22:{
                return createAppItemViewH(id);
            }
            case 23:{
                return createAppItemViewI(id);
            }
            case 24:{
                return createAppItemViewJ(id);
            }
            case 25:{
                return createAppItemViewK(id);
            }
            case 26:{
                return createAppItemViewL(id);
            }
            // Reached for viewType 27 and any value outside 0 to 26. Unlike the other branches it
            // calls no ViewUtils helper: it sets both scales, the click listener, the id and the
            // layout params on the view itself.
            default:{
                final int w = width / 8;
                int size = 0;
                switch (mode) {
                    case 0:
                        size = w;
                        break;
                    case 1:
                        size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                        break;
                }

                // The scan and shortcut lookup work as in case 0, including the null return when
                // the shortcut is missing.
                for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
                    if (freeStyleAppInfo.position == id) {
                        ComponentName componentName = freeStyleAppInfo.app.componentName;
                        ShortcutInfo3 foundShoutInfo = null;
                        for (ShortcutInfo3 shortcutInfo : shortcuts) {
                            if (shortcutInfo.componentName.equals(componentName)) {
                                foundShoutInfo = shortcutInfo;
                                break;
                            }
                        }
                        View view = null;
                        if (foundShoutInfo != null) {
                            switch (mode) {
                                case 0:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                                    break;
                                case 1:
                                    view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                                    break;
                            }
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                            int iconSize = bitmap.getWidth();
                            icon.setImageBitmap(bitmap);
                            view.setOnTouchListener(touchListener);
                            if (this.showTitle) {
                                title.setText(foundShoutInfo.title);
                            } else {
                                title.setVisibility(View.GONE);
                            }
                            view.setTag(componentName);
                        }
                        if (view == null) return null;
                        // Both scale axes are set directly here, whereas the other branches set
                        // only Y and pass the scale to setupCard.
                        view.setScaleY(scale);
                        view.setScaleX(scale);
                        // In this branch the click listener goes straight onto the item view.
                        view.setOnClickListener(clickListener);
                        view.setId(id);
                        // Width is size and height is -2, the value of
                        // ViewGroup.LayoutParams.WRAP_CONTENT. The item is as wide as the slot
                        // size and as tall as its content.
                        view.setLayoutParams(new ViewGroup.LayoutParams(size, -2));
                        return view;
                    }
                }

                // The placeholder's add image, iv_add_item, is pinned to 2 by 2 pixels with
                // LinearLayout params, while the outer view gets a size-by-size box. In this
                // branch the placeholder is therefore mostly empty space.
                View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ((ImageView) view.findViewById(R.id.iv_add_item)).setLayoutParams(new LinearLayout.LayoutParams(2, 2));
                view.setOnClickListener(clickListener);
                view.setId(id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                return view;
            }
        }

    }

    /**
     * Builder for viewType 15, whose table has ten slots. Mode 0 sizes from the
     * kk_freewidget_add_itrm_size dimension and mode 1 from app_icon_size, and icons go through
     * loadIcon. The flow matches the getItem cases: app info by position, shortcut by
     * ComponentName, null when the shortcut is absent, placeholder when the slot is empty.
     */
    private final View createAppItemViewA(int id) {
        int size = 0;
        switch (mode) {
            case 0:
                size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                break;
            case 1:
                size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                break;
        }

        for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
            if (freeStyleAppInfo.position == id) {
                ComponentName componentName = freeStyleAppInfo.app.componentName;
                ShortcutInfo3 foundShoutInfo = null;
                for (ShortcutInfo3 shortcutInfo : shortcuts) {
                    if (shortcutInfo.componentName.equals(componentName)) {
                        foundShoutInfo = shortcutInfo;
                        break;
                    }
                }
                View view = null;
                if (foundShoutInfo != null) {
                    switch (mode) {
                        case 0:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            break;
                        case 1:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            break;
                    }
                    ImageView icon = (ImageView) view.findViewById(R.id.icon);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                    icon.setImageBitmap(bitmap);
                    view.setOnTouchListener(touchListener);
                    if (this.showTitle) {
                        title.setText(foundShoutInfo.title);
                    } else {
                        title.setVisibility(View.GONE);
                    }
                    view.setTag(componentName);
                }
                // Null only when the shortcut lookup failed for an occupied slot.
                if (view == null) return null;
                view.setScaleY(scale);
                ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                view.setId(id);
                return view;
            }
        }

        View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
        ViewUtils.setupIdView(size,size, view,clickListener,id);
        view.setScaleX(scale);
        view.setScaleY(scale);
        return view;
    }

    /**
     * Builder for viewType 16, whose table holds twelve slots including (4,4), which is farther
     * out than any other column. Its body is the same as createAppItemViewA.
     */
    private final View createAppItemViewB(int id) {
        int size = 0;
        switch (mode) {
            case 0:
                size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                break;
            case 1:
                size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                break;
        }

        for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
            if (freeStyleAppInfo.position == id) {
                ComponentName componentName = freeStyleAppInfo.app.componentName;
                ShortcutInfo3 foundShoutInfo = null;
                for (ShortcutInfo3 shortcutInfo : shortcuts) {
                    if (shortcutInfo.componentName.equals(componentName)) {
                        foundShoutInfo = shortcutInfo;
                        break;
                    }
                }
                View view = null;
                if (foundShoutInfo != null) {
                    switch (mode) {
                        case 0:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            break;
                        case 1:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            break;
                    }
                    ImageView icon = (ImageView) view.findViewById(R.id.icon);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                    icon.setImageBitmap(bitmap);
                    view.setOnTouchListener(touchListener);
                    if (this.showTitle) {
                        title.setText(foundShoutInfo.title);
                    } else {
                        title.setVisibility(View.GONE);
                    }
                    view.setTag(componentName);
                }
                // As in the other builders, a missing shortcut gives null rather than a
                // placeholder.
                if (view == null) return null;
                view.setScaleY(scale);
                ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                view.setId(id);
                return view;
            }
        }

        View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
        ViewUtils.setupIdView(size,size, view,clickListener,id);
        view.setScaleX(scale);
        view.setScaleY(scale);
        return view;
    }

    /**
     * Builder for viewType 17, twelve slots. It has the same fixed-dimension sizing and loadIcon
     * use as createAppItemViewA.
     */
    private final View createAppItemViewC(int id) {
        int size = 0;
        switch (mode) {
            case 0:
                size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                break;
            case 1:
                size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                break;
        }

        for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
            if (freeStyleAppInfo.position == id) {
                ComponentName componentName = freeStyleAppInfo.app.componentName;
                ShortcutInfo3 foundShoutInfo = null;
                for (ShortcutInfo3 shortcutInfo : shortcuts) {
                    if (shortcutInfo.componentName.equals(componentName)) {
                        foundShoutInfo = shortcutInfo;
                        break;
                    }
                }
                View view = null;
                if (foundShoutInfo != null) {
                    switch (mode) {
                        case 0:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            break;
                        case 1:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            break;
                    }
                    ImageView icon = (ImageView) view.findViewById(R.id.icon);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                    icon.setImageBitmap(bitmap);
                    view.setOnTouchListener(touchListener);
                    if (this.showTitle) {
                        title.setText(foundShoutInfo.title);
                    } else {
                        title.setVisibility(View.GONE);
                    }
                    view.setTag(componentName);
                }
                if (view == null) return null;
                view.setScaleY(scale);
                ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                view.setId(id);
                return view;
            }
        }

        View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
        ViewUtils.setupIdView(size,size, view,clickListener,id);
        view.setScaleX(scale);
        view.setScaleY(scale);
        return view;
    }
    /**
     * The shortcut's icon as the slots show it: redrawn in the launcher's icon shape where the shape
     * routine gives one, else the icon as it is.
     */
    private Bitmap loadIcon(Bitmap icon) {
        Bitmap shaped = IconShapeHelper.normalizeIcon(icon);
        return shaped != null ? shaped : icon;
    }
    /**
     * Builder for viewType 18, the odd-valued square ring. It differs from the other builders in
     * two ways: mode 0 uses width/8, the same step getHolder spaces slots by, and the icon is set
     * as stored on the shortcut, without loadIcon.
     */
    private final View createAppItemViewD(int id) {
        int size = 0;
        switch (mode) {
            case 0:
                // At width 1080 this is 135 pixels, while neighbouring ring slots sit two columns,
                // 270 pixels, apart. Each slot is therefore half as wide as the spacing.
                size = width/8;
                break;
            case 1:
                size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                break;
        }

        for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
            if (freeStyleAppInfo.position == id) {
                ComponentName componentName = freeStyleAppInfo.app.componentName;
                ShortcutInfo3 foundShoutInfo = null;
                for (ShortcutInfo3 shortcutInfo : shortcuts) {
                    if (shortcutInfo.componentName.equals(componentName)) {
                        foundShoutInfo = shortcutInfo;
                        break;
                    }
                }
                View view = null;
                if (foundShoutInfo != null) {
                    switch (mode) {
                        case 0:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            break;
                        case 1:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            break;
                    }
                    ImageView icon = (ImageView) view.findViewById(R.id.icon);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    // The shortcut bitmap is used as stored, so the reshaping done by loadIcon in
                    // every other branch is not applied in this layout.
                    Bitmap bitmap = foundShoutInfo.icon;
                    icon.setImageBitmap(bitmap);
                    view.setOnTouchListener(touchListener);
                    if (this.showTitle) {
                        title.setText(foundShoutInfo.title);
                    } else {
                        title.setVisibility(View.GONE);
                    }
                    view.setTag(componentName);
                }
                if (view == null) return null;
                view.setScaleY(scale);
                ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                view.setId(id);
                return view;
            }
        }

        View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
        ViewUtils.setupIdView(size,size, view,clickListener,id);
        view.setScaleX(scale);
        view.setScaleY(scale);
        return view;
    }
    /**
     * Builder for viewType 19, ten slots. It uses the fixed dimension in mode 0 and loadIcon for
     * icons.
     */
    private final View createAppItemViewE(int id) {
        int size = 0;
        switch (mode) {
            case 0:
                size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                break;
            case 1:
                size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                break;
        }

        for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
            if (freeStyleAppInfo.position == id) {
                ComponentName componentName = freeStyleAppInfo.app.componentName;
                ShortcutInfo3 foundShoutInfo = null;
                for (ShortcutInfo3 shortcutInfo : shortcuts) {
                    if (shortcutInfo.componentName.equals(componentName)) {
                        foundShoutInfo = shortcutInfo;
                        break;
                    }
                }
                View view = null;
                if (foundShoutInfo != null) {
                    switch (mode) {
                        case 0:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            break;
                        case 1:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            break;
                    }
                    ImageView icon = (ImageView) view.findViewById(R.id.icon);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                    icon.setImageBitmap(bitmap);
                    view.setOnTouchListener(touchListener);
                    if (this.showTitle) {
                        title.setText(foundShoutInfo.title);
                    } else {
                        title.setVisibility(View.GONE);
                    }
                    view.setTag(componentName);
                }
                if (view == null) return null;
                view.setScaleY(scale);
                ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                view.setId(id);
                return view;
            }
        }

        View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
        ViewUtils.setupIdView(size,size, view,clickListener,id);
        view.setScaleX(scale);
        view.setScaleY(scale);
        return view;
    }
    /**
     * Builder for viewType 20, eight slots, with the same sizing and icon handling as
     * createAppItemViewE.
     */
    private final View createAppItemViewF(int id) {
        int size = 0;
        switch (mode) {
            case 0:

                size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                break;
            case 1:
                size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                break;
        }

        for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
            if (freeStyleAppInfo.position == id) {
                ComponentName componentName = freeStyleAppInfo.app.componentName;
                ShortcutInfo3 foundShoutInfo = null;
                for (ShortcutInfo3 shortcutInfo : shortcuts) {
                    if (shortcutInfo.componentName.equals(componentName)) {
                        foundShoutInfo = shortcutInfo;
                        break;
                    }
                }
                View view = null;
                if (foundShoutInfo != null) {
                    switch (mode) {
                        case 0:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            break;
                        case 1:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            break;
                    }
                    ImageView icon = (ImageView) view.findViewById(R.id.icon);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                    icon.setImageBitmap(bitmap);
                    view.setOnTouchListener(touchListener);
                    if (this.showTitle) {
                        title.setText(foundShoutInfo.title);
                    } else {
                        title.setVisibility(View.GONE);
                    }
                    view.setTag(componentName);
                }
                if (view == null) return null;
                view.setScaleY(scale);
                ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                view.setId(id);
                return view;
            }
        }

        View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
        ViewUtils.setupIdView(size,size, view,clickListener,id);
        view.setScaleX(scale);
        view.setScaleY(scale);
        return view;
    }
    /**
     * Builder for viewType 21, ten slots in an open loop. The body is identical to the other
     * fixed-dimension builders.
     */
    private final View createAppItemViewG(int id) {
        int size = 0;
        switch (mode) {
            case 0:
                size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                break;
            case 1:
                size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                break;
        }

        for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
            if (freeStyleAppInfo.position == id) {
                ComponentName componentName = freeStyleAppInfo.app.componentName;
                ShortcutInfo3 foundShoutInfo = null;
                for (ShortcutInfo3 shortcutInfo : shortcuts) {
                    if (shortcutInfo.componentName.equals(componentName)) {
                        foundShoutInfo = shortcutInfo;
                        break;
                    }
                }
                View view = null;
                if (foundShoutInfo != null) {
                    switch (mode) {
                        case 0:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            break;
                        case 1:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            break;
                    }
                    ImageView icon = (ImageView) view.findViewById(R.id.icon);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                    icon.setImageBitmap(bitmap);
                    view.setOnTouchListener(touchListener);
                    if (this.showTitle) {
                        title.setText(foundShoutInfo.title);
                    } else {
                        title.setVisibility(View.GONE);
                    }
                    view.setTag(componentName);
                }
                if (view == null) return null;
                view.setScaleY(scale);
                ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                view.setId(id);
                return view;
            }
        }

        View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
        ViewUtils.setupIdView(size,size, view,clickListener,id);
        view.setScaleX(scale);
        view.setScaleY(scale);
        return view;
    }
    /**
     * Builder for viewType 22. The first constructor has no case for 22, so its layout uses the
     * twelve-entry default table.
     */
    private final View createAppItemViewH(int id) {
        int size = 0;
        switch (mode) {
            case 0:
                size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                break;
            case 1:
                size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                break;
        }

        for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
            if (freeStyleAppInfo.position == id) {
                ComponentName componentName = freeStyleAppInfo.app.componentName;
                ShortcutInfo3 foundShoutInfo = null;
                for (ShortcutInfo3 shortcutInfo : shortcuts) {
                    if (shortcutInfo.componentName.equals(componentName)) {
                        foundShoutInfo = shortcutInfo;
                        break;
                    }
                }
                View view = null;
                if (foundShoutInfo != null) {
                    switch (mode) {
                        case 0:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            break;
                        case 1:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            break;
                    }
                    ImageView icon = (ImageView) view.findViewById(R.id.icon);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                    icon.setImageBitmap(bitmap);
                    view.setOnTouchListener(touchListener);
                    if (this.showTitle) {
                        title.setText(foundShoutInfo.title);
                    } else {
                        title.setVisibility(View.GONE);
                    }
                    view.setTag(componentName);
                }
                if (view == null) return null;
                view.setScaleY(scale);
                ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                view.setId(id);
                return view;
            }
        }

        View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
        ViewUtils.setupIdView(size,size, view,clickListener,id);
        view.setScaleX(scale);
        view.setScaleY(scale);
        return view;
    }
    /**
     * Builder for viewType 23, also on the default twelve-slot table, with the fixed dimension in
     * mode 0.
     */
    private final View createAppItemViewI(int id) {
        int size = 0;
        switch (mode) {
            case 0:
                size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                break;
            case 1:
                size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                break;
        }

        for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
            if (freeStyleAppInfo.position == id) {
                ComponentName componentName = freeStyleAppInfo.app.componentName;
                ShortcutInfo3 foundShoutInfo = null;
                for (ShortcutInfo3 shortcutInfo : shortcuts) {
                    if (shortcutInfo.componentName.equals(componentName)) {
                        foundShoutInfo = shortcutInfo;
                        break;
                    }
                }
                View view = null;
                if (foundShoutInfo != null) {
                    switch (mode) {
                        case 0:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            break;
                        case 1:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            break;
                    }
                    ImageView icon = (ImageView) view.findViewById(R.id.icon);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                    icon.setImageBitmap(bitmap);
                    view.setOnTouchListener(touchListener);
                    if (this.showTitle) {
                        title.setText(foundShoutInfo.title);
                    } else {
                        title.setVisibility(View.GONE);
                    }
                    view.setTag(componentName);
                }
                if (view == null) return null;
                view.setScaleY(scale);
                ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                view.setId(id);
                return view;
            }
        }

        View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
        ViewUtils.setupIdView(size,size, view,clickListener,id);
        view.setScaleX(scale);
        view.setScaleY(scale);
        return view;
    }
    /**
     * Builder for viewType 24, on the default table. A slot with no assigned app gets a square
     * placeholder at the chosen size.
     */
    private final View createAppItemViewJ(int id) {
        int size = 0;
        switch (mode) {
            case 0:
                size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                break;
            case 1:
                size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                break;
        }

        for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
            if (freeStyleAppInfo.position == id) {
                ComponentName componentName = freeStyleAppInfo.app.componentName;
                ShortcutInfo3 foundShoutInfo = null;
                for (ShortcutInfo3 shortcutInfo : shortcuts) {
                    if (shortcutInfo.componentName.equals(componentName)) {
                        foundShoutInfo = shortcutInfo;
                        break;
                    }
                }
                View view = null;
                if (foundShoutInfo != null) {
                    switch (mode) {
                        case 0:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            break;
                        case 1:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            break;
                    }
                    ImageView icon = (ImageView) view.findViewById(R.id.icon);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                    icon.setImageBitmap(bitmap);
                    view.setOnTouchListener(touchListener);
                    if (this.showTitle) {
                        title.setText(foundShoutInfo.title);
                    } else {
                        title.setVisibility(View.GONE);
                    }
                    view.setTag(componentName);
                }
                if (view == null) return null;
                view.setScaleY(scale);
                ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                view.setId(id);
                return view;
            }
        }

        View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
        ViewUtils.setupIdView(size,size, view,clickListener,id);
        view.setScaleX(scale);
        view.setScaleY(scale);
        return view;
    }

    /**
     * Builder for viewType 25, on the default table, with the same null-on-missing-shortcut rule
     * as the other builders.
     */
    private final View createAppItemViewK(int id) {
        int size = 0;
        switch (mode) {
            case 0:
                size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                break;
            case 1:
                size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                break;
        }

        for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
            if (freeStyleAppInfo.position == id) {
                ComponentName componentName = freeStyleAppInfo.app.componentName;
                ShortcutInfo3 foundShoutInfo = null;
                for (ShortcutInfo3 shortcutInfo : shortcuts) {
                    if (shortcutInfo.componentName.equals(componentName)) {
                        foundShoutInfo = shortcutInfo;
                        break;
                    }
                }
                View view = null;
                if (foundShoutInfo != null) {
                    switch (mode) {
                        case 0:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            break;
                        case 1:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            break;
                    }
                    ImageView icon = (ImageView) view.findViewById(R.id.icon);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                    icon.setImageBitmap(bitmap);
                    view.setOnTouchListener(touchListener);
                    if (this.showTitle) {
                        title.setText(foundShoutInfo.title);
                    } else {
                        title.setVisibility(View.GONE);
                    }
                    view.setTag(componentName);
                }
                if (view == null) return null;
                view.setScaleY(scale);
                ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                view.setId(id);
                return view;
            }
        }

        View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
        ViewUtils.setupIdView(size,size, view,clickListener,id);
        view.setScaleX(scale);
        view.setScaleY(scale);
        return view;
    }
    /**
     * Builder for viewType 26, the last explicit case in getItem, also on the default twelve-slot
     * table.
     */
    private final View createAppItemViewL(int id) {
        int size = 0;
        switch (mode) {
            case 0:
                size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                break;
            case 1:
                size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                break;
        }

        for (FreeStyleAppInfo freeStyleAppInfo : (List<FreeStyleAppInfo>) appInfos) {
            if (freeStyleAppInfo.position == id) {
                ComponentName componentName = freeStyleAppInfo.app.componentName;
                ShortcutInfo3 foundShoutInfo = null;
                for (ShortcutInfo3 shortcutInfo : shortcuts) {
                    if (shortcutInfo.componentName.equals(componentName)) {
                        foundShoutInfo = shortcutInfo;
                        break;
                    }
                }
                View view = null;
                if (foundShoutInfo != null) {
                    switch (mode) {
                        case 0:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                            break;
                        case 1:
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                            break;
                    }
                    ImageView icon = (ImageView) view.findViewById(R.id.icon);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    Bitmap bitmap = loadIcon(foundShoutInfo.icon);
                    icon.setImageBitmap(bitmap);
                    view.setOnTouchListener(touchListener);
                    if (this.showTitle) {
                        title.setText(foundShoutInfo.title);
                    } else {
                        title.setVisibility(View.GONE);
                    }
                    view.setTag(componentName);
                }
                if (view == null) return null;
                view.setScaleY(scale);
                ViewUtils.setupCard(view, scale, size, ViewGroup.LayoutParams.WRAP_CONTENT, clickListener);
                view.setId(id);
                return view;
            }
        }

        View view = View.inflate(context, R.layout.freestyle_widget_additem, null);
        ViewUtils.setupIdView(size,size, view,clickListener,id);
        view.setScaleX(scale);
        view.setScaleY(scale);
        return view;
    }

    /**
     * Returns itemCount in every branch, so it reports the first constructor's table length until
     * setSelection replaces it. After the three-argument constructor it reports 0 until then.
     */
    @Override
    public int getItemCount() {

        // The switch does not change the result; each branch and the default return the same
        // field.
        switch (viewType){
            case 0:{
                return itemCount;
            }
            case 1:{
                return itemCount;
            }case 2:{
                return itemCount;
            }case 3:{
                return itemCount;
            }case 4:{
                return itemCount;
            }case 5:{
                return itemCount;
            }case 6:{
                return itemCount;
            }case 7:{
                return itemCount;
            }case 8:{
                return itemCount;
            }case 9:{
                return itemCount;
            }case 10:{
                return itemCount;
            }case 11:{
                return itemCount;
            }case 12:{
                return itemCount;
            }case 13:{
                return itemCount;
            }case 14:{
                return itemCount;
            }
            case 15:{
                return itemCount;
            }
            case 16:{
                return itemCount;
            }
            case 17:{
                return itemCount;
            }
            case 18:{
                return itemCount;
            }
            case 19:{
                return itemCount;
            }
            case 20:{
                return itemCount;
            }
            case 21:{
                return itemCount;
            }
            case 22:{
                return itemCount;
            }
            case 23:{
                return itemCount;
            }
            case 24:{
                return itemCount;
            }
            case 25:{
                return itemCount;
            }
            case 26:{
                return itemCount;
            }
            default:{
                return itemCount;
            }
        }
    }

    /**
     * Converts a slot position into a pixel point from the coordinate table. For two-dimensional
     * tables, x is width/8 times the column value, computed in integers. y is (row minus one half)
     * times width/8, computed in float and truncated toward zero, so each row is shifted half a
     * step toward negative y. position must be inside the table, which holds itemCount entries as
     * the first constructor built it.
     */
    @Override
    public Point2F getHolder(int position) {
        // These stay 0 when the default branch's bound check rejects the position; for example, a
        // position of 13 with fewer than 13 slots gives the point (0,0).
        int x = 0;
        int y = 0;
        switch (viewType){
            case 0:{
                // The cast to int[][] holds here because the first constructor gives viewTypes 0
                // to 26 a two-dimensional table; 0 and 22 to 26 get the default one.
                int[] g = ((int[][])gridPositions)[position];
                // width/8 is divided first, so the remainder is dropped before multiplying. Width
                // 1085 with column -3 gives 135 times -3, which is -405.
                x = width /8 * g[0];
                // Float arithmetic. At width 1080, row 4 gives (4 - 0.5) × 1080 / 8 = 472.5,
                // truncated to 472. Row -4 gives -607.5, which becomes -607 because the int cast
                // truncates toward zero.
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 1 at width 720: slot 0 is (-3,-4), giving x = 90 × -3 = -270 and y = -4.5 ×
            // 90 = -405.
            case 1:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }case 2:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }case 3:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }case 4:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }case 5:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 6 at width 720: slot 9 is (3,3), giving x = 270 and y = 2.5 × 90 = 225.
            case 6:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 7 at width 1080: slot 5 is (-1,0), giving x = -135 and y = -67.5, truncated
            // to -67.
            case 7:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 8 at width 720: the centre slot 4 is (0,0), giving x = 0 and y = -45. The
            // middle of the shape sits half a step toward negative y.
            case 8:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 9 at width 720: slot 7 is (-3,4), giving x = -270 and y = 315.
            case 9:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 10 at width 800: slot 6 is (1,-2), giving x = 100 and y = -2.5 × 100 = -250.
            case 10:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 11 at width 720: the last slot, 7, is (3,4), giving x = 270 and y = 315.
            case 11:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 12 lists its left column in reverse order. At width 720, slot 0 is (-3,4),
            // giving x = -270 and y = 315, and slot 6 is (0,0), giving (0,-45).
            case 12:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 13 at width 720: slot 12 is (3,-4), giving x = 270 and y = -405, while slot 8
            // is (3,4), giving y = 315.
            case 13:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 14 at width 1000: the step is 125, and slot 0 is (-1,-4), giving x = -125 and
            // y = -562.5, truncated to -562.
            case 14:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 15 at width 720: slot 4 is (-1,-4), giving x = -90 and y = -405.
            case 15:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);

                break;
            }

            // Layout 16 at width 720: slot 11 is (4,4), giving x = 360, half the width, and y =
            // 315.
            case 16:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 17 at width 720: slot 10 is (2,2), giving x = 180 and y = 1.5 × 90 = 135.
            case 17:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 18 at width 720: slot 0 is (-3,-3), giving y = -315, and slot 6 is (3,3),
            // giving y = 225. The half-step shift makes the ring asymmetric about y = 0.
            case 18:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 19 at width 1080: slot 3 is (-3,-2), giving x = -405 and y = -337.5,
            // truncated to -337.
            case 19:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 20 at width 720: slot 7 is (0,4), the end of the centre column, giving x = 0
            // and y = 315.
            case 20:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 21 at width 720: slot 4 is (-1,4), giving x = -90 and y = 315.
            case 21:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 22 uses the default table. At width 720, slot 10 is (-1,0), giving x = -90
            // and y = -45.
            case 22:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 23, default table: at width 800, slot 0 is (-3,4), giving x = -300 and y =
            // 350.
            case 23:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 24, default table: at width 720, slot 4 is (-1,-4), giving x = -90 and y =
            // -405.
            case 24:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 25, default table: at width 1080, slot 11 is (1,0), giving x = 135 and y =
            // -67.
            case 25:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Layout 26, default table: at width 720, slot 9 is (3,4), giving x = 270 and y = 315.
            case 26:{
                int[] g = ((int[][])gridPositions)[position];
                x = width /8 * g[0];
                y = (int) ((float)(g[1]-0.5f) * width /8);
                break;
            }
            // Reached for viewType 27 and any value outside 0 to 26. It casts to the
            // three-dimensional table that only case 27 builds and reads from its first inner
            // table.
            default:{
                int[][][] positions = (int[][][])gridPositions;
                // The constructor leaves itemCount at 12 for this layout, so this formula applies
                // unless setSelection raises the count to 13 or more.
                if(itemCount<13) {
                    if (position < 13) {
                        int[] g = positions[0][position];
                        // Integer arithmetic, multiplying before dividing and truncating toward
                        // zero. At width 720, (4,-8) gives x = 2880 / 20 = 144 and y = -5760 / 18
                        // = -320.
                        x = width * g[0] / 20;
                        // At width 1000, (9,-2) gives y = -2000 / 18 = -111.1, truncated to -111,
                        // and x = 9000 / 20 = 450.
                        y = width * g[1] / 18;
                    }
                }
                else{
                    // The bound here is the inner table's own length, 12 for case 27, so any
                    // larger position leaves the point at (0,0).
                    if (position < positions[0].length) {
                        int[] g = positions[0][position];
                        // Each value is shifted by one before scaling. At width 700, (0,-6) gives
                        // x = 700 × 1 / 14 = 50 and y = 700 × -5 / 12 = -291.67, truncated to
                        // -291.
                        x = width * (g[0]+1) / 14;
                        y = width * (g[1]+1) / 12;
                    }
                }
                break;
            }
        }

        // No offset is added to the computed values, so the point is expressed relative to the
        // same origin for every layout.
        return new Point2F(x,y);
    }
}
