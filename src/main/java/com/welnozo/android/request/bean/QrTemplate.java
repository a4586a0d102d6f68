/*
 * Declares no fields, so a serialized instance holds no data.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class QrTemplate implements Serializable {

}
