/*
 * Names a nine-argument function type; no invoke method is declared.
 */
package lang.function;

public interface Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> extends kotlin.Function<R> {}
