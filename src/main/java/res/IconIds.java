package res;

/**
 * Icon resource ids kept as plain int constants.
 */
public final class IconIds {
    // The default icon of a titled toast: the system's default app icon
    public static final int defaultIconId = android.R.drawable.sym_def_app_icon;
}
