/*
 * Decrypts an AES/CBC/PKCS5Padding stream into a file. decryptToFile passes DECRYPT_MODE to
 * processStream, which reads all of the input into memory, runs a single doFinal and only then
 * writes the output file.
 */
package app.prefs.client

import android.util.Log
import app.logging.Logger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesFileCipher {

    const val logTag = "\u8836\u9c45\u9f15"


    fun decryptToFile(key: String, inputStream: InputStream, outputFile: File) {

        processStream(Cipher.DECRYPT_MODE, key, inputStream, outputFile)
    }


    /**
     * The input stream is read to its end but not closed here, so the caller still owns it.
     */
    fun processStream(mode: Int, key: String, input: InputStream, output: File) {
        try {
            // The key's UTF-8 bytes are used directly as the AES key, so they must total 16, 24 or
            // 32 bytes. Any other length makes init throw, and the exception is logged and
            // rethrown.
            val keySpec = SecretKeySpec(key.toByteArray(charset("UTF-8")), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val iv = ByteArray(16)
            cipher.init(mode, keySpec, IvParameterSpec(iv))
            val out = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var count: Int
            while (input.read(buffer).also { count = it } != -1) {
                out.write(buffer, 0, count)
            }
            // The output file is opened only after doFinal succeeds, so a wrong key or bad padding
            // throws before any file is created or overwritten.
            val decrypted: ByteArray = cipher.doFinal(out.toByteArray())
            FileOutputStream(output).use { fos ->
                fos.write(decrypted)
            }
        } catch (e : Exception){
            Logger.error(logTag, Log.getStackTraceString(e))
            throw e

        }


    }


}
