package tws.iflytek.headset.dev;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import pl.droidsonroids.gif.GifError;
import pl.droidsonroids.gif.GifIOException;

/**
 * The GIF library's native decoder (libpl_droidsonroids_gif, which has no JVM build) under the host, for
 * every run (robolectric.properties): its load is a no-op there, and it decodes nothing: it refuses the
 * image it opens as no GIF, as it does the app's images (PNG placeholders), so that GifImageView shows
 * them as the plain ImageView does.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class GifDecoderShadow {

    @Implementation
    protected static long openNativeFileDescriptor(int fd, long offset) throws GifIOException {
        throw (GifIOException) ReflectionHelpers.callStaticMethod(GifIOException.class, "fromCode",
                ClassParameter.from(int.class, GifError.NOT_GIF_FILE.getErrorCode()));
    }
}
