/*
 * Exposes fixed payment-related string keys through companion getters, so callers read them as
 * PaymentConst.getCode() and similar without an instance; each getter returns its constant
 * unchanged.
 */
package com.lorranix.common

class PaymentConst {
    companion object {
        /**
         * The constants are private, so the getters below are the only way to reach these values
         * from outside.
         */
        private const val CODE = "code"
        private const val PAYMENT_AMOUNT = "payment_amount"
        private const val PAYMENT_RESULT = "payment_result"
        private const val REAUTH = "reauth"
        private const val IN_APP = "inApp"
        private const val MESSAGE = "message"
        private const val PREV_TARIFF_ID = "prev_tariff_id"
        private const val NONE = "none"
        private const val PAYMENT = "payment"

        fun getNone(): String = NONE
        fun getPaymentAmount(): String = PAYMENT_AMOUNT
        fun getCode(): String = CODE
        fun getPayment(): String = PAYMENT
        fun getInApp(): String = IN_APP
        fun getMessage(): String = MESSAGE
        fun getPrevTariffId(): String = PREV_TARIFF_ID
        fun getReauth(): String = REAUTH
        fun getPaymentResult(): String = PAYMENT_RESULT
    }
}
