// Stand-in for the ByteDance content SDK's widget factory.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);

    IDPWidget createNews(DPWidgetNewsParams params);
}
