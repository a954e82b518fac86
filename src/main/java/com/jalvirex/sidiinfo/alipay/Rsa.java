/*
 * Signs and verifies UTF-8 text with SHA1withRSA, with keys given as base64 strings. sign expects
 * a PKCS#8 private key and doCheck an X.509 public key. Both keys are read with the MIME decoder,
 * which skips characters outside the base64 alphabet, so key text wrapped over several lines still
 * decodes.
 */
package com.jalvirex.sidiinfo.alipay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * RSA签名 (SHA1withRSA, 密钥为base64)
 */
public class Rsa {

	public static final String SIGN_ALGORITHMS = "SHA1WithRSA";

	/** 用PKCS#8私钥对content签名, 返回base64签名; 失败返回null */
	public static String sign(String content, String privateKey) {
		try {
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey)));
			Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
			signature.initSign(key);
			signature.update(content.getBytes("UTF-8"));
			// Output comes from the basic encoder with no line breaks. doCheck decodes signatures
			// with the MIME decoder, so it accepts both unwrapped and wrapped signatures.
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Every failure, including bad key text or an unknown algorithm, ends here after the stack
		// trace is printed, so callers must check for null.
		return null;
	}

	/** 用X.509公钥验证content的base64签名 */
	public static boolean doCheck(String content, String sign, String publicKey) {
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKey)));
			Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
			signature.initVerify(key);
			signature.update(content.getBytes("UTF-8"));
			return signature.verify(Base64.getMimeDecoder().decode(sign));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Malformed keys or signatures also return false, so a false result does not tell a
		// mismatch apart from unusable input.
		return false;
	}
}
