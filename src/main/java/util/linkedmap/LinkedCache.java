/*
 * Adds a HashMap index from key to node on top of DoublyLinkedMap, so lookups take constant time
 * instead of a list scan. The overridden findNode is also what the inherited put and remove use.
 */
package util.linkedmap;

import java.util.HashMap;
import java.util.Map.Entry;

public class LinkedCache<K,V> extends DoublyLinkedMap<K,V> {

    public final HashMap<K, Node2<K,V>> map = new HashMap<>();

    @Override
    public V put(K key, V value) {
        Node2<K,V> oldNode = findNode(key);
        if (oldNode!=null) {
            return oldNode.value;
        }
        map.put(key, addLast(key, value));
        return null;
    }

    @Override
    public V remove(K key) {
        // super.remove must run before map.remove, because it finds the node through findNode,
        // which reads this map.
        V value = super.remove(key);
        map.remove(key);
        return value;
    }

    public Entry<K, V> getEntry(K key) {
        if (contains(key))return map.get(key);
        return null;
    }

    @Override
    public Node2<K, V> findNode(K key) {
        return map.get(key);
    }

    public boolean contains(K key) {
        return map.containsKey(key);
    }
}
