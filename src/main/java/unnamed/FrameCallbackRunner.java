package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

import kotlin.Unit;

// Класс для обработки вызовов кадра (frame callbacks) от Choreographer.
// Он выполняет действия как на хореографе, так и в методе run.
public final class FrameCallbackRunner implements Choreographer.FrameCallback, Runnable {
    public final UiFrameDispatcher owner;

    public FrameCallbackRunner(UiFrameDispatcher owner) {
        this.owner = owner;
    }

    @Override // Вызывается Choreographer при рендеринге нового кадра.
    public final void doFrame(long frameTimeNanos) {
        // Удалить любые in-flight Runnable, которые должны запустить кадр, и выполнить вместо этого.
        UiFrameDispatcher dispatcher = this.owner;
        // This object may also be posted to the handler as a Runnable. Removing it here stops that
        // queued run() from dispatching the same pending work again after the frame has arrived.
        dispatcher.handler.removeCallbacks(this);
        UiFrameDispatcher.dispatchPending(dispatcher);
        
        UiFrameDispatcher lockedDispatcher = this.owner;
        ArrayList list = null;
        synchronized (lockedDispatcher.lock) {
            if (lockedDispatcher.frameScheduled) {
                lockedDispatcher.frameScheduled = false; // Помечаем, что ожидающий кадр был запущен
                ArrayList runningList = lockedDispatcher.frameCallbacks;
                // The live and spare lists are swapped under the lock. Callbacks registered while
                // this batch runs go into the fresh list, not the one being iterated, and no new
                // list is allocated.
                lockedDispatcher.frameCallbacks = lockedDispatcher.spareFrameCallbacks;
                lockedDispatcher.spareFrameCallbacks = runningList;
                list = runningList;
            }
        }
        // Если list == null, значит, не было ожидающих кадров.
        if (list != null) {
            // The size is read once, so anything appended to this list during the loop would not
            // run.
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Выполняем каждый обратный вызов кадра
                ((Choreographer.FrameCallback) list.get(i)).doFrame(frameTimeNanos);
            }
            // The list is emptied so it can serve as the spare list on the next swap.
            list.clear(); // Очищаем список после выполнения всех задач
        }
    }

    @Override
    public final void run() {
        UiFrameDispatcher dispatcher = this.owner;
        UiFrameDispatcher.dispatchPending(dispatcher);
        
        UiFrameDispatcher lockedDispatcher = this.owner;
        synchronized (lockedDispatcher.lock) {
            // Если список обратных вызовов кадра пуст, снимаем этот обратный вызов с Choreographer.
            if (lockedDispatcher.frameCallbacks.isEmpty()) {
                // When no frame callbacks remain, the Choreographer request is withdrawn and
                // frameScheduled is reset. The next registration then schedules a frame again.
                lockedDispatcher.choreographer.removeFrameCallback(this);
                lockedDispatcher.frameScheduled = false;
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
