/*
 * A ListView adapter for chronic-case requests. It shows each request's requester reference,
 * unique id, disease, doctor, request time and response time. The constructor copies the caller's
 * list into arraylist, and filter rebuilds the caller's list from that copy. Because the adapter
 * reads and rewrites the caller's own list, a position in that list always points at the row shown
 * there.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsafen.mednoteforms.Pojos.RequestRaised_Pojo_Chronic;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * List adapter for chronic requests, the twin of RequestedRaisedAdapter_for_Normal: filter rewrites
 * the caller's list from a snapshot taken at construction.
 */
public class RequestRaisedAdapter_For_Chronic extends BaseAdapter {
    List<RequestRaised_Pojo_Chronic> requestRaisedPojoschronic;
    Context context;
    /**
     * Filled only at construction, so later additions to the caller's list are not restored by
     * filter.
     */
    private ArrayList<RequestRaised_Pojo_Chronic> arraylist;

    public RequestRaisedAdapter_For_Chronic(List<RequestRaised_Pojo_Chronic> requestRaisedPojoschronic, Context context) {
        this.requestRaisedPojoschronic = requestRaisedPojoschronic;
        this.context = context;
        this.arraylist = new ArrayList<RequestRaised_Pojo_Chronic>();
        this.arraylist.addAll(requestRaisedPojoschronic);
    }

    @Override
    public int getCount() {
        return requestRaisedPojoschronic.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, without a parent and without reusing convertView.
        View v = LayoutInflater.from(context).inflate(R.layout.health_supervisor_requestraised_datalist, null);
        TextView requesttime = (TextView) v.findViewById(R.id.requesttimee);
        TextView name = (TextView) v.findViewById(R.id.name);
        TextView uinqueid = (TextView) v.findViewById(R.id.uniqid);
        TextView Disease = (TextView) v.findViewById(R.id.diseasetype);
        ImageView attachmenthashs = (ImageView) v.findViewById(R.id.attachmenthashs);
        TextView doctorname = (TextView) v.findViewById(R.id.doctorname);
        TextView responcetime = (TextView) v.findViewById(R.id.responcetime);

        // The request at this position in the caller's list, which filter may have shortened.
        final RequestRaised_Pojo_Chronic requestpojoobj = requestRaisedPojoschronic.get(i);
        if (!"".equals(requestpojoobj.getExternal_attachments())) {
            if (attachmenthashs.getVisibility() == View.GONE) {
                attachmenthashs.setVisibility(View.VISIBLE);
            } else
                attachmenthashs.setVisibility(View.GONE);
        }
        name.setText(requestpojoobj.getField_ref() + "  ");
        uinqueid.setText(requestpojoobj.getUnique() + " ");
        Disease.setText(requestpojoobj.getDisease());
        // The doctor column shows the name of whoever submitted the response.
        doctorname.setText(requestpojoobj.getSubmitted_by_name());
        // responcetime holds the response time and requesttime holds the time the request was
        // raised. They come from two separate fields.
        responcetime.setText(requestpojoobj.getTime());
        requesttime.setText(requestpojoobj.getRequesttime());

        return v;
    }

    // Filters the list by field ref or unique id
    public void filter(String charText) {
        // The query is lowercased with the default locale, and the fields are lowercased with
        // toLowerCase(), which uses the same locale, so matching ignores case.
        charText = charText.toLowerCase(Locale.getDefault());
        requestRaisedPojoschronic.clear();
        // An empty query puts back every request from the snapshot in its original order.
        if (charText.length() == 0) {
            requestRaisedPojoschronic.addAll(arraylist);
        } else {
            for (RequestRaised_Pojo_Chronic tk : arraylist) {
                // The reference is checked first. The else-if adds a request that matches on both
                // fields only once. For example, the query "12" keeps a request with unique id
                // "U123" even when its reference does not match.
                if (tk.getField_ref().toLowerCase().contains(charText)) {
                    requestRaisedPojoschronic.add(tk);
                } else if (tk.getUnique().toLowerCase().contains(charText)) {
                    requestRaisedPojoschronic.add(tk);
                }
            }
        }
        // Without this call the ListView keeps drawing the old row count.
        notifyDataSetChanged();
    }
}
