/*
 * Combines a per-name in-process lock with an optional file lock. The constructor shares one
 * ReentrantLock per name through a static map. acquire takes that lock first and then, when asked,
 * locks a "<name>.lck" file in the given directory. release closes the file channel, which frees
 * the file lock, and then unlocks the thread lock. Each acquire must therefore be paired with a
 * release on the same thread.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class InterProcessLock {

    /**
     * Guarded by its own monitor. Entries are never removed, so every instance built with the same
     * name shares one lock object.
     */
    public static final HashMap LOCKS = new HashMap();

    public final Lock threadLock;

    public final File lockFile;

    public FileChannel channel;

    public final boolean fileLockEnabled;

    public InterProcessLock(String s, File file, boolean flag) {
        if(s == null)
            throw new NullPointerException();
        fileLockEnabled = flag;
        File file1;
        // With no directory, lockFile stays null, and a later acquire(true) ends up holding only
        // the thread lock.
        if(file != null)
            file1 = new File(file, (new StringBuilder()).append(s).append(".lck").toString());
        else
            file1 = null;
        lockFile = file1;
        HashMap hashmap = LOCKS;
        synchronized(hashmap) {
            if((Lock)LOCKS.get(s) == null) {
                threadLock = new ReentrantLock();
                LOCKS.put(s, threadLock);
            } else {
                threadLock = (Lock)LOCKS.get(s);
            }
        }
    }

    /**
     * The argument, not fileLockEnabled, decides whether the file lock is taken. Any IOException
     * leaves channel null with the thread lock still held, so exclusion is then only within this
     * process.
     */
    public final void acquire(boolean flag) {
        threadLock.lock();
        if(!flag)
            return;
        try {
            if(lockFile == null)
                throw new IOException("No lock directory was provided.");
            File file1 = lockFile.getParentFile();
            // Creates the missing directories first so that FileOutputStream can create the lock
            // file.
            if(file1 != null)
                file1.mkdirs();
            FileChannel filechannel = (new FileOutputStream(lockFile)).getChannel();
            try {
                // FileChannel.lock blocks until this process holds an exclusive lock on the whole
                // file.
                filechannel.lock();
            } catch(IOException lockexception) {
                // Closing here keeps a failed lock attempt from leaking the open file.
                filechannel.close();
                throw lockexception;
            }
            channel = filechannel;
        } catch(IOException ioexception) {
            channel = null;
        }
    }

    public final void release() {
        try {
            // Closing the channel releases the file lock. Close errors are ignored so the unlock
            // below still runs.
            if(channel != null)
                channel.close();
        }
        catch(IOException ioexception) { }
        threadLock.unlock();
    }
}
