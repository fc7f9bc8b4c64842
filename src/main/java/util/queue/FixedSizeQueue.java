/*
 * Keeps the newest capacity elements in insertion order, dropping the oldest when full.
 */
package util.queue;

import java.util.LinkedList;

public class FixedSizeQueue<E> {
    public int capacity;

    public LinkedList<E> items = new LinkedList<E>();

    public FixedSizeQueue(int capacity) {
        this.capacity = capacity;
    }

    public void clear(){
        if (items!=null){
            items.clear();
        }
    }

    public void add(E e) {
        // Only add rebuilds a null list; size, take, isFull and toString expect items to be set.
        if (this.items==null) this.items = new LinkedList<E>();

        // With capacity 3, adding a, b, c, d leaves b, c, d.
        if (items.size() >= this.capacity) {
            items.poll(); // 弹出最旧的元素
        }

        items.offer(e); // 入队
    }

    public LinkedList<E> getItems(){
       return items;
    };

    public boolean isFull(){
        return items.size() == this.capacity ;
    }

    /**
     * Returns the oldest element, or null when the queue is empty.
     */
    public E take(){
        return items.poll();
    }

    public int size(){
        return items.size();
    }



    @Override
    public String toString(){
        return this.items.toString();
    }


}
