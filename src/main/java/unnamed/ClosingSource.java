/*
 * Reads from a delegate source in chunks of at most 8192 bytes and calls enforceClosed once,
 * either when the data runs out or when the source is closed before that.
 */
package unnamed;

public final class ClosingSource extends ForwardingSource {
   public boolean exhausted;

   @Override
   public final long read(Buffer2 sink, long byteCount) {
      if (!super.closed) {
         if (this.exhausted) {
            return -1L;
         } else {
            // Each read asks for at most byteCount and at most 8192 bytes.
            long read = super.read(sink, Math.min(byteCount, 8192L));
            // The first end-of-stream marks the source exhausted and calls enforceClosed here;
            // later reads return -1 without reaching the delegate.
            if (read == -1L) {
               this.exhausted = true;
               this.enforceClosed();
               return -1L;
            } else {
               return read;
            }
         }
      } else {
         // Reading after close goes through throwIllegalState; the 0 is returned only if that call
         // comes back.
         ApiCompat2.throwIllegalState("closed");
         return 0L;
      }
   }

   @Override
   public final void close() {
      if (super.closed) {
         return;
      }

      // An exhausted source already ran enforceClosed in read, so close skips it; a second close
      // returns at once.
      if (!this.exhausted) {
         this.enforceClosed();
      }

      super.closed = true;
   }

   public ClosingSource(IconHelper delegate) {
      super(delegate);
   }
}
