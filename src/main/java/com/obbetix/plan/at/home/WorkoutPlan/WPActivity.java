package com.obbetix.plan.at.home.WorkoutPlan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obbetix.plan.at.home.MainActivity.caiDatConfirgution;
import com.obbetix.plan.at.home.R;

/**
 * Hosts the workout plans: ShowPlanFragment, then DoingWorkout and Frag_View_Exercise, all in
 * fragment_doing.
 */
public class WPActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wp);
        caiDatConfirgution caiDatConfirgution = new caiDatConfirgution(getApplicationContext());
        caiDatConfirgution.okSetting();
        // After a restart the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fragment_doing, new ShowPlanFragment()).commit();
        }
    }
}
