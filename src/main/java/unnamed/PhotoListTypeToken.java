package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** The Gson type of a stored photo list: a JSON array of uri strings. */
public final class PhotoListTypeToken extends TypeToken<ArrayList<String>> {
}
