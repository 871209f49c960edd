/*
 * Lists the workout plans for the current language in a vertical RecyclerView. Each row of the
 * "plan" table in "database_fix" becomes a Song. Rows are sorted so favourites come first. The
 * list object is handed to WorkoutPlanAdapter, which later edits the favourite flags and opens a
 * plan when tapped.
 */
package com.obbetix.plan.at.home.WorkoutPlan;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obbetix.plan.at.home.MainActivity.LanguageReturn;
import com.obbetix.plan.at.home.R;

import java.util.ArrayList;
import java.util.List;

public class ShowPlanFragment extends Fragment {
    private RecyclerView rvSongs;
    private WorkoutPlanAdapter mWorkoutPlanAdapter;
    private List<Song> mSongs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_show_plan, container, false);
        getActivity().setTitle(getString(R.string.setting_workout));

        rvSongs = view.findViewById(R.id.rv_songs_workout);
        mSongs = new ArrayList<>();

        SQLiteDatabase db = getActivity().openOrCreateDatabase("database_fix", Context.MODE_PRIVATE, null);
        // Column indices used below follow this array: 0 IDPlan, 1 NamePlan, 2 Column2 as the
        // description, 3 Code, 4 fav. "fav DESC" puts favourite plans first.
        Cursor cursor = db.query("plan", new String[]{"IDPlan", "NamePlan", "Column2", "Code", "fav"}, " lang LIKE ?", new String[]{(new LanguageReturn(getActivity()).getLanguage())}, null, null, "fav DESC");
        mSongs.clear();
        int ico;
        while (cursor.moveToNext()) {
            String nameplan = cursor.getString(1);
            String des = cursor.getString(2);
            String idplan = cursor.getString(0);
            String code = cursor.getString(3);
            boolean fv;
            // Any positive fav counts as a favourite. WorkoutPlanAdapter writes "1" or "0".
            if (cursor.getInt(4) > 0) fv = true;
            else fv = false;
            // A null description becomes "" because WorkoutPlanAdapter calls length() on it.
            if (des == null) des = "";
            ico = 0;
            mSongs.add(new Song(ico, nameplan, des, idplan, code, fv));
        }
        cursor.close();
        db.close();
        // The adapter keeps this same list, so its changes are visible through mSongs.
        mWorkoutPlanAdapter = new WorkoutPlanAdapter(getActivity(), mSongs);
        rvSongs.setAdapter(mWorkoutPlanAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false);
        rvSongs.setLayoutManager(linearLayoutManager);

        return view;
    }
}
