package res;

/**
 * Colour resource ids kept as plain int constants.
 */
public final class ColorRes
{
    public static final int eqColorA = 2131100378;
    public static final int eqColorB = 2131100379;
}
