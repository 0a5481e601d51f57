/*
 * Encodes a byte array to Base64 bytes and decodes a Base64 string to bytes, using one shared
 * Base64Codec for every call. Output goes into a ByteArrayOutputStream sized in advance, and any
 * IOException is rethrown as a RuntimeException.
 */
package torlaZo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class Base64 {

	private static final Base64Codec codec = new Base64Codec();

	public static byte[] encode(final byte[] content) {
		// encoded size: four characters per started group of three bytes
		final int encodeLength = ((content.length + 2) / 3) << 2;
		final ByteArrayOutputStream baos = new ByteArrayOutputStream(
				encodeLength);
		try {
			codec.encode(content, 0, content.length, baos);
		} catch (final IOException ioe) {
			throw new RuntimeException("exception encoding base64 string: "
					+ ioe);
		}
		return baos.toByteArray();
	}

	public static byte[] decode(final String content) {
		// approximate translation of chars to raw bytes
		final int decodeLength = (content.length() / 4) * 3;
		final ByteArrayOutputStream baos = new ByteArrayOutputStream(
				decodeLength);
		try {
			codec.decode(content, baos);
		} catch (final IOException ioe) {
			throw new RuntimeException("exception decoding base64 string: "
					+ ioe);
		}
		return baos.toByteArray();
	}

}
