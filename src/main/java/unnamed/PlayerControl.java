/*
 * Contract for querying and controlling playback state and seeking, extending BindingOwner.
 */
package unnamed;

public interface PlayerControl extends BindingOwner {

  boolean isPlaying();

  void onPause();

  void onResume();

  boolean isReady();

  void onStop();

  void seek(PointerEventState state, LoadPhase loadPhase, long currentPosition);
}
