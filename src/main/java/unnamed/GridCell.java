/*
 * Immutable pair of row and column indices for one grid position.
 */
package unnamed;

public final class GridCell {
    public final int row, column;

    public GridCell(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
