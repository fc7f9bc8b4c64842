/*
 * Declares a no-argument function returning R, as a kotlin.Function.
 */
package lang.function;

public interface Function0<R> extends kotlin.Function<R> {
    R invoke();
}
