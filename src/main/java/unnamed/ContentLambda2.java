/*
 * A two-argument function that takes a gg0 and an Integer, passes the stored label to f35.b with
 * fixed values for the other arguments unless a skip condition holds, and returns Unit. Both type
 * branches run identical code, so the type value does not change the result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public final String label;
    public final int type;

    public ContentLambda2(String lbl, int i) {
        type = i;
        label = lbl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                gg0 composer = (gg0) obj;
                lg0 composerImpl;
                // L() replaces the text call only when the low two bits of the Integer equal 2 and
                // x() on the composer returns true. For example, 6 & 3 = 2 can take that path,
                // while 7 & 3 = 3 always emits the label.
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (lg0) composer).x()) {
                    composerImpl.L();
                } else {
                    f35.b(label, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                gg0 composer2 = (gg0) obj;
                lg0 composerImpl2;
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl2 = (lg0) composer2).x()) {
                    composerImpl2.L();
                } else {
                    f35.b(label, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
