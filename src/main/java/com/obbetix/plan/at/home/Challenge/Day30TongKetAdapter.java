/*
 * Feeds a ListView one row per DayDone, in list order. Each row shows the day number, the date
 * string as stored, and the time in seconds written as minutes and two-digit seconds. The list is
 * kept by reference, so later changes to it reach the rows the next time they are drawn.
 */
package com.obbetix.plan.at.home.Challenge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obbetix.plan.at.home.R;

import java.util.List;

/**
 * The finished days of a challenge: day, date, and the time it took as m:ss.
 */
public class Day30TongKetAdapter extends BaseAdapter {
    private Context mContext;
    private List<DayDone> list;

    public Day30TongKetAdapter(Context mContext, List<DayDone> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows the slot rather than the DayDone when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused. All three texts are set on every call, so no value from an
        // earlier day stays behind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_day_done, parent, false);
        }
        DayDone dayDone = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_day_done)).setText(String.valueOf(dayDone.getDay()));
        ((TextView) convertView.findViewById(R.id.tv_date_done)).setText(dayDone.getDatedone());
        int time = dayDone.getTimedoing();
        ((TextView) convertView.findViewById(R.id.tv_time_done)).setText(String.format("%d:%02d", time / 60, time % 60));
        return convertView;
    }
}
