/*
 * Encodes a value for the Firebase encoders library, where kind picks the type. Kind 0 adds the
 * value as a String, and any other kind adds it as a primitive boolean.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class EncoderAdapter implements ValueEncoder {
   public final int kind;

   public EncoderAdapter(int kind) {
      this.kind = kind;
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      String text;
      switch(this.kind) {
      case 0:
         text = (String)value;
         ((ValueEncoderContext)context).add(text);
         break;
      default:
         Boolean flag = (Boolean)value;
         ((ValueEncoderContext)context).add(flag.booleanValue());
      }

   }
}
