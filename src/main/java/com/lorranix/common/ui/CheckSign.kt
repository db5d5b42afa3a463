/*
 * Computes a hex digest of the first signing certificate of an installed package and compares it
 * with a fixed lowercase hex string. The caller passes the digest algorithm name, which goes
 * straight to MessageDigest.getInstance. An unknown package, an unknown algorithm or any other
 * exception is logged and gives false. A null or empty signature array also gives false.
 */
package com.lorranix.common.ui

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import java.security.MessageDigest
import okhttp3.internal.and

class CheckSign() {
    private val expectedHash = "27196e386b875e76adf700e7ea84e4c6eee33dfa"

    fun verifySignature(context: Context, key: String, applicationId: String): Boolean {
        try {

            val packageInfo = context.packageManager.getPackageInfo(
                applicationId,
                PackageManager.GET_SIGNATURES
            )

            val signatures = packageInfo.signatures
            // Only the first signing certificate is compared
            if (signatures != null && signatures.isNotEmpty()) {
                val signature = signatures[0]
                val messageDigest = MessageDigest.getInstance(key)
                messageDigest.update(signature.toByteArray())
                val hash = messageDigest.digest()
                val hexString = StringBuilder()

                for (b in hash) {
                    // Masking with 0xFF maps the signed byte to 0..255, so -1 becomes ff rather
                    // than ffffffff; values below 16 then get a leading zero, so 10 becomes 0a.
                    val hex = Integer.toHexString(b and 0xFF)
                    if (hex.length == 1) hexString.append("0")
                    hexString.append(hex)
                }

                // The comparison is case-sensitive, and toHexString produces lowercase digits.
                return hexString.toString() == expectedHash
            }
        } catch (exception: PackageManager.NameNotFoundException) {
            Log.e("name not found", exception.toString())
        } catch (exception: Exception) {
            Log.e("exception", exception.toString())
        }
        return false
    }
}
