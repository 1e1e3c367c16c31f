/*
 * Loads the event-tracking settings from an encrypted asset bundled with the app and from an
 * encrypted file downloaded at intervals, and exposes the parsed values as public fields. A
 * downloaded file wins only when its version is newer than the asset's. The constructor reads the
 * asset first, then chooses a config, then may start a download; when a download finishes it is
 * copied into place and the choice is made again. Applying a downloaded config sends a broadcast
 * within the app package, and other processes that receive it re-run loadConfig on their main
 * thread. remoteConfig holds the map applied last, and parseRemoteConfig turns it into the
 * endpoint, credential, cache and test fields.
 */
package com.cyroza.modules.lib_eventtrack;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import app.prefs.client.AesFileCipher;
import app.prefs.client.ConfigDownloader;
import app.prefs.client.ConfigReader;
import app.core.common.client.JsonParser;
import app.prefs.client.RemotePreferences;
import app.logging.Logger;

import com.cyroza.modules.lib_ctxmgr.ApplicationContextManager;
import com.google.gson.Gson;
import com.sdk.engine.log.data.LogConfParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class AVLConfiguration {
    public String tag = AVLConfiguration.class.getSimpleName();

    /**
     * Both uploader switches come only from the bundled asset, never from a downloaded config.
     */
    public boolean avlUploaderEnabled;
    public boolean aliyunUploaderEnabled;
    public String endPoint;
    public String project;
    public String logStore;
    public String accessKeyId;
    public String accessKeySecret;
    public int cacheStrategy;
    public float cacheTimeoutSeconds;
    public List<?> blockEvents;
    public List<?> networkTypes;
    public LogConfParams logConfParams;
    public boolean dataComparisonTest;

    public String uploadUrl;
    /**
     * Decrypted asset map; it stays null if the asset could not be read or decrypted, and
     * loadConfig then has no fallback to apply.
     */
    public Map<String, ?> localConfig;
    public String localRemoteConfigUrl;
    public float localDownloadIntervalHours;
    public int localStructCode;
    public int localVersionCode;

    // remote config
    public Map<String, ?> remoteConfig;
    /**
     * Starts empty; loadDownloadedConfig replaces it from the downloaded file, and
     * checkToDownloadConfig falls back to localRemoteConfigUrl while it is still empty.
     */
    public String remoteConfigUrl = "";
    public float downloadIntervalHours = 1.0f;

    public final RemotePreferences prefs = new RemotePreferences("event_track_data");
    /**
     * Non-null only while a download is running; it doubles as the guard that stops a second
     * download from starting.
     */
    public ConfigDownloader downloader;

    public final String configFilePath;
    public final String tmpConfigPath;
    public final File decodedConfigFile;

    public AVLConfiguration() {
        decodedConfigFile = new File(ApplicationContextManager.Companion.getInstance().getContext().getFilesDir() + "/decoded_conf.json");
        Logger.info(tag, "configure init");
        File dir = ApplicationContextManager.Companion.getInstance().getContext().getDir("Config", 0);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File destFile = new File(dir, "event_track_data");
        configFilePath = destFile.getPath();
        tmpConfigPath = configFilePath + "_tmp";

        // Order matters: the asset must load first because loadDownloadedConfig compares against
        // localVersionCode and falls back to the local URL and interval. loadConfig must run
        // before the download check because it sets remoteConfigUrl and downloadIntervalHours.
        loadAssetConfig();
        loadConfig();
        checkToDownloadConfig();
        // Listens for config changes announced by updateConfig, including those from other
        // processes of the same app.
        ApplicationContextManager.Companion.getInstance().getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger.info(tag, "onReceive()");
                if (intent == null) {
                    return;
                }
                int processId = intent.getIntExtra("KEY_PROCESS_ID", -1);
                // The broadcast carries the sender's pid, so a process ignores its own
                // announcement. A missing extra gives -1, which never matches, so the reload still
                // happens.
                if (processId == android.os.Process.myPid()) {
                    return;
                }

                Logger.info(tag, "onReceive(), need reload config");
                // The reload runs on the main thread rather than inside the receiver callback.
                new Handler(Looper.getMainLooper()).post(() ->  {
                    loadConfig();
                });
            }

        }, new IntentFilter("com.cyroza.modules.lib_eventtrack.core.config_changed"));

        // Parses whatever remoteConfig holds now. If neither the downloaded nor the asset config
        // could be applied, it is still null at this point.
        parseRemoteConfig();
    }

    public final void checkToDownloadConfig() {
        // A download is already running; its callback will reload the config when it finishes.
        if (downloader != null) {
            return;
        }

        // 如果没有到下载间隔,不下载
        long last = prefs.getLong("CONFIG_LAST_DOWNLOAD_TIME", 0L);
        // Elapsed milliseconds since the last successful download. With no stored time the default
        // is 0, so the gap is huge and the first check always downloads. With an interval of 1.0
        // hour the limit is 1.0 * 3,600,000 = 3,600,000 ms.
        float duration = (System.currentTimeMillis() - last);
        if (duration < downloadIntervalHours * 60 * 60 * 1000) {
            return;
        }

        try {
            // 如果远程配置为空,则使用本地配置
            if (remoteConfigUrl.isEmpty()) {
                Logger.info(tag, "remote url is empty,use local config's remote url");
                remoteConfigUrl = localRemoteConfigUrl;
            }

            // Downloads into the temp path first, so a failed or partial transfer never overwrites
            // the config file in use.
            downloader = new ConfigDownloader(remoteConfigUrl, new File(tmpConfigPath));
            downloader.setCallback(new ConfigDownloader.Callback() {
                @Override
                public void onFinished(Throwable e) {
                    // Cleared before anything else so a later call can start a new download even
                    // if this one failed.
                    downloader = null;
                    if (e != null) {
                        Logger.info(tag, "checkToDownloadConfig(), onFinished(), e = " + e);
                        return;
                    }

                    // 下载下来的文件, 拷贝到指定目录
                    try {
                        File file = new File(tmpConfigPath);
                        if (!file.exists()) {
                            Logger.info(tag, "download tmp config file not exist");
                            return;
                        }

                        try (FileInputStream fis = new FileInputStream(file);
                             FileOutputStream fos = new FileOutputStream(configFilePath)) {
                            // Copies in 1024-byte chunks. FileOutputStream truncates
                            // configFilePath, so the previous downloaded config is replaced
                            // completely.
                            byte[] buf = new byte[1024];
                            int count = fis.read(buf);
                            while (count != -1) {
                                fos.write(buf, 0, count);
                                count = fis.read(buf);
                            }
                        }

                        // 更新下载时间
                        prefs.putLong("CONFIG_LAST_DOWNLOAD_TIME", System.currentTimeMillis());

                        // reload
                        loadConfig();
                    }
                    catch (Throwable e1) {
                        Logger.info(tag, "checkToDownloadConfig(), copy, e = " + e1);
                    }
                }
            });
            downloader.start();

        }
        catch (Throwable e) {
            Logger.info(tag, "checkToDownloadConfig error, e: " + e);
        }
    }

    /**
     * Returns true only when the downloaded file decrypts, has non-negative struct and version
     * codes, has struct code 1, and has a version code greater than the asset's. For example, with
     * local version 5, a download with version 6 is applied and one with version 5 is refused. On
     * a refusal, remoteConfigUrl and downloadIntervalHours have already been updated from the
     * file.
     */
    public final boolean loadDownloadedConfig() {
        // 如果下载的配置文件不存在, 返回false
        File configFile = new File(configFilePath);
        if (!configFile.exists()) {
            return false;
        }

        // 如果读取不到配置文件,返回false
        try (FileInputStream in = new FileInputStream(configFilePath)) {
            Map<String, Object> config = readEncryptedConfig(in);
            if (config != null) {
                String remoteRemoteConfigUrl = ConfigReader.INSTANCE.getString(config,"", "basic", "remote_url");
                float remoteDownloadIntervalHours = ConfigReader.INSTANCE.getFloat(config, 1.0f, "basic", "download_interval_hours");

                Logger.info(tag, "local config, remoteRemoteConfigUrl = " + remoteConfigUrl + ", remoteDownloadIntervalHours = " + remoteDownloadIntervalHours);

                // 如果远程配置为空,则使用本地配置
                if (remoteRemoteConfigUrl == null || remoteRemoteConfigUrl.equals("")) {
                    remoteRemoteConfigUrl = localRemoteConfigUrl;
                }

                remoteConfigUrl = remoteRemoteConfigUrl;
                // A zero or negative interval in the download falls back to the asset's interval,
                // e.g. 0 becomes 1.0 if the asset says 1.0.
                downloadIntervalHours = remoteDownloadIntervalHours > 0 ? remoteDownloadIntervalHours : localDownloadIntervalHours;
                int structCode = ConfigReader.INSTANCE.getInt(config,-1, "version", "struct_code");
                int versionCode = ConfigReader.INSTANCE.getInt(config, -1, "version", "version_code");

                Logger.info(tag, "loadConfig(), download config, structCode = " + structCode + ", versionCode = " + versionCode);

                if (structCode < 0 || versionCode < 0) {
                    Logger.info(tag, "download ad config error");
                    return false;
                }

                if (structCode != 1 || versionCode <= localVersionCode) {
                    return false;
                }

                // 使用下载的配置
                Logger.info(tag, "loadConfig(), use download config");
                // Passes true so other processes are told to reload.
                updateConfig(config, true);
                return true;
            }
        } catch (IOException e) {
            // A failure to open the file escapes unchecked instead of returning false.
            throw sneakyThrow(e);
        }

        return false;
    }

    public final void loadConfig() {
        Logger.info(tag, "loadConfig");
        // The downloaded config takes precedence. The asset map is applied without a broadcast
        // only when the download is absent or refused.
        if (loadDownloadedConfig()) {
            return;
        }

        // 如果当前还是没有配置,从预置的加载配置
        if (localConfig != null) {
            Logger.info(tag, "loadConfig, use cur config");
            updateConfig(localConfig, false);
        }
    }

    public final void loadAssetConfig() {
        try (InputStream in = ApplicationContextManager.Companion.getInstance().getContext().getAssets().open("etconfig.dat")) {
            Map<String, Object> localConfigTmp = readEncryptedConfig(in);
            // On a failed decrypt, localConfig keeps its previous value, and the reads below fall
            // back to their defaults.
            if (localConfigTmp != null) {
                localConfig = localConfigTmp;
            }

            // log config
            LogConfParams logConfParams = new LogConfParams();
            logConfParams.setLogDebug(false);

            // Uses the built-in upload URL when the asset gives no "log" / "sdk.logUrl" value.
            logConfParams.setLogUrl(ConfigReader.INSTANCE.getString(localConfig, "https://log.vendor.example/logupload", "log", "sdk.logUrl"));
            this.logConfParams = logConfParams;

            Logger.info("SdkLog", new Gson().toJson(logConfParams));

            // uploader config
            avlUploaderEnabled = ConfigReader.INSTANCE.getBoolean(localConfig, false, "uploader", "avl_uploader");
            aliyunUploaderEnabled = ConfigReader.INSTANCE.getBoolean(localConfig, false, "uploader", "aliyun_uploader");

            // basic
            String remoteUrl = ConfigReader.INSTANCE.getString(localConfig, "" , "basic", "remote_url");
            localRemoteConfigUrl = remoteUrl != null ? remoteUrl : "";
            localDownloadIntervalHours = ConfigReader.INSTANCE.getFloat(localConfig, 1.0f, "basic", "download_interval_hours");

            Logger.info(tag, "local config, localRemoteConfigUrl = " + localRemoteConfigUrl + ", downloadIntervalHours = " + localDownloadIntervalHours);

            // A missing struct or version code reads as -1. Any downloaded file with a valid,
            // non-negative version is then treated as newer.
            localStructCode = ConfigReader.INSTANCE.getInt(localConfig, -1, "version", "struct_code");
            localVersionCode = ConfigReader.INSTANCE.getInt(localConfig, -1,"version", "version_code");

            Logger.info(tag, "loadConfig(), local structCode = " + localStructCode + ", local versionCode = " + localVersionCode);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public final void parseRemoteConfig() {
        String endPointValue = ConfigReader.INSTANCE.getString(remoteConfig, "", "aliyun_config", "end_point");
        endPoint = endPointValue != null ? endPointValue : "";
        String projectValue = ConfigReader.INSTANCE.getString(remoteConfig, "", "aliyun_config", "project");
        project = projectValue != null ? projectValue : "";
        String logStoreValue = ConfigReader.INSTANCE.getString(remoteConfig, "", "aliyun_config", "log_store");
        logStore = logStoreValue != null ? logStoreValue : "";
        String accessKeyIdValue = ConfigReader.INSTANCE.getString(remoteConfig, "", "aliyun_config", "access_key_id");
        accessKeyId = accessKeyIdValue != null ? accessKeyIdValue : "";
        String accessKeySecretValue = ConfigReader.INSTANCE.getString(remoteConfig, "", "aliyun_config", "access_key_secret");
        accessKeySecret = accessKeySecretValue != null ? accessKeySecretValue : "";

        cacheStrategy = ConfigReader.INSTANCE.getInt(remoteConfig, 0, "strategy", "event_cache");
        // The setting is given in hours and stored in seconds, e.g. 0.5 hours × 3600 = 1800
        // seconds.
        cacheTimeoutSeconds = ConfigReader.INSTANCE.getFloat(remoteConfig, 0.0f, "strategy", "cache_timeout_hours") * 60 * 60;
        // A missing list is stored as null, so callers must handle null lists here and in
        // networkTypes.
        blockEvents = ConfigReader.INSTANCE.getList(remoteConfig, null, "strategy", "block_events");
        networkTypes = ConfigReader.INSTANCE.getList(remoteConfig, null, "strategy", "network_type");

        dataComparisonTest = ConfigReader.INSTANCE.getBoolean(remoteConfig, false, "test", "data_comparison_test");
        Logger.info(tag, "mDataComparisonTest: " + dataComparisonTest);
    }

    public final void updateConfig(Map<String, ?> config, boolean broadcast) {
        Logger.info(tag, "updateAdConfig()");
        // Replaced before parsing, so every field that parseRemoteConfig sets reflects this map.
        remoteConfig = config;

        parseRemoteConfig();

        if (broadcast) {
            Intent intent = new Intent("com.cyroza.modules.lib_eventtrack.core.config_changed");
            intent.putExtra("KEY_PROCESS_ID", android.os.Process.myPid());
            // Restricting the broadcast to this app's package keeps other apps from receiving it.
            intent.setPackage(ApplicationContextManager.Companion.getInstance().getContext().getPackageName());
            ApplicationContextManager.Companion.getInstance().getContext().sendBroadcast(intent);
        }
    }

    /**
     * Returns the parsed map, or null on any failure, including a decrypt, I/O or JSON error.
     * Callers treat null as "no usable config".
     */
    public final Map<String, Object> readEncryptedConfig(InputStream el) {
        try {
            Logger.info(tag, "release use encrypt file");

            // Each call decrypts into its own file beside decodedConfigFile, deleted once parsed, so
            // reads on other threads or in other processes cannot overwrite it.
            File decoded = File.createTempFile(decodedConfigFile.getName(), null, decodedConfigFile.getParentFile());
            try {
                AesFileCipher.INSTANCE.decryptToFile("REPLACE_WITH_KEY", el, decoded);
                // 读取解密后的配置
                try (FileInputStream fis = new FileInputStream(decoded)) {
                    return JsonParser.INSTANCE.parse(fis);
                }
            } finally {
                // Deleted in finally so the decrypted plain text is removed even when parsing
                // fails.
                decoded.delete();
            }
        } catch (Throwable e) {
            Logger.info(tag, "load config err:" + e.getMessage());
            return null;
        }
    }

    public final void setUploadUrl(String uploadUrl) {
        // Stored as given. Nothing shown here reads it.
        this.uploadUrl = uploadUrl;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, so the compiler accepts the checked
        // exception. The declared return type lets callers write "throw sneakyThrow(e)" so the
        // flow analysis sees the branch end.
        throw (T) thrown;
    }
}
