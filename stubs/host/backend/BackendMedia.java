// Stand-in backend (not the real service): makes the placeholder media it serves, a PNG picture per key and one tiny MP4 video.
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

final class BackendMedia {
    private static final Map<String, byte[]> PICTURES = new ConcurrentHashMap<>();
    private static byte[] video;

    private BackendMedia() {
    }

    /** A plain PNG in one colour picked from the key, with a lighter band; the same key gives the same bytes. */
    static byte[] picture(String key) {
        return PICTURES.computeIfAbsent(key, k -> {
            int w = 240;
            int h = 320;
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            Color color = Color.getHSBColor((k.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
            g.setColor(color);
            g.fillRect(0, 0, w, h);
            g.setColor(color.brighter());
            g.fillRect(0, h / 2 - 20, w, 40);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    /** A 16x16 H.264 (baseline, I_PCM) MP4 of 5 one-second frames, about 2 KB. */
    static synchronized byte[] video() {
        if (video == null) {
            video = buildMp4(5);
        }
        return video;
    }

    // ---- H.264 ----

    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int cur;
        private int n;

        void u(int value, int bits) {
            for (int i = bits - 1; i >= 0; i--) {
                cur = (cur << 1) | ((value >> i) & 1);
                if (++n == 8) {
                    out.write(cur);
                    cur = 0;
                    n = 0;
                }
            }
        }

        void ue(int value) {
            int v = value + 1;
            int len = 32 - Integer.numberOfLeadingZeros(v);
            u(0, len - 1);
            u(v, len);
        }

        void se(int value) {
            ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        void align() {
            while (n != 0) {
                u(0, 1);
            }
        }

        void trailing() {
            u(1, 1);
            align();
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }

    /** NAL unit: header byte and the RBSP with emulation prevention bytes. */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte b : rbsp) {
            int v = b & 0xff;
            if (zeros >= 2 && v <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    private static byte[] sps() {
        Bits b = new Bits();
        b.u(66, 8);      // profile_idc baseline
        b.u(0xC0, 8);    // constraint_set0/1
        b.u(10, 8);      // level_idc 1.0
        b.ue(0);         // seq_parameter_set_id
        b.ue(0);         // log2_max_frame_num_minus4
        b.ue(2);         // pic_order_cnt_type
        b.ue(1);         // max_num_ref_frames
        b.u(0, 1);       // gaps_in_frame_num_value_allowed_flag
        b.ue(0);         // pic_width_in_mbs_minus1
        b.ue(0);         // pic_height_in_map_units_minus1
        b.u(1, 1);       // frame_mbs_only_flag
        b.u(1, 1);       // direct_8x8_inference_flag
        b.u(0, 1);       // frame_cropping_flag
        b.u(0, 1);       // vui_parameters_present_flag
        b.trailing();
        return nal(0x67, b.bytes());
    }

    private static byte[] pps() {
        Bits b = new Bits();
        b.ue(0);         // pic_parameter_set_id
        b.ue(0);         // seq_parameter_set_id
        b.u(0, 1);       // entropy_coding_mode_flag (CAVLC)
        b.u(0, 1);       // bottom_field_pic_order_in_frame_present_flag
        b.ue(0);         // num_slice_groups_minus1
        b.ue(0);         // num_ref_idx_l0_default_active_minus1
        b.ue(0);         // num_ref_idx_l1_default_active_minus1
        b.u(0, 1);       // weighted_pred_flag
        b.u(0, 2);       // weighted_bipred_idc
        b.se(0);         // pic_init_qp_minus26
        b.se(0);         // pic_init_qs_minus26
        b.se(0);         // chroma_qp_index_offset
        b.u(1, 1);       // deblocking_filter_control_present_flag
        b.u(0, 1);       // constrained_intra_pred_flag
        b.u(0, 1);       // redundant_pic_cnt_present_flag
        b.trailing();
        return nal(0x68, b.bytes());
    }

    /** One IDR picture made of a single I_PCM macroblock. */
    private static byte[] idr(int idrPicId) {
        Bits b = new Bits();
        b.ue(0);         // first_mb_in_slice
        b.ue(7);         // slice_type I (all slices)
        b.ue(0);         // pic_parameter_set_id
        b.u(0, 4);       // frame_num
        b.ue(idrPicId);  // idr_pic_id
        b.u(0, 1);       // no_output_of_prior_pics_flag
        b.u(0, 1);       // long_term_reference_flag
        b.se(0);         // slice_qp_delta
        b.ue(1);         // disable_deblocking_filter_idc
        b.ue(25);        // mb_type I_PCM
        b.align();       // pcm_alignment_zero_bit
        for (int i = 0; i < 256; i++) {
            b.u(0x80, 8); // luma
        }
        for (int i = 0; i < 64; i++) {
            b.u(0x90, 8); // Cb
        }
        for (int i = 0; i < 64; i++) {
            b.u(0x70, 8); // Cr
        }
        b.trailing();
        return nal(0x65, b.bytes());
    }

    // ---- MP4 ----

    private static final class Box {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Box u8(int v) {
            out.write(v);
            return this;
        }

        Box u16(int v) {
            return u8(v >> 8).u8(v);
        }

        Box u32(int v) {
            return u16(v >>> 16).u16(v);
        }

        Box bytes(byte[] b) {
            out.write(b, 0, b.length);
            return this;
        }

        Box zeros(int n) {
            return bytes(new byte[n]);
        }

        Box matrix() {
            return u32(0x10000).u32(0).u32(0).u32(0).u32(0x10000).u32(0).u32(0).u32(0).u32(0x40000000);
        }

        byte[] box(String type) {
            byte[] body = out.toByteArray();
            return new Box().u32(body.length + 8).bytes(type.getBytes(StandardCharsets.US_ASCII)).bytes(body).out.toByteArray();
        }

        /** Full box: version 0 with the given flags in front of the body. */
        byte[] full(String type, int flags) {
            byte[] body = out.toByteArray();
            return new Box().u32(flags).bytes(body).box(type);
        }
    }

    private static byte[] buildMp4(int frames) {
        byte[] sps = sps();
        byte[] pps = pps();
        byte[][] samples = new byte[frames][];
        for (int i = 0; i < frames; i++) {
            byte[] slice = idr(i % 2);
            samples[i] = new Box().u32(slice.length).bytes(slice).out.toByteArray();
        }
        byte[] ftyp = new Box().bytes("isom".getBytes(StandardCharsets.US_ASCII)).u32(512)
                .bytes("isomiso2avc1mp41".getBytes(StandardCharsets.US_ASCII)).box("ftyp");
        byte[] moov = moov(frames, sps, pps, samples, 0);
        moov = moov(frames, sps, pps, samples, ftyp.length + moov.length + 8);
        Box mdat = new Box();
        for (byte[] s : samples) {
            mdat.bytes(s);
        }
        return new Box().bytes(ftyp).bytes(moov).bytes(mdat.box("mdat")).out.toByteArray();
    }

    private static byte[] moov(int frames, byte[] sps, byte[] pps, byte[][] samples, int dataOffset) {
        int timescale = 1000;
        int duration = frames * timescale;
        byte[] mvhd = new Box().u32(0).u32(0).u32(timescale).u32(duration).u32(0x00010000).u16(0x0100)
                .zeros(10).matrix().zeros(24).u32(2).full("mvhd", 0);
        byte[] tkhd = new Box().u32(0).u32(0).u32(1).u32(0).u32(duration).zeros(8).u16(0).u16(0).u16(0).u16(0)
                .matrix().u32(16 << 16).u32(16 << 16).full("tkhd", 3);
        byte[] mdhd = new Box().u32(0).u32(0).u32(timescale).u32(duration).u16(0x55C4).u16(0).full("mdhd", 0);
        byte[] hdlr = new Box().u32(0).bytes("vide".getBytes(StandardCharsets.US_ASCII)).zeros(12)
                .bytes("VideoHandler\0".getBytes(StandardCharsets.US_ASCII)).full("hdlr", 0);
        byte[] vmhd = new Box().u16(0).u16(0).u16(0).u16(0).full("vmhd", 1);
        byte[] url = new Box().full("url ", 1);
        byte[] dinf = new Box().bytes(new Box().u32(1).bytes(url).full("dref", 0)).box("dinf");
        byte[] avcC = new Box().u8(1).u8(66).u8(0xC0).u8(10).u8(0xFF).u8(0xE1).u16(sps.length).bytes(sps)
                .u8(1).u16(pps.length).bytes(pps).box("avcC");
        byte[] avc1 = new Box().zeros(6).u16(1).u16(0).u16(0).zeros(12).u16(16).u16(16).u32(0x00480000)
                .u32(0x00480000).u32(0).u16(1).zeros(32).u16(0x18).u16(0xFFFF).bytes(avcC).box("avc1");
        byte[] stsd = new Box().u32(1).bytes(avc1).full("stsd", 0);
        byte[] stts = new Box().u32(1).u32(frames).u32(timescale).full("stts", 0);
        byte[] stsc = new Box().u32(1).u32(1).u32(frames).u32(1).full("stsc", 0);
        Box stszBody = new Box().u32(0).u32(frames);
        for (byte[] s : samples) {
            stszBody.u32(s.length);
        }
        byte[] stsz = stszBody.full("stsz", 0);
        byte[] stco = new Box().u32(1).u32(dataOffset).full("stco", 0);
        byte[] stbl = new Box().bytes(stsd).bytes(stts).bytes(stsc).bytes(stsz).bytes(stco).box("stbl");
        byte[] minf = new Box().bytes(vmhd).bytes(dinf).bytes(stbl).box("minf");
        byte[] mdia = new Box().bytes(mdhd).bytes(hdlr).bytes(minf).box("mdia");
        byte[] trak = new Box().bytes(tkhd).bytes(mdia).box("trak");
        return new Box().bytes(mvhd).bytes(trak).box("moov");
    }
}
