package unnamed;

import android.content.ComponentName;
import android.graphics.Path;
import android.text.TextUtils;

public final class FoldPosture implements gc1, il2, bq0 {
    /**
     * Both constants use foldType 0, so toString returns the bare name for each.
     */
    public final static FoldPosture FLAT = new FoldPosture("FLAT", 0);
    public final static FoldPosture HALF_OPENED = new FoldPosture("HALF_OPENED", 0);
    public final int foldType;
    public final String name;

    public FoldPosture(final String name, final int foldType) {
        this.foldType = foldType;
        this.name = name;
    }

    @Override
    public Object getResult() {
        return this;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean matchSegment(CharSequence seq, int start, int end, SegmentInfo info) {
        String input = seq.subSequence(start, end).toString();
        if (TextUtils.equals(input, name)) {
            info.flags &= 3;
            info.flags |= 4;
            return false;
        }
        return true;
    }

    @Override
    public Path getFoldPath() {
        try {
            // Any exception while building the path falls back to the ShapeStyle.FALLBACK path.
            return DrawableCompat.h(name);
        } catch (Exception exception) {
            return ShapeStyle.FALLBACK.createPath();
        }
    }

    @Override
    public String toString() {
        switch (foldType) {
            case 0:
                return name;
            case 5:
                // foldType 5 wraps the name in angle brackets, for example "<FLAT>".
                return ComposableLambdaImpl.p(new StringBuilder("<"), this.name, '>');
            default:
                return super.toString();
        }
    }

    @Override
    public boolean isPackageMatch(FolderInfo folderInfo, ItemInfo2 itemInfo2, ComponentName componentName) {
        // Matches only when the component's package name equals name exactly.
        return componentName.getPackageName().equals(name);
    }
}
