/*
 * Gson TypeToken whose generic superclass records an ArrayList of ColorCustomInfo, so Gson can
 * rebuild that list with typed elements.
 */
package unnamed;

import com.android.customization.model.color.ColorCustomOption;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ColorOptionListToken extends TypeToken<ArrayList<ColorCustomOption.ColorCustomInfo>> {
    public ColorOptionListToken() {}
}
