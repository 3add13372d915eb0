/*
 * Returns one of Tink's predefined parameter sets, chosen by a kind code, wherever a throwing
 * supplier is expected. Codes 16 to 24 pick AEAD sets, 25 a deterministic AEAD set, and 26 to 28
 * hybrid sets; every other code falls to a MAC set. The static members are small helpers that
 * return fixed NIO constants or classes, cast to ShortcutInfo, or build a message and throw.
 */
package unnamed;

import android.content.pm.ShortcutInfo;

import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.daead.PredefinedDeterministicAeadParameters;
import com.google.crypto.tink.hybrid.PredefinedHybridParameters;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.PredefinedMacParameters;

import java.nio.file.FileVisitResult;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileAttributeView;
import java.security.GeneralSecurityException;

public final class PredefinedParametersSupplier implements TinkBugException.ThrowingSupplier {
  /**
   * Fixed at construction; only 16 through 28 have branches of their own.
   */
  public final int kind;

  @Override
  public Object get() throws GeneralSecurityException {
    // Any code outside 16 to 28, including 0 or a negative value, returns the MAC set rather than
    // failing.
    switch (kind) {
      case 16:
        return PredefinedAeadParameters.e();
      case 17:
        return PredefinedAeadParameters.i();
      case 18:
        return PredefinedAeadParameters.g();
      case 19:
        return PredefinedAeadParameters.b();
      case 20:
        return PredefinedAeadParameters.h();
      case 21:
        return PredefinedAeadParameters.a();
      case 22:
        return PredefinedAeadParameters.c();
      case 23:
        return PredefinedAeadParameters.f();
      case 24:
        return PredefinedAeadParameters.d();
      case 25:
        return PredefinedDeterministicAeadParameters.a();
      case 26:
        return PredefinedHybridParameters.b();
      case 27:
        return PredefinedHybridParameters.c();
      case 28:
        return PredefinedHybridParameters.a();
      default:
        return PredefinedMacParameters.c();
    }
  }

  public PredefinedParametersSupplier(int kind) {
    this.kind = kind;
  }

  /**
   * A non-ShortcutInfo argument throws ClassCastException, while null passes through unchanged.
   */
  public static ShortcutInfo asShortcutInfo(Object o) {
    return (ShortcutInfo) o;
  }

  public static Class basicFileAttributesClass() {
    return BasicFileAttributes.class;
  }

  /**
   * The three FileVisitResult helpers let a file-tree visitor skip a directory's contents, stop
   * the walk, or continue.
   */
  public static FileVisitResult skipSubtree() {
    return FileVisitResult.SKIP_SUBTREE;
  }

  public static StandardCopyOption replaceExisting() {
    return StandardCopyOption.REPLACE_EXISTING;
  }

  public static StandardOpenOption appendOption() {
    return StandardOpenOption.APPEND;
  }

  // The first argument is only the builder's initial capacity.
  public static void throwSizedIllegalArgument(int capacity, int suffix, Object prefix) {
    // The message is the prefix followed by the suffix, so (16, 7, "size ") throws "size 7".
    throw new IllegalArgumentException(new StringBuilder(capacity).append(prefix).append(suffix).toString());
  }

  public static void throwIllegalState(Object value, String prefix) {
    // Appends value after prefix, so ("x", "bad: ") gives "bad: x", and a null value appends
    // "null".
    String message = new StringBuilder(prefix).append(value).toString();
    throw new IllegalStateException(message.toString());
  }

  public static FileVisitResult terminate() {
    return FileVisitResult.TERMINATE;
  }

  public static void throwIllegalArgument(Object value, String prefix) {
    // Builds the same message as throwIllegalState but throws IllegalArgumentException.
    String message = new StringBuilder(prefix).append(value).toString();
    throw new IllegalArgumentException(message.toString());
  }

  public static Class fileAttributeViewClass() {
    return FileAttributeView.class;
  }

  public static FileVisitResult continueVisit() {
    return FileVisitResult.CONTINUE;
  }
}
