/*
 * Declares a five-argument function returning R, as a kotlin.Function.
 */
package lang.function;

public interface Function5<T1, T2, T3, T4, T5, R> extends kotlin.Function<R> {
    R invoke(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
}
