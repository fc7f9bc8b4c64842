package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side of data.speech.common.BillingItem: a billing unit and its quantity.
 */
public interface BillingItemOrBuilder extends MessageLiteOrBuilder {
    String getUnit();

    ByteString getUnitBytes();

    float getQuantity();
}
