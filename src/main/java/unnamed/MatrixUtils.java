/*
 * Helpers for 4x4 float matrices stored as 16-element arrays. multiplyRowByColumn takes the dot
 * product of one row of one array with one column of another. multiplyMatrices calls it sixteen
 * times and overwrites its first argument with the product.
 */
package unnamed;

import androidx.compose.ui.graphics.Matrix;

public abstract class MatrixUtils {

    /**
     * Index row*4+k walks a row and column+4k walks a column; e.g. row 1, column 2 sums
     * rows[4]*columns[2] + rows[5]*columns[6] + rows[6]*columns[10] + rows[7]*columns[14].
     */
    public static final float multiplyRowByColumn(float[] rows, int row, float[] columns, int column) {
        int i3 = row * 4;
        return (((rows[i3] * columns[column]) + (rows[i3 + 1] * columns[column + 4])) + (rows[i3 + 2] * columns[column + 8])) + (rows[i3 + 3] * columns[12 + column]);
    }

    public static final void multiplyMatrices(float[] matrix, float[] other) {
        // All sixteen products are computed before any write, because each reads a whole column of
        // matrix; writing matrix[0] early would corrupt the later column-0 terms.
        float multiplyRowByColumn = multiplyRowByColumn(other, 0, matrix, 0);
        float multiplyRowByColumn2 = multiplyRowByColumn(other, 0, matrix, 1);
        float multiplyRowByColumn3 = multiplyRowByColumn(other, 0, matrix, 2);
        float multiplyRowByColumn4 = multiplyRowByColumn(other, 0, matrix, 3);
        float multiplyRowByColumn5 = multiplyRowByColumn(other, 1, matrix, 0);
        float multiplyRowByColumn6 = multiplyRowByColumn(other, 1, matrix, 1);
        float multiplyRowByColumn7 = multiplyRowByColumn(other, 1, matrix, 2);
        float multiplyRowByColumn8 = multiplyRowByColumn(other, 1, matrix, 3);
        float multiplyRowByColumn9 = multiplyRowByColumn(other, 2, matrix, 0);
        float multiplyRowByColumn10 = multiplyRowByColumn(other, 2, matrix, 1);
        float multiplyRowByColumn11 = multiplyRowByColumn(other, 2, matrix, 2);
        float multiplyRowByColumn12 = multiplyRowByColumn(other, 2, matrix, 3);
        float RowByColumn = multiplyRowByColumn(other, 3, matrix, 0);
        float RowByColumn2 = multiplyRowByColumn(other, 3, matrix, 1);
        float RowByColumn3 = multiplyRowByColumn(other, 3, matrix, 2);
        float RowByColumn4 = multiplyRowByColumn(other, 3, matrix, 3);
        // Reading the arrays row-major (element r,c at r*4+c), result r,c lands at the same index,
        // so matrix ends up holding other × matrix.
        matrix[0] = multiplyRowByColumn;
        matrix[1] = multiplyRowByColumn2;
        matrix[2] = multiplyRowByColumn3;
        matrix[3] = multiplyRowByColumn4;
        matrix[4] = multiplyRowByColumn5;
        matrix[5] = multiplyRowByColumn6;
        matrix[6] = multiplyRowByColumn7;
        matrix[7] = multiplyRowByColumn8;
        matrix[8] = multiplyRowByColumn9;
        matrix[9] = multiplyRowByColumn10;
        matrix[10] = multiplyRowByColumn11;
        matrix[11] = multiplyRowByColumn12;
        matrix[12] = RowByColumn;
        matrix[13] = RowByColumn2;
        matrix[14] = RowByColumn3;
        matrix[15] = RowByColumn4;
    }

    public static final Matrix.Companion identityMatrix = Matrix.Companion;

}
