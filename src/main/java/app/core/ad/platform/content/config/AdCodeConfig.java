/*
 * Mutable holder of ad code ids with public String fields and no logic; an instance can be kept in
 * AdSettingsHolder.adCodeConfig.
 */
package app.core.ad.platform.content.config;

/** The content widgets' ad code ids; an empty id leaves the widget's own value. */
public class AdCodeConfig {
    /**
     * Every field starts null, so an id that is never assigned reads as null, not as an empty
     * string.
     */
    public String videoCardInnerCodeId;
    public String nativeVideoCardInnerCodeId;
    public String newsListCodeId;
    public String relatedCodeId;
    public String newsFirstCodeId;
    public String newsSecondCodeId;
    public String videoFirstCodeId;
    public String videoSecondCodeId;
    public String newsDrawCodeId;
    public String newsDrawNativeCodeId;
    public String codeId;
    public String nativeCodeId;
    public String videoCardCodeId;
    public String style2GridCodeId;
    public String style2DrawCodeId;
    public String style2NativeDrawCodeId;
    public String gridCodeId;
    public String drawCodeId;
    public String nativeDrawCodeId;
}
