/*
 * Runtime-retained annotation that describes one destination's result: its type name, nav type
 * name and nullability.
 */
package _generated._ramcosta._composedestinations._moduleregistry

@Retention(AnnotationRetention.RUNTIME)
internal annotation class _Destination_Result_Info_e4aa08f0_60f0_43a5_9b57_5a7c270c1e37(
    val destination: String,
    val isResultNullable: Boolean,
    val resultNavType: String,
    val resultType: String,
)
