/*
 * Exercises the form library directly. A JSON page definition is parsed into pages, sections and
 * widgets, the required-field check runs over edit texts bound to those widgets, a paginated view
 * splits rows by height, and the HTTP helper posts a login to the test backend. parse must run its
 * steps in order: set the JSON and the page count, build the pages, then the sections of each
 * page, then the widgets of each section once its widget count is set. Each level reads what the
 * level before it built.
 */
package com.valsafen.mednoteforms.parts;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valsafen.mednoteforms.AppTestRunner;
import com.valsafen.mednoteforms.AppTests;
import com.valsafen.mednoteforms.Constants.Url;
import com.valsafen.mednoteforms.async.ServiceHelper;
import com.valsafen.mednoteforms.connect.AppDefinition;
import com.valsafen.mednoteforms.connect.AppPage;
import com.valsafen.mednoteforms.connect.AppPermission;
import com.valsafen.mednoteforms.connect.AppSection;
import com.valsafen.mednoteforms.connect.AppWidget;
import com.valsafen.mednoteforms.connect.PaginatedView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.*;

/** The form library inside the app (connect.*, async.ServiceHelper): nothing calls it, so the tests call it as a form screen would. */
@RunWith(AppTestRunner.class)
public class FormLibraryTest {
    /**
     * Defines two pages keyed '1' and '2', written with single quotes, which org.json's parser
     * accepts. In each section, a 'dont_use_this_name' entry holds the order that places the
     * section. Each widget carries its type, key, required flag, length limits and order. Page 1
     * lists Problem before Student in the JSON but gives Student the lower order.
     */
    static final String TWO_PAGES = "{'1':{"
            + "'Problem':{'dont_use_this_name':{'order':2},'Description':{'type':'textarea','key':'FALSE','required':'TRUE','minlength':0,'maxlength':200,'order':1}},"
            + "'Student':{'dont_use_this_name':{'order':1},'Name':{'type':'text','key':'TRUE','required':'TRUE','minlength':2,'maxlength':20,'order':1},"
            + "'Gender':{'type':'radio','key':'FALSE','required':'FALSE','minlength':0,'maxlength':0,'order':2,'options':[{'label':'Male','value':'M'},{'label':'Female','value':'F'}]}}},"
            + "'2':{'Review':{'dont_use_this_name':{'order':1},'Status':{'type':'select','key':'FALSE','required':'FALSE','minlength':0,'maxlength':0,'order':1,"
            + "'options':[{'text':'Open','value':'open'},{'text':'Closed','value':'closed'}]}}}}";

    static AppDefinition parse(String pages, int count) throws Exception {
        AppDefinition def = new AppDefinition();
        def.SetAppPages(new JSONObject(pages));
        // The page count is passed separately from the JSON; the tests pass 2 to match the two
        // page keys.
        def.SetAppPagesCnt(count);
        def.AddPages();
        for (AppPage page : def.PageList) {
            page.AddSections();
            for (AppSection section : page.SectionList) {
                // The widget count is the number of keys in the section object, which includes the
                // 'dont_use_this_name' entry. Student has 3 keys but holds 2 widgets.
                section.SetWidgetCnt(section.GetSectionObject().length());
                section.AddWidgets();
            }
        }
        return def;
    }

    @Test
    public void aTwoPageDefinitionParsesIntoPagesSectionsAndWidgets() throws Exception {
        AppDefinition def = parse(TWO_PAGES, 2);
        assertEquals(2, def.PageList.size());
        // Page numbers are one-based, so the second page in the list reports 2.
        assertEquals(2, def.GetPage(1).GetPageNo());
        AppPage first = def.GetPage(0);
        // Sections come out sorted by their order value, not by JSON order: Student (order 1) is
        // section 0 and Problem (order 2) is section 1.
        assertEquals("Student", first.GetSection(0).GetSectionTitle());
        assertEquals("Problem", first.GetSection(1).GetSectionTitle());
        AppWidget name = first.GetSection(0).GetWidget(0), gender = first.GetSection(0).GetWidget(1);
        assertEquals(AppWidget.WidgetType.TEXTBOX, name.GetWidgetType());
        // The 'TRUE' strings for required and key become booleans, and maxlength 20 becomes the
        // widget's max.
        assertTrue(name.GetRequired() && name.GetKey());
        assertEquals(20, name.GetMax());
        assertEquals(AppWidget.WidgetType.RADIO, gender.GetWidgetType());
        // Radio options are label/value pairs and select options are text/value pairs. first holds
        // the label or text, and second holds the value.
        assertEquals("Female", gender.Options.get(1).first);
        AppWidget status = def.GetPage(1).GetSection(0).GetWidget(0);
        assertEquals(AppWidget.WidgetType.SELECT, status.GetWidgetType());
        assertEquals("closed", status.Options.get(1).second);
    }

    @Test
    public void onlyEditableSectionsCheckTheirRequiredFields() throws Exception {
        AppDefinition def = parse(TWO_PAGES, 2);
        AppSection student = def.GetPage(0).GetSection(0), problem = def.GetPage(0).GetSection(1);
        EditText nameEdit = new EditText(RuntimeEnvironment.getApplication()), problemEdit = new EditText(RuntimeEnvironment.getApplication());
        nameEdit.setText("R");
        student.GetWidget(0).storeEditText(nameEdit);
        problem.GetWidget(0).storeEditText(problemEdit);
        // Only the ED section is checked on the first run, so Name alone is validated: "R" has 1
        // character against a minlength of 2.
        student.permissions = AppPermission.ED;
        problem.permissions = AppPermission.VD;
        ArrayList<AppWidget> errors = new ArrayList<>();
        def.checkForMandatory(errors, "p1");
        assertEquals(1, errors.size());
        // Error messages start with a newline and mark the label with '*'. The exact text, double
        // space included, is compared.
        assertEquals("\nName*  is less than minimum characters", errors.get(0).errorMsg);
        // Making Problem editable and giving Name 4 characters leaves the empty, required
        // Description as the only error.
        problem.permissions = AppPermission.ED;
        nameEdit.setText("Ravi");
        // checkForMandatory appends to the list it is given, so the list is cleared between runs.
        errors.clear();
        def.checkForMandatory(errors, "p1");
        assertEquals("\nDescription*  is empty", errors.get(0).errorMsg);
        assertEquals(1, errors.size());
    }

    @Test
    public void thePaginatedViewShowsAsManyRowsAsFitOnAPage() {
        // Ten rows of height 120 in a view 500 high fit 4 to a page (4 × 120 = 480), which gives 3
        // pages. With rows of 600, taller than the view, each row gets a page of its own, so there
        // are 10 pages of one row.
        PaginatedView table = new PaginatedView(RuntimeEnvironment.getApplication());
        ArrayList<ViewGroup> rows = new ArrayList<>();
        for (int i = 0; i < 10; i++) rows.add(new LinearLayout(RuntimeEnvironment.getApplication()));
        table.SetChildViewList(rows);
        table.SetChildHeight(120);
        table.setHeight(500);
        // PrePareView runs after both heights are set, and again after the row height changes,
        // because the page split is computed there.
        table.PrePareView();
        assertEquals(3, table.NoOfPages);
        assertEquals(4, table.getChildCount());
        table.SetPage(2);
        assertSame(rows.get(9), table.getChildAt(1));
        table.SetPage(3);
        assertEquals(2, table.getChildCount());
        table.SetChildHeight(600);
        table.PrePareView();
        assertEquals(10, table.NoOfPages);
        assertEquals(1, table.getChildCount());
    }

    @Test
    public void theServiceHelperPostsAndReturnsTheServersAnswer() throws Exception {
        AppTests.backend();
        // The helper takes a form-encoded body, with '@' already escaped as %40, and returns the
        // raw response text, which is parsed here as JSON.
        String answer = new ServiceHelper(RuntimeEnvironment.getApplication())
                .doHttpUrlConnectionAction("email=hyd.rhso%40school.example&password=rhso1234", Url.loginUrl, "POST");
        JSONObject user = new JSONObject(answer);
        assertEquals("true", user.getString("status"));
        assertEquals("TSWREIS_RHSO", user.getString("user_type"));
    }
}
