package mercedesbenz.feature.garage

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import mercedesbenz.feature.common.utils.provider.LocationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device position that the dealer locator's near-me search and the merchant search start from. */
@RunWith(RobolectricTestRunner::class)
class DealerLocationTest {

    private val locationManager =
        RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Test
    fun theCurrentPositionComesFromTheEnabledProviderAndADisabledOneReportsNone() {
        val provider = LocationProvider(locationManager)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 48.74
            longitude = 9.30
        })
        val found = mutableListOf<Location>()
        var unavailable = 0

        assertTrue(provider.isLocationProviderEnabled())
        provider.getCurrentLocation({ found += it }, { unavailable++ })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(48.74 to 9.30, found.single().latitude to found.single().longitude)

        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        assertFalse(provider.isLocationProviderEnabled())
        provider.getCurrentLocation({ found += it }, { unavailable++ })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, found.size)
        assertEquals(1, unavailable)
    }
}
