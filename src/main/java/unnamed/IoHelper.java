/*
 * Static helpers for file work: a guard that throws when a file's canonical path leaves a given
 * root, and a close that ignores null and swallows any exception from close.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public final class IoHelper {
    private IoHelper() {
    }

    /** Throws SecurityException when file resolves outside root (root given in canonical form). */
    public static void checkPathInside(File file, String root) throws IOException {
        String canonicalPath = file.getCanonicalPath();
        // The separator is appended so that root /a/b accepts /a/b/c but rejects /a/bc; a null
        // root always throws.
        if (root == null || !(canonicalPath.equals(root)
                || canonicalPath.startsWith(root.endsWith(File.separator) ? root : root + File.separator))) {
            throw new SecurityException("Found Zip Path Traversal Vulnerability with " + canonicalPath);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }
}
