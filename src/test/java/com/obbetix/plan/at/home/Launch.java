/*
 * Builds an intent for the activity named by the activity property, or Coach.ExerciseCoach when it
 * is unset. It copies int. properties as int extras and extra. properties as string extras, then
 * sets the activity up. It then runs the main looper for 1000 ms of simulated time, prints the
 * title and every visible non-empty text, and saves a PNG of the whole window.
 */
package com.obbetix.plan.at.home;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
 * The README's start command, not a test: starts -Dactivity (a class under com.obbetix.plan.at.home)
 * with the extras -Dint.NAME=N and -Dextra.NAME=TEXT, prints the texts on its screen and writes a
 * picture of its window to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Launch {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "Coach.ExerciseCoach");
        // The name is taken relative to the app package, as in "Challenge.EndChallengeActivity".
        // Class.forName throws if the class is absent, and asSubclass throws if the class is not
        // an Activity.
        Class<? extends Activity> activityClass = Class.forName("com.obbetix.plan.at.home." + name).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityClass);
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("int.")) {
                // The prefix is stripped, so -Dint.idCha=1 becomes the int extra idCha = 1.
                // parseInt throws on a value that is not a number.
                intent.putExtra(key.substring(4), Integer.parseInt(System.getProperty(key)));
            } else if (key.startsWith("extra.")) {
                intent.putExtra(key.substring(6), System.getProperty(key));
            }
        }
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // Each round sleeps 20 ms of real time, giving other threads time to post back, then
        // advances the looper 100 ms. Ten rounds move the clock 1000 ms in all.
        for (int round = 0; round < 10; round++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("Title: " + activity.getTitle());
        View window = activity.getWindow().getDecorView();
        printTexts(window);
        // The window size comes from the w360dp-h640dp configuration in the test's Config
        // annotation.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The target directory must already exist, or FileOutputStream throws.
        String file = "target/" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + file);
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are not printed, but the view's children are still walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
