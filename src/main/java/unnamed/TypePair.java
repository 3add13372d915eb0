/*
 * Holds two classes and the ViewHolderFactory for them in final fields set once by the
 * constructor.
 */
package unnamed;

public final class TypePair {

    public final Class secondType;

    public final ViewHolderFactory holder;

    public final Class firstType;

    public TypePair(Class firstType, Class secondType, ViewHolderFactory holder) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.holder = holder;
    }


}
