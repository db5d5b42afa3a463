/*
 * Defines no navigation actions; the private constructor prevents instances.
 */
package com.lorranix.omegatv.auth.ui.b2c.starttariff

class StartTariffDialogFragmentDirections private constructor() {
    companion object {
    }
}
