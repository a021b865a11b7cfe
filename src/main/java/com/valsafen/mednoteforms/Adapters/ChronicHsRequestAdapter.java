/*
 * Supplies list rows for ChronicHsRequestPojo records and narrows them by a name-or-id prefix
 * search. The list handed to the constructor stays the one that getCount and getView read. A copy
 * made at construction is what filter draws from when it clears and refills that list before
 * notifying the widget. Each row is inflated from the emergency_docs_helping layout and shows id,
 * name, time, an attachment indicator and a single problem line. That line is built by trimming
 * one character from each end of thirteen per-system strings and concatenating them.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsafen.mednoteforms.Pojos.ChronicHsRequestPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.Locale;

public class ChronicHsRequestAdapter extends BaseAdapter {

    /**
     * Shared with the caller by reference: it is what the widget displays, and filter mutates it
     * in place.
     */
    ArrayList<ChronicHsRequestPojo> emergencyDocsPojos;
    Context context;
    /**
     * Snapshot of all records at construction time; it is the only source filter searches.
     */
    private ArrayList<ChronicHsRequestPojo> arraylist;
    /**
     * Last problem line built by getView; each call replaces it.
     */
    String problm_info = "";

    /**
     * Untrimmed per-system values of whichever row getView is building, kept as fields and
     * overwritten per row.
     */
    String BloodArrayStr,BonesArrayStr,Cardio_vascular_systemArraycStr,Central_nervous_systemArraycStr,
            EndoArrayStr,EntArraycStr,EyesArraycStr,Gastro_intestinalArraycStr,KidneyArrayStr,
            OthersArrayStr,Respiratory_systemArraycStr,SkinArrayStr,
            VandMArrayStr;
    /**
     * Same values after the leading character is dropped.
     */
    String fBloodArrayStr,fBonesArrayStr,fCardio_vascular_systemArraycStr,fCentral_nervous_systemArraycStr,
            fEndoArrayStr,fEntArraycStr,fEyesArraycStr,fGastro_intestinalArraycStr,fKidneyArrayStr,
            fOthersArrayStr,fRespiratory_systemArraycStr,fSkinArrayStr,
            fVandMArrayStr;
    /**
     * Same values after the trailing character is dropped as well; these are concatenated into the
     * problem line.
     */
    String lBloodArrayStr,lBonesArrayStr,lCardio_vascular_systemArraycStr,lCentral_nervous_systemArraycStr,
            lEndoArrayStr,lEntArraycStr,lEyesArraycStr,lGastro_intestinalArraycStr,lKidneyArrayStr,
            lOthersArrayStr,lRespiratory_systemArraycStr,lSkinArrayStr,
            lVandMArrayStr;

    public ChronicHsRequestAdapter(ArrayList<ChronicHsRequestPojo> emergencyDocsPojos, Context context) {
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
        // Yields the index rather than the ChronicHsRequestPojo, so getItem cannot be used to
        // fetch a record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row each time without reusing convertView, so the toggle below always
        // starts from the layout's own visibility for the icon.
        View itemView = View.inflate(context, R.layout.emergency_docs_helping, null);
        LinearLayout lout = itemView.findViewById(R.id.listLout);
        TextView idTv = itemView.findViewById(R.id.stId);
        TextView name = itemView.findViewById(R.id.stname);
        TextView date = itemView.findViewById(R.id.date);
        TextView problem = itemView.findViewById(R.id.problm);

        ImageView attachmentImage = itemView.findViewById(R.id.attachmenthas);

        // Any attachment value other than the empty string, null included, flips the icon: GONE
        // becomes VISIBLE, and any other starting visibility becomes GONE.
        if(!"".equals(emergencyDocsPojos.get(position).getExternal_attachments())){

            if (attachmentImage.getVisibility() == View.GONE) {
                attachmentImage.setVisibility(View.VISIBLE);
            }else {
                attachmentImage.setVisibility(View.GONE);
            }
        }

        idTv.setText(emergencyDocsPojos.get(position).getUniId());
        name.setText(emergencyDocsPojos.get(position).getNamestr());
        date.setText(emergencyDocsPojos.get(position).getTime());

        // All thirteen values must be non-null with length two or more; a shorter value makes one
        // of the substring calls throw StringIndexOutOfBoundsException.
        ChronicHsRequestPojo pojo = emergencyDocsPojos.get(position);
        BloodArrayStr = pojo.getBloodArrayStr();
        BonesArrayStr = pojo.getBonesArrayStr();
        Cardio_vascular_systemArraycStr = pojo.getCardio_vascular_systemArraycStr();
        Central_nervous_systemArraycStr = pojo.getCentral_nervous_systemArraycStr();
        EndoArrayStr = pojo.getEndoArrayStr();
        EntArraycStr = pojo.getEntArraycStr();
        EyesArraycStr = pojo.getEyesArraycStr();
        Gastro_intestinalArraycStr = pojo.getGastro_intestinalArraycStr();
        KidneyArrayStr = pojo.getKidneyArrayStr();
        OthersArrayStr = pojo.getOthersArrayStr();
        Respiratory_systemArraycStr = pojo.getRespiratory_systemArraycStr();
        SkinArrayStr = pojo.getSkinArrayStr();
        VandMArrayStr = pojo.getVandMArrayStr();

        // firsds substring

        fBloodArrayStr= BloodArrayStr.substring(1);
        fBonesArrayStr= BonesArrayStr.substring(1);
        fCardio_vascular_systemArraycStr= Cardio_vascular_systemArraycStr.substring(1);
        fCentral_nervous_systemArraycStr= Central_nervous_systemArraycStr.substring(1);
        fEndoArrayStr= EndoArrayStr.substring(1);
        fEntArraycStr= EntArraycStr.substring(1);
        fEyesArraycStr= EyesArraycStr.substring(1);
        fGastro_intestinalArraycStr= Gastro_intestinalArraycStr.substring(1);
        fKidneyArrayStr= KidneyArrayStr.substring(1);
        fOthersArrayStr= OthersArrayStr.substring(1);
        fRespiratory_systemArraycStr=Respiratory_systemArraycStr.substring(1);
        fSkinArrayStr= SkinArrayStr.substring(1);
        fVandMArrayStr= VandMArrayStr.substring(1);

        // laste substring

        lBloodArrayStr= fBloodArrayStr.substring(0,fBloodArrayStr.length()-1);
        lBonesArrayStr= fBonesArrayStr.substring(0,fBonesArrayStr.length()-1);
        lCardio_vascular_systemArraycStr= fCardio_vascular_systemArraycStr.substring(0,fCardio_vascular_systemArraycStr.length()-1);
        lCentral_nervous_systemArraycStr= fCentral_nervous_systemArraycStr.substring(0,fCentral_nervous_systemArraycStr.length()-1);
        lEndoArrayStr= fEndoArrayStr.substring(0,fEndoArrayStr.length()-1);
        lEntArraycStr= fEntArraycStr.substring(0,fEntArraycStr.length()-1);
        lEyesArraycStr= fEyesArraycStr.substring(0,fEyesArraycStr.length()-1);
        lGastro_intestinalArraycStr= fGastro_intestinalArraycStr.substring(0,fGastro_intestinalArraycStr.length()-1);
        lKidneyArrayStr= fKidneyArrayStr.substring(0,fKidneyArrayStr.length()-1);
        lOthersArrayStr= fOthersArrayStr.substring(0,fOthersArrayStr.length()-1);
        lRespiratory_systemArraycStr= fRespiratory_systemArraycStr.substring(0,fRespiratory_systemArraycStr.length()-1);
        lSkinArrayStr= fSkinArrayStr.substring(0,fSkinArrayStr.length()-1);
        lVandMArrayStr= fVandMArrayStr.substring(0,fVandMArrayStr.length()-1);

        // Concatenation order is fixed and no delimiter is inserted, so adjacent systems run
        // together unless their values carry their own spacing.
        problm_info = lBloodArrayStr+lBonesArrayStr+lCardio_vascular_systemArraycStr+
                lCentral_nervous_systemArraycStr+lEndoArrayStr+lEntArraycStr+lEyesArraycStr+
                lGastro_intestinalArraycStr+lKidneyArrayStr+lOthersArrayStr+lRespiratory_systemArraycStr+
                lSkinArrayStr+lVandMArrayStr;

        problem.setText(problm_info);
        // Marks the view selected, the state a marquee-ellipsized TextView needs before it
        // scrolls.
        problem.setSelected(true);
        return itemView;
    }

    /**
     * Rebuilds the displayed list from the snapshot. Both the query and each record's name and id
     * are lowercased with the default locale, and a record is kept when either one starts with the
     * query; the else-if keeps a record from being added twice. An empty query shows all records.
     * Example: "12" keeps uniId "1234" but not "0123".
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        emergencyDocsPojos.clear();
        if (charText.length() == 0) {
            emergencyDocsPojos.addAll(arraylist);
        } else {
            for (ChronicHsRequestPojo wp : arraylist) {
                if (wp.getNamestr().toLowerCase(Locale.getDefault()).startsWith(charText)) {
                    emergencyDocsPojos.add(wp);
                } else if (wp.getUniId().toLowerCase(Locale.getDefault()).startsWith(charText)) {
                    emergencyDocsPojos.add(wp);
                }
            }
        }
        // Signals the widget to re-query the count and rows after the rebuild.
        notifyDataSetChanged();
    }
}
