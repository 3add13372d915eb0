/*
 * Records a view together with a map of named values and a list. Equality and hashing use the view
 * identity and the map contents, and toString lists each entry.
 */
package unnamed;

public final class TransitionValues {
    /**
     * Keys are treated as Strings by toString.
     */
    public final java.util.HashMap values;
    public android.view.View view;
    /**
     * Created empty; it is not used by equals, hashCode or toString.
     */
    public final java.util.ArrayList transitions;


    public TransitionValues(android.view.View view) {
        this.values = new java.util.HashMap();
        this.transitions = new java.util.ArrayList();
        this.view = view;
    }

    @Override
    public final boolean equals(java.lang.Object o) {
        if (o instanceof TransitionValues) {
            // Views are compared by reference, so records of two distinct view objects are never
            // equal.
            return this.view == ((TransitionValues) o).view && this.values.equals(((TransitionValues) o).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times view.hashCode() plus values.hashCode(). This needs a non-null
        // view, and so does toString, which calls it.
        int viewHash = this.view.hashCode() * 31;
        java.util.HashMap valueMap = this.values;
        return valueMap.hashCode() + viewHash;
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder header = new StringBuilder("TransitionValues@");
        header.append(java.lang.Integer.toHexString(hashCode()));
        header.append(":\n");
        java.lang.String prefix = header.toString();
        StringBuilder viewLine = new StringBuilder("    view = ");
        viewLine.append(this.view);
        viewLine.append("\n");
        java.lang.String viewText = viewLine.toString();
        java.lang.String withView = prefix.concat(viewText);
        // No newline follows "values:", so the first entry continues that line.
        java.lang.String result = withView.concat("    values:");

        java.util.HashMap valueMap = this.values;
        // Entries appear in HashMap iteration order, not insertion order; e.g. "    alpha: 1.0\n"
        // for each key.
        for (java.lang.String key : (java.util.Set<java.lang.String>) valueMap.keySet()) {
            StringBuilder line = new StringBuilder("    ");
            line.append(key);
            line.append(": ");
            line.append(valueMap.get(key));
            line.append("\n");
            result = result + line.toString();
        }
        return result;
    }
}
