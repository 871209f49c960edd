/*
 * Starts DoingActivity for plan 2 with a 15 second rest and walks through it. The first exercise
 * is shown, Next shows the rest text, the second exercise appears exactly when 15000 ms have
 * passed, and Next on the last exercise finishes the activity. The test moves the main looper's
 * clock by hand with idleFor.
 */
package com.obbetix.plan.at.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obbetix.plan.at.home.DoingExercise.DoingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DoingActivityTest {

    @Test
    public void goesThroughThePlanWithTheRestTimeBetweenExercises() {
        // As DoingWorkout's GO starts it for "Core burner": high knees, then plank.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoingActivity.class)
                .putExtra("id_your_plan", "2").putExtra("younameplan", "Core burner").putExtra("breat_time_your_plan", 15);
        DoingActivity activity = Robolectric.buildActivity(DoingActivity.class, intent).setup().get();
        TextView rest = activity.findViewById(R.id.tv_rest);
        assertEquals("High knees", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(View.VISIBLE, rest.getVisibility());
        assertEquals("Rest 15 s", rest.getText().toString());
        // 14900 ms is 100 short of 15 × 1000, so the rest must still be showing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(14900));
        assertEquals(View.VISIBLE, rest.getVisibility());
        // The last 100 ms reach the posted time, so showExercise(1) runs and hides the rest text.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, rest.getVisibility());
        assertEquals("Plank", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        // Checked before the last Next, so the finish can only come from that click.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_next).performClick();
        assertTrue(activity.isFinishing());
    }
}
