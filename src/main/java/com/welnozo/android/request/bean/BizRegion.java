/*
 * Empty Serializable type with no fields or methods of its own.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class BizRegion implements Serializable {

}
