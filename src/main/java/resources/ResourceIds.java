package resources;

/**
 * Holds one compiled resource id as a compile-time constant.
 */
public final class ResourceIds {
    // Compiled resource id
    public static final int resourceId = 2131887745;
}
