/*
 * Declares a three-argument function returning R, as a kotlin.Function.
 */
package lang.function;

public interface Function3<T1, T2, T3, R> extends kotlin.Function<R> {
    R invoke(T1 t1, T2 t2, T3 t3);
}
