/*
 * Builder that copies its message before each write, then stores one of two AdField values and
 * sets the matching presence bit in that message.
 */
package unnamed;

import ads_mobile_sdk.AdField;
import ads_mobile_sdk.AdMessage;
import ads_mobile_sdk.AdSdkBase;
import ads_mobile_sdk.AdSdkConfig;

public final class AdMessageBuilder extends AdSdkBase {
    public final void setFirstField(AdField field) {
        this.copyOnWrite();
        AdMessage builder = (AdMessage) this.instance;

        builder.getClass();

        // Throws NullPointerException on a null field before any presence bit is set.
        field.getClass();
        // Bit value 8 marks the first field as set; the OR keeps every other presence bit.
        AdMessage.setPresenceBits(builder, AdMessage.getPresenceBits(builder) | 8);
        AdMessage.setFirst(builder, field);
    }

    public final void setSecondField(AdField field) {
        this.copyOnWrite();
        AdMessage builder = (AdMessage) this.instance;

        builder.getClass();

        field.getClass();
        // Bit value 4 marks the second field as set.
        AdMessage.setPresenceBits(builder, AdMessage.getPresenceBits(builder) | 4);
        AdMessage.setSecond(builder, field);
    }

    public AdMessageBuilder(AdSdkConfig adSdkConfig) {
        super(adSdkConfig);
    }
}
