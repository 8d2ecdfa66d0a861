/*
 * Converts strings to and from GZIP data: compress gzips a string and returns Base64 text,
 * uncompress reverses that, and compressByte returns the raw gzipped bytes. I/O errors are
 * printed, not thrown.
 */
package cn.com.valbenia.util;

import Decoder.BASE64Decoder;

import cn.com.valbenia.common.utils.BASE64Encoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZIPUtils {
	/**
	 * 压缩数据
	 */
	public static String compress(String str) {
		// Null or empty input is returned unchanged, not encoded.
		if (str == null || str.length() == 0) {
			return str;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = null;
		try {
			gzip = new GZIPOutputStream(out);
			// The string is turned into bytes with the platform default charset, while
			// compressByte uses UTF-8.
			gzip.write(str.getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (gzip != null) {
				try {
					gzip.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// The stream is closed in finally before this line, which writes the last compressed data
		// and the GZIP trailer into out.
		return new BASE64Encoder().encode(out.toByteArray());
	}

	/**
	 * 解压数据
	 */
	public static String uncompress(String str) {
		if (str == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayInputStream in = null;
		GZIPInputStream ginzip = null;
		byte[] compressed = null;
		String decompressed = null;
		try {
			compressed = new BASE64Decoder().decodeBuffer(str);
			in = new ByteArrayInputStream(compressed);
			ginzip = new GZIPInputStream(in);
			byte[] buffer = new byte[1024];
			int offset = -1;
			while ((offset = ginzip.read(buffer)) != -1) {
				out.write(buffer, 0, offset);
			}
			// Bytes are decoded with the default charset; on an IOException, such as input that is
			// not GZIP data, decompressed stays null and null is returned.
			decompressed = out.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (ginzip != null) {
				try {
					ginzip.close();
				} catch (IOException e) {
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
		return decompressed;
	}

	public static byte[] compressByte(String str) {
		// Null or empty input gives null; gzip.close() inside try finishes the GZIP data before
		// toByteArray reads it.
		if (str == null || str.length() == 0) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip;
		try {
			gzip = new GZIPOutputStream(out);
			gzip.write(str.getBytes("UTF-8"));
			gzip.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out.toByteArray();
	}
}
