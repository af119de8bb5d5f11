package mercedesbenz.feature.digitalextras

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceRight
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus
import mercedesbenz.feature.common.redirects.ChargingContractRedirectUriParser
import mercedesbenz.feature.common.redirects.VodafoneContractRedirectUriParser
import mercedesbenz.feature.common.redirects.model.DeepLinkParsingResult
import mercedesbenz.feature.digitalextras.serviceactivation.items.BaseServiceItem
import mercedesbenz.feature.digitalextras.serviceactivation.overview.item.ServiceItem
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.deeplink.DeepLinkParsingInteractorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rules of digital extras that are in the build: the wizard's sign-up redirects and a service row's switch. */
@RunWith(RobolectricTestRunner::class)
class DigitalExtrasTest {

    @Test
    fun `the wizard tells a charging or Vodafone sign-up redirect from any other link`() {
        val app = RuntimeEnvironment.getApplication()
        // as the wizard's view model factory builds it
        val charging = ChargingContractRedirectUriParser(app, "/wizard/charging-contract")
        val vodafone = VodafoneContractRedirectUriParser(app, "/wizard/vodafone")
        val interactor = DeepLinkParsingInteractorImpl(charging, vodafone)

        assertEquals(DeepLinkParsingResult.CHARGING_SUCCESS, interactor.parseDeeplink(charging.getRedirectUri() + "?state=done"))
        assertEquals(DeepLinkParsingResult.VODAFONE_SUCCESS, interactor.parseDeeplink(vodafone.getRedirectUri()))
        assertEquals(DeepLinkParsingResult.UNKNOWN, interactor.parseDeeplink("https://example.org/wizard/charging-contract"))
    }

    @Test
    fun `a service row reports a switched service once and not while a change is sent`() {
        val toggled = mutableListOf<Pair<Int, Boolean>>()
        val events = object : BaseServiceItem.Events {
            override fun onServiceToggled(service: Service, isChecked: Boolean) { toggled += service.id to isChecked }
            override fun onServiceSelected(service: Service) = Unit
            override fun onPurchaseService(service: Service) = Unit
        }
        val service = Service(id = 7, activationStatus = ServiceStatus.INACTIVE, rights = listOf(ServiceRight.ACTIVATE))
        val item = ServiceItem(service, 0, hint = null, isLast = false, isSelectable = true, events = events)

        assertFalse(item.checked.get())
        item.onSelectionToggled(false) // the switch echoing its own state
        item.onSelectionToggled(true)
        item.onSelectionToggled(true) // and again, once the switch shows it
        assertEquals(listOf(7 to true), toggled)
        assertTrue(item.checked.get())

        item.setProgress(true)
        item.onSelectionToggled(false)
        assertEquals(1, toggled.size)

        // a failed activation flips the switch back
        item.toggle()
        assertFalse(item.checked.get())
    }
}
