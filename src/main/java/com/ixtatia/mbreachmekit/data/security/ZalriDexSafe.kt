package com.ixtatia.mbreachmekit.data.security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbreachmekit.data.cache.CacheUtils
import com.ixtatia.mbreachmekit.domain.security.Safe
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.GeneralSecurityException

/**
 *
 * Internal use only
 *
 * Implementation of the [Safe] interface for the project.
 *
 * Uses an [MasterKey] to create an [EncryptedFile].
 * Which is used for writing and reading to files to disk, ensuring the data is kept safe.
 *
 */
internal class ZalriDexSafe(private val context: Context) : Safe {
    companion object {
        /**
         * Key length in bits for the AES key generated under the master key alias.
         */
        const val KEY_SIZE = 256
        /**
         * Size in bytes of the chunk buffer used when copying decrypted content.
         */
        const val BYTE_ARRAY_SIZE = 1024
    }

    /**
     * Creates an [EncryptedFile], used to encrypt and decrypt files.
     * @param file File that wants to be saved, read or decrypted.
     * @return the EncryptedFile for reading, writing or decrypting files
     */
    fun createEncryptedFile(file: File): EncryptedFile {
        // Every file shares the one key under the default master key alias. GCM needs no padding,
        // hence ENCRYPTION_PADDING_NONE.
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
            MasterKey.DEFAULT_MASTER_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(KEY_SIZE)
            .build()

        val masterKey = MasterKey.Builder(context)
            .setKeyGenParameterSpec(keyGenParameterSpec)
            .build()

        val encryptedFile = EncryptedFile.Builder(
            context,
            file,
            masterKey,
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        )
            .build()
        return encryptedFile
    }

    /**
     * Provides the decrypted [File], copied into the temp directory.
     *
     * @param file File that wants to be decrypted
     * @return a decrypted copy of the file, or null if it could not be decrypted
     */
    override fun safeOpenFile(file: File): File? {
        val tempDir = CacheUtils.getTempDir(context)
        // The copy keeps only the source file name, so sources with equal names in different
        // folders overwrite the same temp copy.
        val decryptedFile = File(tempDir, file.name)
        decryptedFile.parentFile?.mkdirs()
        try {
            decryptedFile.createNewFile()
            createEncryptedFile(file).openFileInput().use { fileContent ->
                decryptedFile.outputStream().use { outputStream ->
                    val buffer = ByteArray(BYTE_ARRAY_SIZE)
                    // read returns -1 at end of stream, so the loop ends on -1 and also on 0.
                    var byte = fileContent.read(buffer)
                    while (byte > 0) {
                        outputStream.write(buffer, 0, byte)
                        byte = fileContent.read(buffer)
                    }
                }
            }
            return decryptedFile
        } catch (e: FileNotFoundException) {
            MBLoggerKit.e("File not found at ${file.absolutePath}", "ZalriDex", e)
        } catch (e: GeneralSecurityException) {
            MBLoggerKit.e("Failed to decrypt file", "ZalriDex", e)
        } catch (e: IOException) {
            MBLoggerKit.e("IO exception", "ZalriDex", e)
        } catch (e: Exception) {
            MBLoggerKit.e("Unknown exception", "ZalriDex", e)
        }
        // Every failure is logged and reported to the caller only as null.
        return null
    }


    /**
     * Writes and encrypts the ByteArray to the [File].
     *
     * @param file File that wants to be written to
     * @param content The content to write to the file
     */
    override fun safeWriteToFile(file: File, content: ByteArray) {
        try {
            val encryptedFile = createEncryptedFile(file)
            if (file.exists()) file.delete()
            encryptedFile.openFileOutput().use { it.write(content) }
        } catch (e: Exception) {
            MBLoggerKit.e("Error writing to encrypted file", "ZalriDex", e)
            // Failures are logged and swallowed; the caller gets no signal that nothing was
            // written.
        }
    }
}
