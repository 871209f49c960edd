/*
 * Binds the Song list to rows showing code, title, shortened description and a star. Tapping the
 * star flips the favourite flag in memory and writes it to the "plan" table for the current
 * language. Tapping any other part of a row opens DoingWorkout for that plan in the activity's
 * R.id.fragment_doing container. The list is shared with ShowPlanFragment, and navigation requires
 * the adapter's Context to be a WPActivity.
 */
package com.obbetix.plan.at.home.WorkoutPlan;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetix.plan.at.home.MainActivity.LanguageReturn;
import com.obbetix.plan.at.home.R;

import java.util.List;

public class WorkoutPlanAdapter extends RecyclerView.Adapter<WorkoutPlanAdapter.WorkoutViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<Song> mSongs;

    public WorkoutPlanAdapter(Context context, List<Song> datas) {
        mContext = context;
        mSongs = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public WorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.workout_row, parent, false);

        return new WorkoutViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WorkoutViewHolder holder, int position) {
        Song song = mSongs.get(position);
        holder.tvCode.setText(song.getCode());
        holder.tvTitle.setText(song.getNamePlan());
        // Descriptions longer than 70 characters are cut. A 100-character text shows its first 70
        // characters plus "...", 73 in all, while a text of exactly 70 is shown unchanged.
        if (song.getDes().length() > 70) {
            holder.tvDescription.setText(song.getDes().substring(0, 70) + "...");
        } else {
            holder.tvDescription.setText(song.getDes());
        }
       // Rows are recycled, so both branches set the image to overwrite whatever an earlier Song
       // left in this holder.
       if(song.isFav()){
           holder.img_addtoFavorit.setImageResource(R.drawable.star_like);
       }else{
           holder.img_addtoFavorit.setImageResource(R.drawable.star_unlike);
       }
    }

    @Override
    public int getItemCount() {
        return mSongs.size();
    }

    class WorkoutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvCode;
        private TextView tvTitle;
        private TextView tvDescription;
        private ImageView img_addtoFavorit;

        public WorkoutViewHolder(View itemView) {
            super(itemView);
            tvCode = itemView.findViewById(R.id.tv_workout_code);
            tvTitle = itemView.findViewById(R.id.tv_title_workout);
            tvDescription = itemView.findViewById(R.id.tv_lyric_workout);

            img_addtoFavorit = itemView.findViewById(R.id.img_add_to_favorite);
            // All four views share this listener. onClick tells the star apart from the rest by
            // view id.
            tvTitle.setOnClickListener(this);
            tvCode.setOnClickListener(this);
            tvDescription.setOnClickListener(this);
            img_addtoFavorit.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (v.getId() == img_addtoFavorit.getId()) {
                SQLiteDatabase database_fix = mContext.openOrCreateDatabase("database_fix", Context.MODE_PRIVATE, null);
                ContentValues values_favorite_workout = new ContentValues();
                Song mSong = mSongs.get(getAdapterPosition());

                if (mSong.isFav()) {
                    mSong.setFav(false);
                    // Stored as "0" or "1", which ShowPlanFragment reads with getInt and treats
                    // any value above 0 as a favourite.
                    values_favorite_workout.put("fav", "0");

                } else {
                    mSong.setFav(true);
                    values_favorite_workout.put("fav", "1");
                }
                mSongs.set(getAdapterPosition(), mSong);

                // The update is limited to this plan id and the current language, the same filter
                // ShowPlanFragment used to load the rows.
                database_fix.update("plan", values_favorite_workout, "IDPlan LIKE ? AND lang LIKE ?", new String[]{mSongs.get(getAdapterPosition()).getIDPlan(), new LanguageReturn(mContext).getLanguage()});
                database_fix.close();
                // Redraws every row so the star changes at once. The list is not re-sorted, so
                // favourites move to the top only when ShowPlanFragment loads again.
                notifyDataSetChanged();


            } else {

                final Fragment newFragment;
                final FragmentTransaction ft;
                // Casting requires the adapter to have been built with a WPActivity as its
                // Context, or this throws ClassCastException.
                WPActivity wpActivity = (WPActivity) mContext;
                newFragment = new DoingWorkout();
                ft = wpActivity.getFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                // These keys are the ones DoingWorkout reads for the plan id, description and
                // title.
                bundle.putString("IDWorkout", mSongs.get(getAdapterPosition()).getIDPlan());
                bundle.putString("Description",mSongs.get(getAdapterPosition()).getDes());
                bundle.putString("YourNamePlan",mSongs.get(getAdapterPosition()).getNamePlan());
                newFragment.setArguments(bundle);
                ft.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, 0, 0);
                ft.replace(R.id.fragment_doing, newFragment);
                // Adding to the back stack lets Back return from DoingWorkout to this list.
                ft.addToBackStack("1");
                ft.commit();
            }
        }
    }
}
