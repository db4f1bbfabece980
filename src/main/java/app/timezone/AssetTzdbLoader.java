/*
 * Loads time-zone rule data from an app asset: it opens the asset, builds a c_2 from the stream,
 * closes the stream and passes the result to i_2.d. TzdbInitializer registers it with the path
 * org/threeten/bp/TZDB.dat.
 */
package app.timezone;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import v8.c_2;
import v8.h_2;
import v8.i_2;

public final class AssetTzdbLoader extends h_2 {
    public final Context context;
    public final String assetPath;

    public AssetTzdbLoader(final Context context, final String assetPath) {
        this.context = context;
        this.assetPath = assetPath;
    }

    @Override
    public void a() {
        InputStream stream = null;
        c_2 tzdbDat;
        try {
            stream = context.getAssets().open(assetPath);
            // The stream is closed right after this constructor, so c_2 has to take its data while
            // being constructed.
            tzdbDat = new c_2(stream);
        } catch (final IOException e) {
            // A missing or unreadable asset becomes an unchecked exception naming the path; errors
            // from closing are ignored.
            throw new IllegalStateException(assetPath + " missing from assets", e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        i_2.d(tzdbDat);
    }
}
