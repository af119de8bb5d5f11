package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

/**
 * Data class which describe a leaf page setting:
 * Projection Selection
 *
 */
data class ProjectionSelectionSetting(
    var selectedProjection: LockingProjection,
    val availableProjections: List<ProjectionItem>
)
