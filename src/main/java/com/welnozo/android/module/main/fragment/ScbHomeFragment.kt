/*
 * Inflates a transparent layout and, once the view exists, runs its setup hooks initVar, initView
 * and registerEvent in that order; all three are currently empty and it holds no state.
 */
package com.welnozo.android.module.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welnozo.android.R
import com.welnozo.android.function.business.base.BasePskFragment

import kotlin.jvm.JvmStatic

class ScbHomeFragment : BasePskFragment() {

    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?): View =
            inflater.inflate(R.layout.layout_transparent, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVar()
        initView()
        registerEvent()
    }

    private fun initVar() {

    }

    private fun initView() {

    }

    private fun registerEvent() {

    }

    companion object {
        /**
         * Lets Java call create() as a static factory.
         */
        @JvmStatic
        fun create() = ScbHomeFragment()
    }
}
