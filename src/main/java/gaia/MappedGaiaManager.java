package gaia;

import com.garritia.bluetooth.core.Transport;

/** A handler that looks its packets up by command id in its command map. */
public abstract class MappedGaiaManager extends GaiaManager {

    public MappedGaiaManager(@Transport int transport) {
        super(transport);
    }
}
