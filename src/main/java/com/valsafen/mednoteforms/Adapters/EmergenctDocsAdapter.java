/*
 * Lists emergency documents as rows of ID, name, time and a one-line problem summary joined from
 * two JSON array strings, and offers prefix search by name or ID. The list passed in is the one
 * displayed. filter clears it, refills it from a private copy made in the constructor, and
 * notifies the list view. Unlike DoctorResponceAdapter, getView skips either JSON string when it
 * is null instead of cutting it.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsafen.mednoteforms.Pojos.EmergencyDocsPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.Locale;

public class EmergenctDocsAdapter extends BaseAdapter {
    /**
     * This is the caller's own list object, so filter's clear and refill alter it too.
     */
    ArrayList<EmergencyDocsPojo> emergencyDocsPojos;
    String problm_info = "";
    Context context;
    /**
     * Fields rather than locals; getView resets them for each row before filling them.
     */
    String withlastEmr, withlastBite;
    /**
     * Full set captured once in the constructor and used as the search source; nothing updates it
     * afterward.
     */
    private ArrayList<EmergencyDocsPojo> arraylist;

    public EmergenctDocsAdapter(ArrayList<EmergencyDocsPojo> emergencyDocsPojos, Context context) {
        this.emergencyDocsPojos = emergencyDocsPojos;
        this.context = context;
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(emergencyDocsPojos);
    }

    @Override
    public int getCount() {
        return emergencyDocsPojos.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.emergency_docs_helping, null);
        LinearLayout listLout = view.findViewById(R.id.listLout);
        TextView stId = view.findViewById(R.id.stId);
        TextView stname = view.findViewById(R.id.stname);
        TextView date = view.findViewById(R.id.date);
        TextView problm = view.findViewById(R.id.problm);
        ImageView attachmenthas = view.findViewById(R.id.attachmenthas);
        // Logs each row's attachment value to standard output on every getView call.
        System.out.println("external_attachments adapter hs : "+emergencyDocsPojos.get(position).getExternal_attachments());

        if(!"".equals(emergencyDocsPojos.get(position).getExternal_attachments())){

            if (attachmenthas.getVisibility() == View.GONE) {
                attachmenthas.setVisibility(View.VISIBLE);
            } else {
                attachmenthas.setVisibility(View.GONE);
            }
        }

        stId.setText(emergencyDocsPojos.get(position).getUniId());
        stname.setText(emergencyDocsPojos.get(position).getNamestr());
        date.setText(emergencyDocsPojos.get(position).getTime());
        EmergencyDocsPojo docta = emergencyDocsPojos.get(position);
        // These are locals, so one row's JSON strings cannot carry over to the next.
        String emergencyinfo = docta.getDiseaseJSONArray();
        String bitesinfo = docta.getBitesJSONArray();

        withlastEmr = "";
        withlastBite = "";
        // Strip the surrounding brackets of each JSON array string when present
        if(emergencyinfo != null ) {
            String withfirstemr = emergencyinfo.substring(1);
            // For example, "[burn]" gives "burn". The first and last characters are cut whatever
            // they are.
            withlastEmr = withfirstemr.substring(0, withfirstemr.length() - 1);
        }

        if(bitesinfo != null)
        {
            String withfirstBite = bitesinfo.substring(1);
            withlastBite = withfirstBite.substring(0, withfirstBite.length() - 1);
        }

        // A null string leaves its part empty. Two spaces separate the two parts.
        problm_info = withlastEmr +"  "+withlastBite;

        problm.setText(problm_info);
        // Selecting the text view lets it scroll if its layout uses marquee ellipsizing.
        problm.setSelected(true);
        return view;
    }

    /**
     * Matches by prefix, case-insensitively in the default locale, on name first and ID second;
     * the else-if keeps an item from being added twice. For example, "su" keeps "Suresh" and ID
     * "SU04". An empty string brings back every row.
     */
    public void filter(String characterText) {
        characterText = characterText.toLowerCase(Locale.getDefault());
        emergencyDocsPojos.clear();
        if (characterText.length() == 0) {
            emergencyDocsPojos.addAll(arraylist);
        } else {
            for (EmergencyDocsPojo item : arraylist) {
                if (item.getNamestr().toLowerCase(Locale.getDefault()).startsWith(characterText)) {
                    emergencyDocsPojos.add(item);
                }
                else if (item.getUniId().toLowerCase(Locale.getDefault()).startsWith(characterText)) {
                  emergencyDocsPojos.add(item);
                }
            }

        }
        notifyDataSetChanged();
    }
}
