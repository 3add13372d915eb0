/*
 * Lists three shape kinds, SIMPLE, DOUBLE and RECTANGLE, in ordinal order.
 */
package unnamed;

public enum ShapeType {
    SIMPLE,
    DOUBLE,
    RECTANGLE;
}
