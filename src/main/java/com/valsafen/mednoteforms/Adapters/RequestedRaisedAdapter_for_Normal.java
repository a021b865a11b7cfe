/*
 * Lists normal request records and narrows them by a text query. It works like the emergency
 * adapter but reads Request_Pojo_Normal records, showing getDiseaseefinal as the disease text. The
 * constructor keeps the caller's list as the displayed list and copies its entries into arraylist
 * as the filter source. filter rebuilds the displayed list in place, so the caller's list changes
 * with it. getView also prints several record values to standard output.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsafen.mednoteforms.Pojos.Request_Pojo_Normal;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RequestedRaisedAdapter_for_Normal extends BaseAdapter {
    List<Request_Pojo_Normal> requestRaisedPojosnormal;
    Context context;
    /**
     * Unfiltered copy made once at construction; later additions to the caller's list are not
     * included and drop out on the next filter call.
     */
    private ArrayList<Request_Pojo_Normal> arraylist;

    public RequestedRaisedAdapter_for_Normal(List<Request_Pojo_Normal> requestRaisedPojosnormal, Context context) {
        this.requestRaisedPojosnormal = requestRaisedPojosnormal;
        this.context = context;
        this.arraylist = new ArrayList<Request_Pojo_Normal>();
        this.arraylist.addAll(requestRaisedPojosnormal);

    }

    @Override
    public int getCount() {
        return requestRaisedPojosnormal.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the record.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated per call and the recycled view is ignored, so the visibility check
        // below always sees the layout's default.
        View v = LayoutInflater.from(context).inflate(R.layout.health_supervisor_requestraised_datalist, null);
        TextView requesttime= (TextView) v.findViewById(R.id.requesttimee);
        TextView name= (TextView) v.findViewById(R.id.name);
        CardView cardView= (CardView) v.findViewById(R.id.cardview);
        LinearLayout linearLayout=(LinearLayout) v.findViewById(R.id.linear);
        TextView uinqueid=(TextView) v.findViewById(R.id.uniqid);
        TextView Disease=(TextView) v.findViewById(R.id.diseasetype);
        ImageView attachmenthashs=(ImageView) v.findViewById(R.id.attachmenthashs);

           System.out.println("external_attachments adapter hs : "+requestRaisedPojosnormal.get(i).getExternal_attachments());
            // Any value other than the empty string, null included, flips the icon's visibility. A
            // default of GONE becomes VISIBLE, and a default of VISIBLE becomes GONE.
            if (!"".equals(requestRaisedPojosnormal.get(i).getExternal_attachments())){
                if (attachmenthashs.getVisibility() == View.GONE){
                    attachmenthashs.setVisibility(View.VISIBLE);
                }
                else
                    attachmenthashs.setVisibility(View.GONE);
            }

        TextView doctorname=(TextView) v.findViewById(R.id.doctorname);
        RelativeLayout maillayout=(RelativeLayout)v.findViewById(R.id.maillayout);
        TextView responcetime=(TextView) v.findViewById(R.id.responcetime);

        final Request_Pojo_Normal requestpojoobj =requestRaisedPojosnormal.get(i);
        name.setText(requestpojoobj.getField_ref()+"  ");
        uinqueid.setText(requestpojoobj.getUnique()+" ");
        // Shown as-is; no characters are stripped here.
        String requesttypei=requestpojoobj.getDiseaseefinal();
        Disease.setText(requesttypei);
        doctorname.setText((requestpojoobj.getSubmitted_by_name()));
        responcetime.setText((requestpojoobj.getTime()));
        // Prints the submitter name, both times and the disease text to standard output each time
        // a row is built.
        System.out.println("normal responce name : "+requestpojoobj.getSubmitted_by_name());
        System.out.println("normal responce time : "+requestpojoobj.getRequesttime());
        System.out.println("normal requist time : "+requestpojoobj.getTime());
        System.out.println("normal requist info : "+requestpojoobj.getDiseaseefinal());
        requesttime.setText(requestpojoobj.getRequesttime());


        return v;
    }
    // Filters the list by field ref or unique id
    public void filter(String charText) {
        // Query and record fields are both lowercased, so "AB" and "ab" match the same records.
        charText = charText.toLowerCase(Locale.getDefault());
        requestRaisedPojosnormal.clear();
        if (charText.length() == 0) {
            // An empty query shows every record again.
            requestRaisedPojosnormal.addAll(arraylist);

        }
        else
        {
            // The field ref is tested first and the unique id only otherwise, so a record matching
            // both is added once. Records keep their snapshot order. A null field ref or unique id
            // throws NullPointerException.
            for (Request_Pojo_Normal tk : arraylist)
            {
                if (tk.getField_ref().toLowerCase().contains(charText.toLowerCase()))
                {
                    requestRaisedPojosnormal.add(tk);

                }
                else if (tk.getUnique().toLowerCase().contains(charText.toLowerCase()))
                {
                    requestRaisedPojosnormal.add(tk);

                }
            }
        }
        // Tells the attached view that the count and contents changed so it redraws.
        notifyDataSetChanged();
    }
}
