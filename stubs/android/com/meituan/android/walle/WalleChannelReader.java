// Stand-in for the Walle channel reader, which this project could not fetch: reads the JSON
// channel info stored under id 0x71777777 in the installed APK's APK Signing Block.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Offers only getChannel with a default and getChannelInfoMap; the Walle library's reader also has
 * getChannel(Context), get and getChannelInfo, which are missing here.
 */
public final class WalleChannelReader {
    private static final int CHANNEL_ID = 0x71777777;

    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        Map<String, String> info = getChannelInfoMap(context);
        String channel = info == null ? null : info.get("channel");
        return channel == null ? defaultChannel : channel;
    }

    public static Map<String, String> getChannelInfoMap(Context context) {
        try {
            String json = readChannelValue(context.getApplicationInfo().sourceDir);
            if (json == null) {
                return null;
            }
            JSONObject object = new JSONObject(json);
            Map<String, String> info = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = object.get(key);
                // Non-string JSON values are dropped here, while the library keeps every key and
                // turns its value into a string.
                if (value instanceof String) {
                    info.put(key, (String) value);
                }
            }
            return info;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private static String readChannelValue(String apk) throws IOException {
        if (apk == null) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            // End of Central Directory: 22 bytes followed by a comment of at most 65535 bytes
            int tailSize = (int) Math.min(length, 22 + 0xFFFF);
            ByteBuffer tail = read(file, length - tailSize, tailSize);
            for (int i = tailSize - 22; i >= 0; i--) {
                if (tail.getInt(i) != 0x06054b50 || (tail.getShort(i + 20) & 0xFFFF) != tailSize - i - 22) {
                    continue;
                }
                long centralDir = tail.getInt(i + 16) & 0xFFFFFFFFL;
                if (centralDir < 32) {
                    return null;
                }
                // Block ends with: size (8 bytes, excluding the leading size field), magic (16 bytes)
                ByteBuffer footer = read(file, centralDir - 24, 24);
                if (!"APK Sig Block 42".equals(new String(footer.array(), 8, 16, "US-ASCII"))) {
                    return null;
                }
                long size = footer.getLong(0);
                if (size < 24 || size + 8 > centralDir) {
                    return null;
                }
                ByteBuffer pairs = read(file, centralDir - size, (int) (size - 24));
                while (pairs.remaining() >= 12) {
                    long pairLength = pairs.getLong();
                    int id = pairs.getInt();
                    if (pairLength < 4 || pairLength - 4 > pairs.remaining()) {
                        return null;
                    }
                    int valueLength = (int) (pairLength - 4);
                    if (id == CHANNEL_ID) {
                        return new String(pairs.array(), pairs.position(), valueLength, "UTF-8");
                    }
                    pairs.position(pairs.position() + valueLength);
                }
                return null;
            }
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
