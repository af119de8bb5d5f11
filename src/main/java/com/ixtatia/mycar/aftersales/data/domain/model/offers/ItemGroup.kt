/*
 * Holds one item group of an offer; every field is nullable, and servicePackages is an untyped
 * list.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.offers

data class ItemGroup(
    val id: String?,
    val leadTopic: LeadTopic?,
    val description: String?,
    val servicePackages: List<Any>?,
    val leadId: String?,
    val creationDate: String?,
    val oabCategory: Int?,
    val sourceSystem: String?,
    val status: String?
)
