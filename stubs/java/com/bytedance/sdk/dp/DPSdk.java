// Stand-in for the ByteDance content SDK's entry point: its factory makes placeholder feed widgets.
package com.bytedance.sdk.dp;

public class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new DPFeedWidget("短视频内容区（内容SDK占位）", params);
        }

        @Override
        public IDPWidget createNews(DPWidgetNewsParams params) {
            return new DPFeedWidget("资讯内容区（内容SDK占位）", params);
        }
    };

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
