/*
 * Shows one dream image in a zoomable subsampling view inside the dream detail screen. onCreate
 * reads the image path from the arguments, and onCreateView inflates the layout and keeps the
 * image view. onResume runs after both, loads the image and hooks up clicks. Paths starting with
 * http are fetched in a background coroutine, and anything else is opened as a local file. The
 * host must be DreamDetail2Activity, and if it also implements View.OnClickListener, taps on the
 * image go to it.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fensatro.visualization.free.R;
import com.fensatro.visualization.screens.detail.DreamDetail2Activity;

import app.dream.VisualizationImageLoadTask;
import visu.core.DebugLog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.io.File;

public final class ImageDetailFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    public String imagePath;
    public SubsamplingScaleImageView imageView;

    /**
     * Only logs when the garbage collector finalizes the fragment; it releases nothing.
     */
    @Override // java.lang.Object
    public final void finalize() {
        DebugLog.instance.debug("GC deinit - finalize");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments or no extra_image_path, imagePath stays null and onResume shows
        // nothing.
        Bundle arguments = getArguments();
        String noPath = null;
        String path = arguments == null ? null : arguments.getString("extra_image_path");
        imagePath = path == null ? noPath : path;
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            arguments2.getString("extra_image_thumbnail_res");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_image_detail, container, false);
        View image = view.findViewById(R.id.image_detail_fragment_image_iv);
        Intrinsics.checkNotNullExpressionValue(image, "v.findViewById(R.id.imag\u2026detail_fragment_image_iv)");
        // The view is kept in a field because onResume, not this method, sets the image.
        imageView = (SubsamplingScaleImageView) image;
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // isInstance is false for a null activity too, so a detached fragment also reaches the
        // exception at the end.
        if (DreamDetail2Activity.class.isInstance(getActivity())) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                String path = imagePath;
                if (path != null) {
                    SubsamplingScaleImageView imageView = this.imageView;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageView");
                        throw null;
                    }
                    // Remote images are loaded in the background, local files are shown directly.
                    if (path.startsWith("http")) {
                        // The prefix check also matches https and any other path starting with
                        // those letters.
                        DebugLog.instance.debug("path " + path);
                        // The job is launched in GlobalScope on the IO dispatcher, so it is not
                        // tied to this fragment's lifecycle. The task receives the activity, the
                        // path and the view.
                        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new VisualizationImageLoadTask(activity, path, imageView).invoke(continuation));
                    } else {
                        StringBuilder message = new StringBuilder("path ").append(path).append(" exists: ");
                        message.append(new File(path).exists());
                        DebugLog.instance.debug(message.toString());
                        // EXIF orientation is applied before setImage, so a local photo shows in
                        // the orientation recorded in its metadata.
                        imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
                        imageView.setImage(ImageSource.uri(path));
                    }
                }
            }
            // Runs on every resume, even when no image was loaded, and sets the host activity as
            // the image view's click listener.
            if (View.OnClickListener.class.isInstance(getActivity())) {
                View clickTarget = this.imageView;
                if (clickTarget == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageView");
                    throw null;
                }
                clickTarget.setOnClickListener((View.OnClickListener) getActivity());
                return;
            }
            return;
        }
        throw new RuntimeException("Wrong activity DreamDetailFragment");
    }
}
