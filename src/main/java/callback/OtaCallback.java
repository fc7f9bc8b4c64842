package callback;

import protocol.ProtocolListener;
import task.OtaTask;

/**
 * What an OTA screen hears from an update: the connection's messages and the task's status and
 * progress.
 */
public interface OtaCallback extends ProtocolListener, OtaTask.Callback {
}
