/*
 * Shows a screen with one button that opens the system content picker for any MIME type. When the
 * picker returns successfully, the path of the chosen item's Uri is shown in a long toast.
 */
package com.valsafen.mednoteforms.ThreeLevel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.valsafen.mednoteforms.R;

public class ThreeLevelExpand extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_level_expand);
        Button btn_picker=(Button)findViewById(R.id.btn_picker);
        btn_picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                // Request code 7 must match the value onActivityResult checks; if one changes
                // without the other, the result is silently ignored.
                startActivityForResult(intent,7);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 7 and RESULT_OK are shown, so a cancelled pick does
        // nothing.
        if(requestCode==7&&resultCode==RESULT_OK){
            Toast.makeText(ThreeLevelExpand.this,data.getData().getPath(),Toast.LENGTH_LONG).show();
        }


    }
}
