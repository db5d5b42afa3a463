/*
 * Pairs a paid-content view with its presenter. The presenter is bound with attachView and
 * released with detachView, and it takes the channel id and program strings through its setters.
 * It answers through the View callbacks. setTariffsToView and showChannelTariffs take untyped
 * pairs, so caller and implementation must agree on the element types.
 */
package com.lorranix.ngtv.ui.channelmenu.paidcontent

import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatvb2c.domain.model.PaymentPromotionType
import com.lorranix.omegatvb2c.domain.model.Tariff

interface InfoPaidContentContract {

    interface View {
        fun showError(errorMessage: String)
        fun showDialog(dialogBundle: DialogBundle)
        fun buyTariff(tariff: Tariff, paidChannelId: Int)
        /**
         * InfoPaidContentViewNew reads first as a List of Tariff and second as a List of Int, so
         * the presenter must build the pair in that order.
         */
        fun setTariffsToView(pair: Pair<*, *>, channelName: String, id: Int)
        fun showChannelTariffs(
            channelItem: ChannelItem,
            compareTariffsPair: Pair<*, *>,
            paymentPromotionType: PaymentPromotionType?,
            fullScreen: Boolean
        )

        fun onReset()
    }

    interface Presenter {
        fun attachView(viewInfoPaidContent: View)
        fun setChannelId(channelId: Int, fullScreen: Boolean)
        fun setMediatekaProgram(mediatekaProgram: String?)
        fun setKinozalProgram(kinozalProgram: String?)
        fun detachView()
        fun loadTariffs(id: Int, channelName: String)
        fun prepareToSetTariff(tariff: Tariff, paidChannelId: Int)
    }
}
