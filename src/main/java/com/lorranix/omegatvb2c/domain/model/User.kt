/*
 * Holds one account's profile, tariff, bound devices, transactions and promotions, and answers
 * questions about them. The device-slot checks compare the tariff's maxCountDevices with
 * currentCountBoundDevices rather than counting connectedDevices. userUIInfo is the only var, so
 * it can be filled after construction.
 */
package com.lorranix.omegatvb2c.domain.model

import com.lorranix.common.ui.UserUIInfo

data class User(
    val accountId: Int = 0,
    val firstName: String = "",
    val lastName: String = "",
    val gender: Gender = Gender.MALE,
    val dateBirthday: String = "",
    val listPhones: MutableList<String> = mutableListOf(),
    val listEmails: MutableList<String> = mutableListOf(),
    val googleEmail: String?,
    val googleName: String?,
    val googlePicture: String?,
    val currentTariff: Tariff,
    val connectedDevices: MutableList<Device> = mutableListOf(),
    val balance: Float = 0F,
    val transactions: List<MoneyTransactions>,
    val promotion: Promotion? = null,
    val paymentPromotion: PaymentPromotion? = null,
    var userUIInfo: UserUIInfo? = null
) {
    /**
     * Takes the last nine characters of the first phone, so "380501234567" gives "501234567". It
     * throws NoSuchElementException when listPhones is empty.
     */
    val userId: String
        get() = listPhones.first().takeLast(9)

    /**
     * A free slot means at least one left, so max 3 with 2 bound gives 1, which is true.
     */
    fun hasAvailableSlotForBindDevive(): Boolean {
        return with(currentTariff) { (this.maxCountDevices - this.currentCountBoundDevices) >= 1 }
    }

    fun hasFreeTariff(): Boolean = currentTariff.pricePerMonth == 0f

    /**
     * Base needs both a zero price and a one-device limit, so a free tariff that allows two
     * devices is not base.
     */
    fun hasBaseTariff(): Boolean = hasFreeTariff() && currentTariff.maxCountDevices == 1

    fun hasPromotionTariff(): Boolean = promotion?.type == "gift_tariff"

    fun hasPaymentPromotionOneHryvnia(): Boolean = paymentPromotion?.firstPaymentOneHryvnia ?: false

    /**
     * This is the opposite of the slot check: max 2 with 2 bound gives 0, so it is true.
     */
    val isDeviceLimitExceeded: Boolean
        get() = (currentTariff.maxCountDevices - currentTariff.currentCountBoundDevices) <= 0

    fun isBoundDevice(uniq: String) = connectedDevices.any { it.uniq == uniq }

    /**
     * Without the one-hryvnia flag, the dummy type carries priceTariff unchanged, which defaults
     * to 129.
     */
    fun getPromotionPaymentType(priceTariff: Float = 129f): PaymentPromotionType {
        return if (hasPaymentPromotionOneHryvnia())
            PaymentPromotionType.FirstMonthOneUAHPromotion(true, priceTariff)
        else
            PaymentPromotionType.DummyPaymentPromotion(priceTariff)
    }
}
