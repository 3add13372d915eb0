/*
 * Effect config for the wave live effect, with its icon, title and "wave" key. Label and summary
 * start empty, and the effect starts disabled.
 */
package unnamed;

import com.r.launcher.cool.R;

public final class WaveEffectItem extends EffectConfig {
    public String label;
    public boolean enabled;
    public String summary;

    public WaveEffectItem() {
        super(R.drawable.ic_wave, R.string.live_effect_wave, "wave");
        this.label = "";
        this.summary = "";
        this.enabled = false;
    }
}
