// Stand-in for AndroidX SQLite's query interface, with the members app.pool.PooledRecord uses (that library is not in the build).
package androidx.sqlite.db;

/** A SQL text plus the arguments it binds to a program. */
public interface SupportSQLiteQuery {
    /** The SQL text. */
    String getSql();

    /** Binds this query's arguments to the program. */
    void bindTo(SupportSQLiteProgram statement);
}
