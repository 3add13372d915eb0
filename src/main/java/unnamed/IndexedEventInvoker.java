/*
 * Two-integer callback that turns a value pair into a progress event emitted on the view model's
 * events flow: kind 0 emits DownloadProgress, and any other kind emits ExtractingProgress.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedEventInvoker implements Function2 {
    public final int kind;

    public final ThemeDownloadViewModel target;

    public IndexedEventInvoker(ThemeDownloadViewModel themeDownloadViewModel, int i) {
        this.kind = i;
        this.target = themeDownloadViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ThemeDownloadViewModel themeDownloadViewModel = this.target;
        // Both arguments must be Integers; anything else throws ClassCastException.
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                themeDownloadViewModel.events.emit(new DownloadProgress(intValue, intValue2));
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, not just 1.
            default:
                themeDownloadViewModel.events.emit(new ExtractingProgress(intValue, intValue2));
                return Unit.INSTANCE;
        }
    }
}
