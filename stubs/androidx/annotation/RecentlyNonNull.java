// Stand-in for the Android SDK's androidx.annotation.RecentlyNonNull, written for this project: the SDK's
// android.jar holds it, and neither Maven Central's androidx.annotation nor android-all does. A marker, as there.
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface RecentlyNonNull {
}
