/*
 * Wraps a stored tag string and an opcode into a one-argument function. Each invoke passes the tag
 * and its argument to one static method, chosen by the opcode, on a WorkManager DAO implementation
 * class or on StatusRunnable, and returns that method's result unchanged. The opcode is fixed at
 * construction, so one instance always makes the same call.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;
import androidx.work.impl.utils.StatusRunnable;

import kotlin.jvm.functions.Function1;

public final class DaoCallFunction implements Function1 {
    public final int opcode;
    public final String tag;

    /**
     * The parameters come in the order tag then opcode, the reverse of the field declarations.
     */
    public DaoCallFunction(final String tag, final int opcode) {
        this.opcode = opcode;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object p1) {
        // Opcodes 0 through 27 each select one call, and any other value, including a negative
        // one, reaches the WorkTagDao_Impl call in the default branch.
        switch (this.opcode) {
            // The groups are: dependency calls 0–3, preference 4–5, status 6–7, system id 8, work
            // name 9–10, progress 11–12, work spec 13–25, and work tag 26–27 plus the default.
            case 0:
                return DependencyDao_Impl.c(this.tag, (o84) p1);
            case 1:
                return DependencyDao_Impl.a(this.tag, (o84) p1);
            case 2:
                return DependencyDao_Impl.d(this.tag, (o84) p1);
            case 3:
                return DependencyDao_Impl.e(this.tag, (o84) p1);
            case 4:
                return PreferenceDao_Impl.b(this.tag, (o84) p1);
            case 5:
                return PreferenceDao_Impl.a(this.tag, (o84) p1);
            // Only opcodes 6 and 7 cast the argument to WorkDatabase; every other branch casts it
            // to o84, so an argument of the wrong type for the opcode throws ClassCastException.
            case 6:
                return StatusRunnable.a(this.tag, (WorkDatabase) p1);
            case 7:
                return StatusRunnable.b(this.tag, (WorkDatabase) p1);
            case 8:
                return SystemIdInfoDao_Impl.b(this.tag, (o84) p1);
            case 9:
                return WorkNameDao_Impl.b(this.tag, (o84) p1);
            case 10:
                return WorkNameDao_Impl.a(this.tag, (o84) p1);
            case 11:
                return WorkProgressDao_Impl.b(this.tag, (o84) p1);
            case 12:
                return WorkProgressDao_Impl.a(this.tag, (o84) p1);
            case 13:
                return WorkSpecDao_Impl.O(this.tag, (o84) p1);
            case 14:
                return WorkSpecDao_Impl.F(this.tag, (o84) p1);
            case 15:
                return WorkSpecDao_Impl.e(this.tag, (o84) p1);
            case 16:
                return WorkSpecDao_Impl.p(this.tag, (o84) p1);
            case 17:
                return WorkSpecDao_Impl.j(this.tag, (o84) p1);
            case 18:
                return WorkSpecDao_Impl.U(this.tag, (o84) p1);
            case 19:
                return WorkSpecDao_Impl.T(this.tag, (o84) p1);
            case 20:
                return WorkSpecDao_Impl.r(this.tag, (o84) p1);
            case 21:
                return WorkSpecDao_Impl.o(this.tag, (o84) p1);
            case 22:
                return WorkSpecDao_Impl.D(this.tag, (o84) p1);
            case 23:
                return WorkSpecDao_Impl.h(this.tag, (o84) p1);
            case 24:
                return WorkSpecDao_Impl.u(this.tag, (o84) p1);
            case 25:
                return WorkSpecDao_Impl.k(this.tag, (o84) p1);
            case 26:
                return WorkTagDao_Impl.c(this.tag, (o84) p1);
            case 27:
                return WorkTagDao_Impl.b(this.tag, (o84) p1);
            default:
                return WorkTagDao_Impl.d(this.tag, (o84) p1);
        }
    }
}
