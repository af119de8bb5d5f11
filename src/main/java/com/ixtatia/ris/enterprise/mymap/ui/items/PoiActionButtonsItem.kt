/*
 * Builds the row of action buttons for a point-of-interest detail list from six
 * PoiActionSingleButtonsItem children. Each child wraps one button's title, icon, state and click,
 * and passes its click on to the nullable callbacks given here. Callers toggle the six visibility
 * flags. overAllVisibility listens to all six, reports whether any button shows, and pushes one
 * shared simple-layout flag into every child. The identifier is derived from the current values of
 * those same six flags.
 */
package com.ixtatia.ris.enterprise.mymap.ui.items

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

/**
 * Every visibility flag starts false and every callback starts null, so a default instance shows
 * no buttons and its clicks do nothing; the default extra button config clicks into an empty
 * lambda.
 */
class PoiActionButtonsItem(
    val isExtraPrimaryButtonVisible: MutableLiveData<Boolean> = MutableLiveData(false),
    val isReservationVisible: MutableLiveData<Boolean> = MutableLiveData(false),
    val isShareVisible: MutableLiveData<Boolean> = MutableLiveData(false),
    val isQuickReserveVisible: MutableLiveData<Boolean> = MutableLiveData(false),
    val isSendToCarVisible: MutableLiveData<Boolean> = MutableLiveData(false),
    val isRouteVisible: MutableLiveData<Boolean> = MutableLiveData(false),
    val sharedClicked: (() -> Unit)? = null,
    val quickReserveClicked: (() -> Unit)? = null,
    val sendToCarClicked: (() -> Unit)? = null,
    val routeClicked: (() -> Unit)? = null,
    val reservationClicked: (() -> Unit)? = null,
    val extraPrimaryButtonConfig: ExtraPrimaryButtonConfig = ExtraPrimaryButtonConfig(
        title = R.string.app_name,
        icon = R.drawable.ic_vehicle,
        isEnabled = true,
        onClick = {
        }
    ),
    val paymentsUnavailableErrorVisible: MutableLiveData<Boolean> = MutableLiveData(false)

) : MultipleRecyclerItem() {

    companion object {
        /**
         * Two or fewer visible buttons count as the simple layout; with three the count exceeds
         * this limit.
         */
        private const val SIMPLE_LAYOUT_LIMIT = 2
    }

    // Unlike the other children, this button takes its title, icon and starting state from
    // extraPrimaryButtonConfig, and it reads the config's onClick only when clicked.
    val itemExtraPrimaryButton =
        PoiActionSingleButtonsItem(
            activeTitle = extraPrimaryButtonConfig.title,
            icon = extraPrimaryButtonConfig.icon,
            initialButtonState = extraPrimaryButtonConfig.buttonState,
            onClickedItem = {
                extraPrimaryButtonConfig.onClick.invoke()
            }
        )

    // The only child that starts in LOADING and supplies inactive and reserved titles, so its
    // buttonState can later switch between three labels.
    val itemReserve = PoiActionSingleButtonsItem(
        activeTitle = R.string.mystar_charging_point_reservation_button_enabled_title,
        inactiveTitle = R.string.mystar_charging_point_reservation_button_toofar_title,
        reservedTitle = R.string.mystar_charging_point_reservation_button_reserved_title,
        icon = R.drawable.ic_reservation_chargingstation,
        initialButtonState = PoiActionButtonState.LOADING,
        onClickedItem = {
            reservationClicked?.invoke()
        })

    val itemShare = PoiActionSingleButtonsItem(
        activeTitle = R.string.mystar_charging_detail_action_share,
        icon = R.drawable.ic_share_android,
        initialButtonState = PoiActionButtonState.ACTIVE,
        onClickedItem = {
            sharedClicked?.invoke()
        }
    )

    val itemQuickReserve = PoiActionSingleButtonsItem(
        activeTitle = R.string.mystar_charging_reservation_ground_lock_charging_station_detail_page_quick_reserve_entry,
        icon = R.drawable.ic_quick_reserve_button,
        initialButtonState = PoiActionButtonState.ACTIVE,
        onClickedItem = {
            quickReserveClicked?.invoke()
        }
    )

    val itemSendToCar = PoiActionSingleButtonsItem(
        activeTitle = R.string.mystar_charging_detail_action_send_to_car,
        icon = R.drawable.ic_sendtocar,
        initialButtonState = PoiActionButtonState.ACTIVE,
        onClickedItem = {
            sendToCarClicked?.invoke()
        }
    )

    val itemRoute = PoiActionSingleButtonsItem(
        activeTitle = R.string.mystar_charging_detail_action_plan_route,
        icon = R.drawable.ic_navigate_to,
        initialButtonState = PoiActionButtonState.ACTIVE,
        onClickedItem = {
            routeClicked?.invoke()
        }
    )

    // As a MediatorLiveData it receives source changes, and so runs update, only while it has an
    // active observer.
    val overAllVisibility = object : MediatorLiveData<Boolean>() {

        init {
            addSource(isExtraPrimaryButtonVisible) { update() }
            addSource(isReservationVisible) { update() }
            addSource(isShareVisible) { update() }
            addSource(isQuickReserveVisible) { update() }
            addSource(isSendToCarVisible) { update() }
            addSource(isRouteVisible) { update() }
        }

        // Recounts all six flags on each change instead of tracking deltas, so the list order does
        // not matter. Example: extra, route and share true gives 3, so value becomes true and
        // every child gets isSimpleLayoutType false; with only route true, the count of 1 gives
        // true and the simple layout.
        fun update() {
            val dataList = listOf(
                isExtraPrimaryButtonVisible,
                isReservationVisible,
                isRouteVisible,
                isShareVisible,
                isSendToCarVisible,
                isQuickReserveVisible
            )

            // A flag whose value is null counts as hidden, the same as false.
            val numberVisibleItems = dataList.count { it.value == true }
            value = numberVisibleItems > 0 //at least one Button should be vissible

            val isSimpleLayout =
                numberVisibleItems <= SIMPLE_LAYOUT_LIMIT

            // Every child gets the same flag, so the whole row switches layout together rather
            // than button by button.
            itemExtraPrimaryButton.isSimpleLayoutType.value = isSimpleLayout
            itemReserve.isSimpleLayoutType.value = isSimpleLayout
            itemShare.isSimpleLayoutType.value = isSimpleLayout
            itemSendToCar.isSimpleLayoutType.value = isSimpleLayout
            itemQuickReserve.isSimpleLayoutType.value = isSimpleLayout
            itemRoute.isSimpleLayoutType.value = isSimpleLayout
        }
    }

    var whiteBackground: NonNullableLiveData<Boolean> = NonNullableLiveData(false)


    override val layoutRes: Int get() = R.layout.item_poi_action_buttons

    override val modelId: Int get() = BR.item

    // Built only from the six flags' current values; callbacks, config, whiteBackground and
    // paymentsUnavailableErrorVisible do not change it.
    override fun getIdentifier() = initHash()
        .addHash0(isExtraPrimaryButtonVisible.value)
        .addHash0(isReservationVisible.value)
        .addHash0(isShareVisible.value)
        .addHash0(isQuickReserveVisible.value)
        .addHash0(isSendToCarVisible.value)
        .addHash0(isRouteVisible.value
    )
}
