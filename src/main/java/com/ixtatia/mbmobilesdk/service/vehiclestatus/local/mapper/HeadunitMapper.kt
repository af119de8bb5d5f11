/*
 * Turns head-unit attribute statuses into a HeadUnit model. Every field goes through mapFromProto
 * with the raw type for its key. Booleans and an Int become state values. Two message values, the
 * weekly settings and the weekly profile, are unpacked field by field into domain lists and
 * objects. Both message lambdas fall back when handed null, so those fields hold an empty list or
 * a default profile instead of null.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.generated.WeeklyProfileValue
import com.ixtatia.mbmobilesdk.generated.WeeklySettingsHeadUnitValue
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DayTime
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.HeadUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.LanguageState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TemperatureType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TimeFormatType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TimeProfile
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.WeeklyProfile

object HeadunitMapper : DomainMapper<Map<String, VehicleAttributeStatus>, HeadUnit> {

    override fun mapToDomain(input: Map<String, VehicleAttributeStatus>): HeadUnit {
        val tracking_state = mapFromProto(Boolean::class, input, ApiVehicleKey.TRACKING_STATE_HU, false) { bool -> ActiveState.valueOf(bool) }
        
        val language = mapFromProto(Int::class, input, ApiVehicleKey.LANGUAGE_HU, false) { integer -> LanguageState.valueOf(integer) }
        
        val temperature_unit = mapFromProto(Boolean::class, input, ApiVehicleKey.TEMPERATURE_UNIT_HU, false) { bool -> TemperatureType.valueOf(bool) }
        
        val time_format = mapFromProto(Boolean::class, input, ApiVehicleKey.TIME_FORMAT_HU, false) { bool -> TimeFormatType.valueOf(bool) }
        
        // A null message maps to an empty list. Otherwise each entry becomes a DayTime: its day is
        // converted with Day.valueOf and its minutes since midnight are passed through unchanged.
        // For example, an entry of 480 minutes stays 480, which is 08:00.
        val weekly_setting = mapFromProto(WeeklySettingsHeadUnitValue::class, input, ApiVehicleKey.WEEKLY_SET_HU, false) { weeklySettingsHeadUnitValue ->
            weeklySettingsHeadUnitValue?.weekly_settings?.map { weeklySettings ->
                DayTime(Day.valueOf(weeklySettings.day), weeklySettings.minutes_since_midnight)
            } ?: listOf()
        }
        
        val profile = mapFromProto(WeeklyProfileValue::class, input, ApiVehicleKey.WEEKLY_PROFILE, false) { weeklyProfile ->
            weeklyProfile?.let {
                // Field names mostly follow the message. maxWeeklySlots is the one renamed, and it
                // takes the maximum number of weekly time-profile slots.
                WeeklyProfile(
                    single_time_profile_entries_activatable = weeklyProfile.single_time_profile_entries_activatable,
                    maxWeeklySlots = weeklyProfile.max_number_of_weekly_time_profile_slots,
                    max_number_of_time_profiles = weeklyProfile.max_number_of_time_profiles,
                    current_number_of_time_profile_slots = weeklyProfile.current_number_of_time_profile_slots,
                    current_number_of_time_profiles = weeklyProfile.current_number_of_time_profiles,
                    timeProfiles = weeklyProfile.time_profiles.map { timeProfile -> TimeProfile.mapFrom(timeProfile) }.toMutableList(),
                    max_number_of_time_profiles_user = weeklyProfile.max_number_of_time_profiles_user
                )
            } ?: WeeklyProfile()
        }

        return HeadUnit(
                trackingState = tracking_state,
                language = language,
                temperatureUnit = temperature_unit,
                timeFormat = time_format,
                weeklySetHU = weekly_setting,
                weeklyProfile = profile,
                )
    }
}
