/*
 * Function1 adapter that casts its argument to Continuation3 and passes it, with the stored name,
 * list and DAO, to one of three static methods of WorkSpecDao_Impl. The constructor's mode picks
 * the target: 0 and 1 each have their own method, and any other value falls through to the third.
 */
package unnamed;

import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WorkSpecQuery implements Function1 {
    public final int mode;
    public final WorkSpecDao_Impl dao;
    public final List list;
    public final String name;

    public WorkSpecQuery(String workSpecQuery, List listOfZeroTo, WorkSpecDao_Impl workSpecDao, int i) {
        this.mode = i;
        this.name = workSpecQuery;
        this.list = listOfZeroTo;
        this.dao = workSpecDao;
    }

    @Override
    public final Object invoke(Object o) {
        Continuation3 p1 = (Continuation3) o;
        switch (this.mode) {
            case 0:
                return WorkSpecDao_Impl.K(this.name, this.list, this.dao, p1);
            case 1:
                return WorkSpecDao_Impl.L(this.name, this.list, this.dao, p1);
            default:
                return WorkSpecDao_Impl.M(this.name, this.list, this.dao, p1);
        }
    }
}
