/*
 * A clickable text span whose click action depends on which constructor built it: a
 * ChooseLockPattern target is moved to its HelpScreen stage, while a LinkAnnotation target is left
 * unchanged.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.r.launcher.locker.ChooseLockPattern;

public final class HelpSpan extends ClickableSpan {
    /**
     * Tag that onClick switches on to cast target: 0 means ChooseLockPattern, anything else
     * LinkAnnotation; the constructors set both together, keeping them consistent.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ChooseLockPattern) obj).updateStage(PatternStage.HelpScreen);
                return;
            default:
                ((LinkAnnotation) obj).getClass();
                return;
        }
    }

    public HelpSpan(ChooseLockPattern chooseLockPattern) {
        this.type = 0;
        this.target = chooseLockPattern;
    }

    public HelpSpan(LinkAnnotation linkAnnotation) {
        this.type = 1;
        this.target = linkAnnotation;
    }
}
