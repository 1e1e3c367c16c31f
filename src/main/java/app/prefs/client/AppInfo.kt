/*
 * Reports facts about the running app and device through the context held by
 * ApplicationContextManager: package name, version name, label, an MD5 of the installed APK and a
 * per-slot device ID. Most members catch failures and return an empty string instead of throwing,
 * so callers should read "" as unknown.
 */
package app.prefs.client

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import app.prefs.core.client.pkg.PackageHelper
import com.cyroza.modules.lib_ctxmgr.ApplicationContextManager
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

object AppInfo {


    @SuppressLint("HardwareIds")
    fun getPackageName2(): String {
        // Only NameNotFoundException from PackageHelper.query becomes ""; any other exception
        // propagates to the caller.
        return try {
            PackageHelper.query()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }

    }

    /**
     * 计算 APK 文件的 MD5 值
     */
    val apkMd5: String
        get() {
            // BigInteger turns the 16-byte digest into lowercase hex but drops leading zeros, and
            // padStart restores them. For example, a digest starting with 0x0f gives 31 hex
            // digits, which padding brings back to 32.
            try {
                val fileName =
                    ApplicationContextManager.getInstance().context.packageResourcePath
                val file = File(fileName)
                // A missing path or a path that is not a regular file yields "" rather than a
                // hash.
                if (!file.isFile) {
                    return ""
                }
                val digestInt = ByteArray(1024)
                val md: MessageDigest
                try {
                    md = MessageDigest.getInstance("MD5")
                    file.inputStream().use { inreader ->
                        var readCount = 0 // 每次读取字节数
                        // Only the first readCount bytes are hashed, because the last read may
                        // fill the buffer only partly.
                        while (inreader.read(digestInt, 0, 1024).also { readCount = it } != -1) {
                            md.update(digestInt, 0, readCount)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return ""
                }
                //获取md5结果
                return BigInteger(1, md.digest()).toString(16).padStart(32, '0')
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                return ""
            }
        }

    fun queryPackageName(): String {
        return try {
            val pm = ApplicationContextManager.getInstance().context.packageManager;
            // Looks up this app's own PackageInfo and returns its packageName.
            val info = pm.getPackageInfo(ApplicationContextManager.getInstance().context.packageName, 0);
            info.packageName;
        } catch (e : Exception){
            e.printStackTrace()
            ""
        }

    }






    //获取应用的名称
    fun getAppLabel() :String{
        try {

            val pm = ApplicationContextManager.getInstance().context.packageManager;
            val info = pm.getPackageInfo(ApplicationContextManager.getInstance().context.packageName, 0);
            return info.applicationInfo.loadLabel(pm).toString()
        } catch (e : Exception){
            e.printStackTrace()
            return ""
        }

    }


    //该方法需要READ_PHONE_STATE权限
    @SuppressLint("MissingPermission")
    fun getDeviceIdBySlot(slotId:Int):String{
        var imei = ""
        try {
            val tm = ApplicationContextManager.getInstance().context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // getDeviceId(int) is found by reflection. If it is absent, if the call throws (for
            // example on denied permission), or if it returns null so the String cast fails, the
            // exception is swallowed and "" is returned.
            val getImei =  tm::class.java.getMethod("getDeviceId", Int::class.java)
            imei = getImei.invoke(tm, slotId) as String
        }catch (ignored: Exception){

        }
        return imei
    }



    fun getVersionName(): String {
        return try {
            val pm = ApplicationContextManager.getInstance().context.packageManager;
            val info = pm.getPackageInfo(ApplicationContextManager.getInstance().context.packageName, 0);
            // Uses the same own-package lookup as queryPackageName, and any exception yields "".
            info.versionName;
        } catch (e : Exception){
            e.printStackTrace()
            ""
        }

    }



}
