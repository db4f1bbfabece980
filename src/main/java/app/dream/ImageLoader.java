package app.dream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import b8.j_2;

import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;
import com.fensatro.visualization.free.R;

import java.util.Objects;

import w2.i_2;
import w2.k_2;
import w2.p_2;

public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    // Set bits of defaults mark the arguments that take their default values.
    public static void load2(ImageLoader imageLoader, Context context, String url, ImageView imageView, Uri uri, boolean centerCrop, boolean skipMemoryCache, int defaults) {
        Object urlModel = url;
        if ((defaults & 2) != 0) {
            url = null;
            urlModel = null;
        }
        Uri uriModel = (defaults & 8) != 0 ? null : uri;
        boolean cropToCenter = (defaults & 16) != 0 ? false : centerCrop;
        boolean skipCache = (defaults & 32) != 0 ? false : skipMemoryCache;
        Objects.requireNonNull(imageLoader);
        j_2.e(imageView, "imageView");
        Object model = url == null ? uriModel : urlModel;
        h_2 requestManager = com.bumptech.glide.b_2.d(context);
        Objects.requireNonNull(requestManager);
        g_2 request = requestManager.g(Drawable.class);
        request.J = model;
        request.L = true;
        f3.a_2 options = ((g_2) request.n(skipCache)).f(R.drawable.ic_main_board_placeholder);
        j_2.d(options, "with(context).load(from)\u2026c_main_board_placeholder)");
        g_2 requestBuilder = (g_2) options;
        if (cropToCenter) {
            f3.a_2 cropped = requestBuilder.q(k_2.c, new w2.h_2());
            j_2.d(cropped, "requestBuilder.centerCrop()");
            requestBuilder = (g_2) cropped;
        }
        j3.k_2.a();
        f3.a_2 scaledOptions;
        // Without an explicit transformation, follow the view's scale type.
        if (!f3.a_2.g(requestBuilder.e, 2048) && requestBuilder.r && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    scaledOptions = requestBuilder.c_5().h(k_2.c, new w2.h_2());
                    break;
                case CENTER_INSIDE:
                    scaledOptions = requestBuilder.c_5().h(k_2.b, new i_2());
                    scaledOptions.C = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    scaledOptions = requestBuilder.c_5().h(k_2.a, new p_2());
                    scaledOptions.C = true;
                    break;
                case FIT_XY:
                    scaledOptions = requestBuilder.c_5().h(k_2.b, new i_2());
                    scaledOptions.C = true;
                    break;
                default:
                    scaledOptions = requestBuilder;
                    break;
            }
        } else {
            scaledOptions = requestBuilder;
        }
        com.bumptech.glide.d_2 glideContext = requestBuilder.H;
        Class<?> transcodeClass = requestBuilder.G;
        Objects.requireNonNull(glideContext.c);
        g3.b_2 target;
        if (Bitmap.class.equals(transcodeClass)) {
            target = new g3.b_2(imageView, 0);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new g3.b_2(imageView, 1);
        }
        requestBuilder.u(target, null, scaledOptions, j3.e_2.a);
    }
}
