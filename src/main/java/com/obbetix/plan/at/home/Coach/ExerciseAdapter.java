package com.obbetix.plan.at.home.Coach;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.obbetix.plan.at.home.MainActivity.Exercise;
import com.obbetix.plan.at.home.R;

import java.util.List;

/**
 * Shows one card per exercise: its name and the first image of its frame folder.
 */
public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.ExViewHolder> {

    private Context mContext;
    //danh sách lưu trữ tất cả bài tập
    private List<Exercise> exerciseList;

    /**
     * Keeps the caller's list by reference, so callers fill it afterwards and call
     * notifyDataSetChanged.
     */
    public ExerciseAdapter(Context mContext, List<Exercise> exerciseList) {
        this.mContext = mContext;
        this.exerciseList = exerciseList;
    }

    @Override
    public ExViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Tạo layout cho từng item
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_card, parent, false);
        //Trả về một class ExViewHolder chứa layout đó
        return new ExViewHolder(itemView);
    }


    @Override//Đổ dữ liệu vào view đã có ở trên
    public void onBindViewHolder(ExViewHolder holder, int position) {
        Exercise exercise = exerciseList.get(position);
        holder.tvnameEx.setText(exercise.getNameExercise());
        //Loader ảnh qua đường dẫn
        String urlIMG = "file:///android_asset/" + exercise.getPathExercise() + "/1.png";
        Picasso.with(mContext).load(urlIMG).into(holder.imgICON);
    }

    // Trả về số lượng item
    @Override
    public int getItemCount() {
        return exerciseList.size();
    }

    //Tạo một class lưu trữ view cho từng item
    public class ExViewHolder extends RecyclerView.ViewHolder {
        public TextView tvnameEx;
        public ImageView imgICON;

        public ExViewHolder(View view) {
            super(view);
            tvnameEx = view.findViewById(R.id.tv_nameExercise);
            imgICON = view.findViewById(R.id.img_iconExercise);
        }
    }
}
