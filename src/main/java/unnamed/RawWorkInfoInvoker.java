/*
 * Function1 adapter that casts its single argument to Continuation3 and forwards it, with the
 * stored string, holder and DAO, to one of three static methods of RawWorkInfoDao_Impl. The mode
 * given at construction picks the target: 0 and 1 each have their own method, and every other
 * value goes to the third.
 */
package unnamed;

import androidx.work.impl.model.RawWorkInfoDao_Impl;

import kotlin.jvm.functions.Function1;

public final class RawWorkInfoInvoker implements Function1 {
    public final int mode;
    public final RawWorkInfoDao_Impl dao;
    public final String tag;
    public final WidgetHolder state;

    public RawWorkInfoInvoker(String workSpecQuery, WidgetHolder listOfZeroTo, RawWorkInfoDao_Impl workSpecDao, int i) {
        this.mode = i;
        this.tag = workSpecQuery;
        this.state = listOfZeroTo;
        this.dao = workSpecDao;
    }

    @Override
    public final Object invoke(Object o) {
        Continuation3 p1 = (Continuation3) o;
        switch (this.mode) {
            case 0:
                return RawWorkInfoDao_Impl.d(this.tag, this.state, this.dao, p1);
            case 1:
                return RawWorkInfoDao_Impl.b(this.tag, this.state, this.dao, p1);
            default:
                return RawWorkInfoDao_Impl.c(this.tag, this.state, this.dao, p1);
        }
    }
}
