package unnamed;

import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

// Результат проверки значения. Вид 1 хранит значение и проверяет его предикатом;
// вид 0 хранит значение, не прошедшее проверку, и по state бросает ошибку или пропускает её.
public final class ResultHolder extends GeneralUtils {
    public final int kind;
    public final Object value;
    public final int state;
    public final Object error; // AppException для вида 0, Alignments для вида 1

    public ResultHolder(Object value, String message, Alignments alignments, int state) {
        this.kind = 0;
        // A state of 0 is rejected: throw null raises NullPointerException.
        if (state == 0) throw null;
        
        this.value = value;
        this.state = state;
        
        // The value is joined by string concatenation, so a null value prints as "null".
        AppException exception = new AppException(message + " value: " + value);
        StackTraceElement[] stackTrace = exception.getStackTrace();
        
        // Обрезать StackTrace
        exception.setStackTrace((StackTraceElement[]) ((Collection) ArraysKt.drop(stackTrace, 2)).toArray(new StackTraceElement[0]));
        
        this.error = exception;
    }
    
    public ResultHolder(Object value, int state, Alignments error) {
        this.kind = 1;
        if (state == 0) throw null;
        this.value = value;
        this.state = state;
        this.error = error;
    }

    /**
     * Kind 0 has already failed and is returned as it is. Kind 1 runs callback on value; if it
     * returns false, a kind 0 holder is made with message and the same state.
     */
    @Override
    public GeneralUtils withCallback(String message, Function1 callback) {
        switch (this.kind) {
            case 0:
                return this;
            default:
                Object value = this.value;
                // The callback must return a Boolean; a null return throws NullPointerException on
                // unboxing.
                return ((Boolean) callback.invoke(value)).booleanValue()
                        ? this
                        : new ResultHolder(value, message, (Alignments) this.error, this.state);
        }
    }

    @Override
    public final Object getResult() {
        try {
            switch (this.kind) {
                case 0: {
                    // Index 0 throws the stored exception. Index 1 calls value.toString() and
                    // returns null. Index 2 returns null. Any other index
                    // throws NoWhenBranchMatchedException.
                    int index = ViewUtils.toZeroBased(this.state);
                    if (index == 0) {
                        throw (AppException) this.error;
                    }
                    if (index != 1) {
                        if (index != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        // The string is discarded; a null value throws NullPointerException here.
                        this.value.toString();
                    }
                    return null;
                }
                default:
                    return this.value;
            }
        } catch (Throwable thrown) {
            // Checked exceptions leave this method unwrapped, even though getResult declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    // Пробрасывает исключение без объявления его в сигнатуре.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is rethrown unchanged, whatever its
        // type.
        throw (T) thrown;
    }
}
