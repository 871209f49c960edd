/*
 * Shows a vertical list of seven workout categories and opens the exercises of the one the user
 * taps. Each Song item takes its title from the same index of td_category_name. On a tap, the
 * position picks a where clause on one category column and that category's display name. Both go
 * to a new Frag_DisplayExerciseCategory, which replaces the frag_exercise_coach container. The
 * position only works as a key because the switch cases and the order of the mSongs adds match. A
 * banner ad is requested at startup and becomes visible once it loads.
 */
package com.obbetix.plan.at.home.Coach;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obbetix.plan.at.home.MainActivity.RecyclerItemClickListener;
import com.obbetix.plan.at.home.MainActivity.caiDatConfirgution;
import com.obbetix.plan.at.home.R;
import com.obbetix.plan.at.home.WorkoutPlan.Song;
import com.obbetix.plan.at.home.WorkoutPlan.SongAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExerciseCoach extends AppCompatActivity {
    //Khai báo biến recyclerView
    private RecyclerView rvSongs;
    private SongAdapter mSongAdapter;
    //Danh sách lưu trữ các mục tiêu
    private List<Song> mSongs;
    /**
     * Where clause for the tapped category, such as "Abs=?"; the receiving fragment binds "True"
     * to the placeholder. Positions outside 0 to 6 leave this field and nameworkout as they were.
     */
    String workoutSelect;
    String nameworkout;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_coach);
        caiDatConfirgution caiDatConfirgution = new caiDatConfirgution(getApplicationContext());
        caiDatConfirgution.okSetting();
        // Declared final so the anonymous listener below can change its visibility.
        final AdView avBanner = findViewById(R.id.av_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        avBanner.loadAd(adRequest);

        // The banner is set visible only when a load succeeds.
        avBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                avBanner.setVisibility(View.VISIBLE);
            }
        });
        //Ánh xạ view
        rvSongs = findViewById(R.id.rv_songs);
        rvSongs.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), rvSongs, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //Kiểm tra item được click đế se đổ các category và các tên bài tập tương ming trong database
                switch (position) {
                    case 0:
                        workoutSelect = "Full=?";
                        nameworkout = getResources().getStringArray(R.array.td_category_name)[0];
                        break;
                    case 1:
                        workoutSelect = "Abs=?";
                        nameworkout = getResources().getStringArray(R.array.td_category_name)[1];
                        break;
                    case 2:
                        workoutSelect = "Butt=?";
                        nameworkout = getResources().getStringArray(R.array.td_category_name)[2];
                        break;
                    case 3:
                        workoutSelect = "Arm=?";
                        nameworkout = getResources().getStringArray(R.array.td_category_name)[3];
                        break;
                    case 4:
                        workoutSelect = "Leg=?";
                        nameworkout = getResources().getStringArray(R.array.td_category_name)[4];
                        break;
                    case 5:
                        workoutSelect = "Chest=?";
                        nameworkout = getResources().getStringArray(R.array.td_category_name)[5];
                        break;
                    case 6:
                        workoutSelect = "Back=?";
                        nameworkout = getResources().getStringArray(R.array.td_category_name)[6];
                        break;
                }
                //Tạo fragment đổ các bài tập theo category
                Fragment fragment = new Frag_DisplayExerciseCategory();
                // Slide animations apply on entry and exit only, since the pop animations are 0.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.animator.slide_in_left , R.animator.slide_out_right , 0, 0);
                transaction.replace(R.id.frag_exercise_coach,fragment);
                Bundle bundle = new Bundle();
                //Truyền điều kiện lọc và tên category để query dữ liệu
                bundle.putString("NAME_SAVE_SEND",workoutSelect);
                bundle.putString("DES_SAVE_SEND",nameworkout);
                fragment.setArguments(bundle);
                // Adding to the back stack makes Back bring the category list into view again
                // instead of leaving the activity.
                transaction.addToBackStack(null);
                transaction.commit();
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        //Thêm item category vào mảng
        mSongs = new ArrayList<>();
        // The order of these seven adds sets the positions the click switch depends on, so moving
        // an item means changing its case too.
        mSongs.add(new Song(R.drawable.fullbody, getResources().getStringArray(R.array.td_category_name)[0],
                "Help you save time and still train all muscle groupss", getString(R.string.day_challenge),"",true));
        mSongs.add(new Song(R.drawable.abs, getResources().getStringArray(R.array.td_category_name)[1],
                "Help you sculpt six-pack abs, build core strength, and get rid of belly fat", "abs","",true));
        mSongs.add(new Song(R.drawable.butt, getResources().getStringArray(R.array.td_category_name)[2],
                "These exercises will tone & firm up your glutes & thighs fast", "butt","",true));
        mSongs.add(new Song(R.drawable.arm, getResources().getStringArray(R.array.td_category_name)[3],
                "Strengthen and grow your arms with essential bicep, tricep, and forearm exercises", "arm","",true));
        mSongs.add(new Song(R.drawable.leg, getResources().getStringArray(R.array.td_category_name)[4],
                "Work your core muscles, improve your balance, and grant your grip strength", "leg","",true));
        mSongs.add(new Song(R.drawable.chest, getResources().getStringArray(R.array.td_category_name)[5],
                "Get a powerful-looking upper body starts with a chiseled chest", "chest","",true));
        mSongs.add(new Song(R.drawable.back, getResources().getStringArray(R.array.td_category_name)[6],
                "Burn back fat and sculpt a sexy back and shoulders", "back","",true));
        //Khởi tạo adapter và binding view
        mSongAdapter = new SongAdapter(this, mSongs);
        rvSongs.setAdapter(mSongAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvSongs.setLayoutManager(linearLayoutManager);
    }
}
