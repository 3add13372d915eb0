package unnamed;

import com.galnerel.edit.studio.bean.Glossy;

/**
 * An icon-studio sheet that edits one glossy effect; its sliders report to a MultiTypeHolder2
 * (FloatSetter), which writes opacity, radius and angle into getEffect().
 */
public interface EffectPanel {
    Glossy getEffect();
}
