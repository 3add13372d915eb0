/*
 * Provides a Compose theme for the edit-info screen. It chooses a dark or light color scheme from
 * the current configuration's night mode and hands the content lambda to p23.a, and it also
 * exposes a fixed list of shape colors.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public abstract class EditInfoThemeKt {
    /**
     * Eleven colors built from ARGB longs; some values repeat. getEditInfoShapeColors returns this
     * same list.
     */
    public static final List editInfoShapeColors = CollectionsKt.listOf((Object[]) new PackedColor[]{new PackedColor(no0.e(4286743794L)), new PackedColor(no0.e(4283998318L)), new PackedColor(no0.e(4289248074L)), new PackedColor(no0.e(4294941954L)), new PackedColor(no0.e(4292302678L)), new PackedColor(no0.e(4292307790L)), new PackedColor(no0.e(4286013409L)), new PackedColor(no0.e(4282012865L)), new PackedColor(no0.e(4283998318L)), new PackedColor(no0.e(4286743794L)), new PackedColor(no0.e(4283998318L))});
    public static final va0 lightScheme;
    public static final va0 darkScheme;

    static {
        lightScheme = ya0.d(no0.e(4282012865L), PackedColor.White, no0.e(4294309365L), no0.e(4280361249L), PackedColor.White, no0.e(4281545523L), -122884);
        long primary = no0.e(4290168063L);
        // primary appears twice in the argument list, at the first position and at the twentieth.
        darkScheme = new va0(primary, no0.e(4279313226L), h90.p, h90.h, h90.d, h90.r, h90.i, h90.s, h90.j, h90.B, h90.l, h90.C, h90.m, no0.e(4279374354L), no0.e(4293848814L), no0.e(4280953386L), no0.e(4293322470L), h90.A, h90.k, primary, h90.e, h90.c, h90.a, h90.f, h90.b, h90.g, h90.n, h90.o, h90.q, h90.t, h90.z, h90.u, h90.v, h90.w, h90.x, h90.y);
    }

    public static final void EditInfoComposeTheme(Function2<? super gg0, ? super Integer, Unit> function2, gg0 composer, int i) {
        int dirty;
        va0 colorScheme;
        function2.getClass();
        lg0 composerImpl = (lg0) composer;
        composerImpl.R(-476499346);
        // When bits 6 of i are clear, dirty gets bit 4 or bit 2 depending on
        // composerImpl.h(function2); otherwise i is used as given.
        if ((i & 6) == 0) {
            dirty = i | (composerImpl.h(function2) ? 4 : 2);
        } else {
            dirty = i;
        }
        // The body runs unless dirty's low two bits equal 2 and composerImpl.x() returns true; in
        // that case composerImpl.L() runs instead.
        if ((dirty & 3) != 2 || !composerImpl.x()) {
            // uiMode & 48 isolates the night bits and 32 means night: uiMode 33 gives 32, so dark
            // is chosen, while 17 gives 16, so light is chosen.
            boolean isDarkMode = ((((Configuration) composerImpl.k(ha.a)).uiMode & 48) == 32 ? 1 : 0) != 0;
            if (isDarkMode) {
                colorScheme = darkScheme;
            } else {
                colorScheme = lightScheme;
            }
            // Shifting left by 9 and masking with 7168 moves dirty's bits 1 to 3 into bits 10 to
            // 12; for example, dirty 4 becomes 2048.
            p23.a(colorScheme, null, null, function2, composerImpl, (dirty << 9) & 7168);
        } else {
            composerImpl.L();
        }
        cy3 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new o40(i, 1, function2);
        }
    }

    public static final List<PackedColor> getEditInfoShapeColors() {
        return editInfoShapeColors;
    }

}
