/*
 * Wraps one SHA-256 MessageDigest. Each compute call hashes a whole array, and digest() resets the
 * state afterwards, so calls do not affect one another.
 */
package com.aspose.tasks.private_.hashing;

import com.aspose.tasks.private_.ms.System.IDisposable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Computes SHA-256 digests of byte arrays. */
public class DigestCalculator implements IDisposable
{
	private final MessageDigest digest;

	public DigestCalculator()
	{
		try {
			digest = MessageDigest.getInstance("SHA-256");
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-256, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
	}

	public byte[] compute(byte[] data)
	{
		return digest.digest(data);
	}

	@Override
	public void dispose()
	{
		digest.reset();
	}
}
