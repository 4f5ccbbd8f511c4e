/*
 * Poolable grid-cell record with a static free list guarded by one lock. obtain takes a recycled
 * instance or allocates a new one, and recycle pushes instances back up to 100, ignoring any
 * beyond that.
 */
package com.baidu.launcher.ui.homeview;

final class VacantCell {
    private static final int MAX_POOL_SIZE = 100;

    int x;
    int y;
    int spanX;
    int spanY;

    private VacantCell next;

    private static VacantCell pool;
    private static int poolSize = 0;
    private static final Object poolLock = new Object();

    static VacantCell obtain() {
        synchronized (poolLock) {
            if (pool != null) {
                VacantCell c = pool;
                pool = c.next;
                poolSize--;
                // A reused instance keeps its old x, y and spans, so callers must set all four.
                return c;
            } else {
                return new VacantCell();
            }
        }
    }

    void recycle() {
        synchronized (poolLock) {
            if (poolSize < MAX_POOL_SIZE) {
                poolSize++;
                next = pool;
                pool = this;
            }
        }
    }

    @Override
    public String toString() {
        return "VacantCell[x=" + x + ", y=" + y + ", spanX=" + spanX + ", spanY=" + spanY + "]";
    }
}
