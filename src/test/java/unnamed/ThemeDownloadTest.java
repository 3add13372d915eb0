/*
 * Serves a zip built on the fly through a file URI to ThemeDownloadViewModel.downloadTheme, then
 * waits for a success or error event. A normal theme must unpack into a folder named after the
 * theme, and an entry whose path leaves that folder must fail the download without writing
 * outside.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.welrovan.lib.theme.beans.ThemeDataBeans;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Downloading a store theme: its zip is fetched and unpacked where the download screen looks. */
@RunWith(RobolectricTestRunner.class)

public class ThemeDownloadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each entry's content is the bytes of its own name. The file name is fixed, so the helper can
     * be called only once per test.
     */
    private File zip(String... entries) throws Exception {
        File zip = tmp.newFile("served.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : entries) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
                out.closeEntry();
            }
        }
        return zip;
    }

    /**
     * Polls the events LiveData for up to 10 seconds, idling the main looper each round so values
     * posted from the worker are delivered. Only a DownloadSuccess or ErrorResult ends the wait;
     * any other state keeps polling.
     */
    private DownloadState download(File served, File dir) throws Exception {
        ThemeDownloadViewModel model = new ThemeDownloadViewModel();
        ThemeDataBeans bean = new ThemeDataBeans();
        // The trailing space is deliberate: the test expects the folder "Ocean", so the name is
        // trimmed.
        bean.mThemeName = "Ocean ";
        model.downloadTheme(served.toURI().toString(), dir.getPath(), bean);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            DownloadState state = model.events.getValue();
            if (state instanceof DownloadSuccess || state instanceof ErrorResult) {
                return state;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("download did not finish");
    }

    @Test
    public void themeIsUnpackedUnderItsName() throws Exception {
        File dir = tmp.newFolder("themes");
        DownloadState state = download(zip("wallpaper.jpg", "icons/a.png"), dir);

        assertTrue(state instanceof DownloadSuccess);
        File themeDir = new File(dir, "Ocean");
        // Canonical files are compared so that symlinks or relative parts in the temp path do not
        // fail the check.
        assertEquals(themeDir.getCanonicalFile(), ((DownloadSuccess) state).dir.getCanonicalFile());
        assertTrue(new File(themeDir, "wallpaper.jpg").isFile());
        assertTrue(new File(themeDir, "icons/a.png").isFile());
    }

    @Test
    public void entryLeavingTheThemeFolderFailsTheDownload() throws Exception {
        File dir = tmp.newFolder("themes");
        // "../escaped.txt" would resolve to themes/escaped.txt, one level above the theme folder.
        // So the download must fail and the file must not appear there.
        DownloadState state = download(zip("../escaped.txt"), dir);

        assertTrue(state instanceof ErrorResult);
        assertFalse(new File(dir, "escaped.txt").exists());
    }
}
