/*
 * Shows a table with one row per name from a JSON array passed in the launching intent, each row
 * having a label and an attach button, and opens the attachments for a name when its button is
 * tapped. onCreate parses the "schools_list" and "attachment_list" extras into list_name and
 * attachment_list_obj and sizes the per-row arrays, and only then calls createTableRows, which
 * reads all of them. Each click handler uses its row's label as a key into attachment_list_obj,
 * builds full addresses in the static image_url list and starts FetchImages with them.
 */
package com.valsafen.mednoteforms.PieGraphs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.valsafen.mednoteforms.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class school_list extends AppCompatActivity {

    /**
     * Parsed from the "schools_list" extra; each element must be a JSON string, because
     * createTableRows casts it to String for the label.
     */
    JSONArray list_name;
    public String School_list = "";
    public String attachment_list = "";
    Bundle extras;
    TableLayout table;
    boolean[] bool_check;
    public String path;
    /**
     * Maps a row label to a JSON array of paths; onCreate replaces it with the parsed
     * "attachment_list" extra.
     */
    public JSONObject attachment_list_obj = new JSONObject();
    public String imgUrl;
    /**
     * Static, so every instance shares it and it outlives this activity; each click that finds
     * attachments assigns a new list, so it holds only that row's addresses.
     */
    public static ArrayList<String> image_url = new ArrayList<String>();
    int[] ids_check;
    Bitmap bmp;
    int color_blue = Color.BLUE;
    int color_gray = Color.GRAY;
    int color_black = Color.BLACK;
    int color_white = Color.WHITE;
    /**
     * Base for button ids: row i gets CHECK_BUTTON_ID + i, so row 3 gets 982304.
     */
    final int CHECK_BUTTON_ID = 982301;

    /**
     * Returns whichever list is current at the call; a later click assigns a new list, which a
     * caller holding the old reference will not see.
     */
    public static ArrayList<String> getImageList() {
        return image_url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_list);
        table = (TableLayout) findViewById(R.id.tableLayout1);

        //Get bundle contents.
        extras = getIntent().getExtras();
        // Both extras must be present: a missing one yields null, and its toString throws before
        // the try is reached.
        School_list = extras.get("schools_list").toString();
        attachment_list = extras.get("attachment_list").toString();

        // If either string is not valid JSON, the exception skips the rest of this block, so no
        // rows are built.
        try {
            list_name = new JSONArray(School_list);
            attachment_list_obj = new JSONObject(attachment_list);

            bool_check = new boolean[list_name.length()];
            ids_check = new int[list_name.length()];
            createTableRows();

        } catch (JSONException e) {
        }
    }


    /**
     * Adds rows in list_name order, each followed by a separator image placed directly in the
     * table, so the table gets two children per name; an empty array adds nothing.
     */
    public void createTableRows() throws JSONException {
        for (int i = 0; i < list_name.length(); i++) {
            /** Create a TableRow dynamically **/
            TableRow row = new TableRow(this);
            /** Creating a TextView to add to the row **/
            final TextView tv_name = new TextView(this);
            final Button btn_check = new Button(this);
            ImageView img = new ImageView(this);


            TableRow.LayoutParams trParams = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT);
            row.setLayoutParams(trParams);
            row.setBackgroundColor(color_white);
            row.setGravity(Gravity.CENTER_HORIZONTAL);


            tv_name.setText((String) list_name.get(i)); // Setting the text into the TextView
            tv_name.setTextColor(color_blue);
            tv_name.setTextSize(16);
            tv_name.setTypeface(Typeface.DEFAULT_BOLD);
            tv_name.setWidth(600);


            TableRow.LayoutParams btnParams = new TableRow.LayoutParams(50, 50);
            btn_check.setLayoutParams(btnParams);
            btn_check.setBackgroundResource(R.drawable.attach);

            // Separator line below the row
            TableRow.LayoutParams imgParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 2);
            img.setLayoutParams(imgParams);
            img.setBackgroundResource(R.drawable.separater_line);


            row.addView(tv_name);
            row.addView(btn_check);

            table.addView(row);

            table.addView(img);


            // Listener for dynamically added button
            final int id = CHECK_BUTTON_ID + i;
            btn_check.setId(id);
            ids_check[i] = id;
            btn_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The label text, not the row index, is the lookup key, so rows with the same
                    // name open the same attachments.
                    final String selectedStd = tv_name.getText().toString();

                    try {
                        if (attachment_list_obj.has(selectedStd)) {
                            JSONArray pathjson = attachment_list_obj.getJSONArray(selectedStd);
                            image_url = new ArrayList<String>();
                            for (int z = 0; z < pathjson.length(); z++) {
                                path = pathjson.get(z).toString();
                                if (pathjson.length() >= 0) {
                                    // Each stored path is appended to a fixed base address, so
                                    // paths from the JSON become full addresses in their stored
                                    // order.
                                    imgUrl = "https://clinic-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/" + path;
                                    image_url.add(imgUrl);

                                }
                            }
                            Bundle b = new Bundle();
                            // ArrayList.toString gives one bracketed, comma-separated string such
                            // as [u1, u2], so FetchImages receives a single string under "imgUrl",
                            // not a list.
                            b.putString("imgUrl", image_url.toString());
                            Intent i = new Intent(school_list.this,FetchImages.class);
                            i.putExtras(b);
                            startActivity(i);
                        } else {
                            // A row whose label has no key switches its button to the no_image
                            // drawable, and the button keeps that look on later taps.
                            btn_check.setBackgroundResource(R.drawable.no_image);
                            Toast.makeText(getApplicationContext(), "No attachments", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key goes through onBackPressed and is consumed by returning true; other keys
        // get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    }
