package com.valnoto.posthaste.clear.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: onCreate sets the layout, then runs initView, then initData (the
 * screens' "run less than 5 min ago" checks depend on that order). Activity tracking is done by XBaseApp.
 */
abstract class BasehActivity : AppCompatActivity() {

    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        initView(savedInstanceState)
        initData()
    }
}
