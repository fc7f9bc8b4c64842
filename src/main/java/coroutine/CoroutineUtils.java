package coroutine;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class CoroutineUtils {
  /**
   * Fails the continuation with exception, then rethrows it unwrapped, so the caller's stack unwinds as
   * well.
   */
  public static final void resumeWithException(Continuation<?> continuation, Throwable exception) {
    Result.Companion companion = Result.Companion;
    continuation.resumeWith(ResultKt.createFailure(exception));
    // 恢复协程后仍将原异常继续抛出
    throw CoroutineUtils.<RuntimeException>sneakyThrow(exception);
  }

  /**
   * Resumes continuation with Unit after interception. Any throwable raised there goes to
   * completion and is then rethrown.
   */
  public static final void resumeWithUnit(Continuation<? super Unit> continuation,
      Continuation<?> completion) {
    try {
      Continuation intercepted = IntrinsicsKt.intercepted(continuation);
      Result.Companion companion = Result.Companion;
      DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE);
    } catch (Throwable exception) {
      resumeWithException(completion, exception);
    }
  }

  /**
   * Creates the coroutine from block with receiver and intercepts it. The intercepted
   * continuation is resumed with Unit through resumeCancellableWith. A failure while starting goes to completion and is
   * rethrown.
   */
  public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block,
      R receiver, Continuation<? super T> completion) {
    try {
      Continuation intercepted = IntrinsicsKt.intercepted(
          IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
      Result.Companion companion = Result.Companion;
      DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE);
    } catch (Throwable exception) {
      resumeWithException(completion, exception);
    }
  }

  // 以非受检方式抛出任意异常
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so checked exceptions escape without being declared. The return type
    // only lets callers write throw.
    throw (T) thrown;
  }
}
