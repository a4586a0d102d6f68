/*
 * Common response shape with public code and msg fields. Subclasses override getData with a typed
 * payload, and the base version returns an empty String.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class BaseResutInfo implements Serializable {
    public String code;
    public String msg;

    public Object getData(){
        return "";
    }
}
