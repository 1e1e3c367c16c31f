/*
 * Exercises AVLConfiguration's handling of its config: the bundled encrypted asset read on
 * construction, a downloaded config file that replaces it only under set conditions, a download
 * that runs only once the interval has passed, and decryption from two threads at once.
 * encrypted() builds config bytes in the format the loader reads. newConfiguration() waits for the
 * constructor's own download to end so that it cannot race what a test does next.
 */
package library

import com.cyroza.modules.lib_ctxmgr.ApplicationContextManager
import com.cyroza.modules.lib_eventtrack.AVLConfiguration
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import support.AppTest
import java.io.ByteArrayInputStream
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AVLConfigurationTest : AppTest() {
    private val server = MockWebServer()

    /** Encrypts a config the way the bundled asset is (AES/CBC/PKCS5, the code's key, zero IV). */
    private fun encrypted(struct: Int, version: Int): ByteArray {
        // The values checked here differ from the asset's: a 2 h download interval, a 3 h cache
        // timeout and one blocked event "a", with the struct and version codes taken from the
        // arguments.
        val json = """{"basic":{"remote_url":"","download_interval_hours":2},
            "version":{"struct_code":$struct,"version_code":$version},
            "strategy":{"cache_timeout_hours":3,"block_events":["a"]}}"""
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec("REPLACE_WITH_KEY".toByteArray(), "AES"), IvParameterSpec(ByteArray(16)))
        return cipher.doFinal(json.toByteArray())
    }

    private fun newConfiguration(): AVLConfiguration {
        val config = AVLConfiguration()
        // the constructor's own download (to the asset's URL) must end before a test drives another
        val deadline = System.currentTimeMillis() + 10_000
        // A null downloader is taken to mean that no download is running; after 10 s the
        // configuration is returned anyway.
        while (config.downloader != null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return config
    }

    @Before
    fun setUp() {
        // Every configuration in these tests is built after the shared context manager holds the
        // Robolectric application.
        ApplicationContextManager.getInstance().context = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun loadsTheBundledAsset() {
        val config = newConfiguration()
        assertEquals(1, config.localStructCode)
        assertEquals(1, config.localVersionCode)
        assertEquals("http://localhost:8080/etconfig.dat", config.localRemoteConfigUrl)
        assertTrue(config.avlUploaderEnabled)
        // The asset sets a 2 h cache timeout, which is 7200 seconds.
        assertEquals(2f * 3600, config.cacheTimeoutSeconds)
    }

    @Test
    fun downloadedConfigWinsOnlyWithStructOneAndANewerVersion() {
        val config = newConfiguration()
        val file = File(config.configFilePath)
        // Three files are refused: version 1, which is the same as the asset's, struct 2 with a
        // newer version, and struct -1.
        for ((struct, version) in listOf(1 to 1, 2 to 5, -1 to 5)) {
            file.writeBytes(encrypted(struct, version))
            assertFalse("struct $struct version $version", config.loadDownloadedConfig())
        }
        file.writeBytes(encrypted(1, 2))
        assertTrue(config.loadDownloadedConfig())
        // The accepted file's 3 h timeout becomes 10800 seconds, and its blocked events and 2 h
        // interval take effect.
        assertEquals(3f * 3600, config.cacheTimeoutSeconds)
        assertEquals(listOf("a"), config.blockEvents)
        assertEquals(2f, config.downloadIntervalHours)
    }

    @Test
    fun downloadsOnlyOnceTheIntervalHasPassed() {
        // The answer is queued before start, so the first request receives version 7.
        server.enqueue(MockResponse().setBody(Buffer().write(encrypted(1, 7))))
        server.start()
        val config = newConfiguration()
        config.remoteConfigUrl = server.url("/etconfig.dat").toString()
        // A download time stamped now keeps the check from starting: there is no downloader and no
        // request.
        config.prefs.putLong("CONFIG_LAST_DOWNLOAD_TIME", System.currentTimeMillis())
        config.checkToDownloadConfig()
        assertNull(config.downloader)
        assertEquals(0, server.requestCount)

        // With the stamp moved 2 h back, the check requests the file from the server.
        config.prefs.putLong("CONFIG_LAST_DOWNLOAD_TIME", System.currentTimeMillis() - 2 * 3600_000L)
        config.checkToDownloadConfig()
        assertEquals("/etconfig.dat", server.takeRequest(10, TimeUnit.SECONDS)?.path)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for version 7 to show up, either as the local code or inside
        // remoteConfig.
        while (config.localVersionCode != 7 && config.remoteConfig?.let { (it["version"] as Map<*, *>)["version_code"] } != 7
            && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(7, (config.remoteConfig!!["version"] as Map<*, *>)["version_code"])
        // The last download time has been stamped again within the past minute.
        assertTrue(System.currentTimeMillis() - config.prefs.getLong("CONFIG_LAST_DOWNLOAD_TIME", 0) < 60_000)
    }

    @Test
    fun readsOnTwoThreadsEachGetTheirOwnConfig() {
        val config = newConfiguration()
        val wrong = ConcurrentLinkedQueue<String>()
        (10..11).map { version ->
            val bytes = encrypted(1, version)
            // One thread for each version, 10 and 11, and each reads its own bytes 200 times; a
            // null read or one that shows the other version is queued.
            Thread {
                repeat(200) {
                    val read = config.readEncryptedConfig(ByteArrayInputStream(bytes))
                    if ((read?.get("version") as? Map<*, *>)?.get("version_code") != version) wrong += "$version: $read"
                }
            }.apply { start() }
        }.forEach { it.join() }
        // Only the first three wrong reads are compared, which keeps a failure message short.
        assertEquals(listOf<String>(), wrong.take(3))
    }
}
