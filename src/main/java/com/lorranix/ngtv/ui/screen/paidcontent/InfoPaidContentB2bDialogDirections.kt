/*
 * Holds no navigation actions and cannot be instantiated.
 */
package com.lorranix.ngtv.ui.screen.paidcontent

class InfoPaidContentB2bDialogDirections private constructor() {
    companion object {
    }
}
