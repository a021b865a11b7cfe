/*
 * Supplies search-result rows that each show one class name in a single text view, taken by index
 * from the list given at construction whenever the list view asks for a row.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsafen.mednoteforms.Pojos.EHRClassPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;

public class EHRClassAdapter  extends BaseAdapter{
    ArrayList<EHRClassPojo>ehrClassPojos;
    Context context;

    public EHRClassAdapter(ArrayList<EHRClassPojo> ehrClassPojos, Context context) {
        this.ehrClassPojos = ehrClassPojos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return ehrClassPojos.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index rather than the pojo, so a selection handler has to read the list by
        // that index itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = View.inflate(context, R.layout.ehr_search_helping, null);
        TextView ehrSearchText = view.findViewById(R.id.ehrSearchText);
        ehrSearchText.setText(ehrClassPojos.get(position).getClassName());
        return view;
    }
}
