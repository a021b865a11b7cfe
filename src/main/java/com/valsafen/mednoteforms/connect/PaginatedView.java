/*
 * Shows a list of row views one page at a time in a TableLayout. After the child list, child
 * height and height are set, PrePareView derives the rows per page and the page count and shows
 * currentPage; SetPage swaps pages after that.
 */
package com.valsafen.mednoteforms.connect;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TableLayout;

import java.util.ArrayList;

public class PaginatedView extends TableLayout {

    public ArrayList<ViewGroup> ChildrenViewList;
    public int CHILD_HEIGHT = 0;
    public int currentPage = 0;
    public int HEIGHT = 0;
    public float NoOfElementinEachPages = 0;
    public int NoOfPages = 0;

    public PaginatedView(Context context) {
        super(context);
    }


    /**
     * Pages are zero-based. When all children fit on one page, the shared list itself is returned
     * for any page.
     */
    ArrayList<ViewGroup> GetPageElements(int page) {
        ArrayList<ViewGroup> Elementsinpage = new ArrayList<>();
        int FirstElement = page * (int) NoOfElementinEachPages;
        if (ChildrenViewList.size() <= NoOfElementinEachPages) {
            return ChildrenViewList;
        }
        for (int i = FirstElement; i < FirstElement + NoOfElementinEachPages && i < ChildrenViewList.size(); i++) {
            Elementsinpage.add(ChildrenViewList.get(i));
        }
        return Elementsinpage;
    }

    public void PrePareView() {
        this.setHeight(HEIGHT);
        // HEIGHT 500 and CHILD_HEIGHT 120 give 4 rows per page (never fewer than 1), so 10
        // children make ceil(10 / 4.0) = 3 pages. CHILD_HEIGHT must be non-zero.
        NoOfElementinEachPages = Math.max(1, this.HEIGHT / CHILD_HEIGHT);
        NoOfPages = (int) Math.ceil(ChildrenViewList.size() / NoOfElementinEachPages);
        if (NoOfPages < 1)
            NoOfPages = 1;
        this.SetPage(this.currentPage);
    }

    public void SetChildHeight(int HEIGHT) {
        this.CHILD_HEIGHT = HEIGHT;

    }

    public void SetChildViewList(ArrayList<ViewGroup> ChildList) {
        this.ChildrenViewList = ChildList;

    }

    public void setHeight(int h) {
        this.HEIGHT = h;

    }

    public void SetPage(int page) {
        // Pages past the last one are ignored, leaving the current rows shown.
        if (page + 1 > NoOfPages) {
            Log.v("TAAAAAA", "exceeeeeedsssss Page Leiemti");
            return;
        }
        Log.v("SetPage", "SSSSSSSSSSSSSSSSSSSSSSS");
        this.removeAllViews();
        for (int i = 0; i <= GetPageElements(page).size() - 1; i++) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, this.CHILD_HEIGHT);
            this.addView(GetPageElements(page).get(i), params);
        }
    }

}
