/*
 * Supplies recycler items for the charging station detail screen. The header is always empty. The
 * footer holds the caller's inserted items, then a description row and an operator contact row
 * when those values exist. The availability item wraps the charging point with the context, and
 * getInserIndexCriteria reports whether an item is a station, EVSE or charging point item.
 */
package com.ixtatia.ris.enterprise.mymap

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityAndFeedbackItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingPointsItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ContactItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.TwoLineListItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ChargingDetailHelperImpl : ChargingDetailHelper
{
    override fun getChargingHeaderDetailItems(
        chargingPoint: ChargingPoint,
        context: Context
    ): List<MultipleRecyclerItem>
    {
        // No header items are produced; callers get an empty list.
        return arrayListOf()
    }

    override fun getChargingFooterDetailItems(
        chargingPoint: ChargingPoint,
        context: Context,
        navigator: MapNavigator,
        shareClicked: () -> Unit,
        showMMEButton: Boolean,
        insertItems: (() -> Array<MultipleRecyclerItem>)?
    ): List<MultipleRecyclerItem>
    {
        val mutableList = mutableListOf<MultipleRecyclerItem>()
        if (insertItems != null)
        {
            // Inserted items go first, so they come before the description and contact rows.
            mutableList.addAll(insertItems())
        }
        chargingPoint.description?.let { descriptionValue ->
            mutableList.add(
                TwoLineListItem(
                    context.getString(R.string.mystar_charging_station_destail_description_title),
                    descriptionValue
                )
            )
        }
        // The contact row is added only when both the contact and its text are non-null.
        chargingPoint.contact?.getText()?.let { contactTextValue ->
            mutableList.add(
                ContactItem(
                    contactTextValue,
                    context.getString(R.string.mystar_charging_operator_contact_title)
                )
            )
        }
        return mutableList
    }

    override fun getChargingAvailabilityItem(
        chargingPoint: ChargingPoint,
        context: Context
    ): ChargingAvailabilityAndFeedbackItem?
    {
        // Never returns null here, despite the nullable return type.
        return ChargingAvailabilityAndFeedbackItem(chargingPoint, context)
    }

    override fun getInserIndexCriteria(item: MultipleRecyclerItem): Boolean
    {
        // True only for these three item types; every other item gives false.
        return (item is StationItem || item is EvsesItem || item is ChargingPointsItem)
    }
}
