/*
 * Opens the summary of challenge 1 and checks the challenge name and the thirty grid cells
 * numbered 1 to 30, with only days 1 to 4 in the done colour. It also checks the finished-days
 * rows with their formatted times, and that Close finishes the activity.
 */
package com.obbetix.plan.at.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obbetix.plan.at.home.Challenge.EndChallengeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EndChallengeActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheChallengeItsThirtyDaysAndItsFinishedDays() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EndChallengeActivity.class).putExtra("idCha", 1);
        EndChallengeActivity activity = Robolectric.buildActivity(EndChallengeActivity.class, intent).setup().get();

        assertEquals("30 day full body challenge", ((TextView) activity.findViewById(R.id.nameChale)).getText().toString());
        // Every cell and every row is laid out: the grid and the list do not scroll on their own.
        GridView grid = activity.findViewById(R.id.gridViewEnd);
        assertEquals(30, grid.getChildCount());
        // The done colour is read from day 1's cell rather than fixed, and every cell is then
        // compared with it.
        int done = ((ColorDrawable) grid.getChildAt(0).getBackground()).getColor();
        for (int day = 1; day <= 30; day++) {
            TextView cell = (TextView) grid.getChildAt(day - 1);
            assertEquals(String.valueOf(day), cell.getText().toString());
            // Days 1 to 4 must match the done colour and days 5 to 30 must not. The message names
            // the failing day.
            assertEquals("day " + day, day < 5, ((ColorDrawable) cell.getBackground()).getColor() == done);
        }
        ListView finished = activity.findViewById(R.id.listViewEnd);
        assertEquals(4, finished.getChildCount());
        View first = finished.getChildAt(0);
        // The day, the date and the m:ss time of the first row are joined with spaces. "10:05"
        // stands for 605 seconds.
        assertEquals("1 01/12/2026 10:05", text(first, R.id.tv_day_done) + " " + text(first, R.id.tv_date_done) + " " + text(first, R.id.tv_time_done));
        // "1:05" is 65 seconds in the adapter's m:ss format.
        assertEquals("1:05", text(finished.getChildAt(3), R.id.tv_time_done));

        activity.findViewById(R.id.txtClose).performClick();
        assertTrue(activity.isFinishing());
    }
}
