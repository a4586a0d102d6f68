/*
 * Loads the X.509 certificate stored as raw resource scb and returns its public key, logging that
 * key in Base64. Any failure, such as an unreadable resource, bad certificate data or a non-X.509
 * result, is caught and logged, and the method then returns null; the stream is closed in finally.
 */
package com.welnozo.android.utils

import android.util.Base64
import android.util.Log

import com.welnozo.android.App
import com.welnozo.android.R

import java.io.InputStream
import java.security.PublicKey
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import kotlin.jvm.JvmStatic

object CerUtil {

    private const val CLIENT_TRUST_KEYSTORE = "BKS"
    private const val CLIENT_TRUST_PASSWORD = "<client-trust-password>"

    @JvmStatic
    fun getPublicKey(): PublicKey? {
        var publicKey: PublicKey? = null
        var inputStream: InputStream? = null
        try {
            inputStream = App.getInstance().resources.openRawResource(R.raw.scb)
            val cf = CertificateFactory.getInstance("X.509")
            val ca = cf.generateCertificate(inputStream)
            publicKey = (ca as X509Certificate).publicKey
            // Base64.DEFAULT breaks lines and ends with a newline, which trim strips from the end
            // only.
            ZPLog.getInstance().error("CerUtil：${String(Base64.encode(publicKey!!.encoded, Base64.DEFAULT)).trim()}")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("CerUtil", e.message)
        } finally {
            inputStream?.let { it.close() }
        }

        return publicKey
    }
}
