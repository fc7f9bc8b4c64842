/*
 * A chain stage that takes input through process, links its successor through setNext and
 * describes itself.
 */
package pipeline;

public interface PipeFilter {

    void process(Object input);

    void setNext(PipeFilter filter);

    /**
     * 获取Pipe摘要
     */
    String getSummary();

    /**
     * 获取Pipe描述
     */
    String getDetail();

    /**
     * 获取Pipe名字
     */
    String getName();

    void onComplete();

    void onNext(Object any);

}
