package event;

/**
 * The data that an EventMessage carries.
 */
public interface EventPayload {
}
