/*
 * Callback that receives a single boolean checked state.
 */
package unnamed;

public interface OnCheckedChangedListener {

    void onCheckedChanged(boolean isChecked);
}
