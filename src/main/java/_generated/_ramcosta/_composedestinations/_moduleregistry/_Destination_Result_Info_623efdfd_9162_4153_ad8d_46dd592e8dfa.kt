/*
 * Runtime-retained annotation that describes one destination's result: its type name, nav type
 * name and nullability.
 */
package _generated._ramcosta._composedestinations._moduleregistry

@Retention(AnnotationRetention.RUNTIME)
internal annotation class _Destination_Result_Info_623efdfd_9162_4153_ad8d_46dd592e8dfa(
    val destination: String,
    val isResultNullable: Boolean,
    val resultNavType: String,
    val resultType: String,
)
