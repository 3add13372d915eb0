/*
 * Source whose type decides how value and delegate are read. For type 0, value is media-type text
 * parsed on each call and delegate is a StringSource. For other types, value is already a
 * MediaType2 and delegate is a Buffer2. Length is the stored length for every type.
 */
package unnamed;

import java.util.regex.Pattern;

public final class ParsedSource extends SourceBase {
    public final int type;
    public final Object value;
    public final long length;
    public final SourceDelegate delegate;


    public ParsedSource(Object value, long length, SourceDelegate delegate, int type) {

        this.type = type;
        this.value = value;
        this.length = length;
        this.delegate = delegate;
    }

    @Override
    public final long getLength() {

        switch (type) {
            case 0:
                return length;

            default:
                return length;
        }
    }

    @Override
    public final MediaType2 getMediaType() {


        switch (type) {
            case 0:
                String str = (String) value;
                MediaType2 mediaType = null;
                // Null text, or text that parse rejects with IllegalArgumentException, yields null
                // instead of an error.
                if (str != null) {
                    Pattern pattern = MediaType2.PATTERN;
                    try {
                        mediaType = MediaTypeKt.parse(str);
                    } catch (IllegalArgumentException e) {
                    }
                }
                return mediaType;
            default:
                return (MediaType2) value;
        }
    }

    @Override
    public final SourceDelegate getDelegate() {

        switch (type) {
            case 0:
                // The cast throws ClassCastException if the stored delegate does not match the
                // type.
                return (StringSource) delegate;
            default:
                return (Buffer2) delegate;
        }
    }


}
