/*
 * Serializable holder of four public strings, each null until set.
 */
package unnamed;

import java.io.Serializable;

public final class PackageInfoBean implements Serializable {
    public String third;
    public String first;
    public String second;

    public String fourth;

}
