/*
 * Pairs four generated Scope values with local enum constants, and mapFromScope converts back.
 */
package com.ixtatia.mbmobilesdk.service.vehicleevents.model.datachange

import com.ixtatia.mbmobilesdk.generated.Scope

enum class DataChangeScope(val scope: Scope) {
    ONBOARD_FENCES(Scope.ONBOARD_FENCES),
    USER(Scope.USER),
    SERVICE_PREREQUISITE(Scope.SERVICE_PREREQUISITE),
    USER_PROFILE_PICTURE(Scope.USER_PROFILE_PICTURE);

    companion object {
        fun mapFromScope(scope: Scope): DataChangeScope? {
            // Linear search over entries; a Scope with no matching constant yields null instead of
            // throwing.
            return entries.firstOrNull { dataChangeScope -> dataChangeScope.scope == scope }
        }
    }
}
