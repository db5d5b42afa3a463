/*
 * Declares tariff queries and actions as RxJava Singles. These cover listing tariffs, reading the
 * current and active ones, mapping between channels and tariffs, checking a payment by order id,
 * reading promo information and applying a promo code.
 */
package com.lorranix.omegatvb2c.domain.repositories

import com.lorranix.omegatvb2c.data.api.response.PromoActionResponse
import com.lorranix.omegatvb2c.domain.model.ChannelInfo
import com.lorranix.omegatvb2c.domain.model.ChannelTariff
import com.lorranix.omegatvb2c.domain.model.Payment
import com.lorranix.omegatvb2c.domain.model.Promocode
import com.lorranix.omegatvb2c.domain.model.TariffInfo
import com.lorranix.omegatvb2c.domain.model.Tariff
import io.reactivex.Single

interface TariffRepository {

    fun getTariffs(): Single<List<TariffInfo>>

    fun selectTariff(
        tariff: Tariff
    ): Single<Int?>

    fun checkPayment(
        orderId: String
    ): Single<Payment>

    /**
     * getCurrentTariff emits one Tariff, while getActiveTariff below emits a list.
     */
    fun getCurrentTariff(): Single<Tariff>

    fun getActiveTariff(): Single<List<Tariff>>

    fun getAvailableTariffsByChannelId(channelId: Int): Single<ChannelTariff>

    /**
     * Channel lookup needs both a company id and a tariff id, unlike the channel-to-tariff lookup
     * above, which needs only a channel id.
     */
    fun getChannelsByTariff(companyId: Int, tariffId: Int): Single<List<ChannelInfo>>

    fun getPromoActionInfo(): Single<PromoActionResponse>

    fun setPromocode(code: String): Single<Promocode>

}
