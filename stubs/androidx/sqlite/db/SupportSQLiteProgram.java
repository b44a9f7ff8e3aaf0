// Stand-in for AndroidX SQLite's program interface, with the members app.pool.PooledRecord uses (that library is not in the build).
package androidx.sqlite.db;

import java.io.Closeable;

/** A compiled statement whose 1-based arguments are bound by index. */
public interface SupportSQLiteProgram extends Closeable {
    /** Binds null. */
    void bindNull(int index);

    /** Binds a long. */
    void bindLong(int index, long value);

    /** Binds a double. */
    void bindDouble(int index, double value);

    /** Binds a String. */
    void bindString(int index, String value);

    /** Binds a blob. */
    void bindBlob(int index, byte[] value);
}
