/*
 * A hash-map key of two required classes and an optional third; equals and hashCode agree, and
 * each treats a null third as a value.
 */
package unnamed;

/**
 * A key made of up to three classes, compared by all three.
 */
public final class ClassKey {
    public Class first;
    public Class second;
    public Class third;

    public ClassKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClassKey)) return false;
        ClassKey other = (ClassKey) o;
        // Only third may be null; a null first or second throws NullPointerException here.
        return first.equals(other.first) && second.equals(other.second) && java.util.Objects.equals(third, other.third);
    }

    @Override
    public int hashCode() {
        // For example, first hash 2, second 3 and a null third give (2*31+3)*31 = 2015.
        int result = first.hashCode() * 31 + second.hashCode();
        return result * 31 + (third != null ? third.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MultiClassKey{first=" + first + ", second=" + second + '}';
    }
}
