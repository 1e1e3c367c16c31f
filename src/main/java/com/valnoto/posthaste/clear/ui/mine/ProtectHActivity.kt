/*
 * Builds the "mine" settings screen: it shows the app version and a protection toggle, and wires
 * each row to an analytics event and then to a web page, another activity, an update check or a
 * confirmation dialog. The update check runs as a coroutine that posts a request, parses the JSON
 * config it gets back, and either shows an update dialog or a toast. Account cancellation and
 * agreement revocation both end by posting mGoUnlockTask on mHandler1 with a 3000 ms delay. That
 * task resets the stored protection, permission and agreement state and then closes every
 * activity.
 */
package com.valnoto.posthaste.clear.ui.mine

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.google.gson.Gson
import com.dorvonix.base.utils.XIActivityUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.umeng.analytics.MobclickAgent
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.api.HRetrofitClient
import com.valnoto.posthaste.clear.bean.UpdatehInfoBean
import com.valnoto.posthaste.clear.bean.UpdatehRequest
import com.valnoto.posthaste.clear.ui.base.BasehActivity
import com.valnoto.posthaste.clear.ui.wb.WebHHelper
import com.valnoto.posthaste.clear.util.AppSizeUtils
import com.valnoto.posthaste.clear.util.ChannelUtil
import com.valnoto.posthaste.clear.util.MmkvUtil
import com.valnoto.posthaste.clear.util.RxUtils
import com.valnoto.posthaste.clear.util.StatusBarUtil

import kotlinx.android.synthetic.main.activity_protect_h.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.clean.ui.dialog.popup.CancelAccountDialog
import app.clean.ui.dialog.popup.RevokeDialog
import app.clean.ui.dialog.popup.UpdateDialog
import app.clean.ui.dialog.ext.setOnClick
import org.jetbrains.anko.internals.AnkoInternals
import common.toolkit.base.core.store.ProtectSettings
import com.common.core.sdk.init.AgreementState

class ProtectHActivity : BasehActivity() {

    private val REQUEST_NOTIFA = 1
    private val REQUEST_BACKRUN = 2
    private val REQUEST_CODE_SET_WALLPAPER = 3
    private val RESULT_ACTION_USAGE_ACCESS_SETTINGS: Int = 4
    /**
     * Main-thread handler that onDestroy clears; none of the code shown posts to it.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the most recent update-check job so onDestroy can cancel it. Each new click overwrites
     * it, so only the latest job is tracked.
     */
    private var launch1: Job? = null

    /**
     * Carries the delayed mGoUnlockTask posted by both the cancellation and revocation
     * confirmations.
     */
    var mHandler1 = Handler(Looper.getMainLooper())
    var permissionChecked: Boolean = false   //是否检测过权限
    var notificationEnabled: Boolean = false            //通知栏权限是否授权
    var manufacturer: String? = null

    /**
     * The dialogs are created lazily on the first click and then reused. Their listeners are set
     * again before every show.
     */
    private var unRegistAccountDialog: CancelAccountDialog? = null
    private var unRegistAccountDialogTwo: CancelAccountDialog? = null
    private var versionDialog: UpdateDialog? = null
    private var deleteUserDialog: RevokeDialog? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_protect_h
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initData() {
        iv_pro_back.setOnClickListener {
            finish()
        }

    }


    override fun initView(savedInstanceState: Bundle?) {
        // Stored in manufacturer, but nothing shown reads it.
        manufacturer = DeviceUtils.getManufacturer()
        StatusBarUtil.setPaddingSmart(this, rl_pro_top)
        tv_version.text = "V " + AppUtils.getAppVersionName()

        // The checkbox starts from the stored protect flag. Each click flips the selection and
        // writes the new value straight back, so the view and ProtectSettings stay equal.
        iv_check.isSelected = ProtectSettings.getInstance().isProtectEnabled()
        iv_check.setOnClick {
            iv_check.isSelected = !iv_check.isSelected
            ProtectSettings.getInstance().setProtectEnabled(iv_check.isSelected)
        }


        //检查更新
        RxUtils.doubleClick(rl_update1, object : RxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@ProtectHActivity,"jcgx")
                // The request carries a fixed app source and config key, plus the install channel
                // read through ChannelUtil.
                val request = UpdatehRequest()
                request.setAppSource("hsql")
                request.setChannelName(ChannelUtil.getChannel(this@ProtectHActivity))
                request.setConfigKey("version_message_info")
                // This scope is not bound to the activity lifecycle, which is why the Job is kept
                // for onDestroy to cancel.
                launch1 = CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val response = HRetrofitClient(2).getService().getUpdate(request)
                        val responseBean = response.data
                        // The code continues only when the server returns code 200 and a non-empty
                        // configValue. configValue is a JSON string holding the update details.
                        if (response.code == 200 && responseBean != null && !responseBean.configValue.isNullOrEmpty()) {
                            val updatehInfoBean = Gson().fromJson(responseBean.configValue, UpdatehInfoBean::class.java)
                            if (responseBean.status == 1) {
                                // If versionId is null, no dialog and no toast appear.
                                if (updatehInfoBean?.versionId != null) {
                                    val localVersion = AppUtils.getAppVersionName()
                                    // The dialog appears only when AppSizeUtils.isUpdata(local,
                                    // remote) returns true. Otherwise the user is told they
                                    // already have the latest version.
                                    if (AppSizeUtils.isUpdata(localVersion, updatehInfoBean.versionId!!)) {
                                        // The !! assertions mean a missing body, URL or mustUpdate
                                        // field throws a NullPointerException. The catch below
                                        // turns that into the "latest version" toast.
                                        versionDialog = UpdateDialog(this@ProtectHActivity, updatehInfoBean.versionId!!, updatehInfoBean.versionBody!!, updatehInfoBean.downloadUrl!!, updatehInfoBean.mustUpdate!!)
                                        versionDialog!!.show()
                                    } else {
                                        ToastUtils.showShort("您已是最新版本")
                                    }
                                }
                            } else {
                                ToastUtils.showShort("您已是最新版本")
                            }
                        } else {
                            ToastUtils.showShort("您已是最新版本")
                        }

                    } catch (e: Exception) {
                        // Every failure, including network errors and JSON parse errors, is shown
                        // to the user as "already the latest version".
                        ToastUtils.showShort("您已是最新版本")
                    }
                }
            }
        })
        //用户协议
        RxUtils.doubleClick(rl_invite1, object : RxUtils.OnEvent {
            override fun onEventClick() {
                // Each row first logs its own analytics event key, then opens a web page whose
                // agreement key and title are fixed.
                MobclickAgent.onEvent(this@ProtectHActivity,"xhys")
                WebHHelper.showWeb1(this@ProtectHActivity, "user_agreement", "用户协议")
            }
        })
        //关于我们
        RxUtils.doubleClick(rl_gywm, object : RxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@ProtectHActivity,"gywm")
                AnkoInternals.startActivity(this@ProtectHActivity, AboutHUsActivity::class.java)
            }
        })
        //意见反馈
        RxUtils.doubleClick(rl_yjfk, object : RxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@ProtectHActivity,"yjfk")
                AnkoInternals.startActivity(this@ProtectHActivity, FeedbackHActivity::class.java)
            }
        })

        //隐私协议
        RxUtils.doubleClick(rl_ys, object : RxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@ProtectHActivity,"ysxy")
                WebHHelper.showWeb1(this@ProtectHActivity, "privacy_agreement", "隐私协议")
            }
        })

        //账号注销
        RxUtils.doubleClick(rl_account_unregist, object : RxUtils.OnEvent {
            override fun onEventClick() {
                // This is step one of a two-step cancellation. The type-0 dialog's agree button
                // opens the type-1 dialog in showUnRegistAccoutTwo.
                if (unRegistAccountDialog == null) {
                    unRegistAccountDialog = CancelAccountDialog(this@ProtectHActivity, 0)
                }
                unRegistAccountDialog!!.setOnClickAgreeListener(object : CancelAccountDialog.OnClickAgreeListener {
                    override fun onClickAgree() {
                        showUnRegistAccoutTwo()
                    }
                })
                unRegistAccountDialog!!.show()
            }
        })

        //第三方sdk
        RxUtils.doubleClick(rl_sdk, object : RxUtils.OnEvent {
            override fun onEventClick() {
                WebHHelper.showWeb1(this@ProtectHActivity, "sdk_list_agreement", "第三方SDK列表")
            }
        })
        //个人信息收集清单
        RxUtils.doubleClick(rl_detailed, object : RxUtils.OnEvent {
            override fun onEventClick() {
                WebHHelper.showWeb1(this@ProtectHActivity, "detailed_list_agreement", "收集个人信息明示清单")
            }
        })
        //撤销协议
        RxUtils.doubleClick(rl_delete_user, object : RxUtils.OnEvent {
            override fun onEventClick() {
                // On confirmation, a toast announces that the app will exit, and mGoUnlockTask is
                // posted 3000 ms later.
                if (deleteUserDialog == null) {
                    deleteUserDialog = RevokeDialog(this@ProtectHActivity)
                }
                deleteUserDialog!!.setOnClickListen(object : RevokeDialog.OnClickSureListener {
                    override fun onClickSure() {
                        Toast.makeText(this@ProtectHActivity, "已撤销协议，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                        mHandler1.postDelayed(mGoUnlockTask, 3000)
                    }
                })
                deleteUserDialog!!.show()
            }
        })
    }

    /**
     * Clears mHandler and cancels any running update check.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        launch1?.cancel()
    }

    /**
     * Step two of account cancellation. Agreeing here schedules the same reset-and-exit task as
     * revocation.
     */
    fun showUnRegistAccoutTwo() {
        if (unRegistAccountDialogTwo == null) {
            unRegistAccountDialogTwo = CancelAccountDialog(this, 1)
        }
        unRegistAccountDialogTwo!!.setOnClickAgreeListener(object : CancelAccountDialog.OnClickAgreeListener {
            override fun onClickAgree() {
                Toast.makeText(this@ProtectHActivity, "已注销，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                mHandler1.postDelayed(mGoUnlockTask, 3000)
            }
        })
        unRegistAccountDialogTwo!!.show()
    }


    //重置保护与权限状态后关闭所有页面
    private val mGoUnlockTask = Runnable {
        // Removes every other pending post on mHandler1 first. If both confirmations were queued,
        // the reset then runs only once.
        mHandler1.removeCallbacksAndMessages(null)
        // The stored state is written before the activities are popped, so it is already reset
        // when the app closes.
        ProtectSettings.getInstance().setProtectEnabled(false)
        // The "permission" entry in MMKV is set to 0L.
        MmkvUtil.setLong("permission",0L)
        AgreementState.flag = false
        XIActivityUtil.INSTANCE.popAllActivity()
    }

}
