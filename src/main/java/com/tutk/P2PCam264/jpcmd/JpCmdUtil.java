/*
 * Builds fixed-size byte payloads for camera I/O control messages that carry network address
 * settings, alarm server settings and on-screen display settings. Each nested class has a static
 * parseContent that allocates a zeroed array, writes integers at fixed offsets using the
 * converters in Packet, and copies caller byte arrays into fixed slots. The methods keep no state
 * and do not read the instance fields of their classes, so they can be called in any order. The
 * int constants pair each request code with a response code.
 */
package com.tutk.P2PCam264.jpcmd;

import com.tutk.IOTC.Packet;

public class JpCmdUtil {
    /**
     * In every pair below, the response code is the request code plus one, e.g. 1332 and 1333.
     */
    public static final int IOTYPE_USER_AUTOGETWIREDINFO_REQ = 1332;
    public static final int IOTYPE_USER_AUTOGETWIREDINFO_RESP = 1333;
    public static final int IOTYPE_USER_AUTOGETWIRELESSINFO_REQ = 1344;
    public static final int IOTYPE_USER_AUTOGETWIRELESSINFO_RESP = 1345;
    public static final int IOTYPE_USER_GETALARMINFO_REQ = 1346;
    public static final int IOTYPE_USER_GETALARMINFO_RESP = 1347;
    public static final int IOTYPE_USER_GETOSDINFO_REQ = 1350;
    public static final int IOTYPE_USER_GETOSDINFO_RESP = 1351;
    public static final int IOTYPE_USER_GETWIREDINFO_REQ = 1328;
    public static final int IOTYPE_USER_GETWIREDINFO_RESP = 1329;
    public static final int IOTYPE_USER_GETWIRELESSINFO_REQ = 1334;
    public static final int IOTYPE_USER_GETWIRELESSINFO_RESP = 1335;
    public static final int IOTYPE_USER_SETALARMINFO_REQ = 1348;
    public static final int IOTYPE_USER_SETALARMINFO_RESP = 1349;
    public static final int IOTYPE_USER_SETOSDINFO_REQ = 1352;
    public static final int IOTYPE_USER_SETOSDINFO_RESP = 1353;
    public static final int IOTYPE_USER_SETWIREDINFO_REQ = 1330;
    public static final int IOTYPE_USER_SETWIREDINFO_RESP = 1331;
    public static final int IOTYPE_USER_SETWIRELESSINFO_REQ = 1336;
    public static final int IOTYPE_USER_SETWIRELESSINFO_RESP = 1337;

    /**
     * Payload of two ints: channel at bytes 0–3 and bAuto at bytes 4–7.
     */
    public static class SMsgAVIoctrlAutoGetWiredInfoReq {
        public int channel = 0;
        public int bAuto = 0;

        /**
         * Returns a new 8-byte array. Both values take four bytes each from
         * Packet.intToByteArray_Little, so channel 1 with bAuto 0 fills only the first word and
         * leaves bytes 4–7 as produced for zero.
         */
        public static byte[] parseContent(int channel, int bAuto) {
        	byte[] result = new byte[8];

            byte[] chl = Packet.intToByteArray_Little(channel);
            System.arraycopy(chl, 0, result, 0, 4);

            byte[] auto = Packet.intToByteArray_Little(bAuto);
            System.arraycopy(auto, 0, result, 4, 4);

            return result;
        }
    }

    /**
     * Layout of 72 bytes: channel 0–3, bAuto 4–7, then four 16-byte text slots: ip 8–23, gateway
     * 24–39, dns 40–55, subMask 56–71.
     */
    public static class SMsgAVIoctrlAutoGetWiredInfoResp {
        public int channel = 0;
        public int bAuto = 0;
        public byte[] ip = new byte[16];
        public byte[] gateway = new byte[16];
        public byte[] dns = new byte[16];
        public byte[] subMask = new byte[16];

        /**
         * Each array is copied at its own length, so a shorter array leaves the rest of its slot
         * zero. Null arrays make System.arraycopy throw NullPointerException.
         */
        public static byte[] parseContent(int channel, int bAuto, byte[] ip, byte[] gateway, byte[] dns, byte[] subMask) {
        	byte[] result = new byte[72];

            byte[] chl = Packet.intToByteArray_Little(channel);
            System.arraycopy(chl, 0, result, 0, 4);

            byte[] auto = Packet.intToByteArray_Little(bAuto);
            System.arraycopy(auto, 0, result, 4, 4);

            // A longer array spills into the next slot, which the next copy then overwrites. For
            // example, a 20-byte ip writes bytes 8–27 and gateway then overwrites 24–27. Only a
            // subMask longer than 16 bytes runs past byte 71, and System.arraycopy then throws.
            System.arraycopy(ip, 0, result, 8, ip.length);
            System.arraycopy(gateway, 0, result, 24, gateway.length);
            System.arraycopy(dns, 0, result, 40, dns.length);
            System.arraycopy(subMask, 0, result, 56, subMask.length);

            return result;
        }
    }

    /**
     * Same 8-byte channel and bAuto layout as the wired auto request.
     */
    public static class SMsgAVIoctrlAutoGetWirelessInfoReq {
        public int channel = 0;
        public int bAuto = 0;

        public static byte[] parseContent(int channel, int bAuto) {
        	byte[] result = new byte[8];

            byte[] chl = Packet.intToByteArray_Little(channel);
            System.arraycopy(chl, 0, result, 0, 4);

            byte[] auto = Packet.intToByteArray_Little(bAuto);
            System.arraycopy(auto, 0, result, 4, 4);

            return result;
        }
    }

    /**
     * Same 72-byte layout as the wired auto response: ints at 0 and 4, then ip, gateway, dns and
     * subMask at 8, 24, 40 and 56.
     */
    public static class SMsgAVIoctrlAutoGetWirelessInfoResp {
        public int channel = 0;
        public int bAuto = 0;
        public byte[] ip = new byte[16];
        public byte[] gateway = new byte[16];
        public byte[] dns = new byte[16];
        public byte[] subMask = new byte[16];

        public static byte[] parseContent(int channel, int bAuto, byte[] ip, byte[] gateway, byte[] dns, byte[] subMask) {
        	byte[] result = new byte[72];

            byte[] chl = Packet.intToByteArray_Little(channel);
            System.arraycopy(chl, 0, result, 0, 4);

            byte[] auto = Packet.intToByteArray_Little(bAuto);
            System.arraycopy(auto, 0, result, 4, 4);

            System.arraycopy(ip, 0, result, 8, ip.length);
            System.arraycopy(gateway, 0, result, 24, gateway.length);
            System.arraycopy(dns, 0, result, 40, dns.length);
            System.arraycopy(subMask, 0, result, 56, subMask.length);

            return result;
        }
    }

    /**
     * Size is 54 = 4 for channel + 32 for name + 16 for ip + 2 for port. name fills 4–35, ip fills
     * 36–51 and port fills 52–53.
     */
    public static class SMsgAVIoctrlGetAlarmInfoResp {
        public int channel = 0;
        public byte[] name = new byte[32];
        public byte[] ip = new byte[16];
        public short port = 0;

        public static byte[] parseContent(int channel, byte[] name, byte[] ip, short port) {
            byte[] result = new byte[54];

            byte[] chl = Packet.intToByteArray_Little(channel);
            System.arraycopy(chl, 0, result, 0, 4);

            // A name longer than 32 bytes runs into the ip slot, which the next copy overwrites.
            // An ip longer than 16 bytes is overwritten by the port bytes, and one longer than 18
            // bytes goes past the array end, so System.arraycopy throws.
            System.arraycopy(name, 0, result, 4, name.length);
            System.arraycopy(ip, 0, result, 36, ip.length);

            // The port takes two bytes from Packet.shortToByteArray_Little.
            byte[] pt = Packet.shortToByteArray_Little(port);
            System.arraycopy(pt, 0, result, 52, 2);

            return result;
        }
    }

    /**
     * Uses the same 54-byte layout and the same overflow behaviour as the alarm info response
     * above.
     */
    public static class SMsgAVIoctrlSetAlarmInfoReq {
        public int channel = 0;
        public byte[] name = new byte[32];
        public byte[] ip = new byte[16];
        public short port = 0;

        public static byte[] parseContent(int channel, byte[] name, byte[] ip, short port) {
        	byte[] result = new byte[54];

            byte[] chl = Packet.intToByteArray_Little(channel);
            System.arraycopy(chl, 0, result, 0, 4);

            System.arraycopy(name, 0, result, 4, name.length);
            System.arraycopy(ip, 0, result, 36, ip.length);

            byte[] pt = Packet.shortToByteArray_Little(port);
            System.arraycopy(pt, 0, result, 52, 2);

            return result;
        }
    }

    /**
     * Only the result int is written, at bytes 0–3. Bytes 4–7, matching the 4-byte reserved field,
     * stay zero.
     */
    public static class SMsgAVIoctrlSetAlarmInfoResp {
        public int result;
        public byte[] reserved = new byte[4];

        public static byte[] parseContent(int res) {
        	byte[] result = new byte[8];

            byte[] r = Packet.intToByteArray_Little(res);
            System.arraycopy(r, 0, result, 0, 4);

            return result;
        }
    }

    /**
     * Eight bytes: channel at 0–3, with 4–7 left zero for the reserved word.
     */
    public static class SMsgAVIoctrlGetOSDInfoReq {
        int channel;
        byte[] reserved = new byte[4];

        public static byte[] parseContent(int channel) {
        	byte[] result = new byte[8];

            byte[] chl = Packet.intToByteArray_Little(channel);
            System.arraycopy(chl, 0, result, 0, 4);

            return result;
        }
    }

    /**
     * Writes isShowTitle at 0–3, title at 4–35 and isShowTime at 36–39. The array is 48 bytes, so
     * bytes 40–47 stay zero.
     */
    public static class SMsgAVIoctrlGetOSDInfoResp {
        public int isShowTitle = 0;
        public byte[] title = new byte[32];
        public int isShowTime = 0;
        public byte[] reserved = new byte[3];

        public static byte[] parseContent(int isShowTitle, byte[] title, int isShowTime) {
        	byte[] result = new byte[48];

            byte[] isShowTl = Packet.intToByteArray_Little(isShowTitle);
            System.arraycopy(isShowTl, 0, result, 0, 4);

            // A title longer than 32 bytes has its tail overwritten by isShowTime at byte 36. A
            // title longer than 44 bytes makes System.arraycopy throw.
            System.arraycopy(title, 0, result, 4, title.length);

            byte[] isShowTm = Packet.intToByteArray_Little(isShowTime);
            System.arraycopy(isShowTm, 0, result, 36, 4);

            return result;
        }
    }

    /**
     * Same field offsets as the OSD response, but the array is 43 bytes: 40 written bytes plus 3
     * zero bytes, the size of the reserved field.
     */
    public static class SMsgAVIoctrlSetOSDInfoReq {
        public int isShowTitle = 0;
        public byte[] title = new byte[32];
        public int isShowTime = 0;
        public byte[] reserved = new byte[3];

        public static byte[] parseContent(int isShowTitle, byte[] title, int isShowTime) {
        	byte[] result = new byte[43];

            byte[] isShowTl = Packet.intToByteArray_Little(isShowTitle);
            System.arraycopy(isShowTl, 0, result, 0, 4);

            // Here the array is only 43 bytes, so a title longer than 39 bytes makes
            // System.arraycopy throw. A title of 33–39 bytes is partly overwritten by isShowTime
            // at 36.
            System.arraycopy(title, 0, result, 4, title.length);

            byte[] isShowTm = Packet.intToByteArray_Little(isShowTime);
            System.arraycopy(isShowTm, 0, result, 36, 4);

            return result;
        }
    }

    /**
     * Eight bytes, with the result code at 0–3 and 4–7 zero.
     */
    public static class SMsgAVIoctrlSetOSDInfoResp {
        public int result;
        public byte[] reserved = new byte[4];

        public static byte[] parseContent(int res) {
        	byte[] result = new byte[8];

            byte[] r = Packet.intToByteArray_Little(res);
            System.arraycopy(r, 0, result, 0, 4);

            return result;
        }
    }

    /**
     * Eight bytes: channel at 0–3 and 4–7 zero.
     */
    public static class SMsgAVIoctrlGetWiredInfoReq {
        int channel;
        byte[] reserved = new byte[4];

        public static byte[] parseContent(int channel) {
        	byte[] result = new byte[8];

            byte[] chl = Packet.intToByteArray_Little(channel);
            System.arraycopy(chl, 0, result, 0, 4);

            return result;
        }
    }

    /**
     * Same 72-byte network layout, with the same slot offsets and overflow behaviour as the auto
     * responses.
     */
    public static class SMsgAVIoctrlGetWiredInfoResp {
        public int channel = 0;
        public int bAuto = 0;
        public byte[] ip = new byte[16];
        public byte[] gateway = new byte[16];
        public byte[] dns = new byte[16];
        public byte[] subMask = new byte[16];

        public static byte[] parseContent(int channel, int bAuto, byte[] ip, byte[] gateway, byte[] dns, byte[] subMask) {
        	byte[] result = new byte[72];

            byte[] chl = Packet.intToByteArray_Little(channel);
            System.arraycopy(chl, 0, result, 0, 4);

            byte[] auto = Packet.intToByteArray_Little(bAuto);
            System.arraycopy(auto, 0, result, 4, 4);

            System.arraycopy(ip, 0, result, 8, ip.length);
            System.arraycopy(gateway, 0, result, 24, gateway.length);
            System.arraycopy(dns, 0, result, 40, dns.length);
            System.arraycopy(subMask, 0, result, 56, subMask.length);

            return result;
        }
    }

    /**
     * Eight bytes: channel at 0–3 and 4–7 zero.
     */
    public static class SMsgAVIoctrlGetWirelessInfoReq {
        int channel;
        byte[] reserved = new byte[4];

        public static byte[] parseContent(int channel) {
        	byte[] result = new byte[8];

            byte[] chl = Packet.intToByteArray_Little(channel);
            System.arraycopy(chl, 0, result, 0, 4);

            return result;
        }
    }

    /**
     * Same 72-byte network layout as the wired info response.
     */
    public static class SMsgAVIoctrlGetWirelessInfoResp {
        public int channel = 0;
        public int bAuto = 0;
        public byte[] ip = new byte[16];
        public byte[] gateway = new byte[16];
        public byte[] dns = new byte[16];
        public byte[] subMask = new byte[16];

        public static byte[] parseContent(int channel, int bAuto, byte[] ip, byte[] gateway, byte[] dns, byte[] subMask) {
        	byte[] result = new byte[72];

            byte[] chl = Packet.intToByteArray_Little(channel);
            System.arraycopy(chl, 0, result, 0, 4);

            byte[] auto = Packet.intToByteArray_Little(bAuto);
            System.arraycopy(auto, 0, result, 4, 4);

            System.arraycopy(ip, 0, result, 8, ip.length);
            System.arraycopy(gateway, 0, result, 24, gateway.length);
            System.arraycopy(dns, 0, result, 40, dns.length);
            System.arraycopy(subMask, 0, result, 56, subMask.length);

            return result;
        }
    }

    /**
     * Has two overloads. The six-argument form builds the full 72-byte block, and the two-argument
     * form builds only the 8-byte channel and bAuto header.
     */
    public static class SMsgAVIoctrlSetWiredInfoReq {
        public int channel = 0;
        public int bAuto = 0;
        public byte[] ip = new byte[16];
        public byte[] gateway = new byte[16];
        public byte[] dns = new byte[16];
        public byte[] subMask = new byte[16];

        /**
         * The offsets match the other network blocks: ip 8, gateway 24, dns 40, subMask 56, each
         * slot 16 bytes.
         */
        public static byte[] parseContent(int channel, int bAuto, byte[] ip, byte[] gateway, byte[] dns, byte[] subMask) {
        	byte[] result = new byte[72];

            byte[] chl = Packet.intToByteArray_Little(channel);
            System.arraycopy(chl, 0, result, 0, 4);

            byte[] auto = Packet.intToByteArray_Little(bAuto);
            System.arraycopy(auto, 0, result, 4, 4);

            System.arraycopy(ip, 0, result, 8, ip.length);
            System.arraycopy(gateway, 0, result, 24, gateway.length);
            System.arraycopy(dns, 0, result, 40, dns.length);
            System.arraycopy(subMask, 0, result, 56, subMask.length);

            return result;
        }

        /**
         * Gives the same bytes as the first 8 of the long form, with no address slots at all
         * rather than zero-filled ones.
         */
        public static byte[] parseContent(int channel, int bAuto) {
        	byte[] result = new byte[8];

            byte[] chl = Packet.intToByteArray_Little(channel);
            System.arraycopy(chl, 0, result, 0, 4);

            byte[] auto = Packet.intToByteArray_Little(bAuto);
            System.arraycopy(auto, 0, result, 4, 4);

            return result;
        }
    }

    /**
     * Eight bytes: the result code at 0–3 and 4–7 zero.
     */
    public static class SMsgAVIoctrlSetWiredInfoResp {
        public int result;
        public byte[] reserved = new byte[4];

        public static byte[] parseContent(int res) {
        	byte[] result = new byte[8];

            byte[] r = Packet.intToByteArray_Little(res);
            System.arraycopy(r, 0, result, 0, 4);

            return result;
        }
    }

    /**
     * Same 72-byte layout as the wired set request's long form.
     */
    public static class SMsgAVIoctrlSetWirelessInfoReq {
        public int channel = 0;
        public int bAuto = 0;
        public byte[] ip = new byte[16];
        public byte[] gateway = new byte[16];
        public byte[] dns = new byte[16];
        public byte[] subMask = new byte[16];

        public static byte[] parseContent(int channel, int bAuto, byte[] ip, byte[] gateway, byte[] dns, byte[] subMask) {
        	byte[] result = new byte[72];

            byte[] chl = Packet.intToByteArray_Little(channel);
            System.arraycopy(chl, 0, result, 0, 4);

            byte[] auto = Packet.intToByteArray_Little(bAuto);
            System.arraycopy(auto, 0, result, 4, 4);

            System.arraycopy(ip, 0, result, 8, ip.length);
            System.arraycopy(gateway, 0, result, 24, gateway.length);
            System.arraycopy(dns, 0, result, 40, dns.length);
            System.arraycopy(subMask, 0, result, 56, subMask.length);

            return result;
        }
    }

    /**
     * Eight bytes: the result code at 0–3 and the reserved word at 4–7 left zero.
     */
    public static class SMsgAVIoctrlSetWirelessInfoRes {
        public int result;
        public byte[] reserved = new byte[4];

        public static byte[] parseContent(int res) {
        	byte[] result = new byte[8];

            byte[] r = Packet.intToByteArray_Little(res);
            System.arraycopy(r, 0, result, 0, 4);

            return result;
        }
    }
}
