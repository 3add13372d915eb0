package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * Whatever the type, the listener is null, the attributes are an empty map and the width and
 * height are 0.
 */
public final class SizedMapProvider implements DisplayConfig {

    public final int type;
    public final Map values;

    @Override
    public final void onDetachStub() {
        final int i = type;
    }

    private final void onAttachStub() {}

    /**
     * Both branches assign an empty map, so type does not affect the values.
     */
    public SizedMapProvider(int type){
        this.type = type;
        switch(type){
            case 1:
                values = MapsKt.emptyMap();
                break;
            default:
                values = MapsKt.emptyMap();
        }
    }

    @Override
    public final Function1 getListener(){
        switch(type) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final Map getAttributes(){
        switch(type){
            case 0:
                return values;
            default:
                return values;
        }
    }

    @Override
    public final int getHeight(){
        switch(type){
            case 0: return 0;
            default: return 0;
        }

    }

    @Override
    public final int getWidth(){
        switch(type){
            case 0: return 0;
            default: return 0;
        }

    }

    private final void invalidateLayout() {}
}
