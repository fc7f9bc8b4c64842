package binder;

/**
 * Marks the adapters of the AI chat screens whose items are bound as their data arrives.
 */
public interface RealtimeItemBinder {
}
