/*
 * Pools reusable SQL query holders that record bound arguments by index and replay them onto
 * another SupportSQLiteProgram. A caller gets a record sized for at least its argument count from
 * obtain, binds values through the bind methods, passes the record as a query, and hands it back
 * with recycle. The shared pool is keyed by capacity and guarded by synchronizing on the pool
 * itself.
 */
package app.pool;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class PooledRecord implements SupportSQLiteQuery, SupportSQLiteProgram {

    /**
     * Keyed by capacity, so recycling a record whose capacity is already present replaces the
     * earlier entry, and at most one record per capacity is kept.
     */
    static final TreeMap<Integer, PooledRecord> pool = new TreeMap<>();

    public static PooledRecord obtain(String query, int argumentCount) {
        synchronized (pool) {
            // ceilingEntry picks the smallest pooled capacity not below the request; for a request
            // of 3 with capacities 2 and 5 pooled, the 5 record is removed and reused.
            Map.Entry<Integer, PooledRecord> entry = pool.ceilingEntry(argumentCount);
            if (entry != null) {
                Integer key = entry.getKey();
                pool.remove(key);
                PooledRecord pooledRecord = entry.getValue();
                pooledRecord.populate(query, argumentCount);
                return pooledRecord;
            }

        }

        // No pooled record is large enough, so a new one is made with exactly the requested
        // capacity, outside the lock since it touches no shared state.
        PooledRecord pooledRecord = new PooledRecord(argumentCount);
        pooledRecord.populate(query, argumentCount);
        return pooledRecord;
    }

    /**
     * Called only under the pool lock from recycle. Past 15 entries it drops the largest
     * capacities until 10 remain: with 16 entries, 6 are removed from the top of the key order.
     */
    private static void trimPool() {
        if (pool.size() > 15) {
            int toRemove = pool.size() - 10;
            Iterator<Integer> iterator = pool.descendingKeySet().iterator();
            while (toRemove-- > 0) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    private volatile String text;
    /**
     * Per-slot type codes read by bindTo: 1 null, 2 long, 3 double, 4 string, 5 blob; a slot left
     * at 0 is skipped.
     */
    private final int[] valueTypes;
    final long[] longValues;
    final double[] doubleValues;
    final String[] stringValues;
    final byte[][] blobValues;
    final int capacity;
    int count;

    private PooledRecord(int capacity) {
        this.capacity = capacity;
        // One extra slot because SQLite argument indices start at 1, so index 0 goes unused and
        // index capacity stays in range.
        valueTypes = new int[capacity + 1];
        longValues = new long[valueTypes.length];
        doubleValues = new double[valueTypes.length];
        stringValues = new String[valueTypes.length];
        blobValues = new byte[valueTypes.length][];
    }

    @Override
    public void bindLong(int index, long value) {
        valueTypes[index] = 2;
        longValues[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        valueTypes[index] = 5;
        blobValues[index] = value;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        // Replays only slots 1 through count, the argument count from the latest populate, even
        // when capacity is larger.
        for (int i = 1; i <= count; ++i) {
            int valueType = valueTypes[i];
            switch(valueType) {
                case 1:
                    statement.bindNull(i);
                    break;
                case 2:
                    statement.bindLong(i, longValues[i]);
                    break;
                case 3:
                    statement.bindDouble(i, doubleValues[i]);
                    break;
                case 4:
                    statement.bindString(i, stringValues[i]);
                    break;
                case 5:
                    statement.bindBlob(i, blobValues[i]);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void close() {

    }

    @Override
    public void bindString(int index, String value) {
        valueTypes[index] = 4;
        stringValues[index] = value;
    }

    void populate(String text, int argumentCount) {
        this.text = text;
        this.count = argumentCount;
    }

    public void recycle() {
        synchronized(pool) {
            // Once pooled, obtain may hand this record to another caller, so the caller must stop
            // using it after recycle.
            pool.put(capacity, this);
            trimPool();
        }
    }

    @Override
    public void bindNull(int index) {
        valueTypes[index] = 1;
    }

    @Override
    public void bindDouble(int index, double value) {
        valueTypes[index] = 3;
        doubleValues[index] = value;
    }

    @Override
    public String getSql() {
        return text;
    }
}
