/*
 * Empty object that carries its module's info annotation, which can be read by reflection at
 * runtime.
 */
package _generated._ramcosta._composedestinations._moduleregistry

/**
 * Lists one top-level graph and no result entries.
 */
@_Info_7b0d725a_3564_47ea_8fdb_fcdc733587df(
    topLevelGraphs = [ "RootNavGraph",],
    hasNavArgsPackage = false,
    packageName = "mercedesbenz.feature.settings",
    moduleName = "",
    typeResults = [],
)
internal object _ModuleRegistry_7b0d725a_3564_47ea_8fdb_fcdc733587df
