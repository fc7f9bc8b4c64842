/*
 * Walks the record one structure at a time. Each length byte counts the type byte plus the data,
 * so the cursor moves 1 + length. Parsing stops at a zero length or at a structure that would run
 * past the array, and keeps what was already read. A null record gives an empty map.
 */
package util;

import java.util.HashMap;
import java.util.Map;

/**
 * Splits a BLE advertisement into its AD structures ([length][type][data]), keyed by AD type.
 * Manufacturer-specific data (type 0xFF) comes as ManufacturerData.
 */
public class AdStructureParser {

    public static class AdStructure {
        private final byte[] data;

        AdStructure(byte[] data) {
            this.data = data;
        }

        public byte[] getData() {
            return data;
        }
    }

    public static class ManufacturerData extends AdStructure {
        ManufacturerData(byte[] data) {
            super(data);
        }
    }

    public static Map<Integer, AdStructure> parse(byte[] record) {
        Map<Integer, AdStructure> out = new HashMap<>();
        int p = 0;
        while (record != null && p < record.length) {
            int length = record[p] & 0xFF;
            // For bytes 02 01 06, length is 2, type is 0x01, data is the single byte 06, and p
            // moves to 3.
            if (length == 0 || p + 1 + length > record.length) break;
            int type = record[p + 1] & 0xFF;
            byte[] data = new byte[length - 1];
            System.arraycopy(record, p + 2, data, 0, length - 1);
            // A repeated AD type replaces the earlier entry, since the map holds one structure per
            // type.
            out.put(type, type == 0xFF ? new ManufacturerData(data) : new AdStructure(data));
            p += 1 + length;
        }
        return out;
    }
}
