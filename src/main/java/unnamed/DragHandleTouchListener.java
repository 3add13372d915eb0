/*
 * Serves the touch handling for a DragHandleController's views, with kind choosing the behaviour.
 * Kinds 0 to 2 drag the whole handle, its top end or its bottom end. For these, a down event
 * stores the raw Y in ctrl.dragStartX, and a move past touchSlop within the limits stores the
 * offset in ctrl.dragStartY and translates the views as a preview. An up event then commits that
 * offset to handleTopY and handleBottomY and calls layoutHandles. Kind 3 saves the handle to
 * preferences and hides the controller, kind 4 hides it, kind 5 flips location, and kinds 6, 7 and
 * the default reset the bounds from SettingsStore and rebuild. Every branch returns true,
 * consuming the event.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.r.launcher.cool.R;

public final class DragHandleTouchListener implements View.OnTouchListener {

    /**
     * Picks the branch in onTouch: values 0 to 7 each have a case, and any other value gets the
     * default reset.
     */
    public final int kind;
    /**
     * Drag offsets and handle bounds live here, so listeners of different kinds built on the same
     * controller see one another's changes.
     */
    public final DragHandleController state;

    public DragHandleTouchListener(DragHandleController state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                // Drags the whole handle (bar and both ends) together
                DragHandleController ctrl = this.state;
                View bottomHandle = ctrl.bottomHandleView;
                View topHandle = ctrl.topHandleView;
                View barView = ctrl.barView;
                SettingsStore settings = ctrl.settings;
                int action = event.getAction();
                // Action codes are MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel. Any
                // other action changes nothing.
                if (action != 0) {
                    if (action == 1) {
                        float f = ctrl.dragStartY;
                        // dragStartY holds the last accepted move offset. A zero means no move
                        // passed the slop and the limits, so the layout is not redone.
                        if (f != 0.0f) {
                            // Both ends shift by the same offset, so the height is kept; e.g. top
                            // 300, bottom 700 and offset -50 give 250 and 650.
                            ctrl.handleTopY = (int) (f + ctrl.handleTopY);
                            ctrl.handleBottomY = (int) (ctrl.handleBottomY + ctrl.dragStartY);
                            ctrl.layoutHandles();
                        }
                        // The translations are cleared whether or not an offset was committed;
                        // dragStartY keeps its value until the next down event clears it.
                        barView.setTranslationY(0.0f);
                        topHandle.setTranslationY(0.0f);
                        bottomHandle.setTranslationY(0.0f);
                        ctrl.dragStartX = 0.0f;
                    } else if (action != 2) {
                        // Cancel drops the preview without committing the offset.
                        if (action == 3) {
                            barView.setTranslationY(0.0f);
                            topHandle.setTranslationY(0.0f);
                            bottomHandle.setTranslationY(0.0f);
                            ctrl.dragStartX = 0.0f;
                        }
                    } else {
                        // Finger offset from where it went down, in raw screen pixels.
                        float rawY = event.getRawY() - ctrl.dragStartX;
                        // Moves within touchSlop of the start are ignored, so a tap does not shift
                        // the handle.
                        if (Math.abs(rawY) > ctrl.touchSlop) {
                            float bottom = ((float) ctrl.handleBottomY) + rawY;
                            // The moved handle must keep its bottom above screen height minus
                            // edgeMargin and its top below half of edgeMargin. With edgeMargin 100
                            // and top 300, an offset of -260 is rejected because 40 is not above
                            // 50, and the preview stays at the last accepted offset.
                            if (bottom < ((float) (settings.getScreenHeight() - settings.edgeMargin)) && ((float) ctrl.handleTopY) + rawY > ((float) (settings.edgeMargin / 2))) {
                                ctrl.dragStartY = rawY;
                                barView.setTranslationY(rawY);
                                topHandle.setTranslationY(ctrl.dragStartY);
                                bottomHandle.setTranslationY(ctrl.dragStartY);
                            }
                        }
                    }
                } else {
                    // Down records the starting raw Y and clears any earlier offset.
                    ctrl.dragStartX = event.getRawY();
                    ctrl.dragStartY = 0.0f;
                }
                return true;
            }
            case 1: {
                // Drags only the top end of the handle
                DragHandleController ctrl = this.state;
                View topHandle = ctrl.topHandleView;
                int action = event.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float offset = ctrl.dragStartY;
                        if (offset != 0.0f) {
                            // Only the top moves, so the handle's height changes by the offset.
                            ctrl.handleTopY = (int) (((float) ctrl.handleTopY) + offset);
                            ctrl.layoutHandles();
                        }
                        topHandle.setTranslationY(0.0f);
                        ctrl.dragStartX = 0.0f;
                    } else if (action != 2) {
                        if (action == 3) {
                            topHandle.setTranslationY(0.0f);
                            ctrl.dragStartX = 0.0f;
                        }
                    } else {
                        float delta = event.getRawY() - ctrl.dragStartX;
                        if (Math.abs(delta) > ctrl.touchSlop) {
                            float top = ((float) ctrl.handleTopY) + delta;
                            // The top must stay more than handleMinHeight above the bottom and
                            // more than handleWidth below the screen top; e.g. bottom 700 and min
                            // height 200 keep the top under 500.
                            if (top < ((float) (ctrl.handleBottomY - ctrl.handleMinHeight)) && top - ctrl.handleWidth > 0.0f) {
                                ctrl.dragStartY = delta;
                                topHandle.setTranslationY(delta);
                            }
                        }
                    }
                } else {
                    ctrl.dragStartX = event.getRawY();
                    ctrl.dragStartY = 0.0f;
                }
                return true;
            }
            case 2: {
                // Drags only the bottom end of the handle
                DragHandleController ctrl = this.state;
                View bottomHandle = ctrl.bottomHandleView;
                int action = event.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float offset = ctrl.dragStartY;
                        if (offset != 0.0f) {
                            // Only the bottom moves, so the height changes by the offset.
                            ctrl.handleBottomY = (int) (((float) ctrl.handleBottomY) + offset);
                            ctrl.layoutHandles();
                        }
                        bottomHandle.setTranslationY(0.0f);
                        ctrl.dragStartX = 0.0f;
                    } else if (action != 2) {
                        if (action == 3) {
                            bottomHandle.setTranslationY(0.0f);
                            ctrl.dragStartX = 0.0f;
                        }
                    } else {
                        float delta = event.getRawY() - ctrl.dragStartX;
                        if (Math.abs(delta) > ctrl.touchSlop) {
                            float bottom = ((float) ctrl.handleBottomY) + delta;
                            // The bottom must stay more than handleMinHeight below the top, and
                            // bottom plus handleWidth must stay above screen height minus
                            // edgeMargin.
                            if (bottom > ((float) (ctrl.handleTopY + ctrl.handleMinHeight))) {
                                SettingsStore settings = ctrl.settings;
                                if (bottom + ctrl.handleWidth < ((float) (settings.getScreenHeight() - settings.edgeMargin))) {
                                    ctrl.dragStartY = delta;
                                    bottomHandle.setTranslationY(delta);
                                }
                            }
                        }
                    }
                } else {
                    ctrl.dragStartX = event.getRawY();
                    ctrl.dragStartY = 0.0f;
                }
                return true;
            }
            case 3: {
                DragHandleController ctrl = this.state;
                Context context = ctrl.context;
                // Only the down event saves; up and move events are still consumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    SharedPreferences.Editor edit = ctrl.preferences.edit();
                    // location is the value toggled by kind 5.
                    edit.putInt("drag_handle_location_new", ctrl.location);
                    // Start position stored as a percentage of the screen height
                    int relativeStart = ctrl.handleTopY / (ctrl.settings.getScreenHeight() / 100);
                    boolean landscape = context.getResources().getConfiguration().orientation == 2;
                    boolean transpose = context.getResources().getBoolean(R.bool.hotseat_transpose_layout_with_orientation);
                    // The landscape keys are used only when the device is landscape and the
                    // resource enables transposing with orientation; every other case writes the
                    // portrait keys.
                    if (!landscape || !transpose) {
                        edit.putInt("handle_pos_start_relative_port", relativeStart);
                        // Height is stored in pixels, not as a percentage.
                        edit.putInt("handle_height_port", ctrl.handleBottomY - ctrl.handleTopY);
                    } else {
                        edit.putInt("handle_pos_start_relative_land", relativeStart);
                        edit.putInt("handle_height_land", ctrl.handleBottomY - ctrl.handleTopY);
                    }
                    // commit writes synchronously, so the values are saved before the controller
                    // hides.
                    edit.commit();
                    ctrl.hide();
                }
                return true;
            }
            case 4: {
                DragHandleController ctrl = this.state;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ctrl.hide();
                }
                return true;
            }
            case 5: {
                DragHandleController ctrl = this.state;
                TextView locationButton = ctrl.locationButton;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Any location other than 1 becomes 1, and 1 becomes 0. The button text shows
                    // the new value's arrow, and rebuildHandles redraws for it.
                    if (ctrl.location == 1) {
                        ctrl.location = 0;
                        locationButton.setText("<<");
                    } else {
                        ctrl.location = 1;
                        locationButton.setText(">>");
                    }
                    ctrl.rebuildHandles();
                }
                return true;
            }
            case 6: {
                DragHandleController ctrl = this.state;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Context context = ctrl.context;
                    SettingsStore settings = SettingsStore.get(context);
                    int center = settings.handleCenter;
                    // Centres the handle on settings.handleCenter, or puts its top at 0 when that
                    // value is -1; e.g. centre 800 and size 400 give top 600.
                    ctrl.handleTopY = center != -1 ? center - settings.handleSize / 2 : 0;
                    // The same calculation is repeated on a fresh SettingsStore to get the bottom,
                    // top plus handleSize: 1000 in the example above.
                    SettingsStore current = SettingsStore.get(context);
                    int currentCenter = current.handleCenter;
                    int top = currentCenter != -1 ? currentCenter - current.handleSize / 2 : 0;
                    ctrl.handleBottomY = current.handleSize + top;
                    ctrl.rebuildHandles();
                }
                return true;
            }
            case 7: {
                DragHandleController ctrl = this.state;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Context context = ctrl.context;
                    SettingsStore settings = SettingsStore.get(context);
                    // Centres the handle on the middle of the screen: a 2000 px screen and size
                    // 400 give top 800 and bottom 1200.
                    ctrl.handleTopY = (settings.getScreenHeight() / 2) - (settings.handleSize / 2);
                    SettingsStore current = SettingsStore.get(context);
                    ctrl.handleBottomY = (current.getScreenHeight() / 2) - (current.handleSize / 2) + current.handleSize;
                    ctrl.rebuildHandles();
                }
                return true;
            }
            default: {
                DragHandleController ctrl = this.state;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Context context = ctrl.context;
                    SettingsStore settings = SettingsStore.get(context);
                    // Measures handleCenter up from the bottom of the screen: screen 2000, centre
                    // 600 and size 400 give top 1200 and bottom 1600.
                    ctrl.handleTopY = (settings.getScreenHeight() - settings.handleCenter) - (settings.handleSize / 2);
                    SettingsStore current = SettingsStore.get(context);
                    ctrl.handleBottomY = (current.getScreenHeight() - current.handleCenter) - (current.handleSize / 2) + current.handleSize;
                    ctrl.rebuildHandles();
                }
                return true;
            }
        }
    }
}
