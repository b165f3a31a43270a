// Stand-in for emoji2's MetadataListReader: read finds the emoji metadata ("Emji" in the
// font's OpenType "meta" table) and gives it as a buffer of its own.
package androidx.emoji2.text;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MetadataListReader {
    private MetadataListReader() {
    }

    /**
     * Gives the raw Emji slice, unlike the library's read, which parses it into a MetadataList.
     */
    public static ByteBuffer read(ByteBuffer font) throws IOException {
        ByteBuffer in = font.duplicate();
        int tables = in.getShort(4) & 0xffff;
        for (int i = 0; i < tables; i++) {
            int entry = 12 + 16 * i;
            if (in.getInt(entry) != 0x6d657461) continue; // "meta"
            int meta = in.getInt(entry + 8);
            int maps = in.getInt(meta + 12);
            for (int j = 0; j < maps; j++) {
                int map = meta + 16 + 12 * j;
                if (in.getInt(map) != 0x456d6a69) continue; // "Emji"
                in.position(meta + in.getInt(map + 4));
                ByteBuffer data = in.slice();
                data.limit(in.getInt(map + 8));
                return data;
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
