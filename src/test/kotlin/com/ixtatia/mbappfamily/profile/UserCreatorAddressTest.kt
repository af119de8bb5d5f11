package com.ixtatia.mbappfamily.profile

import com.ixtatia.mbappfamily.profile.fields.ProfileField
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Address
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The address picks of the profile edit screen cascade (UserCreator): a city is picked once a province is, a state
 * once a city is, and a new pick above clears what was picked under it.
 */
class UserCreatorAddressTest {

    @Test
    fun aNewProvinceClearsTheCityAndStateAndANewCityTheState() {
        val creator = UserCreator.create(User(address = Address(province = "P1", city = "C1", state = "S1")))
        assertTrue(creator.addressCityEnableStatus)
        assertTrue(creator.addressStateEnableStatus)
        assertFalse("the same province changes nothing", creator.updateAddressProvinceKey("P1"))

        creator.update(ProfileField.AddressProvince(), "P2")
        assertTrue(creator.updateAddressProvinceKey("P2"))
        assertEquals(Address(province = "P2"), creator.user().address)
        assertFalse("no city, so no state to pick", creator.addressStateEnableStatus)

        creator.update(ProfileField.AddressCity(), "C2")
        assertTrue(creator.updateAddressCityKey("C2"))
        creator.update(ProfileField.AddressState(), "S2")
        assertTrue(creator.updateAddressCityKey("C3"))
        assertNull(creator.user().address.state)
    }
}
