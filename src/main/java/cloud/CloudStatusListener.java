package cloud;

/**
 * The cloud status listener RecordDetailActivity declares as its cloudStatusListener field; no
 * caller registers or calls it, so it declares no callback.
 */
public interface CloudStatusListener {
}
