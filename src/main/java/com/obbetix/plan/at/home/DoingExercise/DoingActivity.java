/*
 * Loads the plan's exercises once and shows the first one in frame_doing_exercise. Each Next hides
 * it behind a rest text, and after the rest time a fresh Frag_View_Exercise shows the following
 * exercise. viTri holds the index now shown and is written only by showExercise, so during a rest
 * it still points at the previous exercise and the delayed call adds one to it. mRestHandler holds
 * the pending rest callback, which onDestroy drops.
 */
package com.obbetix.plan.at.home.DoingExercise;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obbetix.plan.at.home.Coach.Frag_View_Exercise;
import com.obbetix.plan.at.home.MainActivity.Exercise;
import com.obbetix.plan.at.home.MainActivity.LanguageReturn;
import com.obbetix.plan.at.home.MainActivity.caiDatConfirgution;
import com.obbetix.plan.at.home.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the user through the exercises of a plan one by one, with the plan's rest time between
 * them. The extras are "id_your_plan", "younameplan" and "breat_time_your_plan" (seconds).
 */
public class DoingActivity extends AppCompatActivity {
    private List<Exercise> listExercise;
    private int viTri;
    private int restTime;
    private View frameExercise;
    private TextView tvRest;
    private Button btnNext;
    private Handler mRestHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doing);
        // The databases are set up first because prepareListExercise reads Sheet_Plan and exercise
        // from them.
        caiDatConfirgution caiDatConfirgution = new caiDatConfirgution(getApplicationContext());
        caiDatConfirgution.okSetting();
        setTitle(getIntent().getStringExtra("younameplan"));
        // A missing extra gives 0, so the next exercise follows on the next looper pass with no
        // pause.
        restTime = getIntent().getIntExtra("breat_time_your_plan", 0);
        frameExercise = findViewById(R.id.frame_doing_exercise);
        tvRest = findViewById(R.id.tv_rest);
        btnNext = findViewById(R.id.btn_next);
        mRestHandler = new Handler();
        // The list must be filled before showExercise(0) reads index 0.
        prepareListExercise(getIntent().getStringExtra("id_your_plan"));
        showExercise(0);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextExercise();
            }
        });
    }

    // The plan's rows from Plan.sqlite, with names and descriptions from database_fix.
    private void prepareListExercise(String idPlan) {
        listExercise = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = openOrCreateDatabase("Plan.sqlite", Context.MODE_PRIVATE, null);
        SQLiteDatabase database_fix = openOrCreateDatabase("database_fix", Context.MODE_PRIVATE, null);
        // No ORDER BY is given, so the exercises come in whatever order SQLite returns the plan's
        // rows.
        Cursor cursor = sqLiteDatabase.query("Sheet_Plan", new String[]{"Path", "ID"}, "IDPlan LIKE ?", new String[]{idPlan}, null, null, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(1);
            // Each plan row takes its name and description from database_fix, matched by the
            // exercise id as text and by the device language.
            Cursor cursor_exercise = database_fix.query("exercise", new String[]{"name", "des"}, "id LIKE ? AND lang LIKE ?", new String[]{id + "", new LanguageReturn(this).getLanguage()}, null, null, null);
            cursor_exercise.moveToFirst();
            // The frame folder comes from Sheet_Plan's Path column. The name and description come
            // from database_fix.
            listExercise.add(new Exercise(id, cursor_exercise.getString(0), cursor_exercise.getString(1), cursor.getString(0), 0));
            cursor_exercise.close();
        }
        cursor.close();
        sqLiteDatabase.close();
        database_fix.close();
    }

    private void showExercise(int position) {
        viTri = position;
        Exercise exercise = listExercise.get(position);
        Fragment fragment = new Frag_View_Exercise();
        Bundle bundle = new Bundle();
        bundle.putString("name", exercise.getNameExercise());
        bundle.putString("des", exercise.getDesExercise());
        bundle.putString("path", exercise.getPathExercise());
        fragment.setArguments(bundle);
        // The rest timer may end while the activity is stopped.
        getFragmentManager().beginTransaction().replace(R.id.frame_doing_exercise, fragment).commitAllowingStateLoss();
        // These three calls undo what nextExercise hid for the rest.
        tvRest.setVisibility(View.GONE);
        frameExercise.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);
    }

    // Next on the last exercise ends the workout; otherwise the rest is shown, then the next one.
    private void nextExercise() {
        // With two exercises, Next at viTri 1 ends the activity, and Next at viTri 0 starts the
        // rest.
        if (viTri == listExercise.size() - 1) {
            finish();
            return;
        }
        frameExercise.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);
        tvRest.setText("Rest " + restTime + " s");
        tvRest.setVisibility(View.VISIBLE);
        // Next is hidden during the rest, so no second rest can be posted while one is pending.
        mRestHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showExercise(viTri + 1);
            }
        }, restTime * 1000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending rest, so showExercise never runs on a destroyed activity.
        mRestHandler.removeCallbacksAndMessages(null);
    }
}
