/*
 * Seek bar listener for a parallax wallpaper parameter screen. Each instance is bound to one
 * ParameterSettingView and, through kind, to one parameter. On each progress change it converts
 * the progress to a float with ParameterSettingView.progressToValue, stores the float on the view
 * and shows it with two decimals. If a listener is set, it then walks from that listener to the
 * preview activity's renderer and writes the value into the chosen layer. Touch start and stop do
 * nothing.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.lib.parallax.wallpaper.ParallaxPreviewActivity;
import com.lib.parallax.wallpaper.ParameterSettingView;

import java.util.ArrayList;

public final class ParameterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * 0 is offsetX, 1 offsetY, 2 uvOffsetX, 3 uvOffsetY and 4 angleX; any other value is treated
     * as angleY.
     */
    public final int kind;
    /**
     * The view whose fields and text views are updated, and the start of the chain that leads to
     * the renderer.
     */
    public final ParameterSettingView target;

    public ParameterSeekBarListener(ParameterSettingView source, int kind) {
        this.kind = kind;
        this.target = source;
    }

    private final void onStartTrackingOffsetX(SeekBar seekBar) {
    }

    private final void onStartTrackingOffsetY(SeekBar seekBar) {
    }

    private final void onStartTrackingUvOffsetX(SeekBar seekBar) {
    }

    private final void onStartTrackingUvOffsetY(SeekBar seekBar) {
    }

    private final void onStartTrackingAngleX(SeekBar seekBar) {
    }

    private final void onStartTrackingAngleY(SeekBar seekBar) {
    }

    private final void onStopTrackingOffsetX(SeekBar seekBar) {
    }

    private final void onStopTrackingOffsetY(SeekBar seekBar) {
    }

    private final void onStopTrackingUvOffsetX(SeekBar seekBar) {
    }

    private final void onStopTrackingUvOffsetY(SeekBar seekBar) {
    }

    private final void onStopTrackingAngleX(SeekBar seekBar) {
    }

    private final void onStopTrackingAngleY(SeekBar seekBar) {
    }

    /**
     * fromUser is not read, so progress set from code updates the view and the renderer the same
     * way a drag does.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBarB, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0: {
                ParameterSettingView parentView = this.target;
                // Bounds 3 and -3 serve both offsets; the same call takes 1 and -1 for the uv
                // values and 90 and -90 for the angles.
                float newOffsetX = ParameterSettingView.progressToValue(parentView, 3.0f, -3.0f, progress);
                parentView.offsetX = newOffsetX;
                TextView currentOffsetX = parentView.currentOffsetXText;
                // %.2f uses the default locale, so the decimal separator can be a comma.
                String formatted = String.format("%.2f", newOffsetX);
                currentOffsetX.setText(formatted);
                // The listener is null until one is set. Once set, the chain assumes ParameterLayerListener,
                // TaskRunnable6, MultiTypeHolder2 and ParallaxPreviewActivity; any other type
                // throws ClassCastException.
                OnParameterChangedListener listener = parentView.listener;
                // With no listener only the view's field and text change, and the wallpaper
                // preview is left as it is.
                if (listener != null) {
                    // Reads the value back from the view, which now holds what was just stored.
                    float updatedOffsetX = parentView.offsetX;
                    ParameterLayerListener callback = (ParameterLayerListener) listener;
                    Object repo = ((TaskRunnable6) callback.parent).target;
                    ParallaxPreviewActivity activity = (ParallaxPreviewActivity) ((MultiTypeHolder2) repo).source;
                    // The layers live on the renderer of the activity's GL surface view.
                    LiveWallpaperRenderer renderer2 = activity.glSurfaceView.getRenderer();
                    // layerIndex on the callback picks which renderer layer this screen edits.
                    int index = callback.layerIndex;
                    ArrayList layers = renderer2.layers;
                    // A layerIndex at or past the layer count drops the update; the size check
                    // also keeps an empty list from being read. Each layer must be an
                    // ImageWaveAnimator.
                    if (layers.size() > 0 && index < layers.size()) {
                        Object layerObj = layers.get(index);
                        ((ImageWaveAnimator) layerObj).setTiltX(updatedOffsetX);
                    }
                }
                return;
            }
            // Kind 1 mirrors kind 0, using offsetY, its own text view and the layer's setTiltY.
            case 1: {
                ParameterSettingView parentViewB = this.target;
                float newOffsetYPre = ParameterSettingView.progressToValue(parentViewB, 3.0f, -3.0f, progress);
                parentViewB.offsetY = newOffsetYPre;
                TextView currentOffsetY = parentViewB.currentOffsetYText;
                String formattedB = String.format("%.2f", newOffsetYPre);
                currentOffsetY.setText(formattedB);
                OnParameterChangedListener listenerB = parentViewB.listener;
                if (listenerB != null) {
                    float updatedOffsetY = parentViewB.offsetY;
                    ParameterLayerListener callbackB = (ParameterLayerListener) listenerB;
                    Object repoB = ((TaskRunnable6) callbackB.parent).target;
                    ParallaxPreviewActivity activityB = (ParallaxPreviewActivity) ((MultiTypeHolder2) repoB).source;
                    LiveWallpaperRenderer rendererB = activityB.glSurfaceView.getRenderer();
                    int indexB = callbackB.layerIndex;
                    ArrayList layersB = rendererB.layers;
                    if (layersB.size() > 0 && indexB < layersB.size()) {
                        Object layerObjB = layersB.get(indexB);
                        ((ImageWaveAnimator) layerObjB).setTiltY(updatedOffsetY);
                    }
                }
                return;
            }
            // Kind 2 uses bounds 1 and -1 and writes the value stored as uvOffsetX straight into
            // the layer's sensitivity field, with no setter.
            case 2: {
                ParameterSettingView parentViewC = this.target;
                float newUvOffsetXPre = ParameterSettingView.progressToValue(parentViewC, 1.0f, -1.0f, progress);
                parentViewC.uvOffsetX = newUvOffsetXPre;
                TextView currentUvOffsetX = parentViewC.currentUvOffsetXText;
                String formattedC = String.format("%.2f", newUvOffsetXPre);
                currentUvOffsetX.setText(formattedC);
                OnParameterChangedListener listenerC = parentViewC.listener;
                if (listenerC != null) {
                    float updatedUvOffsetX = parentViewC.uvOffsetX;
                    ParameterLayerListener callbackC = (ParameterLayerListener) listenerC;
                    Object repoC = ((TaskRunnable6) callbackC.parent).target;
                    ParallaxPreviewActivity activityC = (ParallaxPreviewActivity) ((MultiTypeHolder2) repoC).source;
                    LiveWallpaperRenderer rendererC = activityC.glSurfaceView.getRenderer();
                    int indexC = callbackC.layerIndex;
                    ArrayList layersC = rendererC.layers;
                    if (layersC.size() > 0 && indexC < layersC.size()) {
                        Object layerObjC = layersC.get(indexC);
                        ((ImageWaveAnimator) layerObjC).sensitivity = updatedUvOffsetX;
                    }
                }
                return;
            }
            // Kind 3 follows kind 2, but the uvOffsetY value lands in the layer's damping field.
            case 3: {
                ParameterSettingView parentViewD = this.target;
                float newUvOffsetYPre = ParameterSettingView.progressToValue(parentViewD, 1.0f, -1.0f, progress);
                parentViewD.uvOffsetY = newUvOffsetYPre;
                TextView currentUvOffsetY = parentViewD.currentUvOffsetYText;
                String formattedD = String.format("%.2f", newUvOffsetYPre);
                currentUvOffsetY.setText(formattedD);
                OnParameterChangedListener listenerD = parentViewD.listener;
                if (listenerD != null) {
                    float updatedUvOffsetY = parentViewD.uvOffsetY;
                    ParameterLayerListener callbackD = (ParameterLayerListener) listenerD;
                    Object repoD = ((TaskRunnable6) callbackD.parent).target;
                    ParallaxPreviewActivity activityD = (ParallaxPreviewActivity) ((MultiTypeHolder2) repoD).source;
                    LiveWallpaperRenderer rendererD = activityD.glSurfaceView.getRenderer();
                    int indexD = callbackD.layerIndex;
                    ArrayList layersD = rendererD.layers;
                    if (layersD.size() > 0 && indexD < layersD.size()) {
                        Object layerObjD = layersD.get(indexD);
                        ((ImageWaveAnimator) layerObjD).damping = updatedUvOffsetY;
                    }
                }
                return;
            }
            // Kind 4 uses bounds 90 and -90 and writes angleX into the layer's offsetX field.
            case 4: {
                ParameterSettingView parentViewE = this.target;
                float newAngleXPre = ParameterSettingView.progressToValue(parentViewE, 90.0f, -90.0f, progress);
                parentViewE.angleX = newAngleXPre;
                TextView currentAngleX = parentViewE.currentAngleXText;
                String formattedE = String.format("%.2f", newAngleXPre);
                currentAngleX.setText(formattedE);
                OnParameterChangedListener listenerE = parentViewE.listener;
                if (listenerE != null) {
                    float updatedAngleX = parentViewE.angleX;
                    ParameterLayerListener callbackE = (ParameterLayerListener) listenerE;
                    Object repoE = ((TaskRunnable6) callbackE.parent).target;
                    ParallaxPreviewActivity activityE = (ParallaxPreviewActivity) ((MultiTypeHolder2) repoE).source;
                    LiveWallpaperRenderer rendererE = activityE.glSurfaceView.getRenderer();
                    int indexE = callbackE.layerIndex;
                    ArrayList layersE = rendererE.layers;
                    if (layersE.size() > 0 && indexE < layersE.size()) {
                        Object layerObjE = layersE.get(indexE);
                        ((ImageWaveAnimator) layerObjE).offsetX = updatedAngleX;
                    }
                }
                return;
            }
            // Every kind other than 0 to 4 lands here and drives angleY, which is written into the
            // layer's offsetY field.
            default: {
                ParameterSettingView parentViewF = this.target;
                float newAngleYPre = ParameterSettingView.progressToValue(parentViewF, 90.0f, -90.0f, progress);
                parentViewF.angleY = newAngleYPre;
                TextView currentAngleY = parentViewF.currentAngleYText;
                String formattedF = String.format("%.2f", newAngleYPre);
                currentAngleY.setText(formattedF);
                OnParameterChangedListener listenerF = parentViewF.listener;
                if (listenerF != null) {
                    float updatedAngleY = parentViewF.angleY;
                    ParameterLayerListener callbackF = (ParameterLayerListener) listenerF;
                    Object repoF = ((TaskRunnable6) callbackF.parent).target;
                    ParallaxPreviewActivity activityF = (ParallaxPreviewActivity) ((MultiTypeHolder2) repoF).source;
                    LiveWallpaperRenderer rendererF = activityF.glSurfaceView.getRenderer();
                    int indexF = callbackF.layerIndex;
                    ArrayList layersF = rendererF.layers;
                    if (layersF.size() > 0 && indexF < layersF.size()) {
                        Object layerObjF = layersF.get(indexF);
                        ((ImageWaveAnimator) layerObjF).offsetY = updatedAngleY;
                    }
                }
                return;
            }
        }
    }

    /**
     * Values are applied in onProgressChanged, so nothing happens when a drag starts or stops.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
