/*
 * Checks the byte layouts built by the static parseContent methods of JpCmdUtil's nested message
 * classes: integers are little-endian and each field sits at a fixed offset in a fixed-size array.
 * Fields are copied in order at their offsets, so an over-long field runs into the next slot until
 * that field is written over it, and one that runs past the end of the array throws.
 */
package com.tutk.P2PCam264.jpcmd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import com.tutk.P2PCam264.jpcmd.JpCmdUtil.*;

import java.util.Arrays;

import org.junit.Test;

public class JpCmdUtilTest {
	/**
	 * These interfaces let one set of assertions run over several classes whose parseContent
	 * methods share a parameter list, passed as method references.
	 */
	interface Net { byte[] parse(int channel, int bAuto, byte[] ip, byte[] gateway, byte[] dns, byte[] subMask); }
	interface Alarm { byte[] parse(int channel, byte[] name, byte[] ip, short port); }
	interface Osd { byte[] parse(int isShowTitle, byte[] title, int isShowTime); }

	/**
	 * Builds a zeroed array with the values written as bytes from offset on; bytes(8, 0, 4, 3, 2,
	 * 1) is 0x01020304 in little-endian order.
	 */
	static byte[] bytes(int size, int offset, int... values) {
		byte[] b = new byte[size];
		for (int i = 0; i < values.length; i++) b[offset + i] = (byte) values[i];
		return b;
	}

	static byte[] put(byte[] into, int offset, byte[] part) {
		System.arraycopy(part, 0, into, offset, part.length);
		return into;
	}

	@Test
	public void eightBytePayloadsAreLittleEndian() {
		// The channel fills bytes 0 to 3 and the flag byte 4; the rest of the eight bytes stay
		// zero.
		byte[] withAuto = bytes(8, 0, 4, 3, 2, 1, 1);
		assertArrayEquals(withAuto, SMsgAVIoctrlAutoGetWiredInfoReq.parseContent(0x01020304, 1));
		assertArrayEquals(withAuto, SMsgAVIoctrlAutoGetWirelessInfoReq.parseContent(0x01020304, 1));
		assertArrayEquals(withAuto, SMsgAVIoctrlSetWiredInfoReq.parseContent(0x01020304, 1));
		byte[] alone = bytes(8, 0, 4, 3, 2, 1);
		for (byte[] p : new byte[][] { SMsgAVIoctrlSetAlarmInfoResp.parseContent(0x01020304),
				SMsgAVIoctrlGetOSDInfoReq.parseContent(0x01020304), SMsgAVIoctrlSetOSDInfoResp.parseContent(0x01020304),
				SMsgAVIoctrlGetWiredInfoReq.parseContent(0x01020304), SMsgAVIoctrlSetWiredInfoResp.parseContent(0x01020304),
				SMsgAVIoctrlGetWirelessInfoReq.parseContent(0x01020304), SMsgAVIoctrlSetWirelessInfoRes.parseContent(0x01020304) })
			assertArrayEquals(alone, p);
	}

	@Test
	public void networkInfoPlacesEachAddressInItsSlot() {
		byte[] ip = { 10, 0, 0, 1 }, gateway = { 10, 0, 0, (byte) 254 }, dns = { 8, 8, 4, 4 }, mask = { -1, -1, -1, 0 };
		// Layout of 72 bytes: channel at 0, flag at 4, then 16-byte slots for ip at 8, gateway at
		// 24, dns at 40 and mask at 56.
		byte[] want = put(put(put(put(bytes(72, 0, 2, 0, 0, 0, 1), 8, ip), 24, gateway), 40, dns), 56, mask);
		byte[] longIp = bytes(20, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20);
		byte[] spilled = put(put(put(put(bytes(72, 0, 2, 0, 0, 0, 1), 8, longIp), 24, gateway), 40, dns), 56, mask);
		for (Net n : new Net[] { SMsgAVIoctrlAutoGetWiredInfoResp::parseContent, SMsgAVIoctrlAutoGetWirelessInfoResp::parseContent,
				SMsgAVIoctrlGetWiredInfoResp::parseContent, SMsgAVIoctrlGetWirelessInfoResp::parseContent,
				SMsgAVIoctrlSetWiredInfoReq::parseContent, SMsgAVIoctrlSetWirelessInfoReq::parseContent }) {
			assertArrayEquals(want, n.parse(2, 1, ip, gateway, dns, mask));
			// a long ip runs into the gateway's slot, and the gateway overwrites it
			assertArrayEquals(spilled, n.parse(2, 1, longIp, gateway, dns, mask));
			// A 17-byte mask from 56 would end at 73, past the 72-byte array.
			assertThrows(IndexOutOfBoundsException.class, () -> n.parse(2, 1, ip, gateway, dns, new byte[17]));
		}
	}

	@Test
	public void alarmInfoEndsWithTheTwoBytePort() {
		byte[] name = "cam".getBytes(), ip = { (byte) 192, (byte) 168, 1, 9 };
		// Layout of 54 bytes: channel at 0, a 32-byte name slot at 4, a 16-byte ip slot at 36 and
		// the port at 52, so 0x1234 becomes 0x34, 0x12.
		byte[] want = put(put(bytes(54, 52, 0x34, 0x12), 4, name), 36, ip);
		want[0] = 3;
		byte[] longName = new byte[33], longIp = new byte[18];
		Arrays.fill(longName, (byte) 'n');
		Arrays.fill(longIp, (byte) 7);
		byte[] overwritten = put(put(new byte[54], 4, longName), 36, longIp);
		overwritten[52] = 0x34;
		overwritten[53] = 0x12;
		for (Alarm a : new Alarm[] { SMsgAVIoctrlGetAlarmInfoResp::parseContent, SMsgAVIoctrlSetAlarmInfoReq::parseContent }) {
			assertArrayEquals(want, a.parse(3, name, ip, (short) 0x1234));
			// a long name loses its last byte to the ip, a long ip its last two to the port
			assertArrayEquals(overwritten, a.parse(0, longName, longIp, (short) 0x1234));
		}
	}

	@Test
	public void osdPayloadsKeepTitleBetweenTheFlags() {
		byte[] title = "Door".getBytes(), longTitle = new byte[34];
		Arrays.fill(longTitle, (byte) 't');
		Osd resp = SMsgAVIoctrlGetOSDInfoResp::parseContent, req = SMsgAVIoctrlSetOSDInfoReq::parseContent;
		// Both put isShowTitle at 0, the title at 4 and isShowTime at 36; the response is 48 bytes
		// and the request 43.
		assertArrayEquals(put(put(bytes(48, 36, 1), 0, bytes(4, 0, 1)), 4, title), resp.parse(1, title, 1));
		assertArrayEquals(put(bytes(43, 0, 1), 4, title), req.parse(1, title, 0));
		// a long title is cut at 36 by isShowTime
		assertArrayEquals(put(put(bytes(43, 0), 4, longTitle), 36, bytes(4, 0, 2)), req.parse(0, longTitle, 2));
		assertArrayEquals(put(put(bytes(48, 0), 4, longTitle), 36, bytes(4, 0, 2)), resp.parse(0, longTitle, 2));
		// A 40-byte title from 4 ends at 44, past the request's 43 bytes; the response holds it
		// but not 45, which would end at 49.
		assertThrows(IndexOutOfBoundsException.class, () -> req.parse(0, new byte[40], 0));
		assertThrows(IndexOutOfBoundsException.class, () -> resp.parse(0, new byte[45], 0));
	}
}
