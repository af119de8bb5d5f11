/*
 * Runtime-retained annotation that describes a module: package, name, whether it has a nav-args
 * package, top-level graph names and result entries.
 */
package _generated._ramcosta._composedestinations._moduleregistry

/**
 * Both arrays default to empty when omitted.
 */
@Retention(AnnotationRetention.RUNTIME)
internal annotation class _Info_623efdfd_9162_4153_ad8d_46dd592e8dfa(
    val hasNavArgsPackage: Boolean,
    val moduleName: String,
    val packageName: String,
    val topLevelGraphs: Array<String> = [],
    val typeResults: Array<_Destination_Result_Info_623efdfd_9162_4153_ad8d_46dd592e8dfa> = [],
)
