/*
 * Holds a new LambdaDispatcher2 built around the given one with code 19.
 */
package unnamed;

public final class WidgetHolder {
    public final LambdaDispatcher2 inner;

    public WidgetHolder(String str, LambdaDispatcher2 lambdaDispatcher2) {
        this.inner = new LambdaDispatcher2(lambdaDispatcher2, 19);
    }
}
