/*
 * Runtime-retained annotation that describes one destination's result: its type name, nav type
 * name and nullability.
 */
package _generated._ramcosta._composedestinations._moduleregistry

@Retention(AnnotationRetention.RUNTIME)
internal annotation class _Destination_Result_Info_ee4e7f77_518c_4539_957d_a004aa9ee282(
    val destination: String,
    val isResultNullable: Boolean,
    val resultNavType: String,
    val resultType: String,
)
