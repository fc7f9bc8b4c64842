package command;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A handler's commands: its own short keys and the GAIA command ids they stand for. Lookups by
 * command id (get, getKey, lookup) give the key, or null for a command the handler does not know.
 */
public class CommandMap {
    private final Map<Integer, Integer> commands = new LinkedHashMap<>();
    private final Map<Integer, Integer> keys = new LinkedHashMap<>();

    public void put(int key, int command) {
        commands.put(key, command);
        keys.put(command, key);
    }

    /** The command id of a key; a key that is not in the map is taken as a command id itself. */
    public int getCommand(int key) {
        Integer command = commands.get(key);
        return command == null ? key : command;
    }

    public Integer getKey(Integer command) {
        return keys.get(command);
    }

    public Integer get(Integer command) {
        return getKey(command);
    }

    public Integer lookup(Integer command) {
        return getKey(command);
    }
}
