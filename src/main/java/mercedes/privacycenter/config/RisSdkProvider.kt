package mercedes.privacycenter.config

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import mercedes.privacycenter.entities.config.UserData
import mercedes.privacycenter.entities.config.VehicleData

/** What the hosting app hands in: the user's token and data, its logger, tracking and screens. */
interface RisSdkProvider {
    suspend fun getAccessToken(): String?
    fun getLogger(): PrivacyCenterLogger
    suspend fun getUserData(): UserData?
    suspend fun getVehicleData(): List<VehicleData>
    fun startGarageActivity(context: Context)
    fun getProfileFragmentInstance(): Fragment
    fun getTrackingService(): PrivacyCenterTrackingService
    fun startLegalActivity(context: Context)
}

val RisSdkProvider.logger: PrivacyCenterLogger get() = getLogger()

val RisSdkProvider.trackingService: PrivacyCenterTrackingService get() = getTrackingService()

/** Logger of the hosting app; by default it writes to the Android log. */
interface PrivacyCenterLogger {
    fun d(message: String, tag: String? = null, throwable: Throwable? = null) {
        Log.d(tag ?: TAG, message, throwable)
    }

    fun i(message: String, tag: String? = null, throwable: Throwable? = null) {
        Log.i(tag ?: TAG, message, throwable)
    }

    fun w(message: String, tag: String? = null, throwable: Throwable? = null) {
        Log.w(tag ?: TAG, message, throwable)
    }

    fun e(message: String, tag: String? = null, throwable: Throwable? = null) {
        Log.e(tag ?: TAG, message, throwable)
    }

    /** Messages that are logged in every build. */
    fun p(message: String, tag: String? = null, throwable: Throwable? = null) {
        Log.i(tag ?: TAG, message, throwable)
    }

    private companion object {
        const val TAG = "PrivacyCenter"
    }
}

/** Tracking of the hosting app; by default nothing is tracked. */
interface PrivacyCenterTrackingService {
    fun trackEvent(parameters: Map<String, String>, event: String) {}
}
