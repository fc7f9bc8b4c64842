package app.reactive;

import stream.StreamSubscriber;

/**
 * Lets a caller learn, element by element, whether the subscriber consumed it.
 */
public interface ConditionalSubscriber<T> extends StreamSubscriber<T> {
    /**
     * 尝试处理一个元素
     * @param t
     * @return true 如果处理了
     */
    boolean tryOnNext(T t);
}
