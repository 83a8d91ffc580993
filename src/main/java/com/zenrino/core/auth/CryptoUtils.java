/*
 * Keeps one RSA key pair in the Android KeyStore under a fixed alias and uses it to encrypt stored
 * login data and to supply a decrypting cipher for fingerprint authentication. prepare opens the
 * key store, creates the cipher and generates the key pair when the alias is absent. initCipher
 * then binds the shared static cipher to the public key for encryption or to the private key for
 * decryption, so prepare must run first. The private key requires user authentication, so
 * decryption goes through getCryptoObject, whose cipher goes to the fingerprint API and later
 * comes back into decode. Failures return null or false, and many of them delete the key so the
 * next call generates a new one.
 */
package com.zenrino.core.auth;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.annotation.Nullable;
import android.util.Base64;

import com.zenrino.utils.LoggerD;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

@TargetApi(23)
public class CryptoUtils {

    /**
     * Name of the Android key store provider, used both to open the store and to generate keys
     * inside it.
     */
    private final static String KEY_STORE = "AndroidKeyStore";
    private final static String KEY_ALIAS = "key_for_login_and_password";
    /**
     * RSA with OAEP padding and SHA-256; for RSA the ECB name means each doFinal handles a single
     * block, with no chaining.
     */
    private final static String TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";

    /**
     * Shared static state: every prepare call replaces keyStore and cipher, so encode and
     * getCryptoObject work with the most recently created instances.
     */
    private static KeyStore keyStore;
    private static KeyPairGenerator keyPairGenerator;
    private static Cipher cipher;

    private CryptoUtils() {
    }

    /**
     * Encrypts with the public key and returns Base64 without line breaks, or null on failure.
     * Bytes use the platform default charset, which decode also uses. Input larger than one RSA
     * block raises IllegalBlockSizeException, which returns null and keeps the key;
     * BadPaddingException also deletes the key.
     */
    static String encode(String data) {
        try {
            if (prepare() && initCipher(Cipher.ENCRYPT_MODE)) {
                return Base64.encodeToString(cipher.doFinal(data.getBytes()), Base64.NO_WRAP);
            }
        } catch (IllegalBlockSizeException e) {
            LoggerD.e("encode() Failed to encrypt the data with the generated key." + e.getMessage());
        } catch (BadPaddingException e) {
            LoggerD.e("encode() Failed to encrypt the data with the generated key." + e.getMessage());
            deleteInvalidKey();
        }
        return null;
    }

    /**
     * Decrypts Base64 data with a cipher already initialized for decryption, normally the one from
     * getCryptoObject after the fingerprint check. A block-size or padding failure deletes the
     * key, so the saved data can no longer be read and a new key is made on the next prepare.
     */
    static String decode(String data, Cipher cipher) {
        try {
            byte[] fixedEncryptedData = Base64.decode(data, Base64.NO_WRAP);
            byte[] decodedBytes = cipher.doFinal(fixedEncryptedData);
            return new String(decodedBytes);
        } catch (IllegalBlockSizeException e) {
            LoggerD.e("decode() Failed to decode the data with the generated key." + e.getMessage());
            deleteInvalidKey();
        } catch (BadPaddingException e) {
            LoggerD.e("decode() Failed to decode the data with the generated key." + e.getMessage());
            deleteInvalidKey();
        }
        return null;
    }

    private static boolean prepare() {
        // Short-circuits, so a failing step stops the later ones; the key is checked only after
        // both the store and the cipher exist.
        return getKeyStore() && getCipher() && getKey();
    }

    private static boolean getKeyStore() {
        try {
            keyStore = KeyStore.getInstance(KEY_STORE);
            // load(null) initializes the Android key store without a stream or password; the store
            // has to be loaded before any alias lookup.
            keyStore.load(null);
            return true;
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
            LoggerD.e("getKeyStore() " + e.getMessage());
            return false;
        }
    }


    private static boolean getKeyPairGenerator() {
        try {
            keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEY_STORE);
            return true;
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            LoggerD.e(e.getMessage());
            return false;
        }
    }

    @SuppressLint("GetInstance")
    private static boolean getCipher() {
        try {
            cipher = Cipher.getInstance(TRANSFORMATION);
            return true;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            LoggerD.e("getCipher() " + e.getMessage());
            return false;
        }
    }

    private static boolean getKey() {
        try {
            // An existing alias is reused as it is; generation runs only when the alias is
            // missing.
            if (keyStore.containsAlias(KEY_ALIAS) || generateNewKey()) {
                return true;
            }
        } catch (KeyStoreException e) {
            LoggerD.e("getKey() " + e.getMessage());
        }
        return false;
    }

    private static boolean generateNewKey() {
        if (getKeyPairGenerator()) {
            try {
                // The key is allowed for encryption and decryption with OAEP padding and SHA-256
                // or SHA-512 digests. Requiring user authentication means the private key works
                // only through an authenticated operation such as the fingerprint prompt.
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT
                                | KeyProperties.PURPOSE_DECRYPT)
                        .setDigests(KeyProperties.DIGEST_SHA256,
                                KeyProperties.DIGEST_SHA512)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                        .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                        .setUserAuthenticationRequired(true);
                // From Android N on, enrolling a new fingerprint invalidates the key; initCipher
                // then fails and deletes it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.setInvalidatedByBiometricEnrollment(true);
                }
                keyPairGenerator.initialize(builder.build());
                keyPairGenerator.generateKeyPair();
                return true;
            } catch (Exception e) {
                LoggerD.e("generateNewKey() " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * Reloads the store, then initializes the shared cipher; an unknown mode returns false without
     * touching the key. Any listed failure deletes the key so the next prepare creates a fresh
     * one. This includes a missing certificate, which surfaces as NullPointerException, and a
     * permanently invalidated key, which is an InvalidKeyException subtype.
     */
    private static boolean initCipher(int mode) {
        try {
            keyStore.load(null);
            switch (mode) {
                case Cipher.ENCRYPT_MODE:
                    initEncodeCipher(mode);
                    break;
                case Cipher.DECRYPT_MODE:
                    initDecodeCipher(mode);
                    break;
                default:
                    return false;
            }
            return true;
        } catch (KeyStoreException |
                CertificateException |
                UnrecoverableKeyException |
                IOException |
                NoSuchAlgorithmException |
                InvalidKeyException |
                InvalidKeySpecException |
                InvalidAlgorithmParameterException |
                NullPointerException e) {
            deleteInvalidKey();
            LoggerD.e("initCipher() " + e.getMessage());
        }
        return false;
    }

    private static void initDecodeCipher(int mode) throws KeyStoreException, NoSuchAlgorithmException,
            UnrecoverableKeyException, InvalidKeyException {
        PrivateKey key = (PrivateKey) keyStore.getKey(KEY_ALIAS, null);
        cipher.init(mode, key);
    }

    private static void initEncodeCipher(int mode) throws KeyStoreException, InvalidKeySpecException,
            NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        // Rebuilds the public key from its X.509 encoding, which gives the cipher a plain key
        // object outside the key store.
        PublicKey publicKey = keyStore.getCertificate(KEY_ALIAS).getPublicKey();
        KeyFactory factory = KeyFactory.getInstance(publicKey.getAlgorithm());
        PublicKey unrestrictedPublicKey =
                factory.generatePublic(new X509EncodedKeySpec(publicKey.getEncoded()));
        // OAEP with SHA-256 as the main digest, SHA-1 for MGF1 and the default empty label;
        // decryption has to use the same parameters to recover the data.
        OAEPParameterSpec spec = new OAEPParameterSpec("SHA-256", "MGF1",
                MGF1ParameterSpec.SHA1,
                PSource.PSpecified.DEFAULT);
        cipher.init(mode, unrestrictedPublicKey, spec);
    }

    /**
     * Reopens the store before deleting the alias; if the store cannot be opened, nothing is
     * deleted.
     */
    private static void deleteInvalidKey() {
        if (getKeyStore()) {
            try {
                keyStore.deleteEntry(KEY_ALIAS);
            } catch (KeyStoreException e) {
                LoggerD.e("deleteInvalidKey() " + e.getMessage());
            }
        }
    }

    @Nullable
    public static FingerprintManager.CryptoObject getCryptoObject() {
        if (prepare() && initCipher(Cipher.DECRYPT_MODE)) {
            return new FingerprintManager.CryptoObject(cipher);
        }
        return null;
    }
}
