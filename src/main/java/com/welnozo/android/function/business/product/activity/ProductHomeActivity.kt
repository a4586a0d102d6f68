/*
 * Hosts ProductHomeFrg in a plain container layout with no toolbar. startAct launches the
 * activity, and onCreate fills fl_container with a new fragment.
 */
package com.welnozo.android.function.business.product.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welnozo.android.R
import com.welnozo.android.function.business.main.fragment.ProductHomeFrg
import com.welnozo.android.widget.swipeback.SwipeBackActivity

/**
 * Product home的容器;
 */
class ProductHomeActivity: SwipeBackActivity() {
    override fun getLayoutResID(): Int = R.layout.base_activity_fragment_container

    // -- 调用入口
    companion object {
        fun startAct(context: Context?) {
            val intent = Intent(context, ProductHomeActivity::class.java)
            // With a null context nothing is started.
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -- add fragment
        val frg = ProductHomeFrg.createFrg()
        // replace runs on every onCreate, including recreation, putting a new ProductHomeFrg into
        // fl_container each time.
        with(supportFragmentManager.beginTransaction()) {
            replace(R.id.fl_container, frg)
            commit()
        }
    }
}
