/*
 * Serializable holder for a single attachment string, given at construction and readable or
 * replaceable through its getter and setter.
 */
package com.valsafen.mednoteforms.Pojos;

public class AttachItemsPojo implements java.io.Serializable {
    String AttachedImg;

    public AttachItemsPojo(String AttachedImg){
        this.AttachedImg=AttachedImg;
    }

    public String getAttachedImg() {
        return AttachedImg;
    }

    public void setAttachedImg(String attachedImg) {
        AttachedImg = attachedImg;
    }
}
