/*
 * Serializable holder of three string fields: date, name and path.
 */
package unnamed;

import java.io.Serializable;

public final class PhotoInfo implements Serializable {
    public String date;
    public String name;
    public String path;
}
