/*
 * Subclassing keeps FreeStyleItemBean as a type argument that can still be read at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.midelor.freestyle.bean.FreeStyleItemBean;

// Gson 解析 FreeStyleItemBean 用的类型标记
class FreeStyleItemToken extends TypeToken<FreeStyleItemBean> {

    public FreeStyleItemToken() {
    }

}
