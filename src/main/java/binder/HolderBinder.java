package binder;

import java.util.function.Consumer;

/**
 * Binds a view holder through the binder for its type, when the holder is of that type.
 */
public class HolderBinder {
    public static <T> void bindItem(Object holder, Class<T> type, Consumer<T> binder) {
        if (type.isInstance(holder)) {
            binder.accept(type.cast(holder));
        }
    }
}
