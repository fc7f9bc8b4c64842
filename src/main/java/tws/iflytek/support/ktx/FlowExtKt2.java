package tws.iflytek.support.ktx;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Flow 扩展函数，委托给 FlowKt__FlowKt
 * 包含 3 个顶级扩展函数: collectFlowWithLifecycle, createEmptyFlow, createReplayFlow
 */
@SuppressWarnings({"unused", "MethodInfo", "KotlinInternal", "KotlinInternalInJava"})
public final class FlowExtKt2 {
    /**
     * 在指定生命周期状态下收集数据
     * 
     * @param receiver 数据流
     * @param lifecycleOwner 生命周期持有者
     * @param state 生命周期状态
     * @param onError 错误回调
     * @param onEach 接收数据回调
     */
    public static final <T> void collectFlowWithLifecycle(kotlinx.coroutines.flow.Flow<? extends T> receiver, androidx.lifecycle.LifecycleOwner lifecycleOwner, Lifecycle.State state, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onEach) {
        // All arguments reach lifecycleOnEach unchanged. Failures are handed to onError, and
        // values to onEach.
        FlowKt__FlowKt.lifecycleOnEach(receiver, lifecycleOwner, state, onError, onEach);
    }
    
    /**
     * 创建无缓冲的 Flow
     */
    public static final <T> kotlinx.coroutines.flow.MutableSharedFlow<T> createEmptyFlow() {
        // Returns rendezvousFlow(), which takes no capacity argument.
        return FlowKt__FlowKt.rendezvousFlow();
    }
    
    /**
     * 创建带缓冲的 Flow
     * 
     * @param replayCount 缓冲区大小
     */
    public static final <T> kotlinx.coroutines.flow.MutableSharedFlow<T> createReplayFlow(int replayCount) {
        // replayCount is bufferedFlow's only argument. Negative values are not rejected here.
        return FlowKt__FlowKt.bufferedFlow(replayCount);
    }
}
