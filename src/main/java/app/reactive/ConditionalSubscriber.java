package app.reactive;

import io.reactivex.FlowableSubscriber;

/**
 * Lets a caller learn, element by element, whether the subscriber consumed it.
 */
public interface ConditionalSubscriber<T> extends FlowableSubscriber<T> {
    /**
     * 尝试处理一个元素
     * @param t
     * @return true 如果处理了
     */
    boolean tryOnNext(T t);
}
