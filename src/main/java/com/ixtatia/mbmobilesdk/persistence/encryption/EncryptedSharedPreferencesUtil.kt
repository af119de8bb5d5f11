package com.ixtatia.mbmobilesdk.persistence.encryption

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import java.io.File

/**
 * A helper class used to create [EncryptedSharedPreferences] in a safe way, backed by recovery.
 */
internal object EncryptedSharedPreferencesUtil {

    /**
     * Creates [EncryptedSharedPreferences] safe, such that the file is recovered and recreated/removed
     * @throws RuntimeException if recovery failed
     *
     * @param context the application context
     * @param fileName name of the file that shall keep encrypted data
     * @param keyScheme key scheme that should be used by the master key
     * @param prefKeyEncryptionScheme key scheme that should be used to encrypt keys
     * @param prefValueEncryptionScheme key scheme that should be used to encrypt values
     * @param recovery if true recover the file by removing it and recreating it
     *
     * @see EncryptedSharedPreferences.create
     */
    fun createWithRecovery(
        context: Context,
        fileName: String,
        keyScheme: MasterKey.KeyScheme = MasterKey.KeyScheme.AES256_GCM,
        prefKeyEncryptionScheme: EncryptedSharedPreferences.PrefKeyEncryptionScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        prefValueEncryptionScheme: EncryptedSharedPreferences.PrefValueEncryptionScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        recovery: Boolean = true,
        onRecovered: (() -> Unit)? = null,
    ): SharedPreferences {
        MBLoggerKit.d("Get encrypted shared preferences (recovery: $recovery)")

        // Any exception from building the master key or opening the file is treated as corruption.
        return try {
            EncryptedSharedPreferences.create(
                context,
                fileName,
                MasterKey.Builder(context)
                    .setKeyScheme(keyScheme)
                    .build(),
                prefKeyEncryptionScheme,
                prefValueEncryptionScheme,
            )
        } catch (e: Exception) {
            // Tracked on every failed attempt, so a failed retry reports both this event and the
            // failure event.
            MBTrackingService.trackEvent(event = CorruptedDatabaseKeyTrackingEvent.CorruptedSharedPreferencesEvent)

            if (recovery) {
                MBLoggerKit.e("Failed to create an EncryptedSharedPreferences with ${e.localizedMessage}")
                MBLoggerKit.d("Recover encrypted SharedPreferences by deleting $fileName.xml file")

                // Deleting the file discards every stored entry. The recreated preferences start
                // empty.
                File("${context.applicationInfo.dataDir}/shared_prefs/$fileName.xml")
                    .takeIf { it.exists() }
                    ?.delete()

                // Retries exactly once: recovery = false makes a second failure throw instead of
                // recursing again.
                createWithRecovery(
                    context,
                    fileName,
                    keyScheme,
                    prefKeyEncryptionScheme,
                    prefValueEncryptionScheme,
                    recovery = false,
                )
                    .also {
                        // Runs only if the retry returned. onRecovered is not passed to the retry,
                        // so it is invoked once, here.
                        MBTrackingService.trackEvent(event = CorruptedDatabaseKeyTrackingEvent.RecoverySharedPreferencesSuccessEvent)
                        onRecovered?.invoke()
                    }
            } else {
                MBLoggerKit.e("Can't recover EncryptedSharedPreferences because of ${e.localizedMessage}")
                MBTrackingService.trackEvent(event = CorruptedDatabaseKeyTrackingEvent.RecoverySharedPreferencesFailureEvent)

                // Only the message of the original exception is kept in the thrown one.
                throw RuntimeException("Failed to create an EncryptedSharedPreferences: ${e.localizedMessage}")
            }
        }
    }
}
