/*
 * Shows doctor-visit records as labelled rows of student, class, section, doctor, visit date and
 * problem. Each row has a button that opens an attachments screen when the record has attachments.
 * Rows come from the list given to the constructor. filter empties and refills that list from a
 * private copy taken at construction, then tells the list view to rebuild.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.valsafen.mednoteforms.Activities.DoctorVisitAttachments;
import com.valsafen.mednoteforms.Pojos.DoctorVisitPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.Locale;

public class DoctorVisitAdapter extends BaseAdapter {
    Context context;
    ArrayList<DoctorVisitPojo> doctorVisitPojos;
    /**
     * Scratch value shared across rows; after each getView it holds the attachment string of the
     * row built last.
     */
    String attachments="";
    private ArrayList<DoctorVisitPojo> arraylist;

    public DoctorVisitAdapter(Context context, ArrayList<DoctorVisitPojo> doctorVisitPojos) {
        this.context = context;
        this.doctorVisitPojos = doctorVisitPojos;
        this.arraylist = new ArrayList<>();
        // Full set kept as the source for filter; later changes to the caller's list are not
        // reflected here.
        this.arraylist.addAll(doctorVisitPojos);
    }

    @Override
    public int getCount() {
        return doctorVisitPojos.size();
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
        View view = View.inflate(context, R.layout.doctor_visit_helping, null);

        Button showAttachments = view.findViewById(R.id.showAttachments);
        TextView stuname = view.findViewById(R.id.stuname);
        TextView stuUid = view.findViewById(R.id.stuUid);
        TextView stuClass = view.findViewById(R.id.stuClass);
        TextView stuSection = view.findViewById(R.id.stuSection);
        TextView docname = view.findViewById(R.id.docname);
        TextView docVisitDate = view.findViewById(R.id.docVisitDate);
        TextView problem = view.findViewById(R.id.problem);

        stuname.setText("Name : " + doctorVisitPojos.get(position).getName());
        stuUid.setText("UID : " + doctorVisitPojos.get(position).getUid());
        problem.setText("Problem info : " + doctorVisitPojos.get(position).getRemark());
        stuClass.setText("Class : " + doctorVisitPojos.get(position).getClas());
        stuSection.setText("Section : " + doctorVisitPojos.get(position).getSec());
        docname.setText("Doctor Name : " + doctorVisitPojos.get(position).getVisDocName());
        docVisitDate.setText("Doctor visited date : " + doctorVisitPojos.get(position).getDocVisDate());

        attachments = doctorVisitPojos.get(position).getAttachments();

        // An empty string hides the button; any non-empty string, such as "a.jpg", shows it.
        if(attachments.length() <= 0){
            showAttachments.setVisibility(View.GONE);
        } else if(attachments.length() > 0) {
            showAttachments.setVisibility(View.VISIBLE);
        }

        showAttachments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DoctorVisitAttachments.class);
                // The list is read at click time, so the extra comes from whatever record sits at
                // this position when the button is pressed.
                intent.putExtra("attachments",doctorVisitPojos.get(position).getAttachments());
                // NEW_TASK allows starting from a non-Activity context; with MULTIPLE_TASK a new
                // task is created even if one for this activity already exists.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                context.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Case-insensitive substring search over UID, then name; the else-if adds each item at most
     * once. For example, "12" keeps UIDs "ST123" and "12A". An empty query restores all rows from
     * the copy.
     */
    public void filter(String characterText) {
        characterText = characterText.toLowerCase(Locale.getDefault());
        doctorVisitPojos.clear();
        if (characterText.length() == 0) {
            doctorVisitPojos.addAll(arraylist);
        } else {
            for (DoctorVisitPojo item : arraylist) {
                if (item.getUid().toLowerCase().contains(characterText.toLowerCase())) {
                    doctorVisitPojos.add(item);
                } else if (item.getName().toLowerCase().contains(characterText.toLowerCase())) {
                    doctorVisitPojos.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }
}
