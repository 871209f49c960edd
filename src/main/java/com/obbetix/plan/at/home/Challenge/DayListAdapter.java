/*
 * Fills the 30 day grid with one cell per Day30, in list order. Each cell shows its day number and
 * is coloured by isDone: the done colour with white text, or the light grey colour with black
 * text. The list is kept by reference.
 */
package com.obbetix.plan.at.home.Challenge;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obbetix.plan.at.home.R;
import com.obbetix.plan.at.home.Summary.Day30;

import java.util.List;

/**
 * The cells of the 30 day grid: each shows its day number, a done day in green.
 */
public class DayListAdapter extends BaseAdapter {
    private Context mContext;
    private List<Day30> list;

    public DayListAdapter(Context mContext, List<Day30> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_day30, parent, false);
        }
        // The root of item_day30 must itself be a TextView, because the recycled or inflated view
        // is cast to one.
        TextView txtDay = (TextView) convertView;
        Day30 day30 = list.get(position);
        txtDay.setText(String.valueOf(day30.getDay()));
        // Both branches set both the background and the text colour. A recycled cell may come from
        // a day with the other state, and its old colours would otherwise remain.
        if (day30.isDone()) {
            txtDay.setBackgroundColor(Color.rgb(67, 160, 71));
            txtDay.setTextColor(Color.WHITE);
        } else {
            txtDay.setBackgroundColor(Color.rgb(224, 224, 224));
            txtDay.setTextColor(Color.BLACK);
        }
        return txtDay;
    }
}
