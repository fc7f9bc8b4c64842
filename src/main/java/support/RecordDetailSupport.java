package support;

/**
 * The support object RecordDetailActivity declares as its recordDetailSupport field; no caller
 * calls a member of it, so it holds none.
 */
public class RecordDetailSupport {
}
