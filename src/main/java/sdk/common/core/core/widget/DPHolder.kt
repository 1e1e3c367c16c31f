package sdk.common.core.core.widget

import app.core.ad.platform.content.widget.AdCodeIdSetter
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory

/**
 * Creates the content SDK's feed widgets. The configured ad code ids are put on the params
 * before each widget is created.
 */
object DPHolder {

    private val factory = object : IDPWidgetFactory {
        override fun createDraw(params: DPWidgetDrawParams): IDPWidget? {
            AdCodeIdSetter.applyDrawCodeIds(params)
            return DPSdk.factory().createDraw(params)
        }

        override fun createNews(params: DPWidgetNewsParams): IDPWidget? {
            AdCodeIdSetter.applyNewsCodeIds(params)
            return DPSdk.factory().createNews(params)
        }
    }

    fun getInstance(): DPHolder = this

    fun createIDPWidget(): IDPWidgetFactory = factory

    fun createWidget(params: DPWidgetNewsParams): IDPWidget? = factory.createNews(params)
}
