/*
 * Empty object that carries its module's info annotation, which can be read by reflection at
 * runtime.
 */
package _generated._ramcosta._composedestinations._moduleregistry

/**
 * Lists two top-level graphs and no result entries.
 */
@_Info_623efdfd_9162_4153_ad8d_46dd592e8dfa(
    topLevelGraphs = [ "DealerLocatorGraph", "RootNavGraph",],
    hasNavArgsPackage = true,
    packageName = "mercedesbenz.feature.garage",
    moduleName = "",
    typeResults = [],
)
internal object _ModuleRegistry_623efdfd_9162_4153_ad8d_46dd592e8dfa
