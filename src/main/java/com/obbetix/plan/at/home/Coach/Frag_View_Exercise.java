package com.obbetix.plan.at.home.Coach;

import android.app.Fragment;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetix.plan.at.home.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays an exercise as an animation by showing the images of its asset folder in turn.
 */
public class Frag_View_Exercise extends Fragment {
    private TextView tv_name,tv_des;
    private ImageView img_Gif;
    Bundle bundle;
    private String duongdanExercise;
    //khởi tạo mảng string lưu trữ đường dẫn ảnh theo thứ tự rồi hiển thị
    private String[] mangExercise;
    private int mTime;

    //Khai báo handle để xử lý chuyển đổi các ảnh theo chuỗi động tác
    private Handler mDemnguocHandler;

    private DemNguocRunnable mDemnguocRun;

    private int timeDelayGIF;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_view_exercise,container,false);
        //handle bắt đầu chuyển đổi các ảnh trong một bài tập
        mDemnguocHandler = new Handler();

        mDemnguocRun = new DemNguocRunnable();
        bundle = getArguments();
        //nhận đường dẫn của thư mục chứa các ảnh chuyển động của bài tập nào đó
        duongdanExercise = bundle.getString("path");
        // These two folders flip frames every 180 ms. All others flip every 750 ms.
        if (duongdanExercise.equals("actionimg/high_knees") || duongdanExercise.equals("actionimg/jumping_jacks") ){
            timeDelayGIF = 180;
        }else{
            timeDelayGIF = 750;
        }
        // The first frame is posted before addEvent fills mangExercise. This works because the
        // runnable runs later on the main thread, after onCreateView returns.
        showDemNguoc();
        addControll(view);
        addEvent();
        return view;
    }
    /**
     * A folder listing that fails leaves an empty array rather than null.
     */
    private void addEvent() {
        AssetManager assetManager = getActivity().getAssets();
        mangExercise = new String[0];
        try {
        //gán đường dẫn các ảnh vào mảng
            mangExercise = assetManager.list(duongdanExercise);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void addControll(View view) {
        tv_name = view.findViewById(R.id.tv_name);
        tv_des = view.findViewById(R.id.tv_des);
        //đổ dữ liệu của từng bài tập
        String name = bundle.getString("name");
        getActivity().setTitle(name);
        String des = bundle.getString("des");
        tv_des.setText(des);
        tv_name.setText(name);
        img_Gif = view.findViewById(R.id.img_Gif);
    }
    /**
     * Removing pending callbacks first keeps a second call from running two loops at once.
     */
    private void showDemNguoc() {
        mTime = 0;
        mDemnguocHandler.removeCallbacks(mDemnguocRun);
        mDemnguocHandler.postDelayed(mDemnguocRun, timeDelayGIF);
    }

    //đổ ảnh vào ImageView
    private void ShowAnhGif(String url) {
        //gán URL bằng đường dẫn ảnh cần load
        Bitmap bm = loadBitmapFromAssets(duongdanExercise + "/"+url);
        //đổ ảnh vào ImageView
        img_Gif.setImageBitmap(bm);
    }
    private class DemNguocRunnable implements Runnable {
        @Override
        public void run() {
            handleDemnguoc();
        }
    }
    /**
     * Shows one frame and reschedules itself, so it runs until the callbacks are removed.
     */
    private void handleDemnguoc() {
        mTime++;

        //nếu chạy hết mảng rồi, thì gán về lại 1
        if (mTime > mangExercise.length) {
            mTime = 1;
        }
        //hiển thị ảnh với index đang được chỉ định trong mảng
        ShowAnhGif(mangExercise[mTime - 1]);
        // sau timeDelayGIF ms sẽ chạy lại hàm này
        mDemnguocHandler.postDelayed(mDemnguocRun, timeDelayGIF);

    }

    /**
     * Removing every callback ends the frame loop. Otherwise it would keep reposting after the
     * fragment has left its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // khi fragment bị tách khỏi activity, removeCallback
        mDemnguocHandler.removeCallbacksAndMessages(null);
    }
    //phương thức load ảnh từ assets
    public Bitmap loadBitmapFromAssets(String path) {
        InputStream stream = null;
        try {
            stream = getActivity().getAssets().open(path);
            return BitmapFactory.decodeStream(stream);
        } catch (Exception ex) {
            return null;
        } finally {
            // The stream is closed on both paths. An error while closing is ignored.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
