/*
 * Declares a two-argument function returning R, as a kotlin.Function.
 */
package lang.function;

public interface Function2<T1, T2, R> extends kotlin.Function<R> {
    R invoke(T1 t1, T2 t2);
}
