/*
 * main passes an optional activity class name to launch through the "screen" system property,
 * because JUnitCore runs the class by itself and takes no arguments for its test method. It then
 * runs the class under its Robolectric runner and turns the result into the exit code. launch
 * takes one of two paths: it drives the splash until the splash asks for its next activity, or it
 * builds the named activity directly. Both paths open the screen through start and end in print,
 * which walks the visible view tree depth first.
 */
package com.fensatro.visualization;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensatro.visualization.screens.BrandingActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host here: the Application, the launcher activity (the splash),
 * lets the splash timer fire and prints the screen that shows and its texts. Given an activity's
 * class name (system property "screen" or the first argument), it opens that screen instead.
 * Not a test: surefire's name patterns leave it out; run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        // An empty first argument counts as none, so the splash path runs.
        if (args.length > 0 && !args[0].isEmpty()) {
            System.setProperty("screen", args[0]);
        }
        // Each failure is printed to stderr as a full trace, and the exit code is 0 only when the
        // single test passed.
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        String screen = System.getProperty("screen", "");
        Activity activity;
        if (screen.isEmpty()) {
            activity = Robolectric.buildActivity(BrandingActivity.class).setup().get();
            print(activity);
            Intent next = null;
            // The splash timer gets up to 50 rounds of 100 ms, about five seconds of real time.
            // Each round drains the main looper so posted work runs, then asks the application's
            // shadow for a started intent, and the loop stops at the first one.
            for (int i = 0; i < 50 && next == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null) {
                throw new IllegalStateException("The splash opened no screen");
            }
            System.out.println("splash finished: " + activity.isFinishing());
            activity = start(next);
        } else {
            // Class.forName throws for an unknown name, which fails the test and makes main exit
            // with 1.
            activity = start(new Intent(RuntimeEnvironment.getApplication(), Class.forName(screen)));
        }
        print(activity);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // The activity class is read back from the intent's component, so the intent must name its
        // target explicitly; an intent with no component fails here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Thread.sleep(1000); // the background start-up work
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Draining after setup lets work posted during creation and resume run before the screen
        // is printed.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void print(Activity activity) {
        System.out.println("== screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts are printed, and the indent is passed down unchanged, so the output
        // is a flat list at one depth.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        // A list prints only its adapter's item count here, but its laid-out rows still print
        // below through the ViewGroup branch, because RecyclerView is a ViewGroup.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + "list of " + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
