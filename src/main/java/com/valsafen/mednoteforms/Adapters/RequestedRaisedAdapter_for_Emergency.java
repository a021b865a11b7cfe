/*
 * Lists emergency request records and narrows them by a text query. The constructor keeps the
 * caller's list as the displayed list and copies its entries into arraylist as the unfiltered
 * source. filter rebuilds the displayed list from that copy and notifies the view, and getView
 * reads whichever records are displayed at that moment. The displayed list is the caller's own
 * instance, so filtering changes that list for the caller too.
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

import com.valsafen.mednoteforms.Pojos.RequestRaisedPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RequestedRaisedAdapter_for_Emergency extends BaseAdapter {
    List<RequestRaisedPojo> requestRaisedPojos;
    Context context;
    /**
     * Snapshot taken once in the constructor; records added to the caller's list later are not in
     * it and vanish on the next filter call.
     */
    private ArrayList<RequestRaisedPojo> arraylist;


    public RequestedRaisedAdapter_for_Emergency(List<RequestRaisedPojo> requestRaisedPojos, Context context) {
        this.requestRaisedPojos = requestRaisedPojos;
        this.context = context;

        this.arraylist = new ArrayList<RequestRaisedPojo>();
        this.arraylist.addAll(requestRaisedPojos);
    }

    @Override
    public int getCount() {
        return requestRaisedPojos.size();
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
        View v = LayoutInflater.from(context).inflate(R.layout.health_supervisor_requestraised_datalist, null);
        TextView requesttime = (TextView) v.findViewById(R.id.requesttimee);
        TextView name = (TextView) v.findViewById(R.id.name);
        CardView cardView = (CardView) v.findViewById(R.id.cardview);
        LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.linear);
        TextView uinqueid = (TextView) v.findViewById(R.id.uniqid);
        TextView Disease = (TextView) v.findViewById(R.id.diseasetype);
        ImageView attachmenthashs = (ImageView) v.findViewById(R.id.attachmenthashs);

        System.out.println("external_attachments adapter hs : " + requestRaisedPojos.get(i).getExternal_attachments());
        // The icon is toggled whenever external_attachments is anything but the empty string, and
        // a null value counts as well. Each row is freshly inflated, so this flips the layout's
        // default: a default of GONE becomes VISIBLE.
        if (!"".equals(requestRaisedPojos.get(i).getExternal_attachments())) {
            if (attachmenthashs.getVisibility() == View.GONE) {
                attachmenthashs.setVisibility(View.VISIBLE);
            } else
                attachmenthashs.setVisibility(View.GONE);
        }

        TextView doctorname = (TextView) v.findViewById(R.id.doctorname);
        RelativeLayout maillayout = (RelativeLayout) v.findViewById(R.id.maillayout);
        TextView responcetime = (TextView) v.findViewById(R.id.responcetime);
        if (doctorname.equals("")) {
            linearLayout.setVisibility(View.GONE);
        }
        final RequestRaisedPojo requestRaisedPojo = requestRaisedPojos.get(i);
        name.setText(requestRaisedPojo.getField_ref() + "  ");
        uinqueid.setText(requestRaisedPojo.getUnique() + " ");
        // The disease type is shown unchanged, with no characters trimmed.
        String requesttypei = requestRaisedPojo.getDiseasetype();
        Disease.setText(requesttypei);
        doctorname.setText((requestRaisedPojo.getSubmitted_by_name()));
        responcetime.setText((requestRaisedPojo.getTime()));
        requesttime.setText(requestRaisedPojo.getRequesttime());

        return v;
    }
    // Filters the list by field ref or unique id
    public void filter(String charText) {
        // The query is lowercased with the default locale, and each record field is lowercased
        // before comparison, so matching ignores case.
        charText = charText.toLowerCase(Locale.getDefault());
        // The displayed list is emptied first, so it ends up holding only the matches.
        requestRaisedPojos.clear();
        // An empty query restores every record from the snapshot.
        if (charText.length() == 0) {
            requestRaisedPojos.addAll(arraylist);

        } else {
            // A record is kept when its field ref or unique id contains the query. The else-if
            // adds it only once even if both match: query "ab" with field ref "Abel" and unique id
            // "AB12" adds that record once. A null field ref or unique id throws
            // NullPointerException.
            for (RequestRaisedPojo tk : arraylist) {
                if (tk.getField_ref().toLowerCase().contains(charText.toLowerCase())) {
                    requestRaisedPojos.add(tk);

                } else if (tk.getUnique().toLowerCase().contains(charText.toLowerCase())) {
                    requestRaisedPojos.add(tk);

                }
            }
        }
        // Makes the list re-query getCount and redraw with the filtered records.
        notifyDataSetChanged();
    }
}
