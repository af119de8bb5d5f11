/*
 * Turns one vehicle feature into a dashboard tile for a draggable recycler list. The companion's
 * create passes the vehicle status and repositories to a new WidgetFactory, which builds the
 * tile's caption, value, icon and warning flag. When the list binds a row, bind writes those
 * values into the item_widget layout and gives the row's root view an id taken from the feature
 * type. The shared comparator sorts a list of tiles by type.
 */
package com.ixtatia.mycar.screen.shared.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertWidgetRepository
import com.ixtatia.mycar.screen.shared.binding.setWarningColor
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.screen.shared.recyclerview.BaseDraggableRecyclerItem
import com.ixtatia.mycar.screen.shared.widget.WidgetType.*
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.ris.enterprise.rcp.R as RcpR
import com.ixtatia.ris.mercedesme.ece.android.R as EceR
import java.util.Comparator

/**
 * All display values are fixed at construction and nothing here reads vehicle status again, so a
 * changed status needs a new instance.
 */
class VehicleWidget(val caption: String, val value: String, val type: WidgetType,
                    val icon: Int, val warningActive: Boolean = false) : BaseDraggableRecyclerItem() {

    override fun getLayoutRes(): Int {
        return R.layout.item_widget
    }

    override fun bind(itemView: View) {
        // Because the root view id depends only on the type, each tile type keeps the same view id
        // whichever row it is bound to.
        itemView.id = getIdByType(type)

        // The safe calls skip any of these views that the inflated layout lacks, instead of
        // failing.
        itemView.findViewById<ImageView>(RcpR.id.iv_icon)?.setImageResource(icon)
        itemView.findViewById<TextView>(EceR.id.txt_caption)?.text = caption
        itemView.findViewById<TextView>(EceR.id.txt_value)?.text = value

        // This runs on every bind, even when warningActive is false, so a reused row always gets
        // the current flag.
        markAsWarning(itemView, warningActive)
    }

    private fun markAsWarning(itemView: View, warningActive: Boolean) {
        // This lookup has no safe call, unlike those in bind, so the layout must contain
        // txt_value.
        itemView.findViewById<TextView>(EceR.id.txt_value).setWarningColor(warningActive, R.color.text_grey)
    }

    private fun getIdByType(type: WidgetType): Int {
        // This is a when expression over the enum with no else branch, so every WidgetType value
        // must be mapped, and a new enum value won't compile until it gets a branch.
        return when (type) {
            AUXHEAT -> R.id.widget_auxheat
            CAR_ALARM -> R.id.widget_caralarm
            COLLISION -> R.id.widget_collision
            FUEL_LEVEL -> R.id.widget_fuellevel
            INDIVIDUAL_CONSUMPTION -> R.id.widget_individualconsumption
            JOURNEYS -> R.id.widget_journeys
            TIRE_PRESSURE -> R.id.widget_tirepressure
            TEENAGE_DRIVING_MODE -> R.id.widget_teenage_driving_mode
            VEHICLE_ACCESS -> R.id.widget_vehicleaccess
            VEHICLE_SERVICE -> R.id.widget_vehicleservice
            WALLBOX -> R.id.widget_wallbox
            ZEV_DEPARTURE_TIME -> R.id.widget_zev_departuretime
            ZEV_PRECOND -> R.id.widget_zev_precond
            ZEV_VEHICLE_BATTERY -> R.id.widget_zev_vehiclebattery

            ECO_HOME -> R.id.widget_eco_home
            ECO_SCORE -> R.id.widget_eco_score
            SPEED_ALERT -> R.id.widget_speed_alert
            VALET_PROTECT -> R.id.widget_valet_protect
            VALET_DRIVING_MODE -> R.id.widget_valet_driving_mode
            AUTOMATED_VALET_PARKING -> R.id.widget_automated_valet_parking
            REMOTE_KEY_DEACTIVATION -> R.id.widget_remote_key_deactivation
            REMOTE_SOFTWARE_UPDATE -> R.id.widget_remote_software_update
        }
    }

    companion object {
        @JvmStatic
        val comparator: Comparator<VehicleWidget> = Comparator { first, second -> first.type.compareTo(second.type) }

        fun create(type: WidgetType,
                   status: VehicleStatus,
                   vehicleInfoChecker: VehicleInfoChecker,
                   carExtraDataRepository: CarExtraDataRepository,
                   speedAlertWidgetRepository: SpeedAlertWidgetRepository,
                   viewMapper: WidgetViewMapper,
                   featureVisibilityChecker: FeatureVisibilityChecker,
                   valetProtectRepository: ValetProtectRepository,
                   remoteSoftwareUpdateRepository: RemoteSoftwareUpdateRepository): VehicleWidget {
            // A new WidgetFactory is built on every call, so nothing is shared between the widgets
            // it creates.
            return WidgetFactory(vehicleInfoChecker, carExtraDataRepository, speedAlertWidgetRepository, featureVisibilityChecker, valetProtectRepository, remoteSoftwareUpdateRepository).createVehicleWidget(type, status, viewMapper)
        }
    }
}
