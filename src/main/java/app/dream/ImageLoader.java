/*
 * Builds and starts a Glide request that shows an image in an ImageView, with a placeholder
 * drawable while it loads. The source is a URL string or, failing that, a Uri, and the request can
 * optionally center-crop or skip the memory cache. The short overload forwards to the full one
 * with a mask that picks defaults.
 */
package app.dream;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fensatro.visualization.free.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static void load(Context context, String url, ImageView imageView) {
        // 56 is 8+16+32, so uri becomes null and both flags become false; only url is used as
        // passed.
        load(INSTANCE, context, url, imageView, null, false, false, 56);
    }

    // Set bits of defaults mark the arguments that take their default values.
    public static void load(ImageLoader imageLoader, Context context, String url, ImageView imageView, Uri uri, boolean centerCrop, boolean skipMemoryCache, int defaults) {
        Object urlModel = url;
        // Bit 2 drops the url, so the request falls back to the Uri.
        if ((defaults & 2) != 0) {
            url = null;
            urlModel = null;
        }
        Uri uriModel = (defaults & 8) != 0 ? null : uri;
        boolean cropToCenter = (defaults & 16) != 0 ? false : centerCrop;
        boolean skipCache = (defaults & 32) != 0 ? false : skipMemoryCache;
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // A non-null url always wins, e.g. url "a" with a Uri set loads "a"; with url null, the
        // Uri is the model.
        Object model = url == null ? uriModel : urlModel;
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(model)
                .skipMemoryCache(skipCache).placeholder(R.drawable.ic_main_board_placeholder);
        // Cropping is added only when asked; otherwise Glide's own scaling applies.
        if (cropToCenter) {
            requestBuilder = requestBuilder.centerCrop();
        }
        requestBuilder.into(imageView);
    }
}
