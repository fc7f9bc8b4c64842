/*
 * Stand-in for libpag's PAGFile (a renderer whose native library has no build for the JVM): a composition
 * loaded from a .pag asset, kept as its bytes; nothing is decoded or drawn.
 */
package org.libpag;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    private final String path;
    private final byte[] data;

    private PAGFile(String path, byte[] data) {
        this.path = path;
        this.data = data;
    }

    /** The composition of an asset, or null when the asset can't be read, as the library answers. */
    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream in = manager.open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new PAGFile(path, out.toByteArray());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public String path() {
        return path;
    }
}
