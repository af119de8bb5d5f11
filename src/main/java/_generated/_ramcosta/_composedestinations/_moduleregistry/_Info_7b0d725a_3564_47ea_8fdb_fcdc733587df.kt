/*
 * Runtime-retained annotation that describes a module: package, name, whether it has a nav-args
 * package, top-level graph names and result entries.
 */
package _generated._ramcosta._composedestinations._moduleregistry

/**
 * Both arrays default to empty when omitted.
 */
@Retention(AnnotationRetention.RUNTIME)
internal annotation class _Info_7b0d725a_3564_47ea_8fdb_fcdc733587df(
    val hasNavArgsPackage: Boolean,
    val moduleName: String,
    val packageName: String,
    val topLevelGraphs: Array<String> = [],
    val typeResults: Array<_Destination_Result_Info_7b0d725a_3564_47ea_8fdb_fcdc733587df> = [],
)
