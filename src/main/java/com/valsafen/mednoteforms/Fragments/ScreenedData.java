/*
 * Turns the screening records in EHRnewExpand.ScreeningStrting, a JSON array, into a three-level
 * collapsible list plus a horizontal strip of attachments. StudentScreenedDataParsing runs first:
 * it flattens every record's widget_data pages into sectionList, with one SectionClass per section
 * and one WidgetClass per field, and puts each external attachment path into the recycler's list.
 * onCreateView then reads each record's last-stage time and cuts sectionList into blocks of ten to
 * build subcategories in one ChildrenData list. It inflates one row_first per record, one
 * row_second per subcategory and one row_third per field. Two touch-driven fields decide whether
 * new rows start expanded.
 */
package com.valsafen.mednoteforms.Fragments;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsafen.mednoteforms.Activities.EHRnewExpand;
import com.valsafen.mednoteforms.Adapters.AttachItemsAdapter;
import com.valsafen.mednoteforms.Pojos.AttachItemsPojo;
import com.valsafen.mednoteforms.R;
import com.valsafen.mednoteforms.connect.Product;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenedData extends Fragment {
    Bitmap bmp;
    String file_pathStr;
    /**
     * Receives one row_first view per record; rows are only appended here, never removed.
     */
    public LinearLayout mLinearListView = null;
    private ExpandableListView expListView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Last-stage time strings, one per record in array order; their count is the divisor that
     * splits the subcategory list between records.
     */
    public ArrayList<String> timez;
    RecyclerView attachedRecycler;
    ArrayList<AttachItemsPojo> attachItemsPojos;
    private AttachItemsAdapter attachItemsAdapter;
    /**
     * One Product per record, named by its time string; each is built with the same ChildrenData
     * reference.
     */
    public ArrayList<Product> timezzz;
    /**
     * Record index of the time-reading loop, kept as a field; after the loop it equals the record
     * count.
     */
    public int  m;
    List<String> _listDataHeader1;
    HashMap<String, List<String>> _listDataChild;
    HashMap<String, List<String>> _listHeader;
    ArrayList<String> _listDataHeader;
    /**
     * Subcategories from every block of ten sections, in block order; created fresh in each
     * onCreateView.
     */
    public  ArrayList<Product.SubCategory> ChildrenData;
    public String imgUrl;
    /**
     * Static, so every instance sees the same list; it is replaced on each pass of the parse loop.
     */
    public static ArrayList<String> attachment_image_url;
    /**
     * Sections of all records in parse order; the list is never cleared, so a second onCreateView
     * on the same instance appends another copy after the first.
     */
    ArrayList< SectionClass> sectionList = new ArrayList<>();
    /**
     * Shared expand flags: the last toggled row decides whether newly inflated rows start open or
     * closed.
     */
    boolean isFirstViewClick=false;
    boolean isSecondViewClick=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tab2, parent, false);
        mLinearListView = (LinearLayout) view.findViewById(R.id.linear_listview);
        expListView = (ExpandableListView) view.findViewById(R.id.lvExp1);
        attachedRecycler =(RecyclerView)view.findViewById(R.id.attachmentRecyclerViewEhr);
        attachedRecycler.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        attachedRecycler.setLayoutManager(layoutManager);
        attachItemsPojos = new ArrayList<>();
        // The adapter wraps the same list that the parse call fills, so it must be created before
        // that call.
        attachItemsAdapter = new AttachItemsAdapter(getActivity(), attachItemsPojos);
        attachedRecycler.setAdapter(attachItemsAdapter);
        // Replaces the vertical manager set above with a horizontal one, so attachments scroll
        // sideways.
        attachedRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Must run before the block loop below, which reads sectionList by position; parse errors
        // are caught inside and leave sectionList partly or wholly empty.
        StudentScreenedDataParsing(EHRnewExpand.ScreeningStrting);

       List<String> list = new ArrayList<String>();

         _listDataHeader1 = new ArrayList<String>();
        timezzz = new ArrayList<>();


        try {

            ChildrenData=new ArrayList<>();
            timez = new ArrayList<>();
            // A record without doc_data.widget_data or history.last_stage.time throws here and
            // jumps to the final catch, so no rows are added at all.
            JSONArray jsonArray = new JSONArray(EHRnewExpand.ScreeningStrting);
            for(m = 0; m < jsonArray.length(); m++){
                JSONObject jsonObject1 = jsonArray.getJSONObject(m);

                JSONObject doc_data=jsonObject1.getJSONObject("doc_data");
                JSONObject data=doc_data.getJSONObject("widget_data");

                //Time
                JSONObject history=jsonObject1.getJSONObject("history");
                JSONObject stageval=history.getJSONObject("last_stage");
                String time=stageval.getString("time");
                timez.add(time);
                StringTokenizer stringTokenizer = new StringTokenizer(time, " ");
                // An empty or all-space time makes nextToken throw NoSuchElementException, which
                // the JSONException catch below does not handle.
                String td =stringTokenizer.nextToken();
                // The subcategories are added to the shared list only later, in the block loop.
                timezzz.add(new Product( time, ChildrenData));
            }



            // Steps S by ten while S < 9n+1 for n records, e.g. n=2 gives a bound of 19 and blocks
            // S=0 and S=10, one per record.
            for(int S=0;S<(9*timezzz.size()+1);S+=10) {
                try {
                    _listHeader = new HashMap<String, List<String>>();
                     _listDataHeader = new ArrayList<String>();
                    _listDataChild = new HashMap<String, List<String>>();
                    boolean headr=false;
                    int q=0;
                    ArrayList<Product.SubCategory.ItemList> listItemArrayNew=null;

                    // Reads sections S+2 to S+9 of each block, so the first two sections of every
                    // record are not shown; e.g. block S=10 reads entries 12 to 19.
                    for (int i1 = S + 2; i1 <= S +9; i1++) {
                        // A section counts as repeated when its name occurs anywhere inside an
                        // earlier header of this block, as a substring and not only as an exact
                        // match.
                        for (String queslist2 : _listDataHeader) {
                                if (queslist2.indexOf(sectionList.get(i1).name) >= 0) {
                                    headr = true;
                                }
                            }
                            if (headr == true){
                                headr = false;
                                // Undoes the q++ below, so q keeps pointing at the next free
                                // header index; a repeated section adds no subcategory, and its
                                // fields go into the most recently created item list.
                                q--;
                            }
                            else {
                                listItemArrayNew=new ArrayList<>();
                            _listDataHeader.add(sectionList.get(i1).name);
                            list = new ArrayList<String>();
                            // q equals the number of headers before this add, so get(q) returns
                            // the name just added.
                            Product.SubCategory subCategory = new Product.SubCategory(_listDataHeader.get(q), listItemArrayNew);
                            ChildrenData.add(subCategory);
                        }
                        for (int i2 = 0; i2 <= sectionList.get(i1).widgetList.size() - 1; i2++) {
                            String temp = "\n" + sectionList.get(i1).widgetList.get(i2).name + ":";
                            String name = temp + sectionList.get(i1).widgetList.get(i2).value;
                            list.add(sectionList.get(i1).widgetList.get(i2).name+"  :  "+sectionList.get(i1).widgetList.get(i2).value);
                            if (listItemArrayNew != null)
                                listItemArrayNew.add(new Product.SubCategory.ItemList(sectionList.get(i1).widgetList.get(i2).name+"  :  "+sectionList.get(i1).widgetList.get(i2).value));
                        }
                        q++;
                    }
                }catch (Exception e){e.printStackTrace();break;}
            }
            if (timezzz != null) {
                int tag = 0;

                //First View
                for (int group = 0; group <timezzz.size(); group++) {
                    // Inflated without a parent and added to mLinearListView at the end of this
                    // iteration.
                    View view1 = inflater.inflate(R.layout.row_first, null);
                    TextView textViewName = (TextView) view1
                            .findViewById(R.id.textViewName);
                    TextView statusText = (TextView) view1
                            .findViewById(R.id.status);
                    final RelativeLayout mLinearFirst = (RelativeLayout) view1
                            .findViewById(R.id.linearFirst);
                    final ImageView mImageArrowFirst = (ImageView) view1
                            .findViewById(R.id.imageFirstArrow);
                    final LinearLayout mLinearScrollSecond = (LinearLayout) view1
                            .findViewById(R.id.linear_scroll);
                    // New rows copy the current flag, so they open or close to match the last row
                    // the user toggled.
                    if (!isFirstViewClick) {
                        mLinearScrollSecond.setVisibility(View.GONE);
                        mImageArrowFirst.setBackgroundResource(R.drawable.ic_action_collapse);
                    } else {
                        mLinearScrollSecond.setVisibility(View.VISIBLE);
                        mImageArrowFirst.setBackgroundResource(R.drawable.ic_action_expand);
                    }

                    // Toggles this record's second level on touch and records the new state in the
                    // shared flag; the event's action type is not checked.
                    mLinearFirst.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {

                            if (mLinearScrollSecond.getVisibility() != View.VISIBLE) {
                                isFirstViewClick = true;
                                mImageArrowFirst.setBackgroundResource(R.drawable.ic_action_expand);
                                mLinearScrollSecond.setVisibility(View.VISIBLE);
                            } else {
                                isFirstViewClick = false;
                                mImageArrowFirst.setBackgroundResource(R.drawable.ic_action_collapse);
                                mLinearScrollSecond.setVisibility(View.GONE);
                            }
                            // Returning false leaves the event unconsumed, so the row's own touch
                            // handling still runs.
                            return false;
                        }
                    });
                    textViewName.setText(timezzz.get(group).getpName());

                    //Second View
                    for (int itemCount = 0; itemCount < timezzz.get(group).getmSubCategoryList().size()/timez.size(); itemCount++) {
                        View view2 = inflater.inflate(R.layout.row_second, null);
                        final TextView textViewTitle = (TextView) view2
                                .findViewById(R.id.textViewTitle);
                        final RelativeLayout mLinearSecond = (RelativeLayout) view2
                                .findViewById(R.id.linearSecond);
                        final ImageView mImageSecondArrow = (ImageView) view2
                                .findViewById(R.id.imageSecondarrow);
                        final LinearLayout mlinearScrollThird = (LinearLayout) view2
                                .findViewById(R.id.linear_scroll_third);
                        // The second level starts open or closed from the shared flag, like the
                        // first level.
                        if (!isSecondViewClick) {
                            mlinearScrollThird.setVisibility(View.GONE);
                        } else {
                            mlinearScrollThird.setVisibility(View.VISIBLE);
                        }
                        mLinearSecond.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {

                                if (mlinearScrollThird.getVisibility() != View.VISIBLE) {
                                    isSecondViewClick = true;
                                    mlinearScrollThird.setVisibility(View.VISIBLE);
                                } else {
                                    isSecondViewClick = false;
                                    mlinearScrollThird.setVisibility(View.GONE);
                                }
                                return false;
                            }
                        });


                        // tag is not reset per record, so record 1 reads entries k to 2k-1 of its
                        // list, where k is the per-record count above.
                        textViewTitle.setText(timezzz.get(group).getmSubCategoryList().get(tag).getpSubCatName());
                        //Third View
                        for (int itemCount2 = 0; itemCount2 < timezzz.get(group).getmSubCategoryList().get(tag).getmItemListArray().size(); itemCount2++) {
                            View view3 = inflater.inflate(R.layout.row_third, null);
                            TextView textViewFirstTitle = (TextView) view3
                                    .findViewById(R.id.textViewItemName);
                            textViewFirstTitle.setText(timezzz.get(group).getmSubCategoryList().get(tag).getmItemListArray().get(itemCount2).getItemName());
                            mlinearScrollThird.addView(view3);
                        }
                        mLinearScrollSecond.addView(view2);
                        // Advances to the next subcategory, continuing across record boundaries.
                        tag++;
                    }
                    mLinearListView.addView(view1);
                }
            }
        }catch (JSONException jsone){
            jsone.printStackTrace();
        }
        return view;

    }
    /**
     * Returns a new empty LinearLayout bound to the host activity; nothing is added to it.
     */
    LinearLayout initUI() {
        LinearLayout mLinearParent = new LinearLayout(getActivity());
        return mLinearParent;
    }
    /**
     * Holds one section key and its fields in key iteration order; it is an inner class, so each
     * instance is tied to this fragment.
     */
    public  class SectionClass {
        public  ArrayList<WidgetClass> widgetList = new ArrayList<>();
        public String name = "";
    }

    /**
     * Values start as an empty string, so the += joins below give "a,b," instead of starting with
     * "null".
     */
    public  class WidgetClass {
        public String name = "";
        public String value = "";
        }

    /**
     * Fills sectionList and attachItemsPojos from every record and resets attachment_image_url.
     * The body sits in one try, so the first uncaught error stops parsing of that record and all
     * later ones.
     */
    private void StudentScreenedDataParsing(String scrndata) {
        try{JSONArray jsonArray = new JSONArray(scrndata);
        JSONObject jsonObject1 = jsonArray.getJSONObject(0);

        JSONObject doc_data=jsonObject1.getJSONObject("doc_data");
        JSONObject data=doc_data.getJSONObject("widget_data");

        String page1="page1";
        String page2="page2";

        String getpage1;
        // Record 0 must hold page1 and page2 as objects; otherwise this throws to the outer catch
        // and nothing is parsed.
        getpage1 = String.valueOf(data.getJSONObject(String.valueOf(page1)));

        String getpage2;
        getpage2 = String.valueOf(data.getJSONObject(String.valueOf(page2)));
        // Only checks that both pages have a Personal Information object and that page1's has a
        // Name. The results are discarded and failures are only printed.
        try {
            JSONObject page1obj = new JSONObject(getpage1);
            JSONObject page2obj = new JSONObject(getpage2);

            page2obj.getJSONObject("Personal Information");
            page1obj.getJSONObject("Personal Information").getString("Name");
        }catch (Exception e){e.printStackTrace();}

        for (int a = 0; a < jsonArray.length(); a++) {
            ArrayList<Bitmap> photos = new ArrayList<>();
            ArrayList<Uri> photopath = new ArrayList<>();

            JSONObject jsonObject2 = jsonArray.getJSONObject(a);

            JSONObject doc_data1 = jsonObject2.getJSONObject("doc_data");
            // external_attachments must be an array here; each entry's file_path becomes one item
            // in the attachment strip.
            JSONArray dataAttach = doc_data1.getJSONArray("external_attachments");
            for (int i1 = 0; i1 < dataAttach.length(); i1++) {
                JSONObject dataAttach_obj = dataAttach.optJSONObject(i1);
                file_pathStr = dataAttach_obj.getString("file_path");
                attachItemsPojos.add(new AttachItemsPojo(file_pathStr));
            }
            JSONObject data1 = doc_data1.getJSONObject("widget_data");
            // Pages are read as page1 to pageN, where N is the number of keys in widget_data. An
            // extra or gapped key makes get throw and ends parsing; e.g. keys page1, page2, notes
            // request a missing page3.
            for (int i = 1; i <= data1.length(); i++) {
                if (data1.get(String.valueOf("page" + i)) instanceof JSONObject) {
                    JSONObject sectionObject = data1.getJSONObject(String.valueOf("page" + i));
                    Iterator<String> sectionIterator = sectionObject.keys();

                    // SectionClass
                    while (sectionIterator.hasNext()) {
                        SectionClass sectionclassRef = new SectionClass();
                        String sectionName = sectionIterator.next();
                        ArrayList<Product.SubCategory.ItemList> listItemArray = new ArrayList<>();
                        try {
                            listItemArray = new ArrayList<>();
                            JSONObject widgetObject = sectionObject
                                    .getJSONObject(sectionName);
                            sectionclassRef.name = sectionName;
                            Iterator<String> widgetIterator = widgetObject.keys();

                            // WidgetClass
                            while (widgetIterator.hasNext()) {
                                String widgetName = widgetIterator.next();
                                Object widgetValue = widgetObject.get(widgetName);
                                // Array values are joined with a comma after each element, e.g.
                                // ["x","y"] becomes "x,y,".
                                if (widgetValue instanceof JSONArray) {
                                    JSONArray jsonArray2D = (JSONArray) widgetObject.get(widgetName);
                                    WidgetClass widgetClassref2D = new WidgetClass();

                                    widgetClassref2D.name = widgetName;
                                    sectionclassRef.widgetList.add(widgetClassref2D);

                                    for (int v = 0; v <= jsonArray2D.length() - 1; v++) {
                                        widgetClassref2D.value += jsonArray2D.getString(v) + ",";
                                    }
                                    listItemArray.add(new Product.SubCategory.ItemList(widgetClassref2D.name));
                                }

                                // String values are stored as they are; numbers, booleans and
                                // other types are skipped unless handled by the Photo branch.
                                if (widgetObject.get(widgetName) instanceof String) {
                                    WidgetClass widgetClassref = new WidgetClass();
                                    widgetClassref.name = widgetName;
                                    widgetClassref.value = (String) widgetObject.get(widgetName);
                                    sectionclassRef.widgetList.add(widgetClassref);
                                }

                                // When a Photo value is a JSON object, the else branch keeps its
                                // file_path without the first two characters.
                                if (widgetName.equalsIgnoreCase("Photo")) {
                                    if (widgetValue instanceof String) {
                                        if (widgetValue instanceof JSONObject) {
                                            WidgetClass widgetClassref = new WidgetClass();
                                            widgetClassref.name = widgetName;
                                            JSONObject temp = (JSONObject) widgetObject.get(widgetName);
                                            Iterator<String> Imgiterator = temp.keys();
                                            while (Imgiterator.hasNext()) {
                                                widgetClassref.value += temp.getString(Imgiterator.next()) + ",";
                                            }
                                            sectionclassRef.widgetList.add(widgetClassref);
                                        }

                                        if (widgetValue instanceof JSONArray) {

                                            JSONArray JSONArrayScreenData = (JSONArray) widgetObject.get(widgetName);

                                            WidgetClass widgetClassref = new WidgetClass();
                                            widgetClassref.name = widgetName;

                                            sectionclassRef.widgetList.add(widgetClassref);
                                            for (int v = 0; v <= JSONArrayScreenData.length() - 1; v++) {
                                                widgetClassref.value += JSONArrayScreenData.getString(v) + ",";
                                            }
                                        }
                                    } else {
                                        try {
                                            String photoPath = ((JSONObject) widgetObject.get(widgetName)).getString("file_path");

                                            ImageLoaderConfiguration config = ImageLoaderConfiguration
                                                    .createDefault(getActivity());

                                            ImageLoader.getInstance().init(config);

                                            WidgetClass widgetClassref = new WidgetClass();
                                            widgetClassref.name = widgetName;
                                            // E.g. a 12-character path keeps its last 10; a path
                                            // shorter than two characters throws, is caught, and
                                            // that field is dropped.
                                            widgetClassref.value = photoPath.substring(2, photoPath.length());
                                            sectionclassRef.widgetList.add(widgetClassref);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                            }
                            // A section is added only after all its fields have parsed. A
                            // JSONException inside it drops the whole section, which shifts the
                            // block-of-ten positions used in onCreateView.
                            sectionList.add(sectionclassRef);
                        } catch (JSONException e) {
                            // a section that fails to parse is left out of sectionList
                        }

                    }
                }
            }
            // Checks the first record's doc_data on every pass of the record loop; when its
            // external_attachments is not an object, the static list is reset to empty.
            if (doc_data.get(String.valueOf("external_attachments")) instanceof JSONObject) {
                JSONObject doc_external_attachments = doc_data.getJSONObject(String.valueOf("external_attachments"));

                attachment_image_url = new ArrayList<>();
                imgUrl = "";
                bmp = null;
                String currentValue;

                Iterator<String> iterator = doc_external_attachments.keys();
                while (iterator.hasNext()) {
                    String currentKey = iterator.next();

                    if (doc_external_attachments.get(currentKey) instanceof JSONObject) {
                        JSONObject ScreenData1 = (JSONObject) doc_external_attachments.get(currentKey);
                        try {
                            currentValue = ScreenData1.getString("file_path");

                            ImageLoaderConfiguration config = ImageLoaderConfiguration
                                    .createDefault(getActivity());

                            ImageLoader.getInstance().init(config);

                            // Each URL is a fixed base address plus file_path without its first
                            // two characters.
                            imgUrl = "https://records.example/PaaS/healthcare/" + currentValue.substring(2, currentValue.length());

                            attachment_image_url.add(imgUrl);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } else {
                attachment_image_url = new ArrayList<>();
                imgUrl = "";
                bmp = null;
            }
        }
        // Rebinds a new adapter over the filled list so the recycler shows the parsed attachments.
        // If parsing threw earlier, this is skipped and the first adapter still shows whatever
        // entries were added.
        attachItemsAdapter = new AttachItemsAdapter(getActivity(), attachItemsPojos);
        attachedRecycler.setAdapter(attachItemsAdapter);

    } catch (Exception e) { e.printStackTrace();}

    }

    /**
     * Only probes for a last_stage object; the result is discarded, and a missing key is printed
     * rather than thrown.
     */
    private void parseSt(JSONObject obj_stage) {
        try{
            obj_stage.getJSONObject("last_stage");
        }catch (Exception ex){ex.printStackTrace();}
    }

}
