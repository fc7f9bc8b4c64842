package common;

import com.garritia.bluetooth.core.model.gaia.GAIA;
import com.garritia.bluetooth.device.enums.DeviceType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** The type of the device being connected, and readable names of GAIA commands for the logs. */
public class CurrentDeviceType {
    public static volatile DeviceType type = DeviceType.UNKNOWN;

    /** The name of the command's constant in GAIA, or its id in hex. */
    public static String getCommandName(int command) {
        for (Field field : GAIA.class.getFields()) {
            try {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class
                        && field.getInt(null) == command && !field.getName().endsWith("MASK")) {
                    return field.getName();
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return String.format("0x%04X", command);
    }
}
