/*
 * Declares an activity whose onCreate runs only the base AppCompatActivity setup and sets no
 * layout of its own; its fields keep the values from their declarations.
 */
package com.valsafen.mednoteforms.Activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.valsafen.mednoteforms.Adapters.BMIValuesShowAdapter;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.Pojos.BMIValuesShowPojo;

import java.util.ArrayList;
import java.util.Calendar;

public class BMIValueShow extends AppCompatActivity {
    String weight,height,bmi,user_type,email;
    ListView mGridView;
    FloatingActionButton hbVlaue_submit;
    BMIValuesShowAdapter myAdapter;
    TextView search_listim;
    private SharedPreferenceManager sharedPrefMgr;
    ArrayList<BMIValuesShowPojo> dataItems;
    /**
     * Calendar.getInstance() runs when the activity object is constructed, so this holds that
     * moment's date and time in the default time zone and locale.
     */
    Calendar myCalendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener date;
    TextView datetv;
    String month;
    DatePickerDialog toDate;
    String formattedDate;
    int i=0,j=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
