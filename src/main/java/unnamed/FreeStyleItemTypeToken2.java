/*
 * Captures FreeStyleItemBean as a Gson TypeToken so Gson can use it as a type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.midelor.freestyle.bean.FreeStyleItemBean;

class FreeStyleItemTypeToken2 extends TypeToken<FreeStyleItemBean> {
}
