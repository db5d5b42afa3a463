/*
 * Parameter defaults pick the dev or prod variant of the base, b2c and mystery URLs according to
 * isDevStage. A caller passing baseUrl, b2cUrl or mysteryUrl directly overrides that choice, and
 * cmsUrl has no variant and is always required.
 */
package com.lorranix.core

@Suppress("CanBePrimaryConstructorProperty")
open class EndpointConfig (
        private val isDevStage: Boolean = false,
        private val baseUrlDev: String,
        private val baseUrlProd: String,
        private val b2cUrlProd: String,
        private val b2cUrlDev: String,
        private val mysteryUrlDev: String,
        private val mysteryUrlProd: String,

        // заполняемые поля
        val baseUrl: String = if(isDevStage) baseUrlDev else baseUrlProd,
        val b2cUrl: String = if(isDevStage) b2cUrlDev else b2cUrlProd,
        val mysteryUrl: String = if(isDevStage) mysteryUrlDev else mysteryUrlProd,
        val cmsUrl: String
) {
}
