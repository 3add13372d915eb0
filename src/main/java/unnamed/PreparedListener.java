/*
 * Media player prepared callback that mutes the player and installs an info listener built from
 * mode.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;

    public PreparedListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        // Mode 0 passes 0 to the info listener; any other mode passes 1.
        switch(mode) {
            case 0 : {
                player.setVolume(0.0F, 0.0F);
                player.setOnInfoListener(new LoopingInfoListener(0));
                return;
            }
            default: {
                player.setVolume(0.0F, 0.0F);
                player.setOnInfoListener(new LoopingInfoListener(1));
            }
        }
    }
}
