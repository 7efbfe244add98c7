/*
 * Reads one ISO base media box header from a DataSource and hands the rest of the box to a box
 * object made by the subclass. intercept fills an 8-byte header of 32-bit size and four-character
 * type, widens it for a 64-bit size (size 1) or a 16-byte user type ("uuid"), and treats size 0 as
 * running to the end of the source. The per-thread header buffer goes on to the box's parse
 * together with the content size and this parser.
 */
package unnamed;

import com.coremedia.iso.IsoTypeReader;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.DataSource;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.logging.Logger;

public abstract class BoxParser implements Interceptor {

    private static Logger logger = Logger.getLogger(BoxParser.class.getName());
    /**
     * Each thread gets its own 32-byte buffer, enough for the largest header: 8 bytes, plus an
     * 8-byte size, plus a 16-byte user type.
     */
    ThreadLocal<ByteBuffer> headerBuffer = new ThreadLocal<ByteBuffer>() {
        @Override
        protected ByteBuffer initialValue() {
            return allocateBuffer();
        }

        protected ByteBuffer allocateBuffer() {
            return ByteBuffer.allocate(32);
        }
    };

    @Override
    public Box intercept(DataSource source, Container parent) throws IOException {
        Box meb = null;
        long begin = source.position();
        long size;
        headerBuffer.get().rewind().limit(8);
        // Repeats until all 8 header bytes are in; a negative read before that resets the source
        // to where the box began and throws EOFException.
        do {
            int read = source.read(headerBuffer.get());

            if (!headerBuffer.get().hasRemaining()) {
                headerBuffer.get().rewind();
                size = IsoTypeReader.readUInt32(headerBuffer.get());
                // Sizes 2 to 7 cannot hold a header, so nothing is parsed and null is returned; 0
                // and 1 are special cases handled below.
                if (size < 8 && size > 1) {
                    logger.severe("Plausibility check failed: size < 8 (size = " + size + "). Stop parsing!");
                } else {
                    String type = IsoTypeReader.read4cc(headerBuffer.get());
                    byte[] userType = null;
                    long contentSize;
                    // Example: a 64-bit size of 100 gives 100 - 16 = 84 content bytes; for size 0
                    // with a 1000-byte source and the box at 200, content is 1000 - 208 = 792 and
                    // size becomes 800.
                    if (size == 1) {
                        headerBuffer.get().limit(16);
                        source.read(headerBuffer.get());
                        headerBuffer.get().position(8);
                        size = IsoTypeReader.readUInt64(headerBuffer.get());
                        contentSize = size - 16;
                    } else if (size == 0) {
                        contentSize = source.size() - source.position();
                        size = contentSize + 8;
                    } else {
                        contentSize = size - 8;
                    }
                    if ("uuid".equals(type)) {
                        // Extends the limit by 16 past the current header (to 24, or 32 after a
                        // 64-bit size) and copies the 16 bytes just read as the user type.
                        headerBuffer.get().limit(headerBuffer.get().limit() + 16);
                        source.read(headerBuffer.get());
                        userType = new byte[16];
                        for (int i = headerBuffer.get().position() - 16; i < headerBuffer.get().position(); i++) {
                            userType[i - (headerBuffer.get().position() - 16)] = headerBuffer.get().get(i);
                        }
                        contentSize -= 16;
                    }
                    meb = createBox(type, userType, parent instanceof Box ? ((Box) parent).getType() : "");
                    meb.setParent(parent);
                    headerBuffer.get().rewind();
                    meb.parse(source, headerBuffer.get(), contentSize, this);
                }
                break;
            } else if (read < 0) {
                source.position(begin);
                throw new EOFException();
            }
            // header not complete yet, keep reading
        } while (true);
        return meb;
    }

    public abstract Box createBox(String type, byte[] userType, String parent);

}
