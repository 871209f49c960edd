/*
 * Drives ExerciseCoach. The first start must build both databases from the asset SQL, list the
 * categories from the td_category_name array and hide the banner. Tapping the second category must
 * show exactly its two exercises with an image, and going back must remove that grid. An opened
 * exercise must cycle its frames with fixed timings. Frames are told apart by comparing the shown
 * bitmap with the asset PNGs pixel by pixel, and timings by stepping the main looper in 10 ms
 * steps.
 */
package com.obbetix.plan.at.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetix.plan.at.home.Coach.ExerciseCoach;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExerciseCoachTest {
    private ExerciseCoach coach;

    @Before
    public void start() {
        // Each test gets a newly set-up activity.
        coach = Robolectric.buildActivity(ExerciseCoach.class).setup().get();
    }

    private static int count(SQLiteDatabase database, String table) {
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM " + table, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    @Test
    public void firstStartCreatesTheDatabasesAndListsTheSevenCategories() {
        SQLiteDatabase databaseFix = coach.openOrCreateDatabase("database_fix", 0, null);
        SQLiteDatabase plan = coach.openOrCreateDatabase("Plan.sqlite", 0, null);
        // These counts are the rows seeded by the asset SQL.
        assertEquals(5, count(databaseFix, "Sheet1"));
        assertEquals(4, count(plan, "DetailChallenge"));
        databaseFix.close();
        plan.close();

        RecyclerView categories = coach.findViewById(R.id.rv_songs);
        assertEquals(Arrays.asList(coach.getResources().getStringArray(R.array.td_category_name)),
                Screen.rowTexts(categories, R.id.tv_song_name));
        assertEquals(View.GONE, coach.findViewById(R.id.av_banner).getVisibility());
    }

    @Test
    public void tappingACategoryShowsExactlyItsExercises() throws Exception {
        // Row 1 is the second category, whose title is "Abs".
        Screen.tapRow(coach.findViewById(R.id.rv_songs), 1);

        assertEquals("Abs", coach.getTitle().toString());
        RecyclerView grid = coach.findViewById(R.id.recyclerDisPlayExercise);
        assertEquals(Arrays.asList("High knees", "Plank"), Screen.rowTexts(grid, R.id.tv_nameExercise));
        ImageView card = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_iconExercise);
        assertTrue(Screen.waitForImage(card));

        coach.getFragmentManager().popBackStackImmediate();
        // After the pop, no view with that id is left in the activity.
        assertNull(coach.findViewById(R.id.recyclerDisPlayExercise));
    }

    /** The number of the frame of folder that the exercise view shows, 0 for none. */
    private int frameShown(String folder) throws Exception {
        // Only frames 1 to 3 are tried. The result is 0 when nothing is shown or when no frame's
        // pixels match.
        Drawable shown = ((ImageView) coach.findViewById(R.id.img_Gif)).getDrawable();
        for (int k = 1; shown != null && k <= 3; k++) {
            try (InputStream stream = coach.getAssets().open(folder + "/" + k + ".png")) {
                // sameAs compares size, config and pixels, which needs native graphics. The shown
                // drawable must be a BitmapDrawable for the cast.
                if (BitmapFactory.decodeStream(stream).sameAs(((BitmapDrawable) shown).getBitmap())) {
                    return k;
                }
            }
        }
        return 0;
    }

    /** Each change of the picture while the clock runs on: the frame now shown, and after how long. */
    private List<String> frameChanges(String folder, int millis) throws Exception {
        List<String> changes = new ArrayList<>();
        int shown = -1;
        // t and since step together in 10 ms steps, and since restarts at each change. For
        // example, if frame 3 appears and frame 1 replaces it 180 ms later, the entry is "1 after
        // 180". The first entry counts from the start, and times are only accurate to the 10 ms
        // step.
        for (int t = 0, since = 0; t < millis; t += 10, since += 10) {
            int k = frameShown(folder);
            if (k != shown) {
                changes.add(k + " after " + since);
                shown = k;
                since = 0;
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return changes;
    }

    // Real pixels, so that frames can be told apart.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void theExerciseViewShowsEveryFrameInOrderAndStartsAgain() throws Exception {
        Screen.tapRow(coach.findViewById(R.id.rv_songs), 1);
        RecyclerView grid = coach.findViewById(R.id.recyclerDisPlayExercise);
        Screen.tapRow(grid, 0);

        assertEquals("High knees", ((TextView) coach.findViewById(R.id.tv_name)).getText().toString());
        List<String> changes = frameChanges("actionimg/high_knees", 800);
        // indexOfSubList finds three consecutive changes 180 ms apart anywhere in the list, so the
        // frame the view starts on does not matter. 800 ms covers the start plus more than three
        // full 180 ms steps.
        assertTrue(changes.toString(), Collections.indexOfSubList(changes, Arrays.asList("3 after 180", "1 after 180", "2 after 180")) >= 0);

        // Other folders flip every 750 ms.
        coach.getFragmentManager().popBackStackImmediate();
        // Lets the pop's work finish before the grid is tapped again.
        shadowOf(getMainLooper()).idle();
        Screen.tapRow(grid, 1);
        // 1600 ms holds at least one full 750 ms interval even if the first one is cut short. "2
        // after 750" means frame 2 came 750 ms after the previous change.
        changes = frameChanges("actionimg/plank", 1600);
        assertTrue(changes.toString(), changes.contains("2 after 750"));
    }
}
