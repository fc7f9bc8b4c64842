package helper;

/**
 * The helper RecordDetailActivity declares as its recordDetailHelper field; no caller calls a
 * member of it, so it holds none.
 */
public class RecordDetailHelper {
}
