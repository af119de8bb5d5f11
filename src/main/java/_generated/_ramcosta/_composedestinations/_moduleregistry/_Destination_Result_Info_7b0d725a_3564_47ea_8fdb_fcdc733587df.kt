/*
 * Runtime-retained annotation that describes one destination's result: its type name, nav type
 * name and nullability.
 */
package _generated._ramcosta._composedestinations._moduleregistry

@Retention(AnnotationRetention.RUNTIME)
internal annotation class _Destination_Result_Info_7b0d725a_3564_47ea_8fdb_fcdc733587df(
    val destination: String,
    val isResultNullable: Boolean,
    val resultNavType: String,
    val resultType: String,
)
