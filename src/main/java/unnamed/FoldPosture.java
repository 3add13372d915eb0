/*
 * Named value for a fold posture, with two shared constants. foldType selects how toString renders
 * the name, and isPackageMatch tests a component against that name.
 */
package unnamed;

import android.content.ComponentName;

public final class FoldPosture {
    public final static FoldPosture FLAT = new FoldPosture("FLAT", 0);
    /**
     * Both constants use foldType 0, so each prints as its bare name.
     */
    public final static FoldPosture HALF_OPENED = new FoldPosture("HALF_OPENED", 0);
    public final int foldType;
    public final String name;

    public FoldPosture(final String name, final int foldType) {
        this.foldType = foldType;
        this.name = name;
    }

    public Object getResult() {
        return this;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Examples: foldType 0 gives "FLAT", 5 gives "<FLAT>", and any other value falls back to
        // Object's class-and-hash form.
        switch (foldType) {
            case 0:
                return name;
            case 5:
                return "<" + this.name + '>';
            default:
                return super.toString();
        }
    }

    /**
     * Only the component's package name is compared; the folder and item arguments are ignored. A
     * null componentName throws.
     */
    public boolean isPackageMatch(FolderInfo folderInfo, ItemInfo2 itemInfo2, ComponentName componentName) {
        return componentName.getPackageName().equals(name);
    }
}
