/*
 * Empty object that carries its module's info annotation, which can be read by reflection at
 * runtime.
 */
package _generated._ramcosta._composedestinations._moduleregistry

/**
 * Lists one top-level graph and no result entries.
 */
@_Info_e4aa08f0_60f0_43a5_9b57_5a7c270c1e37(
    topLevelGraphs = [ "RootNavGraph",],
    hasNavArgsPackage = true,
    packageName = "mercedesbenz.feature.profile",
    moduleName = "",
    typeResults = [],
)
internal object _ModuleRegistry_e4aa08f0_60f0_43a5_9b57_5a7c270c1e37
