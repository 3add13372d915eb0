/*
 * Declares a serializer contract: a default value, plus reading from an InputStream and writing to
 * an OutputStream, each taking a Kotlin Continuation.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;

public interface DataSerializer {
    Object getDefaultValue();

    Object readFrom(InputStream inputStream, Continuation continuation);

    Object writeTo(Object obj, OutputStream outputStream, Continuation continuation) throws IOException;
}
