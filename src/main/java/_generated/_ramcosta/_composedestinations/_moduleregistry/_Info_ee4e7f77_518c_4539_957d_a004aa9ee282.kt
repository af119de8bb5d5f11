/*
 * Runtime-retained annotation that describes a module: package, name, whether it has a nav-args
 * package, top-level graph names and result entries.
 */
package _generated._ramcosta._composedestinations._moduleregistry

/**
 * Both arrays default to empty when omitted.
 */
@Retention(AnnotationRetention.RUNTIME)
internal annotation class _Info_ee4e7f77_518c_4539_957d_a004aa9ee282(
    val hasNavArgsPackage: Boolean,
    val moduleName: String,
    val packageName: String,
    val topLevelGraphs: Array<String> = [],
    val typeResults: Array<_Destination_Result_Info_ee4e7f77_518c_4539_957d_a004aa9ee282> = [],
)
