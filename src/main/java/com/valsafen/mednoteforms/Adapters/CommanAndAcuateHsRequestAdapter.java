/*
 * Binds a list of CommanAndAcuateHsRequestPojo records to the same row layout, showing ID, name,
 * time, an attachment icon and a summary of thirteen body-system list strings. getView decides the
 * icon's visibility, then cuts the first and last character from each non-null list through two
 * rounds of shared scratch fields and joins what is left. filter narrows the shown list in place
 * by name or ID prefix, always starting from a copy taken at construction, then refreshes the
 * view. Because the shown list is the caller's own ArrayList, filtering changes it for every
 * holder.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsafen.mednoteforms.Pojos.CommanAndAcuateHsRequestPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.Locale;

public class CommanAndAcuateHsRequestAdapter extends BaseAdapter{

    /**
     * Shown list; the same object the constructor receives, and filter clears and refills it.
     */
    ArrayList<CommanAndAcuateHsRequestPojo> emergencyDocsPojos;


    /**
     * Leading-character-removed copies of each list, or null for an absent list. They are reset at
     * the start of each getView, since one adapter instance reuses them for every row.
     */
    String fGeneralArrayStr;
    String fHeadArrayStr;
    String fEntArrayStr;
    String fEyesArrayStr;
    String fRespiratory_systemArrayStr;
    String fCardio_vascular_systemArrayStr;
    String fGenito_urinaryArrayStr;
    String fGastro_intestinalArrayStr;
    String fGynaecologyArrayStr;
    String fEndo_crinologyArrayStr;
    String fMusculo_skeletal_syatemArrayStr;
    String fCentral_nervous_systemArrayStr;
    String fPsychiarticArrayStr;

    /**
     * Final per-list text after the trailing character is also removed. They default to the empty
     * string so absent lists add nothing to the summary.
     */
    String lGeneralArrayStr;
    String lHeadArrayStr;
    String lEntArrayStr;
    String lEyesArrayStr;
    String lRespiratory_systemArrayStr;
    String lCardio_vascular_systemArrayStr;
    String lGenito_urinaryArrayStr;
    String lGastro_intestinalArrayStr;
    String lGynaecologyArrayStr;
    String lEndo_crinologyArrayStr;
    String lMusculo_skeletal_syatemArrayStr;
    String lCentral_nervous_systemArrayStr;
    String lPsychiarticArrayStr;

    String problm_info = "";

    Context context;

    /**
     * Snapshot of all records at construction time; filter reads only this copy, so later
     * additions to the caller's list are not searchable.
     */
    private ArrayList<CommanAndAcuateHsRequestPojo> arraylist;
    public CommanAndAcuateHsRequestAdapter(ArrayList<CommanAndAcuateHsRequestPojo> emergencyDocsPojos, Context context) {
        this.emergencyDocsPojos = emergencyDocsPojos;
        this.context = context;

        this.arraylist = new ArrayList<>();
        // Copied, not aliased, because filter clears emergencyDocsPojos before refilling it from
        // this list.
        this.arraylist.addAll(emergencyDocsPojos);
    }


    @Override
    public int getCount() {

        return emergencyDocsPojos.size();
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
    public View getView(int i, View convertView, ViewGroup parent) {
        System.out.println("normal hs splash array size : "+emergencyDocsPojos.size());

        // A new row is inflated each call; convertView is ignored, so the icon starts from the
        // layout's own visibility.
        View view = View.inflate(context, R.layout.emergency_docs_helping, null);

        LinearLayout id_linearlayout = (LinearLayout)view.findViewById(R.id.listLout);
        TextView id_name_tv = (TextView)view.findViewById(R.id.stId);
        TextView st_name_tv = (TextView)view.findViewById(R.id.stname);
        TextView date_tv = (TextView)view.findViewById(R.id.date);
        TextView prob_tv = (TextView)view.findViewById(R.id.problm);

        ImageView attachhmentImg = (ImageView)view.findViewById(R.id.attachmenthas);



        // Any value other than the empty string enters this block, including null, since
        // "".equals(null) is false. The row was just inflated, so the branch depends only on the
        // layout's initial visibility: GONE there becomes VISIBLE, and any other value becomes
        // GONE.
        if (!"".equals(emergencyDocsPojos.get(i).getExternal_attachments()))
        {
            if (attachhmentImg.getVisibility() == View.GONE) {
                attachhmentImg.setVisibility(View.VISIBLE);
            } else {
                // If it's not gone, set it to gone
                attachhmentImg.setVisibility(View.GONE);
            }
        }


        id_name_tv.setText(emergencyDocsPojos.get(i).getUniId());
        st_name_tv.setText(emergencyDocsPojos.get(i).getNamestr());
        date_tv.setText(emergencyDocsPojos.get(i).getTime());

        CommanAndAcuateHsRequestPojo pojo = emergencyDocsPojos.get(i);

        String generalArrayStr = pojo.getGeneralArrayStr();
        String headArrayStr = pojo.getHeadArrayStr();
        String entArrayStr = pojo.getEntArrayStr();
        String eyesArrayStr = pojo.getEyesArrayStr();
        String respiratory_systemArrayStr = pojo.getRespiratory_systemArrayStr();
        String cardio_vascular_systemArrayStr = pojo.getCardio_vascular_systemArrayStr();
        String genito_urinaryArrayStr = pojo.getGenito_urinaryArrayStr();
        String gastro_intestinalArrayStr = pojo.getGastro_intestinalArrayStr();
        String gynaecologyArrayStr = pojo.getGynaecologyArrayStr();
        String endo_crinologyArrayStr = pojo.getEndo_crinologyArrayStr();
        String musculo_skeletal_syatemArrayStr = pojo.getMusculo_skeletal_syatemArrayStr();
        String central_nervous_systemArrayStr = pojo.getCentral_nervous_systemArrayStr();
        String psychiarticArrayStr = pojo.getPsychiarticArrayStr();


        // Resetting both rounds keeps a record without a given list from showing the previous
        // row's text for it.
        fGeneralArrayStr = fHeadArrayStr = fEntArrayStr = fEyesArrayStr = fRespiratory_systemArrayStr
                = fCardio_vascular_systemArrayStr = fGenito_urinaryArrayStr = fGastro_intestinalArrayStr
                = fGynaecologyArrayStr = fEndo_crinologyArrayStr = fMusculo_skeletal_syatemArrayStr
                = fCentral_nervous_systemArrayStr = fPsychiarticArrayStr = null;
        lGeneralArrayStr = lHeadArrayStr = lEntArrayStr = lEyesArrayStr = lRespiratory_systemArrayStr
                = lCardio_vascular_systemArrayStr = lGenito_urinaryArrayStr = lGastro_intestinalArrayStr
                = lGynaecologyArrayStr = lEndo_crinologyArrayStr = lMusculo_skeletal_syatemArrayStr
                = lCentral_nervous_systemArrayStr = lPsychiarticArrayStr = "";

        // Strip the first and last character of each symptom list
        if(generalArrayStr != null)
        {
            // A non-null list needs at least two characters. An empty one throws here, and a
            // single character leaves "", which throws at substring(0, -1) below. Example: "[x]"
            // becomes "x]".
            fGeneralArrayStr = generalArrayStr.substring(1);
        }

        if(headArrayStr != null)
        {
            fHeadArrayStr = headArrayStr.substring(1);
        }

        if(entArrayStr != null)
        {
            fEntArrayStr = entArrayStr.substring(1);
        }

        if(eyesArrayStr != null)
        {
            fEyesArrayStr = eyesArrayStr.substring(1);
        }

        if(respiratory_systemArrayStr != null)
        {
            fRespiratory_systemArrayStr = respiratory_systemArrayStr.substring(1);
        }

        if(cardio_vascular_systemArrayStr != null)
        {
            fCardio_vascular_systemArrayStr = cardio_vascular_systemArrayStr.substring(1);
        }

        if(genito_urinaryArrayStr != null)
        {
            fGenito_urinaryArrayStr = genito_urinaryArrayStr.substring(1);
        }

        if(gastro_intestinalArrayStr != null)
        {
            fGastro_intestinalArrayStr = gastro_intestinalArrayStr.substring(1);
        }

        if(gynaecologyArrayStr != null)
        {
            fGynaecologyArrayStr = gynaecologyArrayStr.substring(1);
        }

        if(endo_crinologyArrayStr != null)
        {
            fEndo_crinologyArrayStr = endo_crinologyArrayStr.substring(1);
        }

        if(musculo_skeletal_syatemArrayStr != null)
        {
            fMusculo_skeletal_syatemArrayStr = musculo_skeletal_syatemArrayStr.substring(1);
        }

        if(central_nervous_systemArrayStr != null)
        {
            fCentral_nervous_systemArrayStr = central_nervous_systemArrayStr.substring(1);
        }

        if(psychiarticArrayStr != null)
        {
            fPsychiarticArrayStr = psychiarticArrayStr.substring(1);
        }

        if(fGeneralArrayStr != null)
        {
            // Drops the trailing character, so "x]" becomes "x". A null first-round value leaves
            // the reset empty string.
            lGeneralArrayStr = fGeneralArrayStr.substring(0,fGeneralArrayStr.length()-1);
        }

        if(fHeadArrayStr != null)
        {
            lHeadArrayStr = fHeadArrayStr.substring(0,fHeadArrayStr.length()-1);
        }

        if(fEntArrayStr != null)
        {
            lEntArrayStr = fEntArrayStr.substring(0,fEntArrayStr.length()-1);
        }

        if(fEyesArrayStr != null)
        {
            lEyesArrayStr = fEyesArrayStr.substring(0,fEyesArrayStr.length()-1);
        }

        if(fRespiratory_systemArrayStr != null)
        {
            lRespiratory_systemArrayStr = fRespiratory_systemArrayStr.substring(0,fRespiratory_systemArrayStr.length()-1);
        }

        if(fCardio_vascular_systemArrayStr != null)
        {
            lCardio_vascular_systemArrayStr = fCardio_vascular_systemArrayStr.substring(0,fCardio_vascular_systemArrayStr.length()-1);
        }

        if(fGenito_urinaryArrayStr != null)
        {
            lGenito_urinaryArrayStr = fGenito_urinaryArrayStr.substring(0,fGenito_urinaryArrayStr.length()-1);
        }

        if(fGastro_intestinalArrayStr != null)
        {
            lGastro_intestinalArrayStr = fGastro_intestinalArrayStr.substring(0,fGastro_intestinalArrayStr.length()-1);
        }

        if(fGynaecologyArrayStr != null)
        {
            lGynaecologyArrayStr = fGynaecologyArrayStr.substring(0,fGynaecologyArrayStr.length()-1);
        }

        if(fEndo_crinologyArrayStr != null)
        {
            lEndo_crinologyArrayStr = fEndo_crinologyArrayStr.substring(0,fEndo_crinologyArrayStr.length()-1);
        }

        if(fMusculo_skeletal_syatemArrayStr != null)
        {
            lMusculo_skeletal_syatemArrayStr = fMusculo_skeletal_syatemArrayStr.substring(0,fMusculo_skeletal_syatemArrayStr.length()-1);
        }

        if(fCentral_nervous_systemArrayStr != null)
        {
            lCentral_nervous_systemArrayStr = fCentral_nervous_systemArrayStr.substring(0,fCentral_nervous_systemArrayStr.length()-1);
        }
        if(fPsychiarticArrayStr != null)
        {
            lPsychiarticArrayStr = fPsychiarticArrayStr.substring(0,fPsychiarticArrayStr.length()-1);
        }



        // Concatenated in a fixed system order with no separator. General "[x]" and eyes "[y]"
        // give "xy".
        problm_info = lGeneralArrayStr+lHeadArrayStr
                +lEntArrayStr+lEyesArrayStr+lRespiratory_systemArrayStr
                +lCardio_vascular_systemArrayStr+lGenito_urinaryArrayStr
                +lGastro_intestinalArrayStr+lGynaecologyArrayStr
                +lEndo_crinologyArrayStr+lMusculo_skeletal_syatemArrayStr
                +lCentral_nervous_systemArrayStr+lPsychiarticArrayStr;

        prob_tv.setText(problm_info);
        // Selecting the view allows marquee scrolling if the row layout enables it.
        prob_tv.setSelected(true);


        return view;
    }
    public void filter(String charText)
    {
        // Matching is case-insensitive because the query and both compared fields are lowercased
        // with the same default locale.
        charText = charText.toLowerCase(Locale.getDefault());
        // Rebuilt from the snapshot on each call, so a shorter query can restore records a longer
        // one removed.
        emergencyDocsPojos.clear();
        if(charText.length() == 0)
        {
            // Empty query: all records return, in snapshot order.
            emergencyDocsPojos.addAll(arraylist);

        }else {
            for(CommanAndAcuateHsRequestPojo emergencyDocsPojos1: arraylist)
            {
                // Name prefix is checked first, then ID prefix. The else-if adds each record at
                // most once, and a null name or ID would throw at toLowerCase. Example: "st"
                // matches name "Stella" or ID "ST7".
                if(emergencyDocsPojos1.getNamestr().toLowerCase(Locale.getDefault()).startsWith(charText))
                {
                    emergencyDocsPojos.add(emergencyDocsPojos1);
                }
                else if(emergencyDocsPojos1.getUniId().toLowerCase(Locale.getDefault()).startsWith(charText))
                {
                    emergencyDocsPojos.add(emergencyDocsPojos1);
                }


            }
        }

        // Makes the bound list view re-read the new size and rows.
        notifyDataSetChanged();
    }

}
