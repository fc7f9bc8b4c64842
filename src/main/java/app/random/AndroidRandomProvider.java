package app.random;

import java.lang.reflect.Field;

import kotlin.random.Random;

import platform.RandomProvider;
import prng.PrngRandom;

/**
 * Overrides {@link RandomProvider} to use {@link PrngRandom} on API level 34 and above,
 * or when the API level is unknown.
 */
public class AndroidRandomProvider extends RandomProvider {
    @Override
    public Random getRandom() {
        // API 34 and above, or an unknown level, use PrngRandom. Lower levels keep the parent's
        // Random.
        if (isSdkAtLeast(34 /* UPSIDE_DOWN_CAKE */)) {
            return new PrngRandom();
        } else {
            return super.getRandom();
        }
    }

    private boolean isSdkAtLeast(int version) {
        Integer sdkVersion = SdkVersion.sdkInt;
        // A null level counts as new enough, so runtimes without android.os.Build also get
        // PrngRandom.
        return sdkVersion == null || sdkVersion >= version;
    }

    public static final class SdkVersion {
        public static final SdkVersion INSTANCE = new SdkVersion();

        public static final Integer sdkInt;

        static {
            Integer result = null;
            try {
                // Read through reflection, so a missing Build class or any other failure leaves
                // the level null instead of throwing.
                Field sdkIntField = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
                Object value = sdkIntField.get(null);
                if (value instanceof Integer) {
                    result = (Integer) value;
                }
            } catch (Throwable ignored) {
            }

            // Non-positive values aren't valid API levels
            if (result != null && result <= 0) result = null;

            sdkInt = result;
        }
    }
}
