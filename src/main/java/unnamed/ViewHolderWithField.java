/*
 * RecyclerView view holder with a public IconBinding slot that the constructor leaves null.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderWithField extends RecyclerView.ViewHolder {

  public IconBinding holder;

  public ViewHolderWithField(View view) {
    super(view);
  }
}
