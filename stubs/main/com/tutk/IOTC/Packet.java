// Stand-in for the camera SDK's Packet helper, which is not served: only the two byte-order
// conversions that JpCmdUtil calls, least significant byte first.
package com.tutk.IOTC;

public class Packet {

	public static byte[] intToByteArray_Little(int value) {
		return new byte[] { (byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24) };
	}

	public static byte[] shortToByteArray_Little(short value) {
		return new byte[] { (byte) value, (byte) (value >>> 8) };
	}
}
