package com.obbetix.plan.at.home;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obbetix.plan.at.home.Coach.ExerciseCoach;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExerciseCoachTest {
    private ExerciseCoach coach;

    @Before
    public void start() {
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
        assertEquals(5, count(databaseFix, "Sheet1"));
        assertEquals(4, count(plan, "DetailChallenge"));
        databaseFix.close();
        plan.close();

        RecyclerView categories = coach.findViewById(R.id.rv_songs);
        assertEquals(Arrays.asList(coach.getResources().getStringArray(R.array.td_category_name)),
                Screen.rowTexts(categories, R.id.tv_song_name));
        assertEquals(View.GONE, coach.findViewById(R.id.av_banner).getVisibility());
    }
}
