/*
 * Shows the exercises of one workout plan in a two-column grid and lets the user start the session
 * or open one exercise. The plan id, name and description come from the fragment arguments that
 * WorkoutPlanAdapter sets. addControll must run before prepareListExercise, because
 * prepareListExercise fills the list and notifies the adapter that addControll creates. Tapping a
 * tile swaps in Frag_View_Exercise. The floating button launches DoingActivity with the plan id,
 * the name and the rest time that prepareListExercise stored.
 */
package com.obbetix.plan.at.home.WorkoutPlan;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.InterstitialAd;
import com.obbetix.plan.at.home.Coach.ExerciseAdapter;
import com.obbetix.plan.at.home.Coach.Frag_View_Exercise;
import com.obbetix.plan.at.home.DoingExercise.DoingActivity;
import com.obbetix.plan.at.home.MainActivity.Exercise;
import com.obbetix.plan.at.home.MainActivity.LanguageReturn;
import com.obbetix.plan.at.home.MainActivity.RecyclerItemClickListener;
import com.obbetix.plan.at.home.R;

import java.util.ArrayList;
import java.util.List;

public class DoingWorkout extends Fragment {
    private RecyclerView recyclerView;
    private ExerciseAdapter adapter;
    private List<Exercise> listExerciseOfWorkout;
    private Exercise exercise;
    /**
     * Rest time passed to DoingActivity. prepareListExercise sets it, and it stays 0 if the plan
     * has no rows.
     */
    private int restime;
    private TextView tv_description_work;
    private FloatingActionButton float_go;
    private TextView txt_go;
    private InterstitialAd mInterstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_doing_workout, container, false);

        FacebookSdk.sdkInitialize(getActivity());

        recyclerView = view.findViewById(R.id.rcV_workoutplan);
        addControll();

        // Runs after addControll so that listExerciseOfWorkout and adapter already exist.
        // Otherwise clear() and notifyDataSetChanged() would run on null.
        prepareListExercise();

        // The plan name from the arguments becomes the activity title and is later forwarded to
        // DoingActivity as well.
        getActivity().setTitle(getArguments().getString("YourNamePlan"));

        tv_description_work = view.findViewById(R.id.tv_description_workout_plans);
        float_go = view.findViewById(R.id.fab_go);

        // The stored description is shown only when the language is "en". For any other language
        // the view is hidden rather than left empty.
        if(new LanguageReturn(getActivity()).getLanguage().equals("en")){
            tv_description_work.setText(getArguments().getString("Description"));

        }else{
            tv_description_work.setVisibility(View.GONE);
        }


        float_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDoingIntentActivity();
            }
        });

        return view;
    }

    private void startDoingIntentActivity() {
        Intent intent = new Intent(getActivity(), DoingActivity.class);
        // The key "breat_time_your_plan" and the other extra keys must match what DoingActivity
        // reads.
        intent.putExtra("breat_time_your_plan", restime);
        intent.putExtra("id_your_plan", getArguments().getString("IDWorkout"));
        intent.putExtra("younameplan",getArguments().getString("YourNamePlan") );
        startActivity(intent);
    }

    private void addControll() {
        listExerciseOfWorkout = new ArrayList<>();
        adapter = new ExerciseAdapter(getActivity(), listExerciseOfWorkout);
        // Two columns, so exercises fill the grid row by row, two per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list the adapter draws, so the tapped tile maps to
                // its Exercise.
                exercise = listExerciseOfWorkout.get(position);
                Fragment fragment = new Frag_View_Exercise();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, 0, 0);
                // Replaces the content of R.id.fragment_doing, the same container this fragment
                // was placed in. addToBackStack lets Back return to the grid.
                transaction.replace(R.id.fragment_doing, fragment);
                Bundle bundle = new Bundle();
                bundle.putString("name", exercise.getNameExercise());
                bundle.putString("des", exercise.getDesExercise());
                bundle.putString("path", exercise.getPathExercise());
                bundle.putString("showads", "no"); // Ko show ads
                fragment.setArguments(bundle);
                transaction.addToBackStack("44");
                transaction.commit();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    private void prepareListExercise() {
        // Plan steps live in "Plan.sqlite", while the localized exercise names and descriptions
        // live in "database_fix". Both are opened here and closed at the end of the method.
        SQLiteDatabase sqLiteDatabase = getActivity().openOrCreateDatabase("Plan.sqlite", Context.MODE_PRIVATE, null);
        SQLiteDatabase database_fix = getActivity().openOrCreateDatabase("database_fix", Context.MODE_PRIVATE, null);
        String idPLan = getArguments().getString("IDWorkout");
        // Selects every step whose IDPlan matches the plan id, as Path, ID and Rest in that column
        // order.
        Cursor cursor = sqLiteDatabase.query("Sheet_Plan",new String[]{"Path","ID","Rest"},"IDPlan LIKE ?",new String[]{idPLan}, null,null,null);
        listExerciseOfWorkout.clear();
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            int id = cursor.getInt(1);
            // Each row overwrites restime, so the value sent to DoingActivity is the Rest of the
            // last row read.
            restime = cursor.getInt(2);
            // Looks up the exercise's name and description by its id and the current language. The
            // first matching row is used.
            Cursor cursor_exercise = database_fix.query("exercise",new String[]{"name","des"},"id LIKE ? AND lang LIKE ?",new String[]{id+"",new LanguageReturn(getActivity()).getLanguage()},null,null,null);
            cursor_exercise.moveToFirst();
            String action = cursor_exercise.getString(0);
            String des = cursor_exercise.getString(1);
            cursor_exercise.close();

            // The list order follows the cursor order of Sheet_Plan, which is also the order the
            // grid shows.
            listExerciseOfWorkout.add(new Exercise(id, action, des, path, 0));

        }
        cursor.close();
        sqLiteDatabase.close();
        database_fix.close();
        // Tells the adapter the shared list was refilled so the grid redraws it.
        adapter.notifyDataSetChanged();
    }
}
