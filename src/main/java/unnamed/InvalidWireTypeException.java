/*
 * Exception with a fixed message about a protocol message tag whose wire type is invalid.
 */
package unnamed;

public final class InvalidWireTypeException extends ads_mobile_sdk.dg1 {
   public InvalidWireTypeException() {
      super("Protocol message tag had invalid wire type.");
   }
}
