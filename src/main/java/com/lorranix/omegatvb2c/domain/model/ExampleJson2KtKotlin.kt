/*
 * Gson-mapped wrapper whose single nullable localizations field defaults to a new Localizations.
 */
package com.lorranix.omegatvb2c.domain.model

import com.google.gson.annotations.SerializedName

data class ExampleJson2KtKotlin (

  @SerializedName("localizations") var localizations: Localizations? = Localizations()

)
