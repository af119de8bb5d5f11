/*
 * Checks how the garage reaches the digital extras prerequisites. Setup gives the backend one
 * account with one assigned vehicle whose fin and vin are both VIN, logs in, sets up feature
 * common and points its external digital extras navigator at DigitalExtrasNavigatorImpl before
 * initialising digital extras. The test calls the garage navigator from a bare activity and builds
 * DigitalExtrasBridgeActivity from the intent it started. It then reads the vehicle from the
 * arguments of the prerequisite fragment shown in the content container.
 */
package com.ixtatia.mbappfamily.featuremodulebridges

import androidx.appcompat.app.AppCompatActivity
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.featuremodulebridges.digitalextras.DigitalExtrasBridgeActivity
import com.ixtatia.mbappfamily.featuremodulebridges.digitalextras.DigitalExtrasNavigatorImpl
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.PASSWORD
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.USER
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.VIN
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.setUpSdk
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.setUpFeatureCommon
import mercedesbenz.feature.common.unused
import mercedesbenz.feature.digitalextras.MBDigitalExtras
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.ServicePrerequisiteFragment
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.ServicePrerequisiteFragmentArgs
import mercedesbenz.feature.garage.presentation.navigation.GarageNavigatorImpl
import mercedesbenz.feature.profile.fieldpreparation.ProfileItemInputValidatorImpl
import mercedesbenz.feature.profile.fieldpreparation.ProfileItemRendererImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The garage's "fulfil the prerequisites" through the family's digital extras navigator, registered as MBAppFamily registers it. */
@RunWith(RobolectricTestRunner::class)
class DigitalExtrasBridgeTest {

    private val backend = LocalBackend()

    @Before
    fun start() {
        backend.start()
        // addAccount returns the account's id, which is needed to assign the vehicle to that
        // account.
        val ciamId = backend.signIn.addAccount(USER, PASSWORD)
        backend.vehicles.assignVehicle(ciamId, """{"fin":"$VIN","vin":"$VIN"}""")
        setUpSdk(backend)
        runBlocking { MBIngressKit.login(UserCredentials(USER, PASSWORD)) }
        setUpFeatureCommon()
        // The garage navigator hands over through this navigator, so it must be set before the
        // garage call.
        MBFeatureCommon.externalDigitalExtrasNavigator = DigitalExtrasNavigatorImpl
        MBDigitalExtras.init(null, unused(), { _, _ -> unused() }, null, ProfileItemInputValidatorImpl(false), unused(), ProfileItemRendererImpl())
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun `the garage's prerequisites entry opens the bridge with the vehicle's prerequisites`() {
        // A bare activity serves only as the context whose started intent the shadow records.
        val garage = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        GarageNavigatorImpl(context = garage).openFulfillPrerequisites(VehicleInfo(vin = VIN, fin = VIN))

        val bridge = Robolectric.buildActivity(DigitalExtrasBridgeActivity::class.java, shadowOf(garage).nextStartedActivity).setup().get()
        val prerequisites = bridge.supportFragmentManager.findFragmentById(R.id.content_container) as ServicePrerequisiteFragment
        // The fragment's navigation arguments must carry the VIN passed to the garage as the
        // vehicle's finOrVin.
        assertEquals(VIN, ServicePrerequisiteFragmentArgs.fromBundle(prerequisites.requireArguments()).vehicle.finOrVin)
    }
}
