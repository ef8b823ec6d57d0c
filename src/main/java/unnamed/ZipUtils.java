/*
 * Converts strings to and from compressed bytes in two formats: a zip archive with one entry, and
 * raw Deflater output with or without the zlib header. Text becomes bytes through CHARSET before
 * compressing and is rebuilt with the same charset afterwards, so a pair round-trips only when
 * both sides use the same format and, for deflate, the same nowrap flag. Null or empty strings,
 * null arrays and caught exceptions give null rather than throwing.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具类
 * 提供字符串的 Zip 压缩/解压以及 Deflate 压缩/解压功能
 */
public class ZipUtils {

    /** 默认字符集 */
    public static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 对字符串进行 Zip 压缩
     * @param input 原始字符串
     * @return 压缩后的字节数组，失败或为空返回null
     */
    public static byte[] zipString(String input) {
        // 1. 校验空字符串
        if (TextUtils.isEmpty(input)) {
            // Empty input returns null, the same value as a failure, so callers cannot tell the
            // two apart.
            return null;
        }

        ByteArrayOutputStream outputStream = null;
        ZipOutputStream zipOut = null;

        try {
            // 2. 初始化输出流
            outputStream = new ByteArrayOutputStream();
            zipOut = new ZipOutputStream(outputStream);

            // 3. 写入压缩条目
            final String entryName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Exactly one entry is written; unzipString reads only the first entry and never
            // checks its name.
            zipOut.putNextEntry(new ZipEntry(entryName));
            zipOut.write(input.getBytes(CHARSET));
            zipOut.closeEntry();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // 5. 安全关闭流
            if (zipOut != null) {
                try {
                    // Closing finishes the archive by writing its central directory, which is why
                    // the bytes are taken only after this finally block; if close throws, the
                    // possibly unfinished bytes are still returned.
                    zipOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 4. 关闭流后返回压缩后的字节
        return outputStream.toByteArray();
    }

    /**
     * 对字节数组进行 Zip 解压
     * @param compressBytes 压缩后的字节数组
     * @return 解压后的原始字符串，失败返回null
     */
    public static String unzipString(byte[] compressBytes) {
        // 1. 校验空字节数组
        if (compressBytes == null) {
            // An empty or non-zip array passes this check; getNextEntry then finds no entry, read
            // returns -1 at once and the result is an empty string.
            return null;
        }

        ZipInputStream zipIn = null;
        ByteArrayInputStream byteIn = null;
        ByteArrayOutputStream outputStream = null;

        try {
            // 2. 初始化输入/输出流
            outputStream = new ByteArrayOutputStream();
            byteIn = new ByteArrayInputStream(compressBytes);
            zipIn = new ZipInputStream(byteIn);

            // 3. 定位到第一个zip条目
            zipIn.getNextEntry();
            
            // 4. 读取压缩流数据
            byte[] buffer = new byte[1024];
            int readLen = -1;
            // Copies only readLen bytes per pass and stops at the end of the current entry, so
            // data from later entries is never read.
            while ((readLen = zipIn.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readLen);
            }

            // 5. 转换为字符串
            return outputStream.toString(CHARSET);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // 6. 安全关闭所有流
            if (zipIn != null) {
                try {
                    zipIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteIn != null) {
                try {
                    byteIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 对字符串进行 Deflate 压缩
     * @param input 原始字符串
     * @param compressionLevel 压缩级别
     * @param nowrap 是否省略zlib头（原始deflate格式）
     * @return 压缩后的字节数组
     */
    public static byte[] deflateString(String input, int compressionLevel, boolean nowrap) {
        // 1. 校验空字符串
        if (TextUtils.isEmpty(input)) {
            return null;
        }

        try {
            // 输出缓冲区大小
            int size = new Double(Math.ceil(0.25F * input.getBytes(CHARSET).length)).intValue() + input.getBytes(CHARSET).length + 10;

            // 2. 初始化Deflater
            Deflater compresser = new Deflater(compressionLevel, nowrap);

            // 3. 设置输入数据
            compresser.setInput(input.getBytes(CHARSET));
            // finish() marks the input as complete so that deflate writes the final block and,
            // unless nowrap, the zlib trailer.
            compresser.finish();

            // 4. 执行压缩
            byte[] output = new byte[size];
            // deflate returns how many bytes it wrote, and Arrays.copyOf trims the buffer to
            // exactly that length.
            int compressedLength = compresser.deflate(output);

            // 5. 释放资源
            compresser.end();

            // 6. 返回有效长度的压缩数据
            return Arrays.copyOf(output, compressedLength);

        } catch (IOException e) {
            // getBytes with a charset name throws UnsupportedEncodingException, an IOException,
            // when the charset is unknown.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 对 Deflate 压缩数据进行解压
     * @param input 压缩后的字节数组
     * @param compressionLevel 压缩级别（未使用）
     * @param nowrap 是否省略zlib头（与压缩时保持一致）
     * @return 解压后的字符串
     */
    public static String inflateString(byte[] input, int compressionLevel, boolean nowrap) {
        // 1. 校验空数据
        if (input == null) {
            // The nowrap flag must match the one used by deflateString, or inflating fails and
            // null is returned.
            return null;
        }

        try {
            // 2. 初始化Inflater
            Inflater decompresser = new Inflater(nowrap);

            // 3. 设置输入数据
            decompresser.setInput(input);

            // 4. 执行解压
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] result = new byte[2955];
            int resultLength;
            // inflate returns 0 once the stream is finished or needs more input or a dictionary,
            // which ends the loop; each non-zero pass appends only the bytes just produced.
            while ((resultLength = decompresser.inflate(result)) > 0) {
                outputStream.write(result, 0, resultLength);
            }

            // 5. 释放资源
            decompresser.end();

            // 6. 转换为字符串
            return outputStream.toString(CHARSET);

        } catch (Exception e) {
            // Catching Exception also covers DataFormatException from corrupt or mismatched input,
            // which yields null.
            e.printStackTrace();
            return null;
        }
    }
}
