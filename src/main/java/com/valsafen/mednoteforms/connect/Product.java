/*
 * Models a three-level tree. A Product owns a list of SubCategory, and each SubCategory owns a
 * list of ItemList leaves that carry only a name. Each constructor keeps the very list object it
 * receives, and each getter hands that same object back. A caller that adds to or clears the list
 * afterwards therefore changes what the tree holds.
 */
package com.valsafen.mednoteforms.connect;

import java.util.ArrayList;

/**
 * Three levels of a screening record: the record (pName), its sections (SubCategory) and each
 * section's lines (ItemList).
 */
public class Product {
    private String pName;
    private ArrayList<SubCategory> mSubCategoryList;

    public Product(String pName, ArrayList<SubCategory> mSubCategoryList) {
        this.pName = pName;
        this.mSubCategoryList = mSubCategoryList;
    }

    public String getpName() {
        return pName;
    }

    public ArrayList<SubCategory> getmSubCategoryList() {
        return mSubCategoryList;
    }

    /**
     * Static nested, so a section can be built without a Product instance and attached later
     * through the list.
     */
    public static class SubCategory {
        private String pSubCatName;
        private ArrayList<ItemList> mItemListArray;

        public SubCategory(String pSubCatName, ArrayList<ItemList> mItemListArray) {
            this.pSubCatName = pSubCatName;
            this.mItemListArray = mItemListArray;
        }

        public String getpSubCatName() {
            return pSubCatName;
        }

        public ArrayList<ItemList> getmItemListArray() {
            return mItemListArray;
        }

        /**
         * Static as well, so leaves are built on their own, e.g. new
         * Product.SubCategory.ItemList(name).
         */
        public static class ItemList {
            private String itemName;

            public ItemList(String itemName) {
                this.itemName = itemName;
            }

            public String getItemName() {
                return itemName;
            }
        }
    }
}
