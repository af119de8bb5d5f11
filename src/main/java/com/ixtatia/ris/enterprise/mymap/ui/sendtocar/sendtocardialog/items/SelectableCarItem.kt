/*
 * Row model for one selectable vehicle in a recycler list, bound through BR.item to
 * item_selectable_car. Its observable fields start from constructor data and a placeholder image.
 * Construction starts a vehicle image load, whose result later replaces the placeholder and clears
 * imgLoading. Clicks only forward this item to callbacks owned by the creator. The Bluetooth
 * status is pushed in through updateBluetoothConnectionStatus, which refreshes icon, text and
 * colour together. Updates use postValue, so they may come from any thread and observers receive
 * them on the main thread.
 */
package com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.sendtocar.BR
import com.ixtatia.ris.enterprise.mymap.sendtocar.R
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.CarItemState
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarCapability
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.Degrees
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageProvider
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectableCarItem(
    private val context: Context,
    active: CarItemState,
    selected: Boolean,
    val vehicle: VehicleInfo,
    vehicleImageProvider: VehicleImageProvider,
    private val viewModelScope: CoroutineScope,
    private val onItemClickedCallback: (SelectableCarItem) -> Unit,
    private val onTryAgainCallback: (SelectableCarItem) -> Unit,
    private val localeHelper: LocaleHelper,
    val capabilities: List<SendToCarCapability>? = null,
    val isBluetoothFeatureEnabled: Boolean = false
) : MultipleRecyclerItem() {

    override val layoutRes = R.layout.item_selectable_car

    override val modelId: Int = BR.item

    /**
     * The identity comes from the vehicle's finOrVin hash, so rebuilt items for the same vehicle
     * are matched as the same row.
     */
    override fun getIdentifier(): Int = vehicle.finOrVin.hashCode()

    val active = NonNullableLiveData(active)

    /**
     * Inside this initializer, active means the constructor parameter, not the LiveData field.
     * Selection holds only for ACTIVE items: a state other than ACTIVE combined with selected=true
     * yields false.
     */
    val selected = NonNullableLiveData(active == CarItemState.ACTIVE && selected)

    val licensePlate = NonNullableLiveData(vehicle.licensePlate.orEmpty())

    val modelName = NonNullableLiveData(vehicle.model.orEmpty())

    /**
     * The field shows the placeholder until the image load succeeds.
     */
    val image = MutableLiveData(ContextCompat.getDrawable(context, R.drawable.vehicle_placeholder_sharesheet))

    val isRtl = NonNullableLiveData(localeHelper.isRtl())

    val imgLoading = NonNullableLiveData(true)

    /**
     * This is true only when the feature flag is on and the capability list holds exactly one
     * entry, SINGLE_POI_BLUETOOTH. A null list fails the size check. A list with two entries gives
     * false even if one of them is Bluetooth.
     */
    val isBluetoothOnly = NonNullableLiveData(
        isBluetoothFeatureEnabled && capabilities?.size == 1 &&
            capabilities.first() == SendToCarCapability.SINGLE_POI_BLUETOOTH
    )

    val bluetoothConnectionIcon =
        MutableLiveData(ContextCompat.getDrawable(context, BluetoothConnectionStatus.DEFAULT.icon))

    val bluetoothConnectionText = NonNullableLiveData(context.getString(BluetoothConnectionStatus.DEFAULT.text))

    val bluetoothConnectionColor =
        NonNullableLiveData(ContextCompat.getColor(context, BluetoothConnectionStatus.DEFAULT.tint))

    /**
     * This mirrors the last status passed to updateBluetoothConnectionStatus. The three LiveData
     * fields above start from DEFAULT to match it.
     */
    var bluetoothConnectionStatus = BluetoothConnectionStatus.DEFAULT

    init {
        // The 90-degree view is flipped for right-to-left locales. On error only the loading flag
        // is cleared, so the placeholder image stays.
        vehicleImageProvider.loadVehicleImage(
            vin = vehicle.finOrVin,
            degree = Degrees.DEGREES_90.rtlAware(localeHelper.isRtl()),
            successCallback = { _, image -> onVehicleImageLoaded(image) },
            errorCallback = { _, _ -> imgLoading.postValue(false) }
        )
    }

    fun onItemClicked() {
        onItemClickedCallback(this)
    }

    fun onTryAgainClicked() {
        onTryAgainCallback(this)
    }

    fun updateBluetoothConnectionStatus(bluetoothConnectionStatus: BluetoothConnectionStatus) {
        // The plain field is set right away, while the posted LiveData values reach observers
        // later on the main thread.
        this.bluetoothConnectionStatus = bluetoothConnectionStatus
        bluetoothConnectionIcon.postValue(ContextCompat.getDrawable(context, bluetoothConnectionStatus.icon))
        bluetoothConnectionText.postValue(context.getString(bluetoothConnectionStatus.text))
        bluetoothConnectionColor.postValue(ContextCompat.getColor(context, bluetoothConnectionStatus.tint))
    }

    private fun onVehicleImageLoaded(vehicleImage: VehicleImageWrapper) {
        // The drawable is built on the IO dispatcher within viewModelScope, so this work is
        // dropped if that scope is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            // Falls back to the placeholder when no bitmap was delivered
            (vehicleImage.bitmap?.let {
                BitmapDrawable(context.resources, it)
            } ?: ContextCompat.getDrawable(context, R.drawable.vehicle_placeholder_sharesheet))?.run {
                image.postValue(this)
            }
            imgLoading.postValue(false)
        }
    }

    /**
     * Each status pairs an icon, a label and a tint. DEFAULT and OFF share the grey tint, while
     * CONNECTING and CONNECTED use the accent colour.
     */
    enum class BluetoothConnectionStatus(@DrawableRes val icon: Int, @StringRes val text: Int, @ColorRes val tint: Int) {
        DEFAULT(R.drawable.ic_bluetooth_on, R.string.mystar_share_sheet_send2car_bt_default, R.color.grey_2),
        OFF(R.drawable.ic_bluetooth_off, R.string.mystar_share_sheet_send2car_bt_off, R.color.grey_2),
        CONNECTING(R.drawable.ic_bluetooth_on, R.string.mystar_share_sheet_send2car_bt_connecting, R.color.text_accent_primary),
        CONNECTED(R.drawable.ic_bluetooth_connected, R.string.mystar_share_sheet_send2car_bt_connected, R.color.text_accent_primary)
    }
}
