/*
 * Models one form field. SetProperties reads a JSON field definition into a WidgetType, a key
 * string, option pairs, length limits and the required, key, mapper and retriever flags. The
 * form-building code attaches the Android views that render the field through the store and set
 * methods. CheckForMandatory later reads those views against the parsed limits and appends this
 * widget, with a message in errorMsg, to a caller's error list. Retriever and mapper definitions
 * keep their own JSON properties and field references. SetProperties must run first, and the views
 * for the chosen type must be attached before validation, since the checks read them directly.
 */
package com.valsafen.mednoteforms.connect;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppWidget {

    /**
     * Names of entries in a widget's JSON definition; SetProperties reads the type and key entries
     * through TYPE and KEY.
     */
    public static final String TYPE = "type";
    public static final String MULTILANG = "multilanguage";
    public static final String KEY = "key";
    public static final String REQUIRED = "required";
    public static final String MIN_LENGTH = "minlength";
    public static final String MAX_LENGTH = "maxlength";
    /**
     * Static, so one scale and one offset pair are shared by every widget instance rather than
     * held per field.
     */
    public static float scale;
    public static float offsetx;
    public static float offsety;
    /**
     * Filled only for a "mapper" definition, from its "properties" object; RetrieverProperties is
     * likewise filled only for a "retriever" definition.
     */
    public JSONObject MapperProperties;
    public JSONObject RetrieverProperties;
    /**
     * Null until SetProperties matches one of the known type strings; a type string that matches
     * no branch leaves it unchanged.
     */
    public WidgetType type;
    public int order;
    /**
     * Views attached after parsing. CheckForMandatory reads the radio and checkbox lists for RADIO
     * and CHECKBOX, ed for DATE, FILE, NUMBER, TEXTBOX, TEXTAREA and NEWLINE, and the two mobile
     * edits for MOBILE_NUMBER.
     */
    public ArrayList<RadioButton> radioList;
    public ArrayList<CheckBox> chkList;
    public DatePicker Dp;
    public EditText ed;
    public EditText CountryCodeEdit;
    public EditText MobileNumberEdit;
    public Spinner spinner;
    public String spinnerString;
    public String Value;
    /**
     * Starts empty and is overwritten by each failing check in CheckForMandatory, so when one
     * widget fails several checks only the last message remains.
     */
    public String errorMsg = "";
    public String fileClientName = "";
    public String fileEncryptedName = "";
    public String GET_DEVICE_PATH = "";
    public RadioGroup rG;
    /**
     * Filled in definition order with (label, value) pairs for the radio, checkbox and select
     * types. SetProperties only appends, so parsing a definition twice duplicates every option.
     */
    public ArrayList<Pair<String, String>> Options = new ArrayList<Pair<String, String>>();
    public ImageView photoView = null;
    public JSONObject valueJSON = null;
    public int year;
    public int day;
    public int month;
    /**
     * Raw string from the definition's "key" entry; the boolean key flag is derived from the same
     * entry.
     */
    public String WidgetProperties;
    public JSONObject WidgetProp;
    public String filePath = "";
    Handler handler;
    /**
     * Text of an "instruction" definition, taken from its "instructions" entry; it stays empty for
     * every other type.
     */
    String INSTRUCTION_STRING = "";
    private String RetrieverCollectionRef = "";
    private String RetrieverFieldRef = "";
    private String MapperFieldRef = "";
    private JSONArray RetrieveredRef = null;
    /**
     * These flags default to false. mapper and retriever are set as an exclusive pair, and only
     * when a definition has a "parent" entry.
     */
    private boolean key;
    private boolean required;
    private boolean mapper;
    private boolean retriever;
    private boolean multi_lan;
    /**
     * The limits stay 0 until SetProperties reads minlength and maxlength. With max at 0, the
     * TEXTBOX, NUMBER and mobile checks report any non-empty text as too long.
     */
    private int min = 0;
    private int max = 0;
    private int multi_len;
    private JSONArray multi_labels;
    private String title = null;
    private JSONObject widget;
    /**
     * Screen positions for the field's name and value, stored as given with no scaling here; all
     * of them start at 0.
     */
    private int nameX = 0;
    private int nameY = 0;
    private int valueX = 0;
    private int valueY = 0;

    /**
     * Returns null both when no EditText is attached and when its text is empty, so callers get
     * one value for "nothing entered". A lone space does not match the empty pattern and is
     * returned as is.
     */
    public String getEditTextValue() {
        String editTextValue = "";
        if (ed != null) {
            editTextValue = ed.getText().toString();
        }
        if (editTextValue.matches(""))
            return null;
        return editTextValue;
    }

    /**
     * Chooses a branch by the "type" string and fills the type and field data for it. A common
     * tail then reads key, minlength, maxlength and required for every type. Any exception, such
     * as one from a missing entry, is caught and logged, so parsing stops at the first failure and
     * fields already set keep their values. A type string that matches no branch leaves type
     * unchanged, but the tail still runs.
     */
    public void SetProperties(JSONObject propObj) {
        try {
            if (propObj.getString("type").equals("text")) {
                this.type = WidgetType.TEXTBOX;
                this.WidgetProperties = propObj.getString(KEY);
                // Only the exact uppercase string "TRUE" sets required; "true" or "yes" clears it.
                // The common tail overwrites this value when the definition also carries minlength
                // and maxlength.
                if (propObj.has("required")) {
                    if (propObj.getString("required").equals("TRUE")) {
                        Log.v("pdf", GetWidgetName() + "trueeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
                        this.required = true;
                    } else {
                        Log.v("pdf", GetWidgetName() + "false");
                        this.required = false;
                    }
                }
                // A parent of "retriever" marks the field as filled by a retriever; any other
                // parent value marks it as a mapper target. Without a parent entry, both flags
                // keep their previous values.
                if (propObj.has("parent")) {
                    if (propObj.getString("parent").equals("retriever")) {
                        this.retriever = true;
                        this.mapper = false;
                    } else {
                        this.retriever = false;
                        this.mapper = true;
                    }

                }
            } else if (propObj.getString("type").equals("textarea")) {
                this.type = WidgetType.TEXTAREA;
                this.WidgetProperties = propObj.getString(KEY);
                if (propObj.has("parent")) {
                    if (propObj.getString("parent").equals("retriever")) {
                        this.retriever = true;
                        this.mapper = false;
                    } else {
                        this.retriever = false;
                        this.mapper = true;
                    }

                }

            } else if (propObj.getString(TYPE).equals("date")) {
                this.type = WidgetType.DATE;
                this.WidgetProperties = propObj.getString(KEY);
                if (propObj.has("required")) {
                    if (propObj.getString("required").equals("TRUE")) {
                        Log.v("pdfDATEEEEEEEEEEEE", GetWidgetName() + "trueeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
                        this.required = true;
                    } else {
                        Log.v("pdf", GetWidgetName() + "false");
                        Log.v("pdfDATEEEEEEEEEEEE", GetWidgetName() + "falseeeeeeeeeee");
                        this.required = false;
                    }
                }
                if (propObj.has("parent")) {
                    if (propObj.getString("parent").equals("retriever")) {
                        this.retriever = true;
                        this.mapper = false;
                    } else {
                        this.retriever = false;
                        this.mapper = true;
                    }

                }
            } else if (propObj.getString(TYPE).equals("radio")) {
                this.type = WidgetType.RADIO;
                this.WidgetProperties = propObj.getString(KEY);
                // Each option object must carry both "label" and "value". A missing entry throws
                // and stops parsing, and the options read before it stay in Options.
                JSONArray opts = propObj.getJSONArray("options");
                for (int i = 0; i <= opts.length() - 1; i++) {
                    JSONObject obj = opts.getJSONObject(i);
                    String label = obj.getString("label");
                    String value = obj.getString("value");
                    Pair p = new Pair<String, String>(label, value);
                    Options.add(p);

                }
                // The radio branch sets key here, and the common tail sets it again from the same
                // entry.
                if (propObj.getString(KEY).equals("TRUE")) {
                    this.key = true;
                } else {
                    this.key = false;
                }
                if (propObj.has("required")) {
                    if (propObj.getString("required").equals("TRUE")) {
                        Log.v("pdf", GetWidgetName() + "trueeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
                        this.required = true;
                    } else {
                        Log.v("pdf", GetWidgetName() + "false");
                        this.required = false;
                    }
                }

            } else if (propObj.getString(TYPE).equals("checkbox")) {
                this.type = WidgetType.CHECKBOX;
                this.WidgetProperties = propObj.getString(KEY);
                JSONArray opts = propObj.getJSONArray("options");
                for (int i = 0; i <= opts.length() - 1; i++) {
                    JSONObject obj = opts.getJSONObject(i);
                    String label = obj.getString("label");
                    String value = obj.getString("value");
                    Pair p = new Pair<String, String>(label, value);
                    Options.add(p);
                }
                if (propObj.has("required")) {
                    if (propObj.getString("required").equals("TRUE")) {
                        Log.v("pdf", GetWidgetName() + "trueeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
                        this.required = true;
                    } else {
                        Log.v("pdf", GetWidgetName() + "false");
                        this.required = false;
                    }
                }
                if (propObj.has("parent")) {
                    if (propObj.getString("parent").equals("retriever")) {
                        this.retriever = true;
                        this.mapper = false;
                    } else {
                        this.retriever = false;
                        this.mapper = true;
                    }

                }

            } else if (propObj.getString(TYPE).equals("select")) {
                this.type = WidgetType.SELECT;
                this.WidgetProperties = propObj.getString(KEY);
                JSONArray opts = propObj.getJSONArray("options");
                for (int i = 0; i <= opts.length() - 1; i++) {
                    JSONObject obj = opts.getJSONObject(i);
                    // Select options name their display text "text" rather than "label"; it is
                    // still stored as the first element of the pair.
                    String label = obj.getString("text");
                    String value = obj.getString("value");
                    Pair p = new Pair<String, String>(label, value);
                    Options.add(p);

                }

                if (propObj.has("required")) {
                    if (propObj.getString("required").equals("TRUE")) {
                        Log.v("pdf", GetWidgetName() + "trueeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
                        this.required = true;
                    } else {
                        Log.v("pdf", GetWidgetName() + "false");
                        this.required = false;
                    }
                }
                if (propObj.has("parent")) {
                    if (propObj.getString("parent").equals("retriever")) {
                        this.retriever = true;
                        this.mapper = false;
                    } else {
                        this.retriever = false;
                        this.mapper = true;
                    }
                }


            } else if (propObj.getString(TYPE).equals("file")) {
                this.type = WidgetType.FILE;
                this.WidgetProperties = propObj.getString(KEY);
                if (propObj.has("parent")) {
                    if (propObj.getString("parent").equals("retriever")) {
                        this.retriever = true;
                        this.mapper = false;
                    } else {
                        this.retriever = false;
                        this.mapper = true;
                    }

                }
            } else if (propObj.getString(TYPE).equals("number")) {
                this.type = WidgetType.NUMBER;
                this.WidgetProperties = propObj.getString(KEY);
                if (propObj.has("required")) {
                    if (propObj.getString("required").equals("TRUE")) {
                        this.required = true;
                    } else {
                        Log.v("pdf", GetWidgetName() + "false");
                        this.required = false;
                    }
                }
                if (propObj.has("parent")) {
                    if (propObj.getString("parent").equals("retriever")) {
                        this.retriever = true;
                        this.mapper = false;
                    } else {
                        this.retriever = false;
                        this.mapper = true;
                    }
                }
            } else if (propObj.getString(TYPE).equals("instruction")) {
                this.type = WidgetType.INSTRUCTIONS;
                this.WidgetProperties = propObj.getString(KEY);
                // Instruction definitions keep their display text for GetInstructionString; this
                // branch reads no required or parent entries.
                this.INSTRUCTION_STRING = propObj.getString("instructions");
            } else if (propObj.getString(TYPE).equals("photo")) {
                this.type = WidgetType.PHOTO;
                this.WidgetProperties = propObj.getString(KEY);
                if (propObj.has("parent")) {
                    if (propObj.getString("parent").equals("retriever")) {
                        this.retriever = true;
                        this.mapper = false;
                    } else {
                        this.retriever = false;
                        this.mapper = true;
                    }

                }
            } else if (propObj.getString(TYPE).equals("block")) {
                // The block, multiblock and newline branches set only the type and the key string.
                this.type = WidgetType.BLOCK;
                this.WidgetProperties = propObj.getString(KEY);
            } else if (propObj.getString(TYPE).equals("multiblock")) {
                this.type = WidgetType.MULTI_BLOCK;
                this.WidgetProperties = propObj.getString(KEY);
            } else if (propObj.getString(TYPE).equals("mobile")) {
                this.type = WidgetType.MOBILE_NUMBER;
                this.WidgetProperties = propObj.getString(KEY);
                if (propObj.has("parent")) {
                    if (propObj.getString("parent").equals("retriever")) {
                        this.retriever = true;
                        this.mapper = false;
                    } else {
                        this.retriever = false;
                        this.mapper = true;
                    }

                }
            } else if (propObj.getString(TYPE).equals("newline")) {
                this.type = WidgetType.NEWLINE;
                this.WidgetProperties = propObj.getString(KEY);
            } else if (propObj.getString(TYPE).equals("retriever")) {
                // Retriever and mapper definitions leave WidgetProperties unset and read their
                // JSON properties and references instead. Each of these entries must be present,
                // or parsing stops here.
                this.type = WidgetType.RETRIEVER;
                this.RetrieverProperties = propObj.getJSONObject("properties");
                this.RetrieverCollectionRef = propObj.getString("coll_ref");
                this.RetrieverFieldRef = propObj.getString("field_ref");
                this.RetrieveredRef = propObj.getJSONArray("retrieve_list");
            } else if (propObj.getString(TYPE).equals("mapper")) {
                this.type = WidgetType.MAPPER;
                this.MapperProperties = propObj.getJSONObject("properties");
                this.MapperFieldRef = propObj.getString("field_ref");
            }
            // Runs for every type, and its order matters. If minlength is absent, getInt throws
            // before maxlength and required are read, so max stays 0 and required keeps whatever
            // the type branch set. For example, a text definition with required "TRUE" and no
            // minlength ends with required true and both min and max at 0.
            if (propObj.getString(KEY).equals("TRUE")) {
                this.key = true;
            } else {
                this.key = false;
            }
            // org.json's getInt also accepts a numeric string such as "5"; a non-numeric value
            // throws.
            this.min = propObj.getInt("minlength");
            this.max = propObj.getInt("maxlength");
            if (propObj.getString("required").equals("TRUE")) {
                Log.v("pdf", GetWidgetName() + "trueeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
                this.required = true;
            } else {
                Log.v("pdf", GetWidgetName() + "false");
                this.required = false;
            }

        } catch (Exception e) {
            // Errors are only logged, so the caller gets no signal that parsing stopped part way.
            Log.e("WIDGET", e.toString());
        }
    }

    public void StoreCheckList(ArrayList<CheckBox> chkList) {
        this.chkList = chkList;
    }

    public void storeDate(DatePicker dp) {
        this.Dp = dp;
    }

    public void storeRadioList(ArrayList<RadioButton> radioList) {
        this.radioList = radioList;
    }

    public void StoreValue(String Value) {
        this.Value = Value;
    }

    public void storeEditText(EditText editText) {
        this.ed = editText;
    }

    public EditText getCountryCodeEdit() {
        return CountryCodeEdit;
    }

    public void setCountryCodeEdit(EditText edCountryCode) {
        this.CountryCodeEdit = edCountryCode;
    }


    public EditText getMobileNumberEdit() {
        return MobileNumberEdit;
    }

    public void setMobileNumberEdit(EditText edMobileNumber) {
        this.MobileNumberEdit = edMobileNumber;
    }

    /**
     * When nothing is selected, position 0 is selected first so the first item's text is returned.
     * Returns null when no spinner is attached or when it still has no selected item.
     */
    public String getSpinnerValue() {
        if (spinner != null) {
            Log.e("spineeeee", "gettting spineeeeeeerValUUUUU");
            if (spinner.getSelectedItem() == null) {
                spinner.setSelection(0);
            }
            Object selectedItem = spinner.getSelectedItem();
            return selectedItem == null ? null : selectedItem.toString();
        }
        return null;
    }

    public boolean GetKey() {
        return key;
    }

    public boolean GetRequired() {
        return required;
    }

    public boolean CheckAsMapper() {
        return mapper;
    }

    public boolean CheckAsRetriever() {
        return retriever;
    }

    public JSONObject GetRetrieverProperties() {
        return RetrieverProperties;
    }


    public JSONObject GetMapperProperties() {
        return MapperProperties;
    }

    public void SetRetrieverCollectionRef(String CollectionRef){
        this.RetrieverCollectionRef = CollectionRef;
    }


    public void SetRetrieverFieldRef(String FieldRef){
        this.RetrieverFieldRef = FieldRef;
    }

    public void SetRetrieverList(JSONArray List){
        this.RetrieveredRef = List;
    }



    public void SetMapperFieldRef(String FieldRef){
        this.MapperFieldRef = FieldRef;
    }

    @SuppressLint("LongLogTag")
    public String GetRetrieverCollectionRef(){
        Log.e("SERACHBUTTON=====co===286", RetrieverCollectionRef);
        return RetrieverCollectionRef;
    }

    @SuppressLint("LongLogTag")
    public String GetRetrieverFieldRef() {
        Log.e("SERACHBUTTON=====filed===292", RetrieverFieldRef);
        return RetrieverFieldRef;
    }

    public JSONArray GetRetrieverList(){
        return RetrieveredRef;
    }

    public String GetMapperFieldRef(){
        return MapperFieldRef;
    }

    /**
     * Validates only when required is true; otherwise it just logs PathA, which plays no part in
     * the checks. Each failed check writes errorMsg as a newline, the widget name and a reason,
     * then appends this widget to errorList, so the list can hold the same widget more than once.
     * BLOCK, INSTRUCTIONS, MULTI_BLOCK, PHOTO, SELECT, RETRIEVER and MAPPER pass without any
     * check.
     */
    @SuppressLint("LongLogTag")
    public void CheckForMandatory(ArrayList<AppWidget> errorList, String PathA) {

        if (GetRequired() == true) {
            Log.v("pdf", GetWidgetName());
            Log.v(GetWidgetName(), String.valueOf("Min " + min + "Max " + max));

            if (this.type == WidgetType.DATE) {
                // The date is checked through its EditText text, not through the attached
                // DatePicker; any character counts as filled.
                if (ed.getText().toString().length() < 1) {
                    Log.v("widget", GetWidgetName() + "is adddddddddddedddddd");
                    errorMsg = "\n" + GetWidgetName() + "*  is empty";
                    errorList.add(this);
                }

            } else if (this.type == WidgetType.FILE) {
                if (ed.getText().toString().length() < 1) {
                    Log.v("widget", GetWidgetName() + "is adddddddddddedddddd");
                    errorMsg = "\n" + GetWidgetName() + "*  is empty";
                    errorList.add(this);
                }
            } else if (this.type == WidgetType.NUMBER) {
                Log.v("beacuse text len", String.valueOf(ed.getText().toString().length()));
                // Length is compared with min and max in two independent checks. With min 3 and
                // max 10, "ab" fails the minimum, an 11-character entry fails the maximum and
                // "12345" passes. The test counts characters, not the numeric value.
                if (ed.getText().toString().length() < min) {
                    errorMsg = "\n" + GetWidgetName() + "*  is less than minimum characters";
                    Log.v("beacuse text len", String.valueOf(ed.getText().toString().length()));
                    errorList.add(this);
                }
                if (ed.getText().toString().length() > max) {
                    errorMsg = "\n" + GetWidgetName() + "*  exceeds maximum characters";
                    errorList.add(this);
                }
            } else if (this.type == WidgetType.TEXTBOX) {
                Log.v("beacuse text len", String.valueOf(ed.getText().toString().length()));
                // TEXTBOX uses the same length test as NUMBER, so an empty box passes whenever min
                // is 0.
                if (ed.getText().toString().length() < min) {
                    errorMsg = "\n" + GetWidgetName() + "*  is less than minimum characters";
                    Log.v("beacuse text len", String.valueOf(ed.getText().toString().length()));
                    errorList.add(this);
                }
                if (ed.getText().toString().length() > max) {
                    errorMsg = "\n" + GetWidgetName() + "*  exceeds maximum characters";
                    errorList.add(this);
                }
            } else if (this.type == WidgetType.TEXTAREA) {
                // TEXTAREA ignores min and max and only rejects empty text.
                if (ed.getText().toString().length() < 1) {
                    Log.v("widget", GetWidgetName() + "is adddddddddddedddddd");
                    errorMsg = "\n" + GetWidgetName() + "*  is empty";
                    errorList.add(this);
                }
            } else if (this.type == WidgetType.CHECKBOX) {
                // chk stays true until any box is found checked, so an empty chkList also fails
                // with the "atleast check one" message. chkList must be attached first, because it
                // is read here without a null check.
                boolean chk = true;
                for (int i = 0; i <= chkList.size() - 1; i++) {
                    if (chkList.get(i).isChecked() == true) {
                        chk = false;
                    }
                }
                if (chk) {
                    errorMsg = "\n" + GetWidgetName() + "*  atleast check one ";
                    errorList.add(this);
                }
            } else if (this.type == WidgetType.RADIO) {
                boolean chk = true;
                // Radio buttons follow the same rule: at least one entry in radioList must be
                // checked.
                for (int i = 0; i <= radioList.size() - 1; i++) {
                    if (radioList.get(i).isChecked() == true) {
                        chk = false;
                    }
                }
                if (chk) {
                    errorMsg = "\n" + GetWidgetName() + "*  atleast check one ";
                    errorList.add(this);
                }
            } else if (this.type == WidgetType.MOBILE_NUMBER) {
                // When either mobile EditText is missing, the whole check is skipped and the
                // widget passes. With min 10 and max 10, a 9-digit number fails the minimum. If
                // the code is also empty, the widget is added a second time and errorMsg ends with
                // the country-code message.
                if(getCountryCodeEdit() !=null && getMobileNumberEdit()!=null) {
                    if (getMobileNumberEdit().getText().toString().length() < min) {
                        errorMsg = "\n" + GetWidgetName() + "*  is less than minimum characters";
                        errorList.add(this);
                    }
                    if (getMobileNumberEdit().getText().toString().length() > max) {
                        errorMsg = "\n" + GetWidgetName() + "*  exceeds maximum characters";
                        errorList.add(this);
                    }
                    // An empty country code adds the widget with its own message.
                    if (getCountryCodeEdit().length() == 0) {
                        errorMsg = "\n" + GetWidgetName() + "*  country code is empty";
                        errorList.add(this);
                    }
                }
            } else if (this.type == WidgetType.NEWLINE) {
                Log.v("NEWLINEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEE----163", "NEWLINEEEEEEEEEEEEEEE");
                // A required NEWLINE is never reported; instead its EditText is filled with a
                // single space, so it is no longer empty afterwards.
                ed.setText(" ");

            }
        }
        Log.v("WWWWWWWWWWWWwwwww", PathA);

    }

    public String GetDevicePath() {
        return GET_DEVICE_PATH;
    }

    public void SetDevicePath(String GET_DEVICE_PATH) {
        this.GET_DEVICE_PATH = GET_DEVICE_PATH;

    }

    public String GetInstructionString() {
        return this.INSTRUCTION_STRING;
    }

    public int GetMax() {
        return this.max;
    }

    public int GetMin() {
        return this.min;
    }

    public ImageView getPhotoView() {
        return this.photoView;
    }

    public void setPhotoView(ImageView view) {

        this.photoView = view;
    }

    public int getScreenNameX() {
        return this.nameX;
    }

    public void setScreenNameX(int x) {
        this.nameX = x;
    }

    public int getScreenNameY() {
        return this.nameY;
    }

    public void setScreenNameY(int y) {
        this.nameY = y;
    }

    public int getScreenValueX() {
        return this.valueX;
    }

    public void setScreenValueX(int x) {
        this.valueX = x;
    }

    public int getScreenValueY() {
        return this.valueY;
    }

    public void setScreenValueY(int y) {

        this.valueY = y;
    }

    public String GetWidgetName() {
        return this.title;
    }

    public void SetWidgetName(String Prop) {
        this.title = Prop;
    }

    /**
     * GetWidgetObject and GetWidget both return this same object. It is separate from WidgetProp,
     * which SetWidgetProp sets on its own.
     */
    public void SetWidgetObject(JSONObject Prop) {
        this.widget = Prop;
    }

    public void SetWidgetProp(JSONObject Prop) {
        this.WidgetProp = Prop;
    }

    public JSONObject GetWidgetProp() {
        return this.WidgetProp;
    }

    public JSONObject GetWidgetObject() {
        return this.widget;
    }

    public JSONObject GetWidget() {
        return this.widget;
    }

    public WidgetType GetWidgetType() {
        return this.type;
    }

    /**
     * SetProperties maps "text" to TEXTBOX, "instruction" to INSTRUCTIONS, "mobile" to
     * MOBILE_NUMBER and "multiblock" to MULTI_BLOCK; each other constant matches its lowercase
     * type string.
     */
    public static enum WidgetType {
        BLOCK, CHECKBOX, DATE, FILE, INSTRUCTIONS, MOBILE_NUMBER, MULTI_BLOCK, NUMBER, PHOTO, RADIO, SELECT, TEXTAREA, TEXTBOX,NEWLINE,RETRIEVER,MAPPER
    }


}
