// Stand-in for an outside SQLite library's query interface, under the minified name app.pool.PooledRecord uses (that library is not in the build).
package o0;

/** A SQL text plus the arguments it binds to a program. */
public interface e_2 {
    /** The SQL text. */
    String a();

    /** Binds this query's arguments to the program. */
    void b(d_2 statement);
}
