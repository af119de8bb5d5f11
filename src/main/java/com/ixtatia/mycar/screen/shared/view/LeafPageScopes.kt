/*
 * Holds name and id string pairs for five leaf page scopes, one nested object each, as
 * compile-time constants; nothing here creates, opens or closes a scope.
 */
package com.ixtatia.mycar.screen.shared.view

object LeafPageScopes {

    object ScopeDigitalLights {
        const val SCOPE_NAME = "DigitalLightsScope"
        const val SCOPE_ID = "id_digital_lights_scope"
    }

    object ScopeVehicleSettings {
        const val SCOPE_NAME = "VehicleSettingsScope"
        const val SCOPE_ID = "id_vehicle_settings_scope"
    }

    object ScopeFavorites {
        const val SCOPE_NAME = "FavoritesScope"
        const val SCOPE_ID = "id_favorites_scope"
    }

    object ScopeRouteSettings {
        const val SCOPE_NAME = "RouteSettingsScope"
        const val SCOPE_ID = "id_route_settings_scope"
    }

    object ScopeAmbientLighting {
        const val SCOPE_NAME = "AmbientLightingScope"
        const val SCOPE_ID = "id_ambient_lighting_scope"
    }
}
