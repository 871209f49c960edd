/*
 * Adapts a list of Song to RecyclerView rows built from song_row. Each holder finds its image and
 * two texts once, and each bind fills them from the Song at that position. The list is kept by
 * reference, so the count and the rows follow it.
 */
package com.obbetix.plan.at.home.WorkoutPlan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetix.plan.at.home.R;

import java.util.List;

/**
 * Binds the exercise categories to rows: image, name and description. Taps are handled by the
 * RecyclerView's item touch listener.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {
    private Context mContext;
    private List<Song> mSongs;

    public SongAdapter(Context context, List<Song> datas) {
        mContext = context;
        mSongs = datas;
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.song_row, parent, false);
        return new SongViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SongViewHolder holder, int position) {
        Song song = mSongs.get(position);
        // getImgAnh must return a drawable resource id, because it goes straight to
        // setImageResource.
        holder.imgSong.setImageResource(song.getImgAnh());
        holder.tvName.setText(song.getNamePlan());
        holder.tvDes.setText(song.getDes());
    }

    @Override
    public int getItemCount() {
        return mSongs.size();
    }

    /**
     * The view lookups run once per holder here rather than on every bind.
     */
    class SongViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgSong;
        private TextView tvName;
        private TextView tvDes;

        public SongViewHolder(View itemView) {
            super(itemView);
            imgSong = itemView.findViewById(R.id.img_song);
            tvName = itemView.findViewById(R.id.tv_song_name);
            tvDes = itemView.findViewById(R.id.tv_song_des);
        }
    }
}
