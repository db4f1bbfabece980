/*
 * Wraps a Context in a ContextThemeWrapper when the styled attributes name a materialThemeOverlay,
 * then applies any theme attribute from the same attributes on top of it. The original context
 * comes back unchanged when no overlay is set or when the context is already a wrapper for that
 * exact overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.karumi.dexter.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayUtils {

    /**
     * Order matters here: index 0 is read as the platform theme and index 1 as the second theme
     * attribute.
     */
    public static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] materialThemeOverlayAttrs = new int[]{com.fensatro.visualization.free.R.attr.materialThemeOverlay};

    private ThemeOverlayUtils() {

    }

    public static Context createThemeOverlayContext(Context context,
                                             AttributeSet attrs,
                                             int defStyleAttr,
                                             int defStyleRes) {

        final TypedArray overlayArray = context.obtainStyledAttributes(attrs,
                materialThemeOverlayAttrs,
                defStyleAttr,
                defStyleRes);
        final int themeResId = overlayArray.getResourceId(0, 0);
        // The array is recycled right after the single read, since nothing else uses it.
        overlayArray.recycle();

        boolean wrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeResId;

        if (themeResId != 0 && !wrapped) {
            Context overlayedContext = new ContextThemeWrapper(context, themeResId);
            final TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
            final int androidThemeId = themeArray.getResourceId(0, 0);
            final int appThemeId = themeArray.getResourceId(1, 0);
            themeArray.recycle();

            // The platform theme wins when both are set; for example, ids 0 and X give X, while X
            // and Y give X.
            final int fallbackThemeId = androidThemeId != 0 ? androidThemeId : appThemeId;

            if (fallbackThemeId != 0) {
                // force is true, so the view's own theme overrides matching values that came from
                // the overlay.
                overlayedContext.getTheme().applyStyle(fallbackThemeId, true);
            }

            return overlayedContext;
        }

        return context;
    }
}
