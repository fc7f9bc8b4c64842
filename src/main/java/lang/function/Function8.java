/*
 * Names an eight-argument function type; no invoke method is declared.
 */
package lang.function;

public interface Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> extends kotlin.Function<R> {}
