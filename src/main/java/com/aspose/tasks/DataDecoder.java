/*
 * Holds one code byte and returns new arrays, leaving the input untouched. Since XOR undoes
 * itself, decoding twice gives back the input. The props and var-data entry points decode the same
 * way.
 */
package com.aspose.tasks;

/** Decodes the streams of an encoded (password-protected) file: each byte is XORed with the file's code. */
class DataDecoder {
	private final byte code;

	DataDecoder(byte code) {
		this.code = code;
	}

	byte[] decode(byte[] data) {
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[i] ^ code);
		return result;
	}

	byte[] decodeProps(byte[] data) {
		return decode(data);
	}

	byte[] decodeVarData(byte[] data) {
		return decode(data);
	}
}
