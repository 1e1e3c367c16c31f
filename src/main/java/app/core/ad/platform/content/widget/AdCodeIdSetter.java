/*
 * Copies ad code ids from the shared static config in AdSettingsHolder.adCodeConfig onto Pangle
 * content widget parameter builders, one static method per widget type. Each method reads the
 * config once and does nothing if it is null. Each id is passed to its own setter only when it is
 * non-empty, so missing ids are never sent. The config must be loaded before a widget's params are
 * built, or no ids are applied.
 */
package app.core.ad.platform.content.widget;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;

import app.core.ad.platform.content.config.AdCodeConfig;
import app.core.ad.platform.content.settings.AdSettingsHolder;

/**
 * Copies the configured ad code ids onto the widget params, skipping empty ones.
 */
public class AdCodeIdSetter {

    /**
     * Applies only the two inner card ids; applyVideoCardCodeIds reads these same two fields and
     * also the outer card id.
     */
    public static void applyVideoSingleCardCodeIds(@NonNull DPWidgetVideoSingleCardParams params) {
        AdCodeConfig config = AdSettingsHolder.adCodeConfig;
        // A null config leaves the params exactly as the caller built them; every method here
        // follows this rule.
        if (config == null) return;
        // TextUtils.isEmpty is true for both null and zero-length strings, so either case skips
        // the setter.
        if (!TextUtils.isEmpty(config.videoCardInnerCodeId))
            params.adVideoCardInnerCodeId(config.videoCardInnerCodeId);
        if (!TextUtils.isEmpty(config.nativeVideoCardInnerCodeId))
            params.nativeAdVideoCardInnerCodeId(config.nativeVideoCardInnerCodeId);
    }

    /**
     * Checks up to eight independent fields; any subset may be set, and each empty one is simply
     * not passed on.
     */
    public static void applyNewsCodeIds(@NonNull DPWidgetNewsParams params) {
        AdCodeConfig config = AdSettingsHolder.adCodeConfig;
        if (config == null) return;
        if (!TextUtils.isEmpty(config.newsListCodeId)) params.adNewsListCodeId(config.newsListCodeId);
        if (!TextUtils.isEmpty(config.relatedCodeId)) params.adRelatedCodeId(config.relatedCodeId);
        if (!TextUtils.isEmpty(config.newsFirstCodeId)) params.adNewsFirstCodeId(config.newsFirstCodeId);
        if (!TextUtils.isEmpty(config.newsSecondCodeId)) params.adNewsSecondCodeId(config.newsSecondCodeId);
        if (!TextUtils.isEmpty(config.videoFirstCodeId)) params.adVideoFirstCodeId(config.videoFirstCodeId);
        if (!TextUtils.isEmpty(config.videoSecondCodeId)) params.adVideoSecondCodeId(config.videoSecondCodeId);
        if (!TextUtils.isEmpty(config.newsDrawCodeId)) params.adNewsDrawCodeId(config.newsDrawCodeId);
        if (!TextUtils.isEmpty(config.newsDrawNativeCodeId))
            params.adNewsDrawNativeCodeId(config.newsDrawNativeCodeId);
    }

    /**
     * Sets the draw widget's regular and native code ids from config.codeId and
     * config.nativeCodeId.
     */
    public static void applyDrawCodeIds(@NonNull DPWidgetDrawParams params) {
        AdCodeConfig config = AdSettingsHolder.adCodeConfig;
        if (config == null) return;
        if (!TextUtils.isEmpty(config.codeId)) params.adCodeId(config.codeId);
        if (!TextUtils.isEmpty(config.nativeCodeId)) params.nativeAdCodeId(config.nativeCodeId);
    }

    /**
     * Covers the outer card id plus the two inner ids shared with the single-card variant.
     */
    public static void applyVideoCardCodeIds(@NonNull DPWidgetVideoCardParams params) {
        AdCodeConfig config = AdSettingsHolder.adCodeConfig;
        if (config == null) return;
        if (!TextUtils.isEmpty(config.videoCardCodeId)) params.adVideoCardCodeId(config.videoCardCodeId);
        if (!TextUtils.isEmpty(config.videoCardInnerCodeId))
            params.adVideoCardInnerCodeId(config.videoCardInnerCodeId);
        if (!TextUtils.isEmpty(config.nativeVideoCardInnerCodeId))
            params.nativeAdVideoCardInnerCodeId(config.nativeVideoCardInnerCodeId);
    }

    /**
     * The card style must already be on the params, because it decides which of the two field sets
     * is read.
     */
    public static void applyGridCodeIds(@NonNull DPWidgetGridParams params) {
        AdCodeConfig config = AdSettingsHolder.adCodeConfig;
        if (config == null) return;
        // Card style 2 has its own set of code ids
        if (params.mCardStyle == 2) {
            if (!TextUtils.isEmpty(config.style2GridCodeId)) params.adGridCodeId(config.style2GridCodeId);
            if (!TextUtils.isEmpty(config.style2DrawCodeId)) params.adDrawCodeId(config.style2DrawCodeId);
            if (!TextUtils.isEmpty(config.style2NativeDrawCodeId)) params.nativeAdDrawCodeId(config.style2NativeDrawCodeId);
        } else {
            // Any style other than 2, for example 0 or 1, falls through to the default grid, draw
            // and native draw ids.
            if (!TextUtils.isEmpty(config.gridCodeId)) params.adGridCodeId(config.gridCodeId);
            if (!TextUtils.isEmpty(config.drawCodeId)) params.adDrawCodeId(config.drawCodeId);
            if (!TextUtils.isEmpty(config.nativeDrawCodeId)) params.nativeAdDrawCodeId(config.nativeDrawCodeId);
        }
    }
}
