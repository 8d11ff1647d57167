package com.dranolor.travel.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * The tag of the key the app is signed with, sent to the server with each request.
 */
public class PubKeySignature {

    /**
     * MD5 (hex) of the public key of the app's first signing certificate; "" when the app carries no
     * readable signature.
     */
    public static String getSignTag(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first certificate counts. Its bytes are parsed as an X.509 certificate.
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(signatures[0].toByteArray()));
            // The digest covers the encoded public key, not the whole certificate.
            byte[] digest = MessageDigest.getInstance("MD5").digest(cert.getPublicKey().getEncoded());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so a tag is always 32 hex digits.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            CLog.e("getSignTag: " + e);
            return "";
        }
    }
}
