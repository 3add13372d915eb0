package unnamed;

/**
 * Single-method callback that receives the chosen menu entry.
 */
public interface ResultCallback {
  void onResult(FolderEvent result);
}
