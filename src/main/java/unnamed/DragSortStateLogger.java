/*
 * Collects text for a drag-sort list view in a StringBuilder and writes it to dslv_state.txt in
 * the app's external files directory. The constructor creates that file up front if it is missing.
 * flush writes only while enabled is true, and enabled starts false. The first flush that
 * completes replaces the file's contents, and later ones append, with flushCount counting
 * completed writes.
 */
package unnamed;

import com.r.sidebar.dslv.DragSortListView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class DragSortStateLogger {

    public final DragSortListView listView;
    public final StringBuilder log;
    public int entryCount;
    public int flushCount;
    public boolean enabled;
    public final File stateFile;

    public DragSortStateLogger(DragSortListView listView) {
        this.listView = listView;
        this.log = new StringBuilder();
        this.entryCount = 0;
        this.flushCount = 0;
        this.enabled = false;
        File dir = listView.getContext().getExternalFilesDir(null);
        File file = new File(dir, "dslv_state.txt");
        this.stateFile = file;
        if (!file.exists()) {
            try {
                this.stateFile.createNewFile();
            } catch (IOException e) {
                e.getMessage();
            }
        }
    }

    public final void flush() {
        StringBuilder sb = this.log;
        boolean b = this.enabled;
        if (!b) {
            return;
        }
        try {
            // The first flush overwrites the file, later ones append
            boolean append = this.flushCount != 0;
            FileWriter fr = new FileWriter(this.stateFile, append);
            try {
                fr.write(sb.toString());
                // The buffer is emptied only after write returns, so on an IOException the text
                // stays for the next flush.
                sb.delete(0, sb.length());
                fr.flush();
            } finally {
                fr.close();
            }
            // flushCount rises only after close succeeds, so a failed first flush leaves it at 0
            // and the retry still overwrites the file.
            int fc = this.flushCount + 1;
            this.flushCount = fc;
        } catch (IOException e) {
        }
    }
}
