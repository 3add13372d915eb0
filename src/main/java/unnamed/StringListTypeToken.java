/*
 * Gson type token that keeps the List<String> type at runtime for conversion.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
  public StringListTypeToken() {}
}
