/*
 * Wraps one static WorkSpecDao_Impl call as a Kotlin Function1, so it can be passed where a
 * one-argument function is expected. invoke passes the stored id, the dao, and its own argument
 * cast to Continuation3, and returns whatever the call returns. Types 0 to 5 each select their own
 * call, and any other value selects the last one.
 */
package unnamed;

import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoInvoker implements Function1 {

    // Selects which WorkSpecDao_Impl operation is invoked
    public final int type;

    public final String id;
    public final WorkSpecDao_Impl dao;

    public WorkSpecDaoInvoker(String str, WorkSpecDao_Impl workSpecDao_Impl, int i) {
        this.type = i;
        this.id = str;
        this.dao = workSpecDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // An argument that is not a Continuation3 makes the cast throw ClassCastException
                // before any call is made.
                return WorkSpecDao_Impl.N(this.id, this.dao, (Continuation3) obj);
            case 1:
                return WorkSpecDao_Impl.G(this.id, this.dao, (Continuation3) obj);
            case 2:
                return WorkSpecDao_Impl.Q(this.id, this.dao, (Continuation3) obj);
            case 3:
                return WorkSpecDao_Impl.P(this.id, this.dao, (Continuation3) obj);
            case 4:
                return WorkSpecDao_Impl.J(this.id, this.dao, (Continuation3) obj);
            case 5:
                return WorkSpecDao_Impl.m(this.id, this.dao, (Continuation3) obj);
            default:
                return WorkSpecDao_Impl.S(this.id, this.dao, (Continuation3) obj);
        }
    }
}
