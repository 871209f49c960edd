/*
 * Builds the end-of-challenge screen. It reads the challenge id from the fragment arguments and
 * fills a 30-cell grid that marks the days before the stored current day as done. It then shows
 * the challenge name in the current language and lists each finished day with its date and time.
 * Progress comes from "Plan.sqlite" and names from "database_fix"; each method opens, queries and
 * closes its own database. Tapping the close label finishes the host activity.
 */
package com.obbetix.plan.at.home.Challenge;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbetix.plan.at.home.MainActivity.LanguageReturn;
import com.obbetix.plan.at.home.MainActivity.NonScrollListView;
import com.obbetix.plan.at.home.R;
import com.obbetix.plan.at.home.Summary.Day30;
import com.obbetix.plan.at.home.Summary.ExpandableHeightGridView;

import java.util.ArrayList;
import java.util.List;

public class Frag_End_Challenge extends Fragment {
    /**
     * Both loading methods filter their queries by this id, so it must be set first.
     */
    private int idCha;
    /**
     * The current day of the challenge, read from the Challenge table; days below it count as done
     * in the grid.
     */
    private int day;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_end_challenge,container,false);
        TextView txtClose = view.findViewById(R.id.txtClose);
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // This has to run before xuLy30Day and xulyListView30, because both use idCha in their
        // where clause.
        idCha = getArguments().getInt("idCha");
        xuLy30Day(view);
        xulyListView30(view);
        return view;
    }

    private void xulyListView30(View view) {
        List<DayDone> list = new ArrayList<>();
        NonScrollListView listview = view.findViewById(R.id.listViewEnd);
        // The adapter is bound to the empty list here; rows are added after the query, and
        // notifyDataSetChanged then refreshes the view.
        Day30TongKetAdapter adapter = new Day30TongKetAdapter(getActivity(), list);
        listview.setAdapter(adapter);
        SQLiteDatabase databas = getActivity().openOrCreateDatabase("Plan.sqlite", Context.MODE_PRIVATE,null);
        // LIKE with no wildcard acts as an equality test on the id as text, so id 3 matches "3".
        // Each matching row is one finished day.
        Cursor c = databas.query("DetailChallenge",new String[]{"day","datedone","timedoing"},"idchallenge LIKE ?",new String[]{""+idCha},null,null,null);
        list.clear();
        while (c.moveToNext()){
            int day = c.getInt(0);
            String datedone = c.getString(1);
            int timedoing = c.getInt(2);
            list.add(new DayDone(day,datedone,timedoing));
        }
        c.close();
        databas.close();
        adapter.notifyDataSetChanged();
    }
    /**
     * Builds the day grid from the challenge's stored day, then sets the title from the localized
     * name table.
     */
    private void xuLy30Day(View view) {
        List<Day30> list = new ArrayList<>();
        ExpandableHeightGridView gridview = view.findViewById(R.id.gridViewEnd);
        gridview.setExpanded(true);
        DayListAdapter adapter = new DayListAdapter(getActivity(), list);
        SQLiteDatabase databas = getActivity().openOrCreateDatabase("Plan.sqlite", Context.MODE_PRIVATE, null);
        Cursor c = databas.query("Challenge", new String[]{"day", "namechallenge"}, "idchallenge LIKE ?", new String[]{"" + idCha}, null, null, null);
        c.moveToFirst();
        day = c.getInt(0);
        c.getString(1);
        c.close();
        databas.close();
        // Builds exactly 30 cells numbered 1 to 30, and only those strictly below day are marked
        // done. For example, day = 5 marks 1 to 4 done and 5 to 30 not done.
        for (int i = 1; i < 31; i++) {
            if (i < day) {
                list.add(new Day30(true, i));
            } else {
                list.add(new Day30(false, i));
            }
        }
        gridview.setAdapter(adapter);
        SQLiteDatabase database = getActivity().openOrCreateDatabase("database_fix", Context.MODE_PRIVATE, null);
        // The name row must match both the id and the language returned by LanguageReturn, so each
        // language has its own row.
        Cursor cursor = database.query("challenge", new String[]{"namechallenge"}, "idchallenge LIKE ? AND lang LIKE ?", new String[]{"" + idCha, new LanguageReturn(getActivity()).getLanguage()}, null, null, null);
        cursor.moveToFirst();
        String nameChallenge = cursor.getString(0);
        cursor.close();
        database.close();
        TextView txt = view.findViewById(R.id.nameChale);
        txt.setText(nameChallenge);
    }
}
