package ext.lib.bus.api.event;

import event.EventPayload;

/**
 * Event data beans, which travel in EventMessage as its payload.
 */
public interface EventData extends EventPayload {
}
