/*
 * Holds the serializable state of a TV client session, and converts a nullable response Company
 * into the CompanyInfo that the session carries.
 */
package com.lorranix.omegatv.auth.domain.model

import com.lorranix.core.session.CompanyInfo
import com.lorranix.omegatv.auth.data.api.response.ArchiveKinozal
import com.lorranix.omegatv.auth.data.api.response.Company
import kotlinx.serialization.Serializable

@Serializable
data class TVSession(
    val uniqDevice: String,
    val clientIP: String? = null,
    val companyInfo: CompanyInfo? = null,
    val token: String,
    val promo: PromoPeriod? = null,
    val timestamp: Long = 0L,
    val dataSource: DataSource,
    val archiveKinozal : ArchiveKinozal? = null
):java.io.Serializable

/**
 * Returns null for a null receiver. Otherwise name, contactPhones and url must be non-null or the
 * !! throws, and the other fields pass through unchanged.
 */
fun Company?.toCompanyInfo():CompanyInfo? = this?.let{
    CompanyInfo(
        it.name!!,
        it.contactPhones!!,
        it.url!!,
        it.new,
        it.b2c,
        it.companyId,
        it.customerToken,
        it.upsaleTariffIdB2B
    )
}
