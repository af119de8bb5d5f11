/*
 * Empty object that carries its module's info annotation, which can be read by reflection at
 * runtime.
 */
package _generated._ramcosta._composedestinations._moduleregistry

/**
 * Lists one top-level graph and no result entries.
 */
@_Info_ee4e7f77_518c_4539_957d_a004aa9ee282(
    topLevelGraphs = [ "RootNavGraph",],
    hasNavArgsPackage = false,
    packageName = "mercedesbenz.feature.digitalextras",
    moduleName = "",
    typeResults = [],
)
internal object _ModuleRegistry_ee4e7f77_518c_4539_957d_a004aa9ee282
