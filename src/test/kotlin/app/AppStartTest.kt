package app

import android.Manifest
import android.widget.LinearLayout
import com.common.core.sdk.init.AgreementState
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.ui.MainActivity
import com.valnoto.posthaste.clear.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import support.AppTest
import support.Host
import support.texts

class AppStartTest : AppTest() {

    @Test
    fun freshInstallShowsTheAgreementDialogOverTheSplash() {
        val host = Host()
        host.start(SplashActivity::class.java)
        host.run(6000)
        assertTrue(host.top is SplashActivity)
        val dialog = host.dialog()!!
        assertTrue(texts(dialog.window!!.decorView).contains("同意"))
    }

    @Test
    fun withTheAgreementStoredTheSplashLeavesForTheHomeTab() {
        AgreementState.setAgreed(true)
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val host = Host()
        host.start(SplashActivity::class.java)
        host.run(6000)
        val main = host.top as MainActivity
        assertEquals(1, host.controllers.size)
        assertTrue(main.findViewById<LinearLayout>(R.id.ll_one).isSelected)
        assertTrue(texts(main.window.decorView).contains("开始扫描"))
    }
}
