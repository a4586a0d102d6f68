package com.welnozo.android.module.web

import android.support.v7.app.AppCompatActivity

/*
* 全屏web
* */
class FullWebActivity : AppCompatActivity() {
}
