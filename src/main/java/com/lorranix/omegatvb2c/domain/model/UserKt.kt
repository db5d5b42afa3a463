/*
 * Maps the API's user-info response into the domain User, converting the nested tariff,
 * transaction, device and promotion responses along the way. toUser calls toDeviceList,
 * toPromotion and toPaymentPromotion. It then fills userUIInfo inside apply, picking the display
 * name, email and account id from whichever fields are present. The JvmName gives Java callers the
 * class name UserKt.
 */
@file:JvmName("UserKt")

package com.lorranix.omegatvb2c.domain.model

import com.lorranix.common.ui.UserUIInfo
import com.lorranix.omegatvb2c.data.api.response.PromotionPaymentResponse
import com.lorranix.omegatvb2c.data.api.response.PromotionResponse
import com.lorranix.omegatvb2c.data.api.response.UserInfoResponse
import com.lorranix.omegatvb2c.data.api.response.toDevice

fun UserInfoResponse.toDeviceList(): MutableList<Device> {

    val result = mutableListOf<Device>()
    // Devices come first and playlist entries follow, and both are converted into one Device list.
    result.addAll(this.devices.map { deviceResp -> deviceResp.toDevice() })
    result.addAll(this.playlist.map { playlistResp -> playlistResp.toDevice() })
    return result
}

fun PromotionResponse.toPromotion() = Promotion(type, day, durationAtDay)

fun PromotionPaymentResponse.toPaymentPromotion() =
    PaymentPromotion(firstPaymentOneHryvnia = firstPaymentOneHryvnia)

fun UserInfoResponse.toUser(): User {
    return User(
        0,
        personalData.firstName,
        personalData.lastName,
        if (personalData.gender == 0) Gender.MALE else Gender.FEMALE,
        personalData.birthday,
        listPhones = personalData.phones.map { it.phone.toString() }.toMutableList(),
        listEmails = personalData.emails.map { it.email }.toMutableList(),
        googleEmail = personalData.googleEmail,
        googleName = personalData.googleName,
        googlePicture = personalData.googlePicture,
        currentTariff = tariffInfoResponse.toTariff(),
        balance = balance,
        transactions = finLogs.map { it.toMoneyTransaction() },
        connectedDevices = this.toDeviceList(),
        promotion = promotion?.toPromotion(),
        paymentPromotion = promotionPayment?.toPaymentPromotion()
    ).apply {
        this.userUIInfo = UserUIInfo(
            name =
            when {
                // When both names are empty, the display name falls back to googleName, which may
                // be null.
                firstName.isEmpty() && lastName.isEmpty() -> googleName
                firstName.isNotEmpty() && lastName.isEmpty() -> firstName
                firstName.isEmpty() && lastName.isNotEmpty() -> lastName
                else -> "$firstName $lastName"
            },
            avatarUrl = googlePicture,
            email = googleEmail ?: listEmails.firstOrNull(),
            phone = listPhones.firstOrNull()?.let {
                // A first phone equal to "0" is treated as absent, so phone becomes null.
                if (it != "0") it else null
            },
            accountId = listPhones.firstOrNull()?.let {
                if (it != "0") it else null
            } ?: googleEmail ?: listEmails.firstOrNull(),
            currentTariffName = currentTariff.name
        )
    }
}
