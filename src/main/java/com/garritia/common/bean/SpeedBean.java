/*
 * Measures byte throughput since a start time. add stamps each chunk with the current time,
 * appends it to two time-ordered lists and adds it to a running total. getNowSpeed first prunes
 * the lists to the last 60 seconds and the last 5 seconds. It then reports the overall, per-minute
 * and per-five-second rates in bytes per second. Call init before adding data; otherwise startTime
 * stays 0 and the overall rate is spread across the whole epoch.
 */
package com.garritia.common.bean;

import androidx.annotation.Keep;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;

@Keep
@Data
public class SpeedBean {

    /**
     * add, getNowSpeed, init and reset synchronize on this lock to update or read the lists and totals
     * together.
     */
    private final Object $lock = new Object[0];

    private long startTime;

    private long allBytes = 0;

    private List<Node> minuteInfo = new LinkedList<>();

    private List<Node> secsInfo = new LinkedList<>();

    private long calBytes(List<Node> nodes) {
        long size = 0;
        for (Node n : nodes) {
            size += n.byteSize;
        }
        return size;
    }

    /**
     * Gives bytes per second over at most the last differS seconds, never starting before
     * startTime. Example: 3000 bytes, startTime 2 s ago and differS 5 give start = now - 2000, so
     * the rate is 3000 * 1000 / 2000 = 1500. If under 1 ms has elapsed, it returns the raw byte
     * count instead of dividing.
     */
    private float calSpeed(List<Node> nodes, int differS, long now) {
        long size = calBytes(nodes);
        long start = startTime;
        if (now - differS * 1000 > start) {
            start = now - differS * 1000;
        }
        long differMs = now - start;
        if (differMs < 1) {
            return size;
        }
        return (float) (1.0 * size * 1000 / differMs);
    }

    /**
     * Removes nodes from the head only and stops at the first node at or after earliestTime. This
     * relies on add appending nodes in arrival order, so the oldest nodes sit at the front.
     */
    private void clear(long earliestTime, List<Node> nodes) {
        Iterator<Node> iterator = nodes.iterator();
        while (iterator.hasNext()) {
            Node node = iterator.next();
            if (node.getTime() < earliestTime) {
                iterator.remove();
            } else {
                break;
            }
        }
    }

    /**
     * 添加数据
     */
    public void add(int byteSize) {
        synchronized ($lock) {
            long now = System.currentTimeMillis();
            // The same Node instance goes into both lists, and each list is later pruned on its
            // own time window.
            Node node = Node.builder().time(now).byteSize(byteSize).build();
            minuteInfo.add(node);
            secsInfo.add(node);
            allBytes += byteSize;
        }
    }

    public Speed getNowSpeed() {
        synchronized ($lock) {
            long now = System.currentTimeMillis();
            // Pruning happens before the rates are computed, so each window rate counts only nodes
            // inside its window.
            clear(now - 60 * 1000, minuteInfo);
            clear(now - 5 * 1000, secsInfo);
            // allArg divides the running total by the time since init. When no time has passed, it
            // falls back to allBytes so there is no division by zero.
            return Speed.builder().useTime(now - startTime).allBytes(allBytes)
                    .allArg(
                            (float) (now - startTime > 0 ? 1.0 * allBytes * 1000 / (now - startTime) : allBytes))
                    .minuteArg(calSpeed(minuteInfo, 60, now)).secsArg(calSpeed(secsInfo, 5, now))
                    .build();
        }
    }

    /**
     * 开始
     */
    public void init() {
        synchronized ($lock) {
            // Clears stale nodes and totals before the new start time is set. The nested
            // synchronized call in reset does not block because Java monitors are reentrant.
            reset();
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * 重置
     */
    public void reset() {
        synchronized ($lock) {
            startTime = 0;
            allBytes = 0;
            minuteInfo.clear();
            secsInfo.clear();
        }
    }

    @Builder(access = AccessLevel.PUBLIC)
    @AllArgsConstructor
    public static class Node {
        @Getter
        public long time;
        public long byteSize;
    }

    @Builder(access = AccessLevel.PUBLIC)
    @AllArgsConstructor
    @Getter
    public static class Speed {
        public long useTime;
        public float allBytes;
        public float allArg;
        public float minuteArg;
        public float secsArg;

        @Override
        public String toString() {
            // useTime is printed with %s, and the float fields are cast to int so that %d accepts
            // them.
            return String
                    .format("useTime: %s, allBytes: %d, allArg: %d, minuteArg: %d, secsArg: %d \n",
                            useTime, (int) allBytes,
                            (int) allArg, (int) minuteArg, (int) secsArg);
        }
    }

}
