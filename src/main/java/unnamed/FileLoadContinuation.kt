/*
 * Continuation frame for CalendarWidgetBinder.buildSimpleCalendar. Its fields keep the function's
 * locals across suspension points, and label records where to resume. On resume, invokeSuspend
 * stores the result and calls buildSimpleCalendar again with null arguments and this frame. The
 * function then reads its state from the frame instead of starting over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.widget.TextView
import java.io.File
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class FileLoadContinuation(
    @JvmField val owner: CalendarWidgetBinder,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    @JvmField var reader: ClockWidgetHostCompat? = null
    @JvmField var input: Any? = null
    @JvmField var file: File? = null
    @JvmField var session: SimpleCalendarBinding? = null
    @JvmField var result: Any? = null
    @JvmField var textView: TextView? = null
    @JvmField var label = 0
    @JvmField var holder: Ref.ObjectRef<*>? = null
    @JvmField var offset = 0
    @JvmField var startIndex = 0
    @JvmField var endIndex = 0
    @JvmField var count = 0
    @JvmField var buffer: Any? = null
    @JvmField var cursor: Any? = null
    @JvmField var savedA: Any? = null
    @JvmField var savedB: Any? = null
    @JvmField var savedC: Any? = null
    @JvmField var savedD: Any? = null
    @JvmField var savedE: Any? = null
    @JvmField var savedF: Any? = null

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj.value
        // Setting the sign bit marks the frame as resumed, and the lower bits keep the saved
        // resume point.
        label = label or Int.MIN_VALUE
        return owner.buildSimpleCalendar(null, null, null, this)
    }
}
