package com.iflytek.yd.speech;

/**
 * The result BaseRecognizeFilter fills with the common fields only.
 */
public class BaseFilterResult extends FilterResult {
}
