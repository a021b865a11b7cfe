/*
 * Turns each issue pojo into a two-text row showing its date and its request type, reading values
 * straight from the list handed to the constructor.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsafen.mednoteforms.Pojos.Day2DayIssuesPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;

public class Day2DayIssuesAdapter extends BaseAdapter {
    Context context;
    ArrayList<Day2DayIssuesPojo> day2DayIssuesPojos;

    public Day2DayIssuesAdapter(Context context, ArrayList<Day2DayIssuesPojo> day2DayIssuesPojos) {
        this.context = context;
        this.day2DayIssuesPojos = day2DayIssuesPojos;
    }

    @Override
    public int getCount() {
        return day2DayIssuesPojos.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the position, not the pojo, so any caller must look the item up in the list
        // itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
       View view = View.inflate(context, R.layout.day2day_issues_helping,null);
       TextView date = view.findViewById(R.id.day2dayIssuesDate);
       TextView issue = view.findViewById(R.id.requestType);
       // Both texts are read at the same index, so the date and the request type always come from
       // one record.
       date.setText(day2DayIssuesPojos.get(position).getIssueDate());
       issue.setText(day2DayIssuesPojos.get(position).getRequestType());
        return view;
    }
}
