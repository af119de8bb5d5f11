package com.ixtatia.mycar.data

import com.ixtatia.ris.enterprise.mymap.features.TemporaryAccessRepositoryAbstraction
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.UserRepository
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction
import java.util.Date

/**
 * The signed-in user's temporary access to the selected vehicle: until when it lasts, and the
 * request for permanent access (remembered in [appPreferences] once sent).
 */
class TemporaryAccessRepository(
    val appPreferences: AppPreferences,
    private val myCarProvider: MyCarProviderAbstraction,
) : TemporaryAccessRepositoryAbstraction {
    val accessibleUntilDate: Date?
        get() = myCarProvider.selectedCar?.takeIf { it.temporarilyAccessible }?.accessibleUntil

    @JvmName("temporaryUserActive")
    fun isTemporaryUserActive(): Boolean = myCarProvider.selectedCar?.temporarilyAccessible == true

    override val isTemporaryUserActive: Boolean get() = isTemporaryUserActive()

    /**
     * Asks the backend for permanent access to the selected vehicle; true when the request was
     * sent, which is then remembered with its time.
     */
    suspend fun requestPermanentAccess(): Boolean {
        val finOrVin = myCarProvider.selectedCar?.getFinOrVin() ?: return false
        val sent = UserRepository.requestAccessAsPermanentUser(finOrVin) is MBResult.Success
        if (sent) appPreferences.setPermanentAccessRequestedAt(Date())
        return sent
    }
}
