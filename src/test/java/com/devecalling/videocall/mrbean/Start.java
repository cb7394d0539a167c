/*
 * Finds the launcher activity by querying the package manager for ACTION_MAIN with
 * CATEGORY_LAUNCHER, limited to the app's package. It builds that activity through setup and
 * visible, walks the decor view tree and draws it into an ARGB bitmap. main runs this single class
 * through JUnitCore, prints each failure's stack trace and exits with 0 or 1 so a shell can tell
 * the result. Native graphics mode and the fixed 360×640 dp xhdpi qualifiers give the drawing a
 * real size and real pixels.
 */
package com.devecalling.videocall.mrbean;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/**
 * The start: launches the manifest's launcher activity in Robolectric (the app's host), prints
 * each visible view's id and text and writes a PNG of the screen to target/start-screen.png.
 * Run with `mvn -B test-compile exec:java@start`; the test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The host's media decoder: every raw file of the app plays for three seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // get(0) takes the first match. With no launcher activity it throws
        // IndexOutOfBoundsException and the run fails.
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // visible() attaches the window so the decor view is laid out. Its width and height are
        // used below, and a zero size would make createBitmap throw IllegalArgumentException.
        Activity activity = Robolectric.buildActivity(screen).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getName() + " (" + activity.getTitle() + ")");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start-screen.png");
    }

    /**
     * A depth-first walk that prints every TextView, including subclasses such as buttons, with
     * its resource entry name, or "-" when it has no id. A view that is not VISIBLE is skipped
     * together with its whole subtree. An id set in code with no resource behind it would make
     * getResourceEntryName throw Resources.NotFoundException.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("  " + view.getClass().getSimpleName() + " " + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
