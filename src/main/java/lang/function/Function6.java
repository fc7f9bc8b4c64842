/*
 * Declares a six-argument function returning R, as a kotlin.Function.
 */
package lang.function;

public interface Function6<T1, T2, T3, T4, T5, T6, R> extends kotlin.Function<R> {
	public R invoke(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6);
}
