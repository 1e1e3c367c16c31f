/*
 * Tip dialog whose content depends on the integer type passed in. Types 1, 2 and 3 each load a
 * different icon with Glide, set a title and message, and make the icon open a matching activity
 * before dismissing. Any other type only wires the close button and leaves the layout's own
 * content. The close icon always dismisses. The Intent used for a tap is kept in the intent field.
 */
package app.clean.ui.dialog.popup

import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.ui.home.BatteryHOptActivity
import com.valnoto.posthaste.clear.ui.home.PhoneHSpeedActivity
import com.valnoto.posthaste.clear.ui.home.WeHChatAnimActivity

class TipDialog(context: Context, type: Int) : BaseDialog(context) {

    /**
     * Starts at -1, but the init block overwrites it with the constructor argument. The private
     * setter keeps it fixed afterwards.
     */
    var type: Int? = -1
        private set

    /**
     * Set from the non-null constructor argument and never reassigned, since the setter is
     * private, so the !! uses below cannot throw.
     */
    var mContext: Context? = context
        private set

    init {
        this.type = type
    }

    override fun getLayoutId() = R.layout.dialog_tip

    override fun bindViews() {

        findViewById<ImageView>(R.id.iv_push_cancle).setOnClickListener {
            dismiss()
        }

        // Example: type 2 shows the battery icon and text and opens BatteryHOptActivity on tap.
        when (type) {
            1 -> {
                Glide.with(mContext!!).load(R.mipmap.tip_icon_speed)
                    .into(findViewById<ImageView>(R.id.tv_submit_te))

                findViewById<TextView>(R.id.tv_title).text = "手机加速"
                findViewById<TextView>(R.id.tv_content).text = "内存空间严重不足"


                // Despite its name, tv_submit_te is an ImageView; it shows the icon and also
                // serves as the action button.
                findViewById<ImageView>(R.id.tv_submit_te).setOnClickListener {
                    intent = Intent(mContext, PhoneHSpeedActivity::class.java)
                    mContext!!.startActivity(intent)
                    dismiss()
                }

            }
            2 -> {

                Glide.with(mContext!!).load(R.mipmap.tip_icon_battery)
                    .into(findViewById<ImageView>(R.id.tv_submit_te))

                findViewById<TextView>(R.id.tv_title).text = "超强省电"
                findViewById<TextView>(R.id.tv_content).text = "电量消耗过快"


                findViewById<ImageView>(R.id.tv_submit_te).setOnClickListener {
                    intent = Intent(mContext, BatteryHOptActivity::class.java)
                    mContext!!.startActivity(intent)
                    dismiss()
                }

            }

            3 -> {

                Glide.with(mContext!!).load(R.mipmap.tip_icon_wechat)
                    .into(findViewById<ImageView>(R.id.tv_submit_te))

                findViewById<TextView>(R.id.tv_title).text = "微信专清"
                findViewById<TextView>(R.id.tv_content).text = "手机垃圾太多"

                findViewById<ImageView>(R.id.tv_submit_te).setOnClickListener {
                    intent = Intent(mContext, WeHChatAnimActivity::class.java)
                    mContext!!.startActivity(intent)
                    dismiss()
                }

            }
        }

    }

    override fun getWidthRatio() = 0.80f

    override fun getEnterAnimator(): AnimatorSet? = null

    override fun getExitAnimator(): AnimatorSet? = null

    /**
     * Stays null until one of the three action icons is tapped.
     */
    var intent: Intent? = null
}
