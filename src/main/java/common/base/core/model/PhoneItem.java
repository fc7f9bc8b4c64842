package common.base.core.model;

/**
 * Marks an entry of the dialling lists: a number (NumInfo) or a suggested contact (RecommendContact).
 */
public interface PhoneItem {
}
