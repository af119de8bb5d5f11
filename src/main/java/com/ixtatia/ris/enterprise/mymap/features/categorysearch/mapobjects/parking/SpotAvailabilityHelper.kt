/*
 * Declares how an off-street parking marker shows its free spots. Every method reads a
 * ParkingOffStreetIconData. The methods that produce drawables, and getOffStreetAvailabilityText,
 * also take a Context.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Colours, icons, texts and bars that show how many spots an off-street parking place has free.
 */
interface SpotAvailabilityHelper {

    fun getOffStreetSpotColor(context: Context, data: ParkingOffStreetIconData): Int

    /**
     * The result is nullable, so callers have to cope with a missing icon.
     */
    fun getIconDrawable(context: Context, data: ParkingOffStreetIconData): Drawable?

    fun getIconResource(data: ParkingOffStreetIconData): Int

    /**
     * The result is nullable, so a place may have no availability text.
     */
    fun getOffStreetAvailabilityText(context: Context, data: ParkingOffStreetIconData): String?

    fun getAvailabilityBar(context: Context, data: ParkingOffStreetIconData): Drawable?

    fun getAvailabilityCustomBar(context: Context, data: ParkingOffStreetIconData): Drawable?

    fun getOffStreetParkingVacancy(data: ParkingOffStreetIconData): String

    /**
     * Gives the vacancy as an Int, whereas getOffStreetParkingVacancy gives it as a String.
     */
    fun getParkingVacancyPercentage(data: ParkingOffStreetIconData): Int

    /**
     * Returns a Boolean, not a count.
     */
    fun getOffStreetFreeSlots(data: ParkingOffStreetIconData): Boolean
}
