/*
 * Collects values from several MainActivity flows, and kind decides how each emitted value updates
 * the activity. An icon config is copied into every editor fragment. A non-null icon-pack package
 * name produces a fresh IconRenderer. A shortcut list toggles the action button and may select a
 * shortcut. A shortcut with a bitmap fills the preview image. Any other kind ignores the value and
 * installs a new tab pager adapter. Every branch returns Unit.INSTANCE directly and never uses the
 * continuation.
 */
package unnamed;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;

import java.util.Objects;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class IconEditCollector implements sj1 {
    /**
     * Set once in the constructor. Values 0 to 3 pick a branch in emit, and any other value falls
     * through to the default pager branch.
     */
    public final int kind;
    public final MainActivity activity;

    public IconEditCollector(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // kind selects which of the activity's flows this collector handles
        switch (this.kind) {
            case 0:
                IconConfig iconConfig = (IconConfig) obj;
                Objects.toString(iconConfig);
                // Every fragment in the current editorFragments value gets the same config
                // reference, replacing whatever config it held.
                Iterator it = ((Iterable) this.activity.editorFragments.getValue()).iterator();
                while (it.hasNext()) {
                    ((IconEditorFragment) it.next()).iconConfig = iconConfig;
                }
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                // A null package name leaves the current renderer in place and does nothing.
                if (str != null) {
                    MainActivity mainActivity = this.activity;
                    h93 rendererFlow = mainActivity.getRendererFlow();
                    IconRenderer iconRenderer = new IconRenderer(mainActivity);
                    iconRenderer.iconPackPackage = str;
                    IconConfig iconConfig2 = (IconConfig) mainActivity.configStore.config.getValue();
                    String str2;
                    // Falls back to an empty name when no config is loaded yet or the loaded
                    // config has no title.
                    if (iconConfig2 == null || (str2 = iconConfig2.getTitle()) == null) {
                        str2 = "";
                    }
                    iconRenderer.configName = str2;
                    iconRenderer.loadAppFilter(mainActivity);
                    // The app filter is loaded and the preview refreshed before the finished
                    // renderer is passed to rendererFlow.
                    mainActivity.refreshPreview();
                    ((ju4) rendererFlow).j(null, iconRenderer);
                }
                return Unit.INSTANCE;
            case 2:
                List list = (List) obj;
                // An empty list disables the action button. A list of, say, three shortcuts leaves
                // it enabled.
                this.activity.getBinding().actionButton.setEnabled(!list.isEmpty());
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    ShortcutInfo3 shortcutInfo3 = (ShortcutInfo3) next;
                    // Selects the first shortcut that has a layered source drawable or whose
                    // component name is already a key in the current renderer's drawable map, then
                    // returns at once. If none match, selectedShortcut is left unchanged.
                    if ((shortcutInfo3.sourceDrawable instanceof LayeredDrawable) || ((IconRenderer) this.activity.getRendererState().getValue()).getDrawableMap().containsKey(shortcutInfo3.componentName.toString())) {
                        ShortcutInfo3 shortcutInfo32 = (ShortcutInfo3) next;
                        list.size();
                        Objects.toString(shortcutInfo32);
                        this.activity.selectedShortcut.j(null, shortcutInfo32);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            case 3:
                ShortcutInfo3 shortcutInfo33 = (ShortcutInfo3) obj;
                MainActivity mainActivity2 = this.activity;
                Object value = mainActivity2.selectedShortcut.getValue();
                Objects.toString(shortcutInfo33);
                Objects.toString(value);
                // A null shortcut, or one without an icon bitmap, changes neither the preview
                // image nor the preview.
                if ((shortcutInfo33 != null ? shortcutInfo33.icon : null) != null) {
                    mainActivity2.getBinding().previewImage.setImageBitmap(shortcutInfo33.icon);
                    mainActivity2.refreshPreview();
                }
                return Unit.INSTANCE;
            default:
                // requireNonNull throws NullPointerException if the activity has no fragment
                // manager.
                this.activity.getBinding().viewPager.setAdapter(new TabPagerAdapter(this.activity, java.util.Objects.requireNonNull(this.activity.getSupportFragmentManager())));
                return Unit.INSTANCE;
        }
    }
}
