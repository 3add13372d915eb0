/*
 * Base element with a nullable name, enabled flag, start, end and children list; toString returns
 * n().
 */
package unnamed;

import java.util.ArrayList;

public abstract class AbstractNamedElement extends y94 {
    public String name = null;

    public Boolean enabled = null;

    public q94 start = null;

    public q94 end = null;

    public ArrayList children = null;

    @Override
    public final String toString() {
        return n();
    }
}
