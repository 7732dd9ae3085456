/*
 * Runs under Robolectric as a manual check rather than an assertion. The one test starts the app's
 * launcher activity and gives the main looper three seconds of simulated time while background
 * threads get real time. It then draws the whole window into a bitmap, writes it as a PNG and
 * walks the view tree, printing every visible text. Nothing is asserted, so it fails only if a
 * step throws.
 */
package com.pellaria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: does the host's part under Robolectric. It starts the activity that the manifest's
 * launcher intent names, lets it settle, saves the screen to target/launch.png and prints the
 * texts that the screen shows. Run with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class Launch {

    /**
     * The qualifiers make the window 411 by 891 dp at xhdpi, two pixels per dp, so the saved image
     * is about 822 by 1782 pixels.
     */
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when the manifest declares no launcher activity, and the next line then
        // throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the view tree is attached
        // and laid out before the wait.
        Activity activity = Robolectric.buildActivity(start, intent).setup().get();
        // Images load on Glide's own threads and are handed to the main looper.
        for (int i = 0; i < 30; i++) {
            // The real sleep gives background threads time to finish. idleFor then advances the
            // paused main looper's clock by the same 100 ms and runs what they posted; 30 rounds
            // give about three seconds.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening fails if no target directory
        // exists there.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            // PNG is lossless, so the quality argument 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/launch.png; it shows:");
        printTexts(screen);
    }

    private static void printTexts(View view) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses such as Button and EditText are TextViews too and get printed.
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
