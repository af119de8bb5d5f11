/*
 * Lists the kinds of service status line and maps each one to a navigation command, an icon
 * drawable, a title string resource and a link name. Every mapping is an exhaustive when, so
 * adding a constant will not compile until each property handles it.
 */
package com.ixtatia.mycar.screen.hometab.items.servicestatus.lines

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command

enum class ServiceStatusLines {
    LEGAL_INSPECTION,
    MAINTENANCE_SERVICE,
    WARRANTY,
    MOBILO;

    /**
     * Builds a new Command object on every read instead of returning a shared instance.
     */
    val leafPageNavigationCommand: Command.Navigation.LeafPage
        get() {
            return when (this) {
                LEGAL_INSPECTION -> Command.Navigation.LeafPage.AftersalesLegalInspection()
                MAINTENANCE_SERVICE -> Command.Navigation.LeafPage.AftersalesNextService()
                WARRANTY -> Command.Navigation.LeafPage.AftersalesWarranty()
                MOBILO -> Command.Navigation.LeafPage.AftersalesMobilo()
            }
        }

    /**
     * Returns a drawable resource id of the kind ServiceStatusLineItem.iconRes takes.
     */
    val icon: Int
        get() {
            return when (this) {
                LEGAL_INSPECTION -> R.drawable.ic_service_status_legal_inspection
                MAINTENANCE_SERVICE -> R.drawable.ic_service_status_maintenance_service
                WARRANTY -> R.drawable.ic_service_status_warranty
                MOBILO -> R.drawable.ic_service_status_mobilo
            }
        }

    /**
     * Returns a string resource id, which must be resolved through a Context before it can be
     * shown.
     */
    val lineTitle: Int
        get() {
            return when (this) {
                LEGAL_INSPECTION -> R.string.mystar_home_card_service_status_legal_inspection_title
                MAINTENANCE_SERVICE -> R.string.mystar_home_card_service_status_maintenance_service_title
                WARRANTY -> R.string.mystar_home_card_service_status_warranty_title
                MOBILO -> R.string.mystar_home_card_service_status_mobilo_title
            }
        }

    /**
     * These fixed lower-case strings do not follow the constant names, so renaming a constant
     * leaves them unchanged.
     */
    val linkName: String
        get() {
            return when (this) {
                LEGAL_INSPECTION -> "legal_inspection"
                MAINTENANCE_SERVICE -> "maintenance_service"
                WARRANTY -> "warranty"
                MOBILO -> "mobilo"
            }
        }
}
