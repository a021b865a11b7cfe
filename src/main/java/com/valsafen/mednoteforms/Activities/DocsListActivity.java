/*
 * Fills the root LinearLayout with repeated copies of the each_docs_layout row.
 */
package com.valsafen.mednoteforms.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.valsafen.mednoteforms.R;

public class DocsListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_docs_list);

        LinearLayout noteLs=(LinearLayout)findViewById(R.id.root_layout);
        // Runs for i from 0 through 10 inclusive, adding eleven rows; inflating with a null root
        // drops each row's layout_ attributes, so addView gives it default params.
        for (int i=0;i<=10;i++){
            View vw=getLayoutInflater().inflate(R.layout.each_docs_layout,null);
            noteLs.addView(vw);
        }
    }
}
