/*
 * Lists the feature highlights the what-is-new leaf page can present, one enum constant per
 * feature, each constructed with a string key equal to its constant name. Every constant overrides
 * createFeatureConfig to assemble a new WhatIsNewFeatureConfig from string and drawable resources:
 * a title, a subtitle, header and thumbnail pictures, three bullet points and, for most constants,
 * a WhatIsNewGoToAction holding related service ids and two button labels. Each constant also
 * hands out newly built tracking objects for the overview and, where overridden, the detail
 * screen. Parceling is written by hand: only the constant name goes into the parcel, and the
 * CREATOR companion resolves that name back to the same constant, so writer and reader must share
 * the same set of names.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.whatisnew.WhatIsNewBulletPoint
import com.ixtatia.mycar.screen.leafpage.whatisnew.WhatIsNewFeatureConfig
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.DigitalKeyHandoverDetailTrackingImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.DigitalKeyHandoverOverviewTrackingImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.FuelAndPayDetailTrackingImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.FuelAndPayOverviewTrackingImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.Guard360DetailTrackingImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.Guard360OverviewTrackingImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.HomeScreenWidgetsOverviewTrackingImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.MyChargingStationDetailTrackingImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.MyChargingStationOverviewTrackingImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.OffStreetParkingReservationDetailTrackingImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.OffStreetParkingReservationOverviewTrackingImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.OnStreetPaymentDetailTrackingImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.OnStreetPaymentOverviewTrackingImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.OvnNavigationDetailTrackingImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.OvnNavigationOverviewTrackingImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.SendToCarOverviewTrackingImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.WashAndPayDetailTrackingImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.WashAndPayOverviewTrackingImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.WhatIsNewItemDetailTracking
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.WhatIsNewItemOverviewTracking

/**
 * Every constant declares a body, so each is an anonymous subclass, and inside those bodies `this`
 * is the constant itself; that is how feature = this ties each config back to its type. The
 * constructor's key satisfies WhatIsNewFeature.key, but parceling never touches it and uses name
 * instead. Changing only a key string therefore leaves parcels unaffected, while renaming a
 * constant changes what writeToParcel emits and what createFromParcel accepts.
 */
enum class WhatIsNewFeatureType(override val key: String) : WhatIsNewFeature, Parcelable {

    /**
     * Uses one drawable as both header and thumbnail, three key-themed bullet icons, and a button
     * action with the single related service id 656 and separate resources for stringActionRes and
     * stringActivateRes.
     */
    DIGITAL_KEY_HANDOVER("DIGITAL_KEY_HANDOVER") {

        // Builds a new config on every call instead of caching one, so two calls yield equal
        // content but separate instances; the same holds for every other constant's
        // createFeatureConfig.
        override fun createFeatureConfig(): WhatIsNewFeatureConfig {
            // Kept in a local so that one drawable feeds both headerPicture and thumbnailPicture;
            // the @DrawableRes annotation lets lint flag any non-drawable id assigned here.
            @DrawableRes val header = R.drawable.what_is_new_digital_key_handover_header
            // The bullet list keeps the step order named by its resources, one, two, three, and
            // relatedServiceIds is passed as a list even though it holds one id for this feature.
            return WhatIsNewFeatureConfig(
                feature = this,
                titleRes = R.string.mystar_leafpage_feature_hint_detail_digital_key_handover_header_title,
                descriptionRes = R.string.mystar_leafpage_feature_hint_detail_digital_key_handover_header_subtitle,
                headerPicture = header,
                thumbnailPicture = header,
                bulletPoints = listOf(
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_digital_key_handover_step_one_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_digital_key_handover_step_one_description,
                        icon = R.drawable.ic_vehicle_key_highlight
                    ),
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_digital_key_handover_step_two_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_digital_key_handover_step_two_description,
                        icon = R.drawable.ic_handy_key_highlight
                    ),
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_digital_key_handover_step_three_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_digital_key_handover_step_three_description,
                        icon = R.drawable.ic_digital_key_family_highlight
                    )
                ),
                buttonAction = WhatIsNewGoToAction(
                    relatedServiceIds = listOf(656),
                    stringActionRes = R.string.mystar_leafpage_feature_hint_detail_digital_key_handover_action_button_title,
                    stringActivateRes = R.string.mystar_leafpage_feature_hint_detail_digital_key_handover_activate_services_action_button_title
                )
            )
        }

        // A custom getter with no backing field, so each read of overViewTracking constructs a new
        // DigitalKeyHandoverOverviewTrackingImpl; a caller that needs one tracker across several
        // events has to keep its own reference.
        override val overViewTracking: WhatIsNewItemOverviewTracking get() {
            return DigitalKeyHandoverOverviewTrackingImpl()
        }

        // Same construct-on-every-read behaviour as the overview getter, here yielding the detail
        // screen's tracker.
        override val detailTracking: WhatIsNewItemDetailTracking get() {
            return DigitalKeyHandoverDetailTrackingImpl()
        }
    },

    /**
     * Its key names a parking reservation, while its trackers are the OffStreetParkingReservation
     * classes; the config pairs it with the single related service id 512.
     */
    PARKING_RESERVATION("PARKING_RESERVATION") {

        // Bullet icons are the shared parking location, calendar and mobile phone drawables rather
        // than what_is_new_ specific ones, so editing those shared drawables also changes this
        // page.
        override fun createFeatureConfig(): WhatIsNewFeatureConfig {
            // Header drawable is specific to parking reservation and, as with the constant above,
            // doubles as the thumbnail.
            @DrawableRes val header = R.drawable.what_is_new_parking_reservation_header
            return WhatIsNewFeatureConfig(
                feature = this,
                titleRes = R.string.mystar_leafpage_feature_hint_detail_parking_reservation_header_title,
                descriptionRes = R.string.mystar_leafpage_feature_hint_detail_parking_reservation_header_subtitle,
                headerPicture = header,
                thumbnailPicture = header,
                bulletPoints = listOf(
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_parking_reservation_step_one_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_parking_reservation_step_one_description,
                        icon = R.drawable.ic_parking_location
                    ),
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_parking_reservation_step_two_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_parking_reservation_step_two_description,
                        icon = R.drawable.ic_calendar
                    ),
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_parking_reservation_step_three_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_parking_reservation_step_three_description,
                        icon = R.drawable.ic_mobile_phone
                    )
                ),
                buttonAction = WhatIsNewGoToAction(
                    relatedServiceIds = listOf(512),
                    stringActionRes = R.string.mystar_leafpage_feature_hint_detail_parking_reservation_action_button_title,
                    stringActivateRes = R.string.mystar_leafpage_feature_hint_detail_parking_reservation_activate_services_action_button_title
                )
            )
        }

        // The off-street tracker classes serve this constant; no separate off-street constant
        // exists in the enum, so any off-street tracking change lands here.
        override val overViewTracking: WhatIsNewItemOverviewTracking get() {
            return OffStreetParkingReservationOverviewTrackingImpl()
        }

        override val detailTracking: WhatIsNewItemDetailTracking get() {
            return OffStreetParkingReservationDetailTrackingImpl()
        }
    },

    /**
     * Title and subtitle resources come from the on_street_parking family while both button labels
     * come from the on_street_payment family, so renaming either family means checking both spots
     * in this config.
     */
    ON_STREET_PAYMENT("ON_STREET_PAYMENT") {

        override fun createFeatureConfig(): WhatIsNewFeatureConfig {
            // Uses the generic parking header drawable, not one named for on-street payment, for
            // both header and thumbnail; changing that drawable also affects any other screen that
            // uses it.
            @DrawableRes val header = R.drawable.what_is_new_parking_header
            // Bullet icons are what_is_new_on_street_parking drawables, and the action carries the
            // single related service id 627.
            return WhatIsNewFeatureConfig(
                feature = this,
                titleRes = R.string.mystar_leafpage_feature_hint_detail_on_street_parking_step_header_title,
                descriptionRes = R.string.mystar_leafpage_feature_hint_detail_on_street_parking_step_header_subtitle,
                headerPicture = header,
                thumbnailPicture = header,
                bulletPoints = listOf(
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_on_street_parking_step_one_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_on_street_parking_step_one_description,
                        icon = R.drawable.what_is_new_on_street_parking_recognition
                    ),
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_on_street_parking_step_two_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_on_street_parking_step_two_description,
                        icon = R.drawable.what_is_new_on_street_parking_payment
                    ),
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_on_street_parking_step_three_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_on_street_parking_step_three_description,
                        icon = R.drawable.what_is_new_on_street_parking_simplicity
                    )
                ),
                buttonAction = WhatIsNewGoToAction(
                    relatedServiceIds = listOf(627),
                    stringActionRes = R.string.mystar_leafpage_feature_hint_detail_on_street_payment_open_action_button_title,
                    stringActivateRes = R.string.mystar_leafpage_feature_hint_detail_on_street_payment_activate_services_action_button_title
                )
            )
        }

        // Each read builds a new OnStreetPaymentOverviewTrackingImpl.
        override val overViewTracking: WhatIsNewItemOverviewTracking get() {
            return OnStreetPaymentOverviewTrackingImpl()
        }

        override val detailTracking: WhatIsNewItemDetailTracking get() {
            return OnStreetPaymentDetailTrackingImpl()
        }
    },

    /**
     * Its config lists two related service ids, 683 and 716, in that order, so whatever consumes
     * relatedServiceIds must cope with more than one entry for this feature.
     */
    MY_CHARGING_STATION("MY_CHARGING_STATION") {

        // Resources here use the my_charging_stations plural form while the header drawable uses
        // mycharging_station, so a search by one spelling will miss the other.
        override fun createFeatureConfig(): WhatIsNewFeatureConfig {
            @DrawableRes val header = R.drawable.what_is_new_mycharging_station_header
            return WhatIsNewFeatureConfig(
                feature = this,
                titleRes = R.string.mystar_leafpage_feature_hint_detail_my_charging_stations_header_title,
                descriptionRes = R.string.mystar_leafpage_feature_hint_detail_my_charging_stations_header_subtitle,
                headerPicture = header,
                thumbnailPicture = header,
                bulletPoints = listOf(
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_my_charging_stations_step_one_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_my_charging_stations_step_one_description,
                        icon = R.drawable.what_is_new_my_charging_activate_services
                    ),
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_my_charging_stations_step_two_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_my_charging_stations_step_two_description,
                        icon = R.drawable.what_is_new_my_charging_add_private_station
                    ),
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_my_charging_stations_step_three_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_my_charging_stations_step_three_description,
                        icon = R.drawable.what_is_new_my_charging_get_history
                    )
                ),
                buttonAction = WhatIsNewGoToAction(
                    relatedServiceIds = listOf(683, 716),
                    stringActionRes = R.string.mystar_leafpage_feature_hint_detail_my_charging_stations_open_action_button_title,
                    stringActivateRes = R.string.mystar_leafpage_feature_hint_detail_my_charging_stations_activate_services_action_button_title
                )
            )
        }

        // Each read builds a new MyChargingStationOverviewTrackingImpl, and the detail getter
        // below does the same for its own class.
        override val overViewTracking: WhatIsNewItemOverviewTracking get() {
            return MyChargingStationOverviewTrackingImpl()
        }

        override val detailTracking: WhatIsNewItemDetailTracking get() {
            return MyChargingStationDetailTrackingImpl()
        }
    },

    /**
     * Differs from most constants in two ways: its config passes no buttonAction, so the
     * WhatIsNewFeatureConfig default for that parameter applies, and detailTracking is not
     * overridden here, so it comes from WhatIsNewFeature.
     */
    SEND_TO_CAR("SEND_TO_CAR") {
        override fun createFeatureConfig(): WhatIsNewFeatureConfig {
            // As with the constants above, one local drawable serves as both header and thumbnail.
            @DrawableRes val header = R.drawable.what_is_new_send_to_car_header
            // The argument list stops after bulletPoints; adding a buttonAction here would be the
            // only change needed to give this feature an action like the others.
            return WhatIsNewFeatureConfig(
                feature = this,
                titleRes = R.string.mystar_leafpage_feature_hint_detail_send_to_car_header_title,
                descriptionRes = R.string.mystar_leafpage_feature_hint_detail_send_to_car_header_subtitle,
                headerPicture = header,
                thumbnailPicture = header,
                bulletPoints = listOf(
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_send_to_car_step_one_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_send_to_car_step_one_description,
                        icon = R.drawable.what_is_new_send_to_car_icon_search_location
                    ),
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_send_to_car_step_two_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_send_to_car_step_two_description,
                        icon = R.drawable.what_is_new_send_to_car_icon_mme
                    ),
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_send_to_car_step_three_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_send_to_car_step_three_description,
                        icon = R.drawable.what_is_new_send_to_car_icon_vehicle
                    )
                )
            )
        }

        // Only the overview tracker is overridden for this constant; reads still build a new
        // SendToCarOverviewTrackingImpl each time.
        override val overViewTracking: WhatIsNewItemOverviewTracking get() {
            return SendToCarOverviewTrackingImpl()
        }
    },

    /**
     * Both button labels reference the same string resource, so stringActionRes and
     * stringActivateRes resolve to identical text, and the related service ids 814 and 815 are
     * passed together.
     */
    FUEL_PRICE_COMPARISON("FUEL_PRICE_COMPARISON") {
        override fun createFeatureConfig(): WhatIsNewFeatureConfig {
            // The header drawable is named for fueling rather than price comparison and, as
            // elsewhere, doubles as the thumbnail.
            @DrawableRes val header = R.drawable.what_is_new_fueling_header
            // Bullet icons follow a numbered fueling_icon_step scheme that matches the three step
            // resources one to one.
            return WhatIsNewFeatureConfig(
                feature = this,
                titleRes = R.string.mystar_leafpage_feature_hint_detail_fuel_price_comparison_header_title,
                descriptionRes = R.string.mystar_leafpage_feature_hint_detail_fuel_price_comparison_header_subtitle,
                headerPicture = header,
                thumbnailPicture = header,
                bulletPoints = listOf(
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_fuel_price_comparison_step_one_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_fuel_price_comparison_step_one_description,
                        icon = R.drawable.what_is_new_fueling_icon_step_one
                    ),
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_fuel_price_comparison_step_two_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_fuel_price_comparison_step_two_description,
                        icon = R.drawable.what_is_new_fueling_icon_step_two
                    ),
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_fuel_price_comparison_step_three_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_fuel_price_comparison_step_three_description,
                        icon = R.drawable.what_is_new_fueling_icon_step_three
                    )
                ),
                buttonAction = WhatIsNewGoToAction(
                    relatedServiceIds = listOf(814, 815),
                    stringActionRes = R.string.mystar_leafpage_feature_hint_detail_fuel_price_comparison_action_button_title,
                    stringActivateRes = R.string.mystar_leafpage_feature_hint_detail_fuel_price_comparison_action_button_title
                )
            )
        }

        // Tracking uses the FuelAndPay classes even though the constant is named for fuel price
        // comparison; look there when changing this feature's analytics.
        override val overViewTracking: WhatIsNewItemOverviewTracking get() {
            return FuelAndPayOverviewTrackingImpl()
        }

        // Builds a new FuelAndPayDetailTrackingImpl on each read.
        override val detailTracking: WhatIsNewItemDetailTracking get() {
            return FuelAndPayDetailTrackingImpl()
        }
    },

    /**
     * Trackers are the OvnNavigation classes, the header drawable is what_is_new_ovn_header, and
     * the button action has the single related service id 852.
     */
    OVN_HIGHLIGHT("OVN_HIGHLIGHT") {
        // Bullet icons use generic icon_ drawables that are not specific to this page, so edits to
        // them show up here as well.
        override fun createFeatureConfig(): WhatIsNewFeatureConfig {
            @DrawableRes val header = R.drawable.what_is_new_ovn_header
            return WhatIsNewFeatureConfig(
                feature = this,
                titleRes = R.string.mystar_leafpage_feature_hint_detail_ovn_header_title,
                descriptionRes = R.string.mystar_leafpage_feature_hint_detail_ovn_header_subtitle,
                headerPicture = header,
                thumbnailPicture = header,
                bulletPoints = listOf(
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_ovn_step_one_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_ovn_step_one_description,
                        icon = R.drawable.icon_activate_service
                    ),
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_ovn_step_two_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_ovn_step_two_description,
                        icon = R.drawable.icon_dimensions
                    ),
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_ovn_step_three_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_ovn_step_three_description,
                        icon = R.drawable.icon_plan_route
                    )
                ),
                buttonAction = WhatIsNewGoToAction(
                    relatedServiceIds = listOf(852),
                    stringActionRes = R.string.mystar_leafpage_feature_hint_detail_ovn_action_button_title,
                    stringActivateRes = R.string.mystar_leafpage_feature_hint_detail_ovn_activate_services_action_button_title
                )
            )
        }

        // Each read builds a new OvnNavigationOverviewTrackingImpl, and the detail getter below
        // builds a new OvnNavigationDetailTrackingImpl.
        override val overViewTracking: WhatIsNewItemOverviewTracking get() {
            return OvnNavigationOverviewTrackingImpl()
        }

        override val detailTracking: WhatIsNewItemDetailTracking get() {
            return OvnNavigationDetailTrackingImpl()
        }
    },

    /**
     * Unlike every other constant, the config's contents are not spelled out in this file;
     * Guard360Impl owns its resources, bullet points and button action.
     */
    GUARD_360("GUARD_360") {
        // Each call constructs a new Guard360Impl and returns whatever its createFeatureConfig
        // yields; nothing here checks that the returned config's feature points back at GUARD_360.
        override fun createFeatureConfig(): WhatIsNewFeatureConfig = Guard360Impl().createFeatureConfig()

        // Each read builds a new Guard360OverviewTrackingImpl, and the detail getter below builds
        // a new Guard360DetailTrackingImpl.
        override val overViewTracking: WhatIsNewItemOverviewTracking get() {
            return Guard360OverviewTrackingImpl()
        }

        override val detailTracking: WhatIsNewItemDetailTracking get() {
            return Guard360DetailTrackingImpl()
        }
    },

    /**
     * Like SEND_TO_CAR it passes no buttonAction and leaves detailTracking to WhatIsNewFeature;
     * unlike the earlier constants it uses separate header and thumbnail drawables.
     */
    HOME_SCREEN_WIDGETS("HOME_SCREEN_WIDGETS") {
        // No local header variable, because headerPicture and thumbnailPicture differ here; the
        // first bullet uses android_ variants of its title and description resources while steps
        // two and three use the unprefixed names.
        override fun createFeatureConfig(): WhatIsNewFeatureConfig {
            return WhatIsNewFeatureConfig(
                feature = this,
                titleRes = R.string.mystar_leafpage_feature_hint_detail_homescreen_widgets_header_title,
                descriptionRes = R.string.mystar_leafpage_feature_hint_detail_homescreen_widgets_header_subtitle,
                headerPicture = R.drawable.what_is_new_home_screen_widget_header,
                thumbnailPicture = R.drawable.ic_home_widgets_thumbnail,
                bulletPoints = listOf(
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_homescreen_widgets_android_step_one_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_homescreen_widgets_android_step_one_description,
                        icon = R.drawable.icon_phone_widget
                    ),
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_homescreen_widgets_step_two_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_homescreen_widgets_step_two_description,
                        icon = R.drawable.icon_search
                    ),
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_homescreen_widgets_step_three_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_homescreen_widgets_step_three_description,
                        icon = R.drawable.icon_remote_lock
                    )
                )
            )
        }

        // Only the overview tracker is overridden; each read builds a new
        // HomeScreenWidgetsOverviewTrackingImpl.
        override val overViewTracking: WhatIsNewItemOverviewTracking get() {
            return HomeScreenWidgetsOverviewTrackingImpl()
        }
    },

    /**
     * Combines separate header and thumbnail drawables, as in HOME_SCREEN_WIDGETS, with a full
     * button action holding the single related service id 932 and overrides for both tracking
     * getters.
     */
    WASH_AND_PAY("WASH_AND_PAY") {

        // As above, only the first bullet uses android_ resource variants, and the three icons are
        // wash-specific drawables.
        override fun createFeatureConfig(): WhatIsNewFeatureConfig {
            return WhatIsNewFeatureConfig(
                feature = this,
                titleRes = R.string.mystar_leafpage_feature_hint_detail_wash_and_pay_header_title,
                descriptionRes = R.string.mystar_leafpage_feature_hint_detail_wash_and_pay_header_subtitle,
                headerPicture = R.drawable.what_is_new_wash_and_pay_header,
                thumbnailPicture = R.drawable.ic_wash_and_pay_thumbnail,
                bulletPoints = listOf(
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_wash_and_pay_android_step_one_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_wash_and_pay_android_step_one_description,
                        icon = R.drawable.icon_wash_smart
                    ),
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_wash_and_pay_step_two_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_wash_and_pay_step_two_description,
                        icon = R.drawable.icon_wash_station
                    ),
                    WhatIsNewBulletPoint(
                        titleRes = R.string.mystar_leafpage_feature_hint_detail_wash_and_pay_step_three_title,
                        descriptionRes = R.string.mystar_leafpage_feature_hint_detail_wash_and_pay_step_three_description,
                        icon = R.drawable.icon_wash_ticket
                    )
                ),
                buttonAction = WhatIsNewGoToAction(
                    relatedServiceIds = listOf(932),
                    stringActionRes = R.string.mystar_leafpage_feature_hint_detail_wash_and_pay_action_button_title,
                    stringActivateRes = R.string.mystar_leafpage_feature_hint_detail_wash_and_pay_activate_services_action_button_title
                )
            )
        }

        // Each read builds a new WashAndPayOverviewTrackingImpl, and the detail getter below
        // builds a new WashAndPayDetailTrackingImpl.
        override val overViewTracking: WhatIsNewItemOverviewTracking get() {
            return WashAndPayOverviewTrackingImpl()
        }

        override val detailTracking: WhatIsNewItemDetailTracking get() {
            return WashAndPayDetailTrackingImpl()
        }
    };

    /**
     * Returns 0 because the parcel carries only a string and no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Writes the constant name rather than key or ordinal, so reordering constants does not alter
     * a parcel; flags are ignored because a single string has no write options. createFromParcel
     * reads exactly this one string back, so the two methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /**
     * Named CREATOR so that Kotlin exposes it as a static CREATOR field on the enum class, which
     * is the field the Parcelable framework looks up when unparceling this type.
     */
    companion object CREATOR : Parcelable.Creator<WhatIsNewFeatureType> {
        /**
         * Works for every constant without per-constant code because writeToParcel is inherited
         * unchanged by each anonymous constant body.
         */
        override fun createFromParcel(parcel: Parcel): WhatIsNewFeatureType {
            // The !! throws NullPointerException if the parcel holds a null string at this
            // position, and valueOf throws IllegalArgumentException when the text matches no
            // constant name exactly, for example if the writer knew a constant under a different
            // name; case differences also fail.
            return valueOf(parcel.readString()!!)
        }

        /**
         * Called when a typed array of this enum is read from a parcel; every slot starts null and
         * stays so until the caller fills it.
         */
        override fun newArray(size: Int): Array<WhatIsNewFeatureType?> {
            return arrayOfNulls(size)
        }
    }
}
