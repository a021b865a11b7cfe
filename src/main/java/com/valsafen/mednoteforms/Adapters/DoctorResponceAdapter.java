/*
 * Lists doctor responses as rows of ID, name, time and a one-line problem summary built from two
 * JSON array strings, and supports prefix search. The list given to the constructor is the one
 * displayed, and filter changes it in place. filter rebuilds that list from a private copy taken
 * at construction, then calls notifyDataSetChanged so the list view asks getCount and getView
 * again.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsafen.mednoteforms.Pojos.DoctorResponcePojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.Locale;

public class DoctorResponceAdapter extends BaseAdapter {
    /**
     * This is the same list object the caller passed, so filter's clear and refill also change the
     * caller's list.
     */
    ArrayList<DoctorResponcePojo> emergencyDocsPojos;
    String problm_info = "";
    Context context;
    String emergencyinfo, bitesinfo;
    /**
     * Snapshot of all rows taken in the constructor, and the source for every search. Items added
     * to the shown list later are not in it and disappear on the next filter.
     */
    private ArrayList<DoctorResponcePojo> arraylist;

    public DoctorResponceAdapter(ArrayList<DoctorResponcePojo> emergencyDocsPojos, Context context) {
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
        DoctorResponcePojo docta = emergencyDocsPojos.get(position);
        // These fields are overwritten for every row, so they hold only the values of the row
        // built last.
        emergencyinfo = docta.getDiseaseJSONArray();
        bitesinfo = docta.getBitesJSONArray();

        // Strip the surrounding brackets of both JSON array strings
        String withfirstemr =  emergencyinfo.substring(1);
        // For example, "[fever,cough]" becomes "fever,cough". Only the first and last characters
        // are cut, whatever they are.
        String withlastEmr =  withfirstemr.substring(0, withfirstemr.length() - 1);

        String withfirstBite =  bitesinfo.substring(1);
        String withlastBite =  withfirstBite.substring(0, withfirstBite.length() - 1);
        problm_info = withlastEmr +"  "+withlastBite;
        problm.setText(problm_info);
        // The selected state lets a TextView whose layout uses marquee ellipsizing scroll a long
        // summary along one line.
        problm.setSelected(true);
        return view;
    }
    /**
     * Lowercases the query in the default locale and keeps items whose name or ID starts with it;
     * the else-if adds an item once even when both match. For example, "ra" keeps name "Ravi" and
     * ID "RA7" but drops "Arav". An empty query restores every row.
     */
    public void filter(String characterText) {
        characterText = characterText.toLowerCase(Locale.getDefault());
        emergencyDocsPojos.clear();
        if (characterText.length() == 0) {
            emergencyDocsPojos.addAll(arraylist);
        } else {
            for (DoctorResponcePojo item : arraylist) {
                if (item.getNamestr().toLowerCase(Locale.getDefault()).startsWith(characterText)) {
                    emergencyDocsPojos.add(item);
                } else if (item.getUniId().toLowerCase(Locale.getDefault()).startsWith(characterText)) {
                    emergencyDocsPojos.add(item);
                }
            }

        }
        notifyDataSetChanged();
    }
}
