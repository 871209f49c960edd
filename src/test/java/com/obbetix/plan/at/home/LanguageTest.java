/*
 * Runs WPActivity with the vi qualifier. The three plan titles must be Vietnamese. Opening the
 * first plan must hide its description and list its two exercises under their Vietnamese names.
 */
package com.obbetix.plan.at.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obbetix.plan.at.home.WorkoutPlan.WPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Config(qualifiers = "vi")
    @Test
    public void aVietnameseDeviceGetsTheVietnameseTextsAndNoPlanDescription() {
        WPActivity activity = Robolectric.buildActivity(WPActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_songs_workout);
        assertEquals(Arrays.asList("Đốt mỡ bụng", "Toàn thân cho người mới", "Thân dưới"), Screen.rowTexts(list, R.id.tv_title_workout));

        // The click goes to the title view of row 0. The idle then runs the fragment change it
        // posts.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title_workout).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_description_workout_plans).getVisibility());
        assertEquals(Arrays.asList("Chạy nâng cao gối", "Plank cẳng tay"),
                Screen.rowTexts(activity.findViewById(R.id.rcV_workoutplan), R.id.tv_nameExercise));
    }
}
