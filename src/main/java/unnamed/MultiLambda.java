/*
 * Runs one of seventeen numbered bodies, or the default body for any other kind, each taking two
 * untyped arguments. The bodies cover an event comparator, a grid span rule, Compose content
 * blocks that draw icons or text, counter and flag helpers, a file error policy, and accumulator
 * steps over coroutine context elements. Arguments are cast without checks, so callers must pass
 * exactly the types the chosen kind expects or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import kotlinx.coroutines.ThreadContextElement;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.r.launcher.cool.R;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.FileAlreadyExistsException;
import kotlin.io.OnErrorAction;
import kotlin.jvm.functions.Function2;

// Several Function2 lambdas sharing one class, selected by kind
public final class MultiLambda implements Function2 {
    /**
     * Fixed at construction, so one instance always runs the same body.
     */
    public final int kind;

    public MultiLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Untyped copy of the first argument for kind 15, where the accumulator may be an Integer
        // or a context element.
        Object obj3 = obj;
        switch (kind) {
            case 0:
                ParsedEntry calendarEvent = (ParsedEntry) obj;
                ParsedEntry calendarEvent2 = (ParsedEntry) obj2;
                // Orders events by ascending start time, comparing the two keys.
                return Integer.valueOf(Long.compare(calendarEvent.timestamp, calendarEvent2.timestamp));
            case 1:
                Match match = (Match) obj2;
                // Only a group header spans the whole line; every other match spans 1.
                return ComposeValues.gridItemSpan(match instanceof GroupHeaderItem
                        ? ((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) obj).getMaxLineSpan()
                        : 1);
            case 2:
                // toString fold step of a combined coroutine context: elements joined by ", ".
                return ((String) obj).length() == 0 ? String.valueOf(obj2) : obj + ", " + obj2;
            case 3:
                Composer composer = (Composer) obj;
                // When the low two bits of the flag argument equal 2 and the composer is skipping, it skips to the group end and
                // nothing is emitted. Cases 4 to 8 repeat the same check.
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Draws the filled Close icon with the cancel string as its description, tinted by
                // ComposeValues.contentColor.
                IconKt.icon(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.cancel, composer, 0), null, ComposeValues.contentColor(composer, 0), composer, 0);
                return Unit.INSTANCE;
            case 4:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Draws the change_icon_jump drawable with a null description in the same content
                // color.
                IconKt.iconImpl(IntentUtils.loadPainter(R.drawable.change_icon_jump, composer2), null, null, ComposeValues.contentColor(composer2, 0), composer2, 48, 4);
                return Unit.INSTANCE;
            case 5:
                Composer composer3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Shows the quickmenu_edit_dialog_title string in the content color; the remaining
                // arguments are zeros, false and null.
                ComposeHelper.ThemedTextField(StringResources_androidKt.stringResource(R.string.quickmenu_edit_dialog_title, composer3, 0), null, ComposeValues.contentColor(composer3, 0), 0L, 0L, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131066);
                return Unit.INSTANCE;
            case 6:
                Composer composer4 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Identical to kind 3: the same Close icon and cancel label.
                IconKt.icon(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.cancel, composer4, 0), null, ComposeValues.contentColor(composer4, 0), composer4, 0);
                return Unit.INSTANCE;
            case 7:
                Composer composer5 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Shows the no_icon_pack string, passing 0L where kind 5 passes the content color.
                ComposeHelper.ThemedTextField(StringResources_androidKt.stringResource(R.string.no_icon_pack, composer5, 0), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                return Unit.INSTANCE;
            case 8:
                Composer composer6 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 8 draws nothing; outside the skip path it simply returns Unit.
                return Unit.INSTANCE;
            case 9:
                // Adds each element to the accumulated context; plus replaces an existing element
                // that has the same key.
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 10:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                // Once true, the result stays true. For example, starting from false, a plain
                // element keeps false and a ChildContextProvider then makes it true.
                return Boolean.valueOf(booleanValue || (element2 instanceof ChildContextProvider));
            case 11:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                CoroutineContext.Element element3 = (CoroutineContext.Element) obj2;
                // Plain elements are added as they are; a ChildContextProvider is replaced by its
                // copyForChild result before it is added.
                if (!(element3 instanceof ChildContextProvider)) {
                    return coroutineContext.plus(element3);
                }
                CoroutineContext plus = coroutineContext.plus(((ChildContextProvider) element3).copyForChild());
                return plus;
            case 12:
                int count = ((Integer) obj).intValue();
                // Passes the count through only when the flag is set: (5, true) gives 5 and (5,
                // false) gives 0.
                return Integer.valueOf(((Boolean) obj2).booleanValue() ? count : 0);
            case 13:
                IOException exception = (IOException) obj2;
                // Uses kotlin.io error actions: a FileAlreadyExistsException is skipped and any
                // other IOException terminates the operation.
                return exception instanceof FileAlreadyExistsException ? OnErrorAction.SKIP : OnErrorAction.TERMINATE;
            case 14:
                // Ignores the second argument and returns the first plus one, so 4 becomes 5.
                return Integer.valueOf(((Integer) obj).intValue() + 1);
            case 15:
                // Counts ThreadContextElement entries. A zero accumulator returns the first such
                // element itself, and a non-Integer accumulator counts as 1, so starting from 0
                // the results go element, 2, 3. Other elements leave the accumulator unchanged.
                int intValue = 1;
                CoroutineContext.Element element4 = (CoroutineContext.Element) obj2;
                if (element4 instanceof ThreadContextElement) {
                    Integer num = obj3 instanceof Integer ? (Integer) obj3 : null;
                    if (num != null) {
                        intValue = num.intValue();
                    }
                    return intValue == 0 ? element4 : Integer.valueOf(intValue + 1);
                }
                return obj3;
            case 16:
                ThreadContextElement coroutineContextElement = (ThreadContextElement) obj;
                CoroutineContext.Element element6 = (CoroutineContext.Element) obj2;
                // Keeps the first ThreadContextElement found: a non-null accumulator wins;
                // otherwise the element is taken if it is one, else the result is null.
                if (coroutineContextElement != null) {
                    return coroutineContextElement;
                }
                if (element6 instanceof ThreadContextElement) {
                    return (ThreadContextElement) element6;
                }
                return null;
            default:
                // Every kind above 16 or below 0 lands here. For each ThreadContextElement,
                // updateThreadContext is called with the stack's context, and the returned value
                // and the element are stored in values and callers at index count.
                ContinuationStack continuationStack = (ContinuationStack) obj;
                CoroutineContext.Element element5 = (CoroutineContext.Element) obj2;
                if (element5 instanceof ThreadContextElement) {
                    ThreadContextElement coroutineContextElement2 = (ThreadContextElement) element5;
                    Object updateThreadContext = coroutineContextElement2.updateThreadContext(continuationStack.context);
                    int i = continuationStack.count;
                    Object[] objArr = continuationStack.values;
                    // count is read before the increment, so each write goes to slot count and
                    // count then grows by one. Both arrays must have room for every thread
                    // element, or the store throws ArrayIndexOutOfBoundsException.
                    continuationStack.count = i + 1;
                    objArr[i] = updateThreadContext;
                    continuationStack.callers[i] = coroutineContextElement2;
                }
                return continuationStack;
        }
    }
}
