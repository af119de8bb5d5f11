/*
 * Gson model mapping advisorId and advisorName onto nullable id and name.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

import com.google.gson.annotations.SerializedName

data class Advisor(

	@SerializedName("advisorId")
	val id: String?,
	@SerializedName("advisorName")
	val name: String?,
)
