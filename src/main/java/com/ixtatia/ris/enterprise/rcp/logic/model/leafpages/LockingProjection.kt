package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

/**
 * A projection of the digital lights on locking; in the order of
 * [com.ixtatia.ris.enterprise.rcp.logic.model.LockingProjectionType] after its INACTIVE.
 */
enum class LockingProjection {
    SCENARIO_1,
    SCENARIO_2,
    SCENARIO_CUSTOM,
}
