/*
 * Lists six kinds of Lottie animation commands, one constant per kind.
 */
package unnamed;

public enum LottieCommandType {
    SET_ANIMATION,
    SET_PROGRESS,
    SET_REPEAT_MODE,
    SET_REPEAT_COUNT,
    SET_IMAGE_ASSETS,
    PLAY_OPTION
}
