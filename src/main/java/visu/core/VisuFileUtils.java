/*
 * Moves image data between content URIs, the app's external files folder and a private temp
 * directory, and hands back absolute paths or URIs. getVisuappFolder resolves and creates the
 * folder named after the app label; getRealPathFromUri reads the provider's _data column and
 * otherwise falls back to copyUriToTempFile, which writes a timestamped copy into that folder.
 * copyImageFromUri decodes a bitmap and passes it to saveBitmapToTemp, which clears its directory
 * before writing, so only the latest image stays there. copyFile and copyUriToTempFile rethrow
 * checked exceptions unchecked through thrower.
 */
package visu.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.loader.content.CursorLoader;

import com.fensatro.visualization.helpers.VisuApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class VisuFileUtils {

    public static final VisuFileUtils instance = new VisuFileUtils();

    private VisuFileUtils() {
    }

    public static final File getVisuappFolder() {
        VisuApp.Companion appCompanion = VisuApp.Companion;
        // The folder name is the application label resource, read through the app singleton.
        int stringId = appCompanion.getInstance().getApplicationInfo().labelRes;
        String appName = appCompanion.getInstance().getString(stringId);
        Intrinsics.checkNotNullExpressionValue(appName, "appInstance.getString(stringId)");
        // the folder suffix is empty, so no dash is appended
        String suffixSeparator = "".length() == 0 ? "" : "-";
        // Builds externalFilesDir/AppLabel/ and calls mkdirs on every call, so callers can write
        // into the result straight away.
        File file = new File(appCompanion.getInstance().getExternalFilesDir(null)
                                     + File.separator
                                     + appName + suffixSeparator +
                                     File.separator);
        file.mkdirs();
        return file;
    }

    /**
     * Copies in 1024-byte chunks until read reports no more bytes; FileOutputStream truncates an
     * existing destination, and try-with-resources closes both streams even on failure.
     */
    public final void copyFile(File sourceFile, File destFile) {
        try (InputStream inputStream = new FileInputStream(sourceFile);
             OutputStream outputStream = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[1024];

            while (true) {
                int length = inputStream.read(buffer);
                if (length <= 0) {
                    break;
                }

                outputStream.write(buffer, 0, length);
            }
        } catch (Throwable throwable) {
            // Any failure, including IOException, leaves through thrower without being declared on
            // the method.
            throw thrower(throwable);
        }
    }

    /**
     * Calls loadInBackground directly, so the query runs on the calling thread. When the _data
     * column is absent, the cursor is empty or the value is null, the content is copied and that
     * copy's path is returned instead.
     */
    public final String getRealPathFromUri(Context context, Uri uri) {
        String result = null;
        String[] projection = new String[]{"_data"};
        Intrinsics.checkNotNull(uri);
        CursorLoader cursorLoader = new CursorLoader(context, uri, projection, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();
        // A provider that returns no cursor makes this check throw rather than fall back.
        Intrinsics.checkNotNull(cursor);
        int columnIndex = cursor.getColumnIndex("_data");
        if (columnIndex >= 0 && cursor.moveToFirst()) {
            result = cursor.getString(columnIndex);
        }
        // The cursor is closed before the fallback copy so it is not held open during the copy.
        cursor.close();
        return result == null ? copyUriToTempFile(context, uri) : result;
    }

    /**
     * Returns the copy's absolute path, or null when opening the URI or a read or write fails. A
     * URI without an authority copies nothing and still returns the path of the empty temp file.
     */
    public final String copyUriToTempFile(Context context, Uri contentUri) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            OutputStream outputStream = null;
            File image = null;
            String path = null;

            try {
                // The Locale.ROOT stamp keeps the digits ASCII, and createTempFile adds random
                // digits after the DREAM_ prefix, so two calls in the same second still get
                // distinct files.
                String timestamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT)).format(new Date());
                String picName = "DREAM_" + timestamp;
                image = File.createTempFile(picName, ".jpg", getVisuappFolder());
                Intrinsics.checkNotNullExpressionValue(image, "createTempFile(\n        …/* directory */\n        )");
                outputStream = new FileOutputStream(image);
                path = image.getAbsolutePath();
            } catch (FileNotFoundException e) {
                ErrorLogger.instance.logError(e, null);
            }

            Intrinsics.checkNotNull(contentUri);
            if (contentUri.getAuthority() != null) {
                InputStream inputStream = null;

                try {
                    inputStream = context.getContentResolver()
                                          .openInputStream(contentUri);
                    int length;
                    byte[] buf = new byte[1024];

                    try {
                        while (true) {
                            Intrinsics.checkNotNull(inputStream);
                            length = inputStream.read(buf);
                            if (length <= 0) {
                                break;
                            }

                            // If the temp file could not be opened, this check throws, the input
                            // is closed in finally, and the error leaves through thrower.
                            Intrinsics.checkNotNull(outputStream);
                            outputStream.write(buf, 0, length);
                        }
                    } catch (IOException ioException) {
                        ErrorLogger.instance.logError(ioException, null);
                        // A failed read or write leaves the partial file on disk but reports null.
                        path = null;
                    }
                } catch (FileNotFoundException e) {
                    ErrorLogger.instance.logError(e, null);
                    path = null;
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException ioException) {
                        ErrorLogger.instance.logError(ioException, null);
                    }

                }
            }
            if (outputStream != null) {
                outputStream.close();
            }
            return path;
        } catch (Throwable throwable) {
            throw thrower(throwable);
        }
    }

    /**
     * Decodes the image behind the URI and re-encodes it through saveBitmapToTemp, returning that
     * path, or null when the URI has no authority or cannot be opened.
     */
    public final String copyImageFromUri(Context context, Uri contentUri) {
        String picturePath = null;

        if (contentUri.getAuthority() != null) {
            InputStream inputStream = null;

            try {
                inputStream = context.getContentResolver()
                                      .openInputStream(contentUri);

                Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                // decodeStream returns null for data it cannot decode, and this check then throws
                // instead of returning null.
                Intrinsics.checkNotNullExpressionValue(bmp, "bmp");
                picturePath = saveBitmapToTemp(context, bmp);
            } catch (FileNotFoundException e) {
                ErrorLogger.instance.logError(e, null);
            } finally {

                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException ioException) {
                    ErrorLogger.instance.logError(ioException, null);
                }

            }
        }

        return picturePath;
    }

    /**
     * getDir creates the app-private directory if needed, under the app data folder with an app_
     * prefix.
     */
    public final String saveBitmapToTemp(Context context, Bitmap bitmapImage) {
        ContextWrapper contextWrapper = new ContextWrapper(context);
        File directory = contextWrapper.getDir("tmp", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(directory, "cw.getDir(\"tmp\", Context.MODE_PRIVATE)");
        // Existing entries are deleted first, so each call keeps only the newest image and paths
        // returned earlier stop resolving.
        if (directory.exists()) {
            File[] files = directory.listFiles();
            Intrinsics.checkNotNullExpressionValue(files, "directory.listFiles()");
            int count = files.length;

            for (int index = 0; index < count; ++index) {
                File file = files[index];
                file.delete();
            }
        }

        // The file is named after the current time in milliseconds.
        File imageFile = new File(directory, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG setting; only an exception while opening or writing
            // makes the method return null.
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            ErrorLogger.instance.logError(e, null);
            return null;
        } finally {
            // A failure to close is logged, and the path is still returned.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ioException) {
                ErrorLogger.instance.logError(ioException, null);
            }

        }

        String absolutePath = imageFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "mypath.absolutePath");
        return absolutePath;
    }

    /**
     * Returns null for a null context. From API 24 on, FileProvider builds a content URI with the
     * authority packageName + ".provider", which must match a provider declared in the manifest,
     * and throws if the file lies outside that provider's configured paths; older versions get a
     * plain file URI.
     */
    public static final Uri getUriForFile(Context context, final File file) {
        Uri uri;
        if (context == null) {
            return null;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authority = context.getPackageName() + ".provider";
                Intrinsics.checkNotNull(file);
                uri = FileProvider.getUriForFile(context, authority, file);
                // Read and write grants go to the app's own package name.
                context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            return uri;
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException thrower(Throwable t) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged and no
        // RuntimeException is ever returned; callers write "throw thrower(t)" only so the compiler
        // sees the branch end.
        throw (T) t;
    }

}
