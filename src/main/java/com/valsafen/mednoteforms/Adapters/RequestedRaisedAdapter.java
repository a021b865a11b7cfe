/*
 * Renders each request record as a row from the health_supervisor_requestraised_datalist layout,
 * and opens EmergencystuActivity when the row's mail area is tapped. The adapter keeps the
 * caller's list by reference, so getCount and getView always read its current contents. For each
 * position, getView takes the record, fills the row's text fields and attaches a click listener.
 * That listener copies record fields into Intent extras.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valsafen.mednoteforms.Activities.EmergencystuActivity;
import com.valsafen.mednoteforms.Pojos.RequestRaisedPojo;
import com.valsafen.mednoteforms.R;

import java.util.List;

public class RequestedRaisedAdapter extends BaseAdapter {
    List<RequestRaisedPojo> requestRaisedPojos;
    Context context;

    public RequestedRaisedAdapter(List<RequestRaisedPojo> requestRaisedPojos, Context context) {
        this.requestRaisedPojos=requestRaisedPojos;
        this.context=context;
    }

    @Override
    public int getCount() {
        return requestRaisedPojos.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the record, so code that needs the record must index
        // the list directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view argument is ignored, so each
        // row starts from the layout's default state.
        View v = LayoutInflater.from(context).inflate(R.layout.health_supervisor_requestraised_datalist, null);
        TextView requesttime= (TextView) v.findViewById(R.id.requesttimee);
        TextView name= (TextView) v.findViewById(R.id.name);
        CardView cardView= (CardView) v.findViewById(R.id.cardview);
        LinearLayout linearLayout=(LinearLayout) v.findViewById(R.id.linear);
        TextView uinqueid=(TextView) v.findViewById(R.id.uniqid);
        TextView Disease=(TextView) v.findViewById(R.id.diseasetype);
        TextView doctorname=(TextView) v.findViewById(R.id.doctorname);
        RelativeLayout maillayout=(RelativeLayout)v.findViewById(R.id.maillayout);
        TextView responcetime=(TextView) v.findViewById(R.id.responcetime);
        if(doctorname.equals("")){
            linearLayout.setVisibility(View.GONE);
        }
        // Final so the click listener below can still read this row's record after getView has
        // returned.
        final RequestRaisedPojo requestRaisedPojo =requestRaisedPojos.get(i);
        name.setText(requestRaisedPojo.getField_ref()+"  ");
        uinqueid.setText(requestRaisedPojo.getUnique()+" ");
        // The first and last characters of the disease string are dropped, so a value such as
        // "[Fever, Cough]" shows as "Fever, Cough". The value needs at least two characters, or
        // substring throws StringIndexOutOfBoundsException.
        String requesttypei=(requestRaisedPojo.getDisease().toString());
        Disease.setText(requesttypei.substring(1,requesttypei.length()-1));
        doctorname.setText((requestRaisedPojo.getSubmitted_by_name()));
        responcetime.setText((requestRaisedPojo.getTime()));
        requesttime.setText(requestRaisedPojo.getRequesttime());
        // A tap shows a toast with the field ref and starts EmergencystuActivity. Name, school,
        // section, district, unique id, class, disease array, bites array and description go as
        // string extras under the exact keys below, which the receiving activity must read.
        maillayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = requestRaisedPojo.getField_ref();
                String school = requestRaisedPojo.getSchoolName();
                // Section, district and class are turned into strings with toString, so a null
                // value in any of them throws before the activity starts.
                String section = requestRaisedPojo.getSection().toString();
                String uniqueid = requestRaisedPojo.getUnique();
                String district = requestRaisedPojo.getDistrict().toString();
                String class12 = requestRaisedPojo.getClasss().toString();
                String bitesarray = requestRaisedPojo.getBitesArray();
                String disarray = requestRaisedPojo.getDisArray();
                String discription=requestRaisedPojo.getDescription();
                String type = requestRaisedPojo.getRequesttype();
                String status = requestRaisedPojo.getStatuss();
                String docname= requestRaisedPojo.getSubmitted_by_name();
                String time= requestRaisedPojo.getTime();

                Intent i2 = new Intent(context, EmergencystuActivity.class);
                Toast.makeText(context, ""+name, Toast.LENGTH_SHORT).show();
                i2.putExtra("Name", name);
                i2.putExtra("schoolName", school);
                i2.putExtra("section", section);
                i2.putExtra("district", district);
                i2.putExtra("uinqeid", uniqueid);
                i2.putExtra("class", class12);
                i2.putExtra("diseasee", disarray);
                i2.putExtra("bites", bitesarray);
                i2.putExtra("discription", discription);
                context.startActivity(i2);

            }
        });

        return v;
    }
}
