/*
 * Database callback that passes each opened database to the dispatcher; the getClass call throws
 * NullPointerException on a null database before forwarding.
 */
package unnamed;

public final class OpenCallbackAdapter extends DatabaseCallback {
    public final LambdaDispatcher2 callback;

    public OpenCallbackAdapter(LambdaDispatcher2 lambdaDispatcher2) {
        this.callback = lambdaDispatcher2;
    }

    @Override
    public final void onOpen(SqlDatabase sqlDatabase) {
        sqlDatabase.getClass();
        this.callback.invoke(sqlDatabase);
    }
}
