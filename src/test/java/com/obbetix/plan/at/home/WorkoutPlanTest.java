/*
 * Drives the workout plan screen of WPActivity in Robolectric and checks what a user sees: row
 * order and text, favourite stars, the plan detail with its exercise grid, and the intent that
 * starts a workout. Each test builds a fresh activity through setup, and idles the main looper
 * after taps so that posted work has run before anything is asserted.
 */
package com.obbetix.plan.at.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetix.plan.at.home.DoingExercise.DoingActivity;
import com.obbetix.plan.at.home.WorkoutPlan.WPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WorkoutPlanTest {

    /**
     * Builds and sets up a new WPActivity on every call, so a second call shows only what was
     * stored, not what a view still holds.
     */
    private static RecyclerView planList() {
        return Robolectric.buildActivity(WPActivity.class).setup().get().findViewById(R.id.rv_songs_workout);
    }

    private static ImageView star(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_add_to_favorite);
    }

    /**
     * Returns the resource id that Robolectric records for the star's drawable, so the test can
     * tell star_like from star_unlike.
     */
    private static int starImage(RecyclerView list, int position) {
        return shadowOf(star(list, position).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouritesComeFirstAndLongDescriptionsAreCut() {
        RecyclerView list = planList();

        assertEquals(Arrays.asList("Core burner", "Full body beginner", "Lower body"), Screen.rowTexts(list, R.id.tv_title_workout));
        // The cut text keeps 70 characters, ending at "squ", then adds "...", while the first
        // description is short enough to be shown whole.
        assertEquals("A gentle start for every muscle group: jumping jacks, push-ups and squ...",
                Screen.rowTexts(list, R.id.tv_lyric_workout).get(1));
        assertEquals("High knees and plank for a strong core.", Screen.rowTexts(list, R.id.tv_lyric_workout).get(0));
        assertEquals(R.drawable.star_like, starImage(list, 0));
        assertEquals(R.drawable.star_unlike, starImage(list, 1));
    }

    @Test
    public void theStarFlipsTheFavouriteOfThisLanguageAndItIsKept() {
        RecyclerView list = planList();
        // Each tap is followed by idling the looper so that its handler has finished before the
        // next tap or assertion.
        star(list, 0).performClick();
        shadowOf(getMainLooper()).idle();
        star(list, 2).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.drawable.star_unlike, starImage(list, 0));
        assertEquals(R.drawable.star_like, starImage(list, 2));

        // A new activity must read the stored favourites, and the flipped stars reverse the order,
        // with the new favourite now first.
        list = planList();
        assertEquals(Arrays.asList("Lower body", "Full body beginner", "Core burner"), Screen.rowTexts(list, R.id.tv_title_workout));
        // The fav column of the plan table is read straight from the app's database, for one plan
        // id in the 'vi' language only.
        SQLiteDatabase database = list.getContext().openOrCreateDatabase("database_fix", 0, null);
        Cursor cursor = database.rawQuery("SELECT fav FROM plan WHERE IDPlan = 2 AND lang = 'vi'", null);
        cursor.moveToFirst();
        assertEquals(1, cursor.getInt(0));
        cursor.close();
        database.close();
    }

    @Test
    public void aPlanListsItsExercisesAndGoStartsTheWorkout() {
        WPActivity activity = Robolectric.buildActivity(WPActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_songs_workout);
        // Tapping the title of row 1 opens that plan's detail in the same activity, whose title
        // and uncut description are then checked.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title_workout).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("Full body beginner", activity.getTitle().toString());
        assertEquals("A gentle start for every muscle group: jumping jacks, push-ups and squats with long rests.",
                ((TextView) activity.findViewById(R.id.tv_description_workout_plans)).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.rcV_workoutplan);
        assertEquals(Arrays.asList("Jumping jacks", "Push-ups", "Squats"), Screen.rowTexts(grid, R.id.tv_nameExercise));
        Screen.tapRow(grid, 1);
        assertEquals("Push-ups", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        // Pops the exercise detail shown by the grid tap, so that fab_go belongs to the plan
        // detail again.
        activity.getFragmentManager().popBackStackImmediate();
        activity.findViewById(R.id.fab_go).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoingActivity.class.getName(), started.getComponent().getClassName());
        // The plan id is passed as the string "1", not as an int, and the break time as the int
        // 10.
        assertEquals("1", started.getStringExtra("id_your_plan"));
        assertEquals("Full body beginner", started.getStringExtra("younameplan"));
        assertEquals(10, started.getIntExtra("breat_time_your_plan", 0));

        // A second pop leaves the plan detail, and the plan list can be found again.
        activity.getFragmentManager().popBackStackImmediate();
        assertNotNull(activity.findViewById(R.id.rv_songs_workout));
    }
}
