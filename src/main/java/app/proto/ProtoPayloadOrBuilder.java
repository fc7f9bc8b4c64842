/*
 * Empty protobuf lite accessor interface that adds nothing to MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoPayloadOrBuilder extends
    MessageLiteOrBuilder {
}
