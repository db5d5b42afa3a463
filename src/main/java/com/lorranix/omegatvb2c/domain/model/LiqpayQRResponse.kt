/*
 * Carries one LiqPay reply about a QR payment, as Gson reads it from JSON. Each property is tied
 * by @SerializedName to its snake_case key, so the Kotlin names can be changed without breaking
 * parsing as long as the key strings stay as they are. Every property is a non-null type with no
 * default. That leaves no no-arg constructor, so Gson builds the object without running the Kotlin
 * constructor. A key missing from the JSON then leaves a String field holding null despite its
 * type, and a numeric or Boolean field at 0 or false.
 */
package com.lorranix.omegatvb2c.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equality, hashCode, toString and copy cover all 27 properties. Two replies
 * that differ only in status are therefore unequal. Money fields such as amount and the
 * commissions are Double, so they hold binary approximations: adding 0.1 and 0.2 gives
 * 0.30000000000000004, not 0.3. Order identity comes in several forms: orderId and liqpayOrderId
 * are Strings, while paymentId, acqId and transactionId are Longs.
 */
data class LiqpayQRResponse (@SerializedName("action")
                             val action: String, //LiqPay API method
                             @SerializedName("payment_id")
                             val paymentId: Long, //LiqPay unique transaction id
                             @SerializedName("status")
                             val status: String, //Transaction status
                             @SerializedName("version")
                             val version: Int, //API version
                             @SerializedName("type")
                             val type: String, //Payment type
                             @SerializedName("public_key")
                             val publicKey: String, //Merchant liqpay public key
                             @SerializedName("acq_id")
                             val acqId: Long, //LiqPay private payment id
                             @SerializedName("order_id")
                             val orderId: String, //Merchant unique transaction id
                             @SerializedName("liqpay_order_id")
                             val liqpayOrderId: String, // LiqPay unique transaction id
                             @SerializedName("description")
                             val description: String, //Transaction description
                             @SerializedName("amount")
                             val amount: Double, //Payment amount
                             @SerializedName("currency")
                             val currency: String, //Payment currency
                             @SerializedName("sender_comission")
                             val senderComission: Double,
                             @SerializedName("receiver_comission")
                             val receiverComission: Double,
                             @SerializedName("agent_comission")
                             val agentComission: Double,
                             @SerializedName("amount_debit")
                             val amountDebit: Double, //Debit amount
                             @SerializedName("amount_credit")
                             val amountCredit: Double, //Credit amount
                             @SerializedName("comission_debit")
                             val comissionDebit: Double, //Debit commission
                             @SerializedName("comission_credit")
                             val comissionCredit: Double, //Credit commission
                             @SerializedName("currency_debit")
                             val currencyDebit: String, //Debit currency
                             @SerializedName("currency_credit")
                             val currencyCredit: String, //Credit currency
                             @SerializedName("sender_bonus")
                             val senderBonus: Double, //Cashback bonus
                             @SerializedName("amount_bonus")
                             val amountBonus: Double, //Cashback bonus
                             @SerializedName("mpi_eci")
                             val mpiEci: Int, //Electronic Commerce Indicator (3DSecure)
                             @SerializedName("is_3ds")
                             val is3ds: Boolean,
                             @SerializedName("qr_code")
                             val qrCode : String,
                             @SerializedName("transaction_id")
                             val transactionId: Long
)
