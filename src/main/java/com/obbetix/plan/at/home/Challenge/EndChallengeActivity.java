/*
 * Makes sure the databases exist, then passes the challenge id to a new Frag_End_Challenge in the
 * content view. A missing extra becomes 0.
 */
package com.obbetix.plan.at.home.Challenge;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obbetix.plan.at.home.MainActivity.caiDatConfirgution;

/**
 * Shows the summary of the challenge given by the int extra "idCha".
 */
public class EndChallengeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        caiDatConfirgution caiDatConfirgution = new caiDatConfirgution(getApplicationContext());
        caiDatConfirgution.okSetting();
        // On recreation the fragment manager restores the fragment with its arguments, so adding
        // it again would stack a second one.
        if (savedInstanceState == null) {
            Fragment fragment = new Frag_End_Challenge();
            Bundle bundle = new Bundle();
            bundle.putInt("idCha", getIntent().getIntExtra("idCha", 0));
            fragment.setArguments(bundle);
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
