/*
 * Lists the exercises of one category in a two-column grid and opens a detail view when one is
 * tapped. prepareListExercise reads the where clause and the title from the arguments and selects
 * ID and Path from Sheet1 where that column equals "True". For each row it looks up the name and
 * description in the exercise table for the current language. A tap sends the item's name,
 * description and asset folder path to Frag_View_Exercise in the same container.
 */
package com.obbetix.plan.at.home.Coach;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.FacebookSdk;
import com.obbetix.plan.at.home.MainActivity.Exercise;
import com.obbetix.plan.at.home.MainActivity.LanguageReturn;
import com.obbetix.plan.at.home.MainActivity.RecyclerItemClickListener;
import com.obbetix.plan.at.home.R;

import java.util.ArrayList;
import java.util.List;

public class Frag_DisplayExerciseCategory extends Fragment {
    /**
     * Holds the last tapped exercise, which the click handler sets before building the detail
     * arguments.
     */
    Exercise exercise;
    RecyclerView recyclerView;
    private ExerciseAdapter adapter;
    /**
     * This list is shared with the adapter: prepareListExercise clears and refills it, and the
     * click handler reads it by position.
     */
    private List<Exercise> exerciseList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag__display_exercise_category,container,false);
        addControl(view);
        return view;
    }

    private void addControl(View view) {
        recyclerView = view.findViewById(R.id.recyclerDisPlayExercise);
        exerciseList = new ArrayList<>();//khởi tạo mảng lưu trữ bài tập

        adapter = new ExerciseAdapter(getActivity(),exerciseList); //tạo adapter và truyền mảng bài tập
        // Two columns, so items fill row by row, left then right.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        //xử lý hiển thị bài tập
        prepareListExercise();
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(FacebookSdk.getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions follow the order in which Sheet1 rows were read, since the list is
                // filled in cursor order.
                exercise = exerciseList.get(position);
                Fragment fragment = new Frag_View_Exercise();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.animator.slide_in_left , R.animator.slide_out_right , 0,0);
                fragmentTransaction.replace(R.id.frag_exercise_coach,fragment);
                Bundle bundle = new Bundle();
                bundle.putString("name",exercise.getNameExercise());
                bundle.putString("des",exercise.getDesExercise());
                // Frag_View_Exercise lists this asset folder and cycles through its images.
                bundle.putString("path",exercise.getPathExercise());//đường dẫn của thư mục chứa các ảnh chuyển động của bài tập nào đó
                fragment.setArguments(bundle);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));


    }
    //Xử lý lấy dữ liệu bài tập
    private void prepareListExercise() {

        //lấy điều kiện lọc và tên workout
        String workoutSelect = getArguments().getString("NAME_SAVE_SEND");
        // Sets the activity title to the category name passed by the list that opened this
        // fragment.
        String nameworkout = getArguments().getString("DES_SAVE_SEND");
        Log.d("HEHE",nameworkout+"");
        getActivity().setTitle(nameworkout);
        //khởi tạo cơ sở dữ liệu và connect với nó
        SQLiteDatabase database = getActivity().openOrCreateDatabase("database_fix", Context.MODE_PRIVATE,null);
        //thực hiện query dữ liệu
        Cursor cursor = database.query("Sheet1",
                new String[]{"ID","Path"}, workoutSelect,new String[]{"True"},null,null,null);
        // Clearing first means a repeated call replaces the items instead of appending duplicates.
        exerciseList.clear();
        while (cursor.moveToNext()){
            String id = cursor.getString(0);
            String path = cursor.getString(1);
            // Runs one lookup per Sheet1 row by id and the current language and takes the first
            // match. The inner cursor is closed before the next row.
            Cursor cursor1 = database.query("exercise",new String[]{"name","des"},"id LIKE ? AND lang LIKE ?",new String[]{id,new LanguageReturn(getActivity()).getLanguage()},null,null,null);
            cursor1.moveToFirst();
            String action = cursor1.getString(0);
            String des = cursor1.getString(1);
            cursor1.close();
            // Only the name, description and path are filled; both numeric arguments are passed as
            // 0.
            Exercise exercise = new Exercise(0,action,des,path,0);
            exerciseList.add(exercise);
        }
        cursor.close();
        // The database stays open until the loop ends, because the inner queries use it.
        database.close();
        adapter.notifyDataSetChanged();
    }
}
