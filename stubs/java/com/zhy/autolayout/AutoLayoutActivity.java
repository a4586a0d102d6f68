/* Stand-in for AutoLayout's com.zhy.autolayout.AutoLayoutActivity (AutoLayout is not served by any
 * registry): the base activity of the app's screens. The library scaled px sizes of layouts from a
 * design size to the screen; no scaling is done here (layout sizes are used as written), so this is a
 * plain AppCompatActivity. */
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
