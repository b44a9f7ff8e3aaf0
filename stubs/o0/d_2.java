// Stand-in for an outside SQLite library's program interface, under the minified name app.pool.PooledRecord uses (that library is not in the build).
package o0;

import java.io.Closeable;

/** A compiled statement whose 1-based arguments are bound by index. */
public interface d_2 extends Closeable {
    /** Binds null. */
    void q(int index);

    /** Binds a long. */
    void B(int index, long value);

    /** Binds a double. */
    void t(int index, double value);

    /** Binds a String. */
    void i(int index, String value);

    /** Binds a blob. */
    void K(int index, byte[] value);
}
