/*
 * Compose buttons for the actions under a selected dealer in the dealer locator list: calling it,
 * routing to it, saving it as the service and/or sales dealer of a vehicle, and a custom action
 * defined outside this screen. Each action composable wraps its button in AnimatedVisibility keyed
 * on DealerItem.isSelected, so it expands in when the item is selected and shrinks away when it is
 * not. Call and route clicks build platform intents, check isResolvable, and log an error when no
 * app can handle them. Save clicks read finOrVin from the WithVehicle use case in
 * LocalDealerLocatorUseCase and pass it, with a list of dealer roles, to the item's
 * onPersistDealer callback. The custom click notifies DealerLocatorCustomCallbackRegistry and then
 * closes the nested navigation graph, and three previews supply sample items and a use case
 * through CompositionLocalProvider.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerAddress
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerAirDistance
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerContact
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerDistanceUnit
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerLocatorUseCase
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryButton
import com.branovex.mbuidesignkit.widgets.buttons.MBTertiaryButton
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.mapprovider.model.GeoCoordinate
import mercedesbenz.feature.common.mapprovider.model.Marker
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.common.utils.extensions.isResolvable
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.dealer.dealeraction.DealerLocatorCustomCallbackRegistry
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerItem
import mercedesbenz.feature.garage.dealerlocator.presentation.navigation.LocalDealerLocatorNavigation
import mercedesbenz.feature.garage.dealerlocator.presentation.navigation.LocalDealerLocatorUseCase

/**
 * Call button for the selected dealer. ACTION_DIAL opens the dialer with the number filled in but
 * does not place the call, so no call permission is needed. The data is "tel:" followed by the
 * contact phone; for the preview number +15555550100 it becomes tel:+15555550100.
 */
@Composable
internal fun DealerListItemPhoneAction(content: DealerItem) {
    // The context is read during composition so the click lambda can both check resolvability and
    // start the activity with it.
    val context = LocalContext.current
    AnimatedVisibility(
        visible = content.isSelected,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        MBSecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = MBUnit_x4),
            text = stringResource(id = R.string.dealer_locator_action_call_dealer),
            icon = MBIconDefaults.iconResource(
                R.drawable.ic_phone,
                stringResource(id = R.string.dealer_locator_action_call_dealer)
            ),
            size = DisplaySize.COMPACT,
            onClick = {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${Uri.parse(content.details.contact?.phone)}")
                if (intent.isResolvable(context)) {
                    // Reached only after isResolvable reports an activity for the intent; null
                    // options mean a default launch.
                    ContextCompat.startActivity(context, intent, null)
                } else {
                    // With no handler the click has no visible effect for the user; this error log
                    // is the only trace.
                    MBLoggerKit.e("Failed to open dialer because no installed dialer app was found on device!")
                }
            }
        )
    }
}

/**
 * Route button for the selected dealer. It hands the dealer's address text to whichever installed
 * app handles geo view intents, and logs an error instead when none does.
 */
@Composable
internal fun DealerListItemNavigateAction(content: DealerItem) {
    val context = LocalContext.current
    AnimatedVisibility(
        visible = content.isSelected,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        // The click opens a geo URI with coordinates 0,0 and an encoded query of "city, street", so
        // the receiving app searches by address text rather than a position. For example, the
        // query "Sindelfingen, Max Mustermann Str. 34".
        MBSecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = MBUnit_x4),
            text = stringResource(id = R.string.dealer_locator_action_route_to_dealer),
            icon = MBIconDefaults.iconResource(
                R.drawable.ic_navigation,
                stringResource(id = R.string.dealer_locator_action_route_to_dealer)
            ),
            size = DisplaySize.COMPACT,
            onClick = {
                val intentUri =
                    "geo:0,0?q=" + Uri.encode("${content.details.address?.city}, ${content.details.address?.street}")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(intentUri))

                if (intent.isResolvable(context)) {
                    // Started only after isResolvable finds a handler, just as in the call action.
                    ContextCompat.startActivity(context, intent, null)
                } else {
                    // The user sees nothing when no map or navigation app is installed; only this
                    // log records it.
                    MBLoggerKit.e("Failed to open navigation because no installed navigation app was found on device!")
                }
            }
        )
    }
}

/**
 * Saves the dealer as the service dealer of the vehicle. Unlike the combined service-and-sales
 * button, it takes its bottom padding from the caller and uses the tertiary style.
 */
@Composable
internal fun DealerListItemServiceAction(content: DealerItem, bottomPadding: Dp) {
    // The cast requires LocalDealerLocatorUseCase to hold a WithVehicle use case. Any other
    // variant throws ClassCastException when this composes, so it belongs only in a flow that has
    // a vehicle.
    val dealerLocatorUseCase = LocalDealerLocatorUseCase.current as DealerLocatorUseCase.WithVehicle
    AnimatedVisibility(
        visible = content.isSelected,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        // The click builds a one-entry role list, for dealer id "2" that is [VehicleDealer("2",
        // SERVICE)], and passes it with the vehicle's finOrVin. If the item has no onPersistDealer
        // callback, the ?.invoke makes the click do nothing.
        MBTertiaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = bottomPadding),
            text = stringResource(id = R.string.dealer_locator_action_save_dealer_service),
            size = DisplaySize.COMPACT,
            onClick = {
                val listOfRole = mutableListOf<VehicleDealer>()
                listOfRole.add(VehicleDealer(content.details.id, DealerRole.SERVICE))
                content.onPersistDealer?.invoke(Pair(dealerLocatorUseCase.finOrVin, listOfRole))
            }
        )
    }
}

/**
 * Sales counterpart of the service action: same padding parameter, button style and callback path,
 * but it saves the dealer with the SALES role.
 */
@Composable
internal fun DealerListItemSalesAction(content: DealerItem, bottomPadding: Dp) {
    // Needs a WithVehicle use case in the composition local, as in the service action; finOrVin
    // comes from it at click time.
    val dealerLocatorUseCase = LocalDealerLocatorUseCase.current as DealerLocatorUseCase.WithVehicle
    AnimatedVisibility(
        visible = content.isSelected,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        // One click yields a single pair, for example (finOrVin, [VehicleDealer(id, SALES)]);
        // nothing is sent when onPersistDealer is null.
        MBTertiaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = bottomPadding),
            text = stringResource(id = R.string.dealer_locator_action_save_dealer_sales),
            size = DisplaySize.COMPACT,
            onClick = {
                val listOfRole = mutableListOf<VehicleDealer>()
                listOfRole.add(VehicleDealer(content.details.id, DealerRole.SALES))
                content.onPersistDealer?.invoke(Pair(dealerLocatorUseCase.finOrVin, listOfRole))
            }
        )
    }
}

/**
 * Saves the dealer for both roles in one callback call rather than two. Dealer id "4" yields
 * [VehicleDealer("4", SALES), VehicleDealer("4", SERVICE)], SALES first. It uses the secondary
 * style and fixed MBUnit_x4 padding.
 */
@Composable
internal fun DealerListItemServiceAndSalesAction(content: DealerItem) {
    // Same WithVehicle precondition as the single-role save actions.
    val dealerLocatorUseCase = LocalDealerLocatorUseCase.current as DealerLocatorUseCase.WithVehicle
    AnimatedVisibility(
        visible = content.isSelected,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        MBSecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = MBUnit_x4),
            text = stringResource(id = R.string.dealer_locator_action_save_dealer_service_and_sales),
            size = DisplaySize.COMPACT,
            onClick = {
                val listOfRole = mutableListOf<VehicleDealer>()
                listOfRole.add(VehicleDealer(content.details.id, DealerRole.SALES))
                listOfRole.add(VehicleDealer(content.details.id, DealerRole.SERVICE))
                content.onPersistDealer?.invoke(Pair(dealerLocatorUseCase.finOrVin, listOfRole))
            }
        )
    }
}

/**
 * Action whose label and effect come from outside the dealer locator: the text is the Custom use
 * case's actionName and the click goes to the registered custom listener.
 * isDealerDetailFeatureEnabled only picks the button style; it defaults to false, the tertiary
 * button.
 */
@Composable
internal fun DealerListItemCustomAction(
    content: DealerItem,
    isDealerDetailFeatureEnabled: Boolean = false
) {
    // The cast requires a Custom use case in LocalDealerLocatorUseCase, or composition throws
    // ClassCastException.
    val dealerLocatorUseCase = LocalDealerLocatorUseCase.current as DealerLocatorUseCase.Custom
    // The navigator is read once here so the click lambda can close the nested graph without
    // touching composition locals.
    val navigator = LocalDealerLocatorNavigation.current.dealerLocatorNavigator
    // This scope is tied to the composition and is cancelled when this composable leaves it. The
    // navigation step launched from it stops if that happens first.
    val scope = rememberCoroutineScope()
    AnimatedVisibility(
        visible = content.isSelected,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        // Notifies the registered custom listener, then leaves the dealer locator
        val onClick = {
            DealerLocatorCustomCallbackRegistry.customClickListener?.invoke(content.details)
            scope.launch {
                navigator.closeNestedGraph()
            }
        }
        // Both branches share the same label and onClick and differ only in button style. The
        // primary button names its size parameter displaySize where the other buttons use size.
        if (isDealerDetailFeatureEnabled) {
            MBPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = MBUnit_x4),
                text = dealerLocatorUseCase.actionName,
                onClick = { onClick() },
                displaySize = DisplaySize.COMPACT
            )
        } else {
            MBTertiaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = MBUnit_x4),
                text = dealerLocatorUseCase.actionName,
                onClick = { onClick() },
                size = DisplaySize.COMPACT
            )
        }
    }
}

/**
 * Preview of the Default use case with four selected dealers. They cover an empty or set name, an
 * absent or present address, and a present or absent contact, so each layout combination is
 * rendered. All items set isSelected to true because the actions above show their buttons only for
 * selected items.
 */
@ThemePreviews
@Composable
private fun DealerListActionVariantsUseCaseDefaultPreview() {
    val items = ArrayList<DealerItem>()
    // A blank 200x100 RGB_565 bitmap at coordinate 0.0, 0.0 gives the marker an image; every item
    // reuses this one marker instance.
    val bmp = Bitmap.createBitmap(200, 100, Bitmap.Config.RGB_565)
    val marker = Marker(
        "",
        bmp,
        GeoCoordinate(0.0, 0.0)
    )
    // Display text "11,5 km" with the numeric 11.5 and the KM unit; one instance is shared by
    // every item.
    val dealerAirDistance = DealerAirDistance("11,5 km", 11.5, DealerDistanceUnit.KM)
    val contact = DealerContact("+15555550100")
    // First item: no name and no address, only a contact.
    items.add(
        DealerItem(
            marker = marker,
            details = Dealer(
                id = "1",
                name = "",
                address = null,
                airDistance = dealerAirDistance,
                contact = contact,
                activities = listOf(DealerActivities.SERVICE)
            ),
            isSelected = true,
        )
    )

    // Second item: an address but a null contact.
    items.add(
        DealerItem(
            marker = marker,
            details = Dealer(
                id = "2",
                name = "",
                address = DealerAddress(
                    city = "Sindelfingen",
                    address = "Max Mustermann Str. 34"
                ),
                airDistance = dealerAirDistance,
                contact = null,
                activities = listOf(DealerActivities.SERVICE)
            ),
            isSelected = true,
        )
    )

    items.add(
        DealerItem(
            marker = marker,
            details = Dealer(
                id = "3",
                name = "Niederlassung Stuttgart",
                address = null,
                airDistance = dealerAirDistance,
                contact = contact,
                activities = listOf(DealerActivities.SERVICE)
            ),
            isSelected = true,
        )
    )

    items.add(
        DealerItem(
            marker = marker,
            details = Dealer(
                id = "4",
                name = "Niederlassung Stuttgart",
                address = DealerAddress(
                    city = "Sindelfingen",
                    address = "Max Mustermann Str. 34"
                ),
                airDistance = dealerAirDistance,
                contact = contact,
                activities = listOf(DealerActivities.SERVICE)
            ),
            isSelected = true,
        )
    )

    // The provider sits outside the theme so that every composable DealerCardVariantsDefault emits
    // sees the Default use case.
    CompositionLocalProvider(
        LocalDealerLocatorUseCase provides DealerLocatorUseCase.Default(false, null, false)
    ) {
        MBUiDesignTheme {
            DealerCardVariantsDefault(items)
        }
    }
}

/**
 * Preview of the WithVehicle use case. Only the first item passes a contact and a null address;
 * the rest share one address and vary in name and activities (SERVICE, SALES or both). This covers
 * the data the service, sales and combined save actions are built for.
 */
@ThemePreviews
@Composable
private fun DealerListActionVariantsUseCaseWithVehiclePreview() {
    val address = DealerAddress(
        city = "Sindelfingen",
        address = "Max Mustermann Str. 34"
    )
    val bmp = Bitmap.createBitmap(200, 100, Bitmap.Config.RGB_565)
    val marker = Marker(
        "",
        bmp,
        GeoCoordinate(0.0, 0.0)
    )
    val dealerAirDistance = DealerAirDistance("11,5 km", 11.5, DealerDistanceUnit.KM)
    val contact = DealerContact("+15555550100")
    val items: ArrayList<DealerItem> = ArrayList()
    // The id "!" is only a sample value here; the save actions pass details.id on unchanged.
    items.add(
        DealerItem(
            marker = marker,
            details = Dealer(
                id = "!",
                name = "",
                address = null,
                airDistance = dealerAirDistance,
                contact = contact,
                activities = listOf(DealerActivities.SERVICE)
            ),
            isSelected = true
        )
    )

    items.add(
        DealerItem(
            marker = marker,
            details = Dealer(
                id = "2",
                name = "",
                address = address,
                airDistance = dealerAirDistance,
                activities = listOf(DealerActivities.SERVICE)
            ),
            isSelected = true
        )
    )
    items.add(
        DealerItem(
            marker = marker,
            details = Dealer(
                id = "3",
                name = "",
                address = address,
                airDistance = dealerAirDistance,
                activities = listOf(DealerActivities.SALES)
            ),
            isSelected = true
        )
    )
    // The only item with both SALES and SERVICE activities.
    items.add(
        DealerItem(
            marker = marker,
            details = Dealer(
                id = "4",
                name = "",
                address = address,
                airDistance = dealerAirDistance,
                activities = listOf(DealerActivities.SALES, DealerActivities.SERVICE)
            ),
            isSelected = true
        )
    )

    items.add(
        DealerItem(
            marker = marker,
            details = Dealer(
                id = "5",
                name = "Niederlassung Stuttgart",
                address = address,
                airDistance = dealerAirDistance,
                activities = listOf(DealerActivities.SERVICE)
            ),
            isSelected = true
        )
    )
    items.add(
        DealerItem(
            marker = marker,
            details = Dealer(
                id = "6",
                name = "Niederlassung Stuttgart",
                address = address,
                airDistance = dealerAirDistance,
                activities = listOf(DealerActivities.SALES)
            ),
            isSelected = true
        )
    )

    // Provides a WithVehicle use case, the type that the service, sales and combined save actions
    // cast to.
    CompositionLocalProvider(
        LocalDealerLocatorUseCase provides DealerLocatorUseCase.WithVehicle("SOMEFINORVIN", false, null, false)
    ) {
        MBUiDesignTheme {
            DealerCardVariantsWithVehicle(items)
        }
    }
}

/**
 * Preview of the Custom use case with three selected SERVICE dealers: one with only a contact, one
 * with an address, and one with a name and an address.
 */
@ThemePreviews
@Composable
private fun DealerListActionVariantsUseCaseCustomPreview() {
    val items = ArrayList<DealerItem>()
    val address = DealerAddress(
        city = "Sindelfingen",
        address = "Max Mustermann Str. 34"
    )
    val bmp = Bitmap.createBitmap(200, 100, Bitmap.Config.RGB_565)
    val marker = Marker(
        "",
        bmp,
        GeoCoordinate(0.0, 0.0)
    )
    val dealerAirDistance = DealerAirDistance("11,5 km", 11.5, DealerDistanceUnit.KM)
    val contact = DealerContact("+15555550100")

    // A second blank bitmap and marker are used only by the first item; the other items use
    // marker.
    val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.RGB_565)
    val defaultMarker = Marker("", bitmap, GeoCoordinate(0.0, 0.0))
    items.add(
        DealerItem(
            marker = defaultMarker,
            details = Dealer(
                id = "1",
                name = "",
                address = null,
                airDistance = dealerAirDistance,
                contact = contact,
                activities = listOf(DealerActivities.SERVICE)
            ),
            isSelected = true
        )
    )
    items.add(
        DealerItem(
            marker = marker,
            details = Dealer(
                id = "2",
                name = "",
                address = address,
                airDistance = dealerAirDistance,
                activities = listOf(DealerActivities.SERVICE)
            ),
            isSelected = true
        )
    )

    items.add(
        DealerItem(
            marker = marker,
            details = Dealer(
                id = "3",
                name = "Niederlassung Stuttgart",
                address = DealerAddress(
                    city = "Sindelfingen",
                    address = "Max Mustermann Str. 34"
                ),
                airDistance = dealerAirDistance,
                activities = listOf(DealerActivities.SERVICE)
            ),
            isSelected = true
        )
    )
    // Provides a Custom use case, the type DealerListItemCustomAction casts to and takes its
    // actionName from.
    CompositionLocalProvider(
        LocalDealerLocatorUseCase provides DealerLocatorUseCase.Custom("CTA for MyStar", null, false, null, false)
    ) {
        MBUiDesignTheme {
            DealerCardVariantsCustom(items)
        }
    }
}
