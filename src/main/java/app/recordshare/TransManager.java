/*
 * Reports recording duration per source; RecordResultHandler treats 0 as unknown.
 */
package app.recordshare;

public abstract class TransManager {
    public abstract long getSourceDuration(int sourceType);
}
