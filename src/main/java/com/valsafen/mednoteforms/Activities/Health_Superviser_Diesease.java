/*
 * Menu screen offering three disease categories. Each button opens its own activity for emergency,
 * common or chronic cases.
 */
package com.valsafen.mednoteforms.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.valsafen.mednoteforms.R;

public class Health_Superviser_Diesease extends AppCompatActivity {
    /**
     * Each of the three buttons is found by ID and gets its own listener, and no state is shared
     * between them.
     */
    Button commonbutton,emergencyybutton,chronicbutton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diesease);
        chronicbutton=(Button)findViewById(R.id.chronicbutton);
        commonbutton=(Button)findViewById(R.id.commonbutton);
        emergencyybutton=(Button)findViewById(R.id.emergencyybutton);
        // None of the handlers calls finish(), so this menu stays on the back stack and back from
        // any opened screen returns here.
        emergencyybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent c = new Intent(Health_Superviser_Diesease.this, EmergencystuActivity.class);
                startActivity(c);
            }
        });

        commonbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The common button opens NormalDiseaseActivity.
                Intent c = new Intent(Health_Superviser_Diesease.this, NormalDiseaseActivity.class);
                startActivity(c);
            }
        });
        chronicbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent c = new Intent(Health_Superviser_Diesease.this, ChronicstDiseaseActivity.class);
                startActivity(c);
            }
        });


    }
}
