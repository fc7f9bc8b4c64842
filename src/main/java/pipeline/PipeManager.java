/*
 * Keeps an ordered chain of filters: register links each new filter after the current last one and
 * turns away names already present, and getFirstFilter returns the head, or a default filter when
 * the chain is empty.
 */
package pipeline;

import com.garritia.audio.pipe.impl.EmptyPipeImpl;

import java.util.LinkedList;
import java.util.List;

import log.AppLogger;

/**
 * 管道管理
 */
public class PipeManager {

    public List<PipeFilter> filters = new LinkedList<>();
    //创建管道的默认过滤器
    public PipeFilter defaultFilter = new EmptyPipeImpl();

    public PipeFilter getFirstFilter(){
        // With no filters registered, callers get the default filter rather than null.
        return filters.size() == 0 ? defaultFilter : filters.get(0);
    }

    public void register(PipeFilter filter){
        AppLogger.logVerbose("CommunicationControl", "register:" + filter.getName());
        for (PipeFilter pipeFilter : filters) {
            // Names are compared with equals, so a second filter with a registered name is only
            // logged with both summaries and is neither linked nor added.
            if(pipeFilter.getName().equals(filter.getName())){
                AppLogger.logError("CommunicationControl", "相同pip:" + filter.getName());
                AppLogger.logError("CommunicationControl", "原：" + pipeFilter.getSummary() + "  -  " + pipeFilter.getDetail());
                AppLogger.logError("CommunicationControl", "现在：" + filter.getSummary() + "  -  " + filter.getDetail());
                return;
            }
        }
        PipeFilter pipe = null;
        if(filters.size() > 0){
            pipe = filters.get(filters.size() - 1);
        }
        if(pipe != null){
            pipe.setNext(filter);
        }
        filters.add(filter);
    }

    public void clear(){
        filters.clear();
    }
}
