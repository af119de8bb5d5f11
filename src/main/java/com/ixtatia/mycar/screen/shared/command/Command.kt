package com.ixtatia.mycar.screen.shared.command

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects.EffectItem
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.ParkingDetailData
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings

/**
 * Sealed, so the compiler can check that a when over Command or any nested group covers every
 * subclass. Adding a subclass shows each when that no longer does.
 */
sealed class Command {

    sealed class Navigation : Command() {
        sealed class LeafPage : Navigation() {
            /**
             * Commands with arguments are plain classes, not data classes. Two commands built with
             * the same arguments are therefore not equal, because equality is by reference.
             */
            class Alerts(val asSubLeafPage: Boolean = false) : LeafPage()

            class AddWallBox(val qrText: String = "", val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * item has no default and comes after a defaulted parameter, so a call that leaves out
             * asSubLeafPage must pass item by name.
             */
            class AlertsCenter(
                val asSubLeafPage: Boolean = false,
                val item: BaseHomeItem,
            ) : LeafPage()

            class AndroidCarKey(val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * Unlike most leaf pages here, this defaults to opening as a sub leaf page. Pass false
             * explicitly to change that.
             */
            class AmbientLighting(val asSubLeafPage: Boolean = true) : LeafPage()

            /**
             * Also defaults asSubLeafPage to true, and item must be passed by name when that
             * default is kept.
             */
            class AmbientLightingEffects(
                val asSubLeafPage: Boolean = true,
                val item: EffectItem,
            ) : LeafPage()

            class AftersalesMobilo(val asSubLeafPage: Boolean = false) : LeafPage()

            class AftersalesMobiloServiceDetails(
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            class AftersalesNextService(val asSubLeafPage: Boolean = false) : LeafPage()

            class AftersalesLegalInspection(val asSubLeafPage: Boolean = false) : LeafPage()

            class AftersalesWarranty(val asSubLeafPage: Boolean = false) : LeafPage()

            class AccessProtection(
                val wallbox: MyWallBox,
                val asSubLeafPage: Boolean = false,
            ) : LeafPage()
        }

        data object CloseLeafPage : Navigation()

        sealed class HomeTab : Navigation() {
            data object OpenMapTab : HomeTab()
            data object OpenMapSettings : HomeTab()
            data object OpenHomeTab : HomeTab()
            data object OpenMyChargingStations : HomeTab()
            data object OpenStoreTab : HomeTab()

            class OpenAppointmentPoiDetail(
                val nameOfAppointment: String,
                val coordinate: GeoCoordinate
            ) : HomeTab()

            class OpenChargingStationSearch(
                val aroundPoi: GeoCoordinate?,
                val withZoomLevel: Double
            ) : HomeTab()

            class OpenFuelingStationSearch(
                val aroundPoi: GeoCoordinate?,
                val withZoomLevel: Double
            ) : HomeTab()

            class OpenGeofencing(val navigateToViolationList: Boolean = false) : HomeTab()

            /**
             * showCloseButton is nullable. Null is a separate value from the false default and
             * appears only when a caller passes it.
             */
            class OpenParkingOnBoarding(val type: OnBoardingTypes, val showCloseButton: Boolean? = false) : HomeTab()

            class OpenPoiDetail(val parkingDetailData: ParkingDetailData) : HomeTab()

            data object OpenVehicleTab : HomeTab()

            class OpenVehicleLocation(val coordinate: GeoCoordinate?) : HomeTab()

            class OpenWashStationSearch(
                val aroundPoi: GeoCoordinate?,
                val withZoomLevel: Double
            ) : HomeTab()

            class UpdateHomeItem(
                val homeItemType: HomeItemType? = null,
            ) : HomeTab()

            class OvnTrailerParameters(val ovnSettings: OverSizedNavigationSettings?) : HomeTab()
            }

        class LaunchVideoPlayer(val videoUrl: String): Navigation()
    }

    sealed class InAppRating : Command() {
        data object OnCommandSuccess : InAppRating()
    }
}
