/*
 * Adapts a ValueMapper to Guava's Function. In mode 0 the input is cast to MapperInput and in any
 * other mode to MapperRecord, so an input of the wrong type throws ClassCastException.
 */
package unnamed;

import ads_mobile_sdk.MapperInput;
import ads_mobile_sdk.MapperRecord;
import ads_mobile_sdk.ValueMapper;

import com.google.common.base.Function;

public final class AdapterFunction implements Function {
    public final int mode;
    public final ValueMapper target;

    public AdapterFunction(ValueMapper flowWithHistory, int version) {
        this.mode = version;
        target = flowWithHistory;
    }

    @Override
    public final Object apply(Object item) {
        switch (mode) {
            case 0:
                return target.map((MapperInput) item);
            default:
                return target.map((MapperRecord) item);
        }
    }
}
