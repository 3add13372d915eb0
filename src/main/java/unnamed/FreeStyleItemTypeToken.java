/*
 * Gson type token for FreeStyleItemBean, usable as the target type when parsing JSON.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.midelor.freestyle.bean.FreeStyleItemBean;

class FreeStyleItemTypeToken
extends TypeToken<FreeStyleItemBean> {
    FreeStyleItemTypeToken() {
    }
}
