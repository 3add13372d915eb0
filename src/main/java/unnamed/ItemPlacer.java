/*
 * Runnable that attaches a FolderShadowDrawer to a CellLayout, stores the two given ints as its
 * spacing and padding, and has it rebuild its clip path. Either value of kind runs the same steps.
 */
package unnamed;

import com.r.launcher.CellLayout;

import java.util.ArrayList;

public final class ItemPlacer implements Runnable {
    // Selects which of the two branches run() takes
    public final int kind;
    public final FolderShadowDrawer item;
    public final CellLayout layout;
    public final int cellX;
    public final int cellY;

    /**
     * i becomes cellX and then spacing, i2 becomes cellY and then padding, and i3 becomes kind.
     */
    public ItemPlacer(FolderShadowDrawer item, CellLayout layout, int i, int i2, int i3) {
        this.kind = i3;
        this.item = item;
        this.layout = layout;
        this.cellX = i;
        this.cellY = i2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FolderShadowDrawer item = this.item;
                CellLayout layout = this.layout;
                // The drawer joins the layout's folderShadows only when it is moving to a
                // different layout and is not already listed, so repeated runs add no duplicates.
                if (item.cellLayout != layout) {
                    ArrayList arrayList = layout.folderShadows;
                    if (!arrayList.contains(item)) {
                        arrayList.add(item);
                    }
                }
                item.cellLayout = layout;
                item.spacing = this.cellX;
                item.padding = this.cellY;
                // Called last so the clip path is built from the new layout, spacing and padding.
                item.updateClipPath();
                return;
            default:
                FolderShadowDrawer item2 = this.item;
                CellLayout layout2 = this.layout;
                if (item2.cellLayout != layout2) {
                    ArrayList arrayList2 = layout2.folderShadows;
                    if (!arrayList2.contains(item2)) {
                        arrayList2.add(item2);
                    }
                }
                item2.cellLayout = layout2;
                item2.spacing = this.cellX;
                item2.padding = this.cellY;
                item2.updateClipPath();
                return;
        }
    }
}
