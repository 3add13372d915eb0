/*
 * Builds a CursorAnchorInfo from the editor's cached selection, composition, layout and clip
 * rectangles, and sends it to the InputMethodManager held by inputMethodHolder. Callers first fill
 * textSelection, textLayoutState, textLayout, handleStart, handleEnd and the four boolean
 * switches. reportCursorAnchorInfo then reads them once into locals and builds the screen
 * transform from the layout callback, the view-to-window matrix and the window position. It then
 * adds the insertion marker, per-character composing bounds and, on newer platform levels, editor
 * and visible-line bounds. The builder, float array and Matrix are fields reused on every report,
 * and isDirty is cleared only after a report actually goes out.
 */
package unnamed;
import androidx.compose.ui.geometry.Rect;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class CursorAnchorReporter {

    public final AutofillView textInputHost;
    public final Dispatcher2 inputMethodHolder;
    public final Object lock;

    public Callbacks textLayoutState;
    public ItemEvent textLayout;

    public Rect handleStart;
    public Rect handleEnd;
    public DataResult textSelection;
    public boolean hasSelection;
    public boolean hasComposing;
    public boolean includeInsertionMarker;
    public boolean includeBounds;
    public Function1 onLayoutChanged;
    public final CursorAnchorInfo.Builder infoBuilder;
    public final float[] matrixValues;
    public final Matrix transformMatrix;
    public boolean isDirty;
    public boolean isMonitoring;

    public CursorAnchorReporter(AutofillView textInputHost, Dispatcher2 inputMethodHolder) {
        this.textInputHost = textInputHost;
        this.inputMethodHolder = inputMethodHolder;
        this.lock = new Object();
        // Starts as a default callback; it is invoked on every report with matrixValues wrapped in
        // a TransformMatrix, before the view and window transforms are multiplied onto that array.
        this.onLayoutChanged = DefaultFunctions.INITIAL_LAYOUT_CALLBACK;
        this.infoBuilder = new CursorAnchorInfo.Builder();
        this.matrixValues = TransformMatrix.create();
        this.transformMatrix = new Matrix();
    }

    /**
     * 报告当前光标锚点信息给输入法框架。
     */
    public void reportCursorAnchorInfo() {
        // primary holds the view the editor reports for and secondary lazily supplies the
        // InputMethodManager; both are cast here, so the holder must carry those types.
        Dispatcher2 host = this.inputMethodHolder;
        Lazy<InputMethodManager> managerHolder = (Lazy) host.secondary;
        InputMethodManager inputMethodManager = (InputMethodManager) managerHolder.getValue();
        View anchorView = (View) host.primary;

        // Early return if the editor isn't currently focused and accepting input.
        if (!inputMethodManager.isActive(anchorView)) {
            // isDirty stays as it was on this early return, so nothing is marked as sent.
            return;
        }

        this.onLayoutChanged.invoke(new TransformMatrix(this.matrixValues));
        // Runs before the host's viewToWindowMatrix, windowPosition and tmpMatrix are read below.
        this.textInputHost.updatePositionCache();
        TransformMatrix.multiply(this.matrixValues, this.textInputHost.viewToWindowMatrix);

        float translateX = Offset.getX(this.textInputHost.windowPosition);
        float translateY = Offset.getY(this.textInputHost.windowPosition);
        float[] fArr = this.textInputHost.tmpMatrix;
        DefaultFunctions identityMatrix = MatrixUtils.identityMatrix;
        // tmpMatrix is reset to a pure translation by the window position and then multiplied onto
        // matrixValues, so the window offset comes after the layout callback and the
        // view-to-window step.
        TransformMatrix.reset(fArr);
        TransformMatrix.translate(fArr, translateX, translateY);

        MatrixUtils.multiplyMatrices(matrixValues, fArr);
        // Copies the float array into the Android Matrix that the builder takes.
        ArraySetUtils.setFrom(this.transformMatrix, this.matrixValues);
        DataResult localDataResult = this.textSelection;
        long textSelectionOffset = localDataResult.selection; // 获取当前文本选区（起点和终点）

        Callbacks localCallbacks = this.textLayoutState;

        ItemEvent localItemEvent = this.textLayout;

        Rect topPortBound = this.handleStart;

        Rect localRect2 = this.handleEnd;

        boolean selectionVisible = this.hasSelection;
        boolean composingVisible = this.hasComposing;
        boolean hasEditorBounds = this.includeBounds;
        boolean hasInsertionMarker = this.includeInsertionMarker;

        CursorAnchorInfo.Builder cursorAnchorInfoBuilder = this.infoBuilder;
        // The builder is a shared field, so reset clears the previous report's selection, marker
        // and character bounds first.
        cursorAnchorInfoBuilder.reset();
        cursorAnchorInfoBuilder.setMatrix(this.transformMatrix);
        SelectionBits textComposition = localDataResult.composition;
        int selStart = SelectionBits.getStart(textSelectionOffset);
        int selEnd = SelectionBits.getEnd(textSelectionOffset);
        cursorAnchorInfoBuilder.setSelectionRange(selStart, selEnd); // 设置选区范围
        // 3. 设置插入符（光标占位线）
        if (selectionVisible) {
            TextDirection direction = TextDirection.Rtl;
            if (selStart >= 0) {
                localCallbacks.mapOffset(selStart);
                Rect cursorRect = localItemEvent.getCursorRect(selStart); // 光标位置
                // Clamps the caret's left edge to the range from 0 up to the upper 32 bits of the
                // layout size; for example, a left of -3 becomes 0.
                float left = RangesKt.coerceIn(cursorRect.getLeft(), 0.0f, (int) (localItemEvent.size >> 32));
                // Both checks use the clamped left with the caret's top and bottom respectively,
                // tested against handleStart as the clip rectangle.
                boolean leftInBounds = DeviceUtils.containsPoint(topPortBound, left, cursorRect.getTop()); // 上方是否可见
                boolean rightInBounds = DeviceUtils.containsPoint(topPortBound, left, cursorRect.getBottom()); // 下方是否可见
                // 获取该位置的文字方向（从左到右或从右到左）
                boolean isRtl = localItemEvent.getDirection(selStart) == direction;

                // Flags follow CursorAnchorInfo: 1 means it has a visible region, 2 an invisible
                // region, 4 right-to-left. A caret whose top is inside and bottom outside gets 1|2
                // = 3.
                int marker = 0;
                // 设置插入位置的标志位（是否可见、方向等）
                if (leftInBounds || rightInBounds) marker |= 1;

                if (!leftInBounds || !rightInBounds) marker |= 2;

                if (isRtl) {
                    marker |= 4;
                }

                // 设置光标插入位置的屏幕坐标信息
                cursorAnchorInfoBuilder.setInsertionMarkerLocation(
                        left,
                        cursorRect.getTop(),
                        cursorRect.getBottom(),
                        cursorRect.getBottom(),
                        marker
                );
            }
        }
        // 4. 设置组合文本位置信息（如中文输入法预编辑字符）
        if (composingVisible) {
            // 获取 composing 范围
            TextDirection direction = TextDirection.Rtl;
            // Without a composition both ends stay -1, which fails the check below and skips all
            // composing data.
            long comp = (textComposition != null) ? textComposition.packed : 0;
            // composition 可能为空
            int compStart = -1;
            if (textComposition != null) {
                compStart = SelectionBits.getStart(comp);
            }
            int compEnd = -1;
            if (textComposition != null) {
                compEnd = SelectionBits.getEnd(comp);
            }
            // Requires a non-empty forward range; an empty composition such as 4..4 adds nothing.
            if (compStart >= 0 && compStart < compEnd) {
                // 1. 设置 composing 文本及其范围
                cursorAnchorInfoBuilder.setComposingText(compStart, localDataResult.annotatedText.text.subSequence(compStart, compEnd));
                // 2. 向localCallbacks 确认 composing 范围
                localCallbacks.mapOffset(compStart);
                localCallbacks.mapOffset(compEnd);
                // 5. 逐字符请求 bounding box 坐标（本地坐标）
                int length = compEnd - compStart;
                // Four floats per character in left, top, right, bottom order; composing 5..8
                // needs 12 floats, and character 6 reads indices 4 to 7.
                float[] bboxArray = new float[length * 4];
                localItemEvent.paragraphs.fillBoundingBoxes(bboxArray, WidgetUtils2.packRange(compStart, compEnd));

                for (int i = compStart; i < compEnd; i++) {
                    localCallbacks.mapOffset(i); // 6. 每个字符位置确认
                    int baseIndex = (i - compStart) * 4;
                    float cLeft = bboxArray[baseIndex];
                    float cTop = bboxArray[baseIndex + 1];
                    float cRight = bboxArray[baseIndex + 2];
                    float cBottom = bboxArray[baseIndex + 3];
                    // 7. 判断字符是否可见
                    boolean isAnyPartOfMatrixInTextClipping = !(topPortBound.getRight() <= cLeft) && !(cRight <= topPortBound.getLeft())
                            && !(topPortBound.getBottom() <= cTop) && !(cBottom <= topPortBound.getTop());
                    // The overlap test above excludes boxes that only touch the clip edge; here a
                    // box counts as fully visible only when both its top-left and bottom-right
                    // corners are inside the clip, otherwise flag 2 is set below.
                    boolean hasVisibleBounds = (DeviceUtils.containsPoint(topPortBound, cLeft, cTop) && DeviceUtils.containsPoint(topPortBound, cRight, cBottom));
                    int flags = 0;
                    if (isAnyPartOfMatrixInTextClipping) {
                        flags |= 1;
                    }
                    if (!hasVisibleBounds) {
                        flags |= 2;
                    }
                    boolean isRtl = (localItemEvent.getDirection(i) == direction);
                    if (isRtl) {
                        flags |= 4;
                    }
                    // 8. 设置字符边界坐标与方向信息
                    cursorAnchorInfoBuilder.addCharacterBounds(i, cLeft, cTop, cRight, cBottom, flags);
                }
            }
        }
        // 9. Android 13+ 设置编辑器边界
        if (Build.VERSION.SDK_INT >= 33 && hasEditorBounds) {
            // Runs only on API 33 and later when includeBounds is set, passing handleEnd as the
            // rectangle.
            EditorBoundsInfoHelper.applyEditorBoundsInfo(cursorAnchorInfoBuilder, localRect2);
        }

        // 10. Android 14+ 设置可见行边界
        if (Build.VERSION.SDK_INT >= 34 && hasInsertionMarker) {
            // Runs only on API 34 and later and is switched by includeInsertionMarker, using the
            // layout and the handleStart clip rectangle.
            CursorInfoBuilders.addVisibleLineBounds(cursorAnchorInfoBuilder, localItemEvent, topPortBound);
        }

        // 11. 构建 CursorAnchorInfo
        CursorAnchorInfo cursorAnchorInfo = cursorAnchorInfoBuilder.build();
        // 12. 将锚点信息报告给输入法框架
        InputMethodManager inputMethodManager2 = (InputMethodManager) managerHolder.getValue();
        // The manager is fetched from the lazy holder again, and the info goes to the same anchor
        // view that passed the isActive check.
        inputMethodManager2.updateCursorAnchorInfo(anchorView, cursorAnchorInfo);
        // 13. 重置/标记为无需重复发送
        this.isDirty = false;
    }
}
