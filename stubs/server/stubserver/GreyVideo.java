package stubserver;

import java.io.ByteArrayOutputStream;

/**
 * Part of the stand-in backend server: the video of its live channels' HLS variants. A segment is an
 * MPEG transport stream holding one H.264 picture (Baseline, CAVLC) of the variant's size, every
 * macroblock I_16x16 with DC prediction and no residual: a flat grey frame, generated here.
 */
final class GreyVideo {

    private GreyVideo() {}

    /** Writes an RBSP bit by bit, then wraps it as an Annex B NAL unit. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current, count;

        Bits u(int bits, long value) {
            for (int i = bits - 1; i >= 0; i--) {
                current = current << 1 | (int) (value >> i & 1);
                if (++count == 8) { out.write(current); current = count = 0; }
            }
            return this;
        }

        Bits ue(long value) {
            int length = 64 - Long.numberOfLeadingZeros(value + 1);
            return u(length - 1, 0).u(length, value + 1);
        }

        /** rbsp_trailing_bits, then start code, header and the bytes with emulation prevention. */
        byte[] nal(int header) {
            u(1, 1);
            while (count != 0) u(1, 0);
            ByteArrayOutputStream nal = new ByteArrayOutputStream();
            nal.writeBytes(new byte[] {0, 0, 0, 1, (byte) header});
            int zeros = 0;
            for (byte b : out.toByteArray()) {
                if (zeros >= 2 && (b & 0xFF) <= 3) { nal.write(3); zeros = 0; }
                nal.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return nal.toByteArray();
        }
    }

    /** Access unit delimiter, SPS, PPS and one IDR slice of a width × height picture (cropped from whole macroblocks). */
    private static byte[] picture(int width, int height, long index) {
        int mbWidth = (width + 15) / 16, mbHeight = (height + 15) / 16, cropBottom = (mbHeight * 16 - height) / 2;
        // profile 66 with constraint sets 0 and 1, level 3.1; POC type 2; one reference frame
        Bits sps = new Bits().u(8, 66).u(8, 0xC0).u(8, 31).ue(0).ue(0).ue(2).ue(1).u(1, 0)
                .ue(mbWidth - 1).ue(mbHeight - 1).u(1, 1).u(1, 1).u(1, cropBottom > 0 ? 1 : 0);
        if (cropBottom > 0) sps.ue(0).ue(0).ue(0).ue(cropBottom);
        sps.u(1, 0);
        // CAVLC, one slice group, one reference, QP 26, no deblocking control
        Bits pps = new Bits().ue(0).ue(0).u(2, 0).ue(0).ue(0).ue(0).u(3, 0).ue(0).ue(0).ue(0).u(3, 0);
        // first_mb 0, I slice, PPS 0, frame_num 0, idr_pic_id alternating, marking flags 0, slice_qp_delta 0
        Bits slice = new Bits().ue(0).ue(7).ue(0).u(4, 0).ue(index & 1).u(2, 0).ue(0);
        // mb_type I_16x16_2_0_0 ue(3), chroma DC ue(0), mb_qp_delta se(0), coeff_token of no DC coefficient (nC 0): 00100 1 1 1
        for (int i = 0; i < mbWidth * mbHeight; i++) slice.u(8, 0x27);
        ByteArrayOutputStream unit = new ByteArrayOutputStream();
        unit.writeBytes(new Bits().u(3, 0).nal(0x09)); // HLS readers split samples at delimiters (primary_pic_type 0: I)
        unit.writeBytes(sps.nal(0x67));
        unit.writeBytes(pps.nal(0x68));
        unit.writeBytes(slice.nal(0x65));
        return unit.toByteArray();
    }

    /** A transport stream segment: PAT, PMT (program 1, H.264 on PID 0x100) and the picture as one PES at the given time. */
    static byte[] segment(int width, int height, long index, double startSec) {
        long pts = Math.round(startSec * 90000) & 0x1FFFFFFFFL;
        byte[] picture = picture(width, height, index);
        int length = picture.length + 8;
        ByteArrayOutputStream pes = new ByteArrayOutputStream();
        pes.writeBytes(new byte[] {0, 0, 1, (byte) 0xE0, (byte) (length >> 8), (byte) length, (byte) 0x84, (byte) 0x80, 5,
                (byte) (0x21 | pts >> 29 & 0x0E), (byte) (pts >> 22), (byte) (pts >> 14 | 1), (byte) (pts >> 7), (byte) (pts << 1 | 1)});
        pes.writeBytes(picture);
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        packets(ts, 0, section(0x00, 0x00, 0x01, 0xF0, 0x00)); // program 1: PMT on PID 0x1000
        packets(ts, 0x1000, section(0x02, 0xE1, 0x00, 0xF0, 0x00, 0x1B, 0xE1, 0x00, 0xF0, 0x00));
        packets(ts, 0x100, pes.toByteArray());
        return ts.toByteArray();
    }

    /**
     * A PSI section of table id and body (after stream/program number 1, version 0, section 0 of 0), with its
     * pointer field and MPEG-2 CRC.
     */
    private static byte[] section(int tableId, int... body) {
        byte[] s = new byte[body.length + 13];
        int length = body.length + 9;
        byte[] head = {0, (byte) tableId, (byte) (0xB0 | length >> 8), (byte) length, 0, 1, (byte) 0xC1, 0, 0};
        System.arraycopy(head, 0, s, 0, head.length);
        for (int i = 0; i < body.length; i++) s[head.length + i] = (byte) body[i];
        int crc = -1;
        for (int i = 1; i < s.length - 4; i++) {
            crc ^= (s[i] & 0xFF) << 24;
            for (int k = 0; k < 8; k++) crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
        }
        for (int k = 0; k < 4; k++) s[s.length - 4 + k] = (byte) (crc >> 24 - 8 * k);
        return s;
    }

    /** Splits a payload into 188-byte packets of one PID, the last filled by an adaptation field. */
    private static void packets(ByteArrayOutputStream ts, int pid, byte[] data) {
        int counter = 0;
        for (int offset = 0; offset < data.length; offset += 184) {
            int size = Math.min(184, data.length - offset), stuffing = 184 - size;
            ts.writeBytes(new byte[] {0x47, (byte) ((offset == 0 ? 0x40 : 0) | pid >> 8), (byte) pid,
                    (byte) ((stuffing > 0 ? 0x30 : 0x10) | counter++ & 0xF)});
            if (stuffing > 0) ts.write(stuffing - 1);
            if (stuffing > 1) ts.write(0);
            for (int i = 2; i < stuffing; i++) ts.write(0xFF);
            ts.write(data, offset, size);
        }
    }
}
