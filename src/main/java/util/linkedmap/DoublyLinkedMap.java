/*
 * Keeps key-value entries in insertion order in a doubly linked list of Node2 nodes. Keys are
 * looked up by a linear scan, and the iterators stay usable while entries are removed. Each
 * iterator the map hands out is registered as a RemovalListener in a WeakHashMap. remove notifies
 * all listeners before unlinking a node, so each iterator can move its cursor off the node while
 * its next and prev links are still intact. Entries are immutable and put never replaces a value,
 * so a key keeps its value until it is removed.
 */
package util.linkedmap;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.WeakHashMap;

/**
 * 按插入顺序保存的双链表形式
 * 迭代器在遍历期间支持删除元素
 * */
@SuppressWarnings("all")
public class DoublyLinkedMap<K,V> implements Iterable<Entry<K, V>> {

    /**
     * head and tail are both null when the map is empty, and they are the same node when it holds
     * one entry.
     */
    public Node2<K,V> head, tail;
    /**
     * addLast and remove keep count up to date, so size never walks the list.
     */
    public int count = 0;
    /**
     * Weak keys let an iterator that is no longer referenced drop out of the notification set
     * after garbage collection. The Boolean values carry no meaning.
     */
    public final WeakHashMap<RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<>();

    /**
     * Walks from head, calling equals on each stored key, and returns the first match. A lookup
     * costs one comparison per entry before the match.
     */
    public Node2<K,V> findNode(K key) {
        for(Node2<K, V> list = head;list!=null;list=list.next) {
            if (list.key.equals(key)) return list;
        }
        return null;
    }

    /**
     * Unlike the other iterators it fixes no range. It reads head on the first next and then
     * follows live next links, so entries appended after it was created are still visited.
     */
    public SnapshotIterator snapshotIterator() {
        SnapshotIterator entrySetIterator = new SnapshotIterator();
        listeners.put(entrySetIterator, Boolean.FALSE);
        return entrySetIterator;
    }

    /**
     * 从表尾向表头遍历
     */
    public Iterator<Entry<K, V>> descendingIterator() {
        // LinkedIterator receives tail as its first node and head as its end, so the walk runs
        // backwards over the whole list.
        DescendingIterator<K,V> descendingIterator = new DescendingIterator<>(tail,head);
        listeners.put(descendingIterator, Boolean.FALSE);
        return descendingIterator;
    }

    /**
     * Appends without checking for an existing key, so a direct call can store a duplicate key,
     * which put avoids.
     */
    public Node2<K,V> addLast(K key, V val) {
        Node2<K,V> node = new Node2<>(key, val);
        count += 1;
        if (tail == null) head = tail = node;
        else {
            tail.next = node;
            node.prev = tail;
            tail = node;
        }
        return node;
    }

    /**
     * Equality depends on order: two maps holding the same pairs in different insertion order are
     * not equal. Entries are compared pairwise through Node2.equals, which also requires the other
     * entry to be a Node2.
     */
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof DoublyLinkedMap)) return false;
        DoublyLinkedMap<?, ?> linkedMap = (DoublyLinkedMap<?, ?>) obj;
        if (size() != linkedMap.size()) return false;
        final Iterator<Entry<K, V>> entryItr = iterator();
        final Iterator<? extends Entry<?, ?>> otherEntryItr = linkedMap.iterator();
        while (entryItr.hasNext() && otherEntryItr.hasNext()) {
            Entry<K, V> entry = entryItr.next();
            Entry<?, ?> otherEntry = otherEntryItr.next();
            if ((entry == null && otherEntry != null) || (entry != null && !entry.equals(otherEntry)))
                return false;
        }
        // Both iterators must be exhausted after the loop. With equal sizes this fails only if one
        // iterator yields fewer entries than its size.
        return !(entryItr.hasNext() || otherEntryItr.hasNext());
    }

    /**
     * 如果已经存在则直接返回旧值，否则返回null
     * */
    public V put(K key, V val) {
        Node2<K,V> oldNode = findNode(key);
        if (oldNode!=null) {
            return oldNode.value;
        }
        addLast(key,val);
        return null;
    }

    public V remove(K key) {
        Node2<K,V> node = findNode(key);
        if (node == null) {
            return null;
        }
        count -= 1;
        // Listeners run before the unlinking below, so iterators can still follow node.next and
        // node.prev to step past the removed node. Doing it after would leave them reading links
        // that are cleared.
        if (!listeners.isEmpty()) {
            for (RemovalListener<K, V> listener : listeners.keySet()) {
                listener.onRemove(node);
            }
        }
        if (node.prev != null) {
            node.prev.next = node.next;
        } else {
            head = node.next;
        }
        if (node.next != null) {
            node.next.prev = node.prev;
        } else {
            tail = node.prev;
        }
        // Clearing the removed node's links means an iterator that still holds it cannot step back
        // into the list through it.
        node.next = null;
        node.prev = null;
        return node.value;
    }

    /**
     * The hash is the sum of entry hashes, so unlike equals it does not depend on order. Each call
     * also registers a new iterator as a listener.
     */
    public int hashCode() {
        int h = 0;
        Iterator<Entry<K, V>> itr = iterator();
        while (itr.hasNext()) h += itr.next().hashCode();
        return h;
    }

    @Override
    public Iterator<Entry<K, V>> iterator() {
        ForwardIterator<K,V> entrySetIterator = new ForwardIterator<>(head, tail);
        listeners.put(entrySetIterator, Boolean.FALSE);
        return entrySetIterator;
    }

    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("[");
        Iterator<Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            strBuilder.append(iterator.next().toString());
            if (iterator.hasNext()) strBuilder.append(", ");
        }
        strBuilder.append("]");
        return strBuilder.toString();
    }

    /**
     * Returns the live head node, or null when the map is empty.
     */
    public Entry<K, V> getFirst() {
        return head;
    }

    public Entry<K, V> getLast() {
        return tail;
    }

    public int size() {
        return count;
    }

    /**
     * key and value are final and setValue throws, so an entry cannot change after it is linked.
     */
    public static class Node2<K,V> implements Entry<K, V> {
        public final K key;
        public final V value;
        public Node2<K,V> next, prev;

        public Node2(K key, V val) {
            this.key = key;
            this.value = val;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node2)) {
                return false;
            }
            Node2<?, ?> that = (Node2<?, ?>) obj;
            return this.key.equals(that.key) && this.value.equals(that.value);
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        public int hashCode() {
            // XOR of the key and value hashes, the formula Map.Entry specifies, so equal entries
            // hash alike.
            return key.hashCode() ^ value.hashCode();
        }

        public V setValue(V object) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public String toString() {
            return key + "=" + value;
        }
    }

    public static abstract class RemovalListener<K, V> {
        public abstract void onRemove(Node2<K, V> node);
    }

    /**
     * Walks from first to end, including end. end is fixed when the iterator is made, so entries
     * appended later, beyond end, are not visited.
     */
    public abstract static class LinkedIterator<K, V> extends RemovalListener<K, V> implements Iterator<Entry<K, V>> {
        public Node2<K,V> end;
        public Node2<K,V> current;

        public LinkedIterator(Node2<K,V> first, Node2<K,V> last) {
            end = last;
            current = first;
        }

        /**
         * Take A, B, C and a forward iterator at current B with end C. Removing B sets current to
         * C. Removing C instead moves end to B, so B is returned and iteration then stops.
         * Removing the node that is both current and end clears both.
         */
        @Override
        public void onRemove(Node2<K, V> node) {
            if (end == node && node == current) {
                current = end = null;
            }
            if (end == node) {
                end = predecessor(end);
            }
            if (current == node) {
                current = advance();
            }
        }

        @Override
        public boolean hasNext() {
            return current != null;
        }

        @Override
        public Entry<K, V> next() {
            Node2<K,V> x = current;
            current = advance();
            return x;
        }

        /**
         * Returns null once the end node has been returned or end was cleared. Otherwise it
         * returns the next node in the subclass's direction.
         */
        public final Node2<K,V> advance() {
            return current == end || end == null ? null : successor(current);
        }

        public abstract Node2<K,V> predecessor(Node2<K,V> e);
        public abstract Node2<K,V> successor(Node2<K,V> e);
    }

    public static class ForwardIterator<K, V> extends LinkedIterator<K, V> {
        public ForwardIterator(Node2<K,V> first, Node2<K,V> last) {
            super(first, last);
        }

        @Override
        public Node2<K,V> predecessor(Node2<K,V> e) {
            return e.prev;
        }

        @Override
        public Node2<K,V> successor(Node2<K,V> e) {
            return e.next;
        }
    }

    /**
     * Reuses LinkedIterator by swapping the roles of next and prev.
     */
    public static class DescendingIterator<K, V> extends LinkedIterator<K, V> {
        public DescendingIterator(Node2<K,V> last, Node2<K,V> first) {
            super(last, first);
        }
        @Override
        public Node2<K,V> predecessor(Node2<K,V> e) {
            return e.next;
        }
        @Override
        public Node2<K,V> successor(Node2<K,V> e) {
            return e.prev;
        }
    }

    /**
     * This is an inner class rather than a static one so that it can read the live head of its
     * map.
     */
    public class SnapshotIterator extends RemovalListener<K, V> implements Iterator<Entry<K, V>> {

        public Node2<K,V> node;
        public boolean first = true;
        @Override
        public void onRemove(Node2<K, V> node) {
            // Stepping back to the removed node's prev lets the next call read prev.next, which by
            // then points past the removed node. With no prev, first is reset, so next restarts
            // from the current head.
            if (node == this.node) {
                this.first = (this.node = this.node.prev) == null;
            }
        }
        @Override
        public Entry<K, V> next() {
            if (first) {
                first = false;
                node = head;
            } else {
                node = (node != null) ? node.next : null;
            }
            return node;
        }
        @Override
        public boolean hasNext() {
            if (first) {
                return head != null;
            }
            // Reads node.next live, so it sees nodes appended after the cursor.
            return node != null && node.next != null;
        }
    }

}
