/*
 * Encrypts a string with an RSA public key given as Base64 X.509 bytes and returns the ciphertext
 * as Base64. If any step fails it prints the stack trace and returns null.
 */
package com.jalsarex.blocklogyapp.helpers.common;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {

    public static String encrypt(String inputString, String pubKey) {
        String encryptedText = null;
        try {
            byte[] keyBytes = Base64.decode(pubKey, 0);
            X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);

            KeyFactory fact = KeyFactory.getInstance("RSA");
            PublicKey rsaPubKey = fact.generatePublic(spec);

            final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

            cipher.init(Cipher.ENCRYPT_MODE, rsaPubKey);
            // PKCS#1 v1.5 padding takes 11 bytes, so a 2048-bit key accepts at most 256 - 11 = 245
            // UTF-8 bytes; longer input fails and the method returns null.
            byte[] cipherText = cipher.doFinal(inputString.getBytes("UTF-8"));
            encryptedText = Base64.encodeToString(cipherText, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedText;
    }

}
