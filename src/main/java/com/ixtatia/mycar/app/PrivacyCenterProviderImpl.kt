/*
 * Supplies the privacy center with what it needs from the app: the access token, user data and
 * vehicles from the SDK kits, the screens to open, and empty logger and tracking objects. The data
 * methods map a result that is not a success to null or an empty list, so callers must handle
 * missing data.
 */
package com.ixtatia.mycar.app

import android.content.Context

import androidx.fragment.app.Fragment

import com.ixtatia.mbappfamily.profile.ProfileFragment
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Vehicles
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.MyStarCarKitManager

import kotlinx.coroutines.flow.firstOrNull

import mercedes.privacycenter.config.ApiStage
import mercedes.privacycenter.config.PrivacyCenterLogger
import mercedes.privacycenter.config.PrivacyCenterTrackingService
import mercedes.privacycenter.config.RisSdkProvider
import mercedes.privacycenter.entities.config.UserData
import mercedes.privacycenter.entities.config.VehicleData

import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.garage.presentation.ui.GarageActivity
import mercedesbenz.feature.legal.legal.MBLegalActivity

class PrivacyCenterProviderImpl(
    private val myStarCarKitManager: MyStarCarKitManager
) : RisSdkProvider {

    override suspend fun getAccessToken(): String? {
        val authorizedToken = MBIngressKit.getAuthorizedTokenAwait()
        // getOrNull turns a failed token result into null, so no access token is returned.
        return authorizedToken.getOrNull()?.accessToken
    }

    override fun getLogger(): PrivacyCenterLogger {
        // This anonymous object overrides nothing, so the interface's default members apply.
        return object : PrivacyCenterLogger {}
    }

    override suspend fun getUserData(): UserData? {
        val userDataRepository = MBIngressKit.userDataRepository()
        val userDetailsFetchResult = userDataRepository.fetchUserAwait()
        // Only the country code, language code and ciam id are copied, and a failed fetch gives
        // null.
        return userDetailsFetchResult.getOrNull()?.let {
            UserData(
                countryCode = it.countryCode,
                languageCode = it.languageCode,
                ciamId = it.ciamId
            )
        }
    }

    override suspend fun getVehicleData(): List<VehicleData> {
        val vehicleFlow = myStarCarKitManager.getVehicleInfoInteractor().getVehicles()
        // Only the first emission is read. If it is any DataResult other than Success, or if the
        // flow ends empty, the result is an empty list.
        return (vehicleFlow.firstOrNull() as? DataResult.Success<Vehicles, *>)
            ?.data
            ?.vehicles
            ?.map {
                VehicleData(
                    it.finOrVin,
                    it.model
                )
            }
            ?: emptyList()
    }

    override fun startGarageActivity(context: Context) {
        context.startActivity(GarageActivity.getStartIntent(context))
    }

    override fun getProfileFragmentInstance(): Fragment {
        return ProfileFragment.newInstance()
    }
    override fun getTrackingService(): PrivacyCenterTrackingService {
        return object : PrivacyCenterTrackingService {}
    }

    override fun startLegalActivity(context: Context) {
        MBLegalActivity.start(context)
    }

    companion object {
        /**
         * LOCAL and NON_PROD both map to INT. The when is exhaustive over Stage, so adding a Stage
         * constant breaks compilation here until it is mapped.
         */
        fun Stage.mapToPrivacyCenterStage(): ApiStage {
            return when (this) {
                Stage.LOCAL, Stage.NON_PROD -> ApiStage.INT
                Stage.PROD -> ApiStage.PROD
            }
        }
    }
}
