/*
 * Three scroll states: idle, scrolling under a touch, and flinging after release.
 */
package unnamed;

public enum ScrollState2 {
    SCROLL_STATE_IDLE,
    SCROLL_STATE_TOUCH_SCROLL,
    SCROLL_STATE_FLING;
    ScrollState2() {
    }

}
