package com.valsafen.mednoteforms.connect;

import java.io.Serializable;

/**
 * Holds one shared String for the whole process. There is one instance per class loader, created
 * on first getInstance() call.
 */
public class SingleTon implements Serializable {
    /**
     * volatile makes a thread that skips the lock in getInstance() see a fully built object, not
     * one still being constructed.
     */
    private static volatile SingleTon sSoleInstance;
    private String data;

    // private constructor.
    private SingleTon() {

        // Prevent a second instance from being created through the reflection api.
        if (sSoleInstance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public static SingleTon getInstance() {
        if (sSoleInstance == null) { //if there is no instance available... create new one
            synchronized (SingleTon.class) {
                // The check is repeated inside the lock because another thread may have built the
                // instance while this one waited.
                if (sSoleInstance == null) sSoleInstance = new SingleTon();
            }
        }

        return sSoleInstance;
    }

    /*  ----------------------------------------------------------------
    *   ----------------------------------------------------------------
    *   Following are the variables used for getters and setters method.
    *   ----------------------------------------------------------------
    *   ----------------------------------------------------------------*/


    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
