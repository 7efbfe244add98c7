/*
 * Opens an mp4parser box container from a file path or a data source and parses it during
 * construction. The path constructor wraps a file data source, and the data-source constructor
 * adds the default property-based box parser. close closes that data source even when the caller
 * supplied it. Two static helpers convert between strings and four-byte arrays.
 */
package unnamed;

import com.coremedia.iso.BoxParser;
import com.coremedia.iso.PropertyBoxParserImpl;
import com.googlecode.mp4parser.BasicContainer;
import com.googlecode.mp4parser.DataSource;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.util.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class ModelStore extends BasicContainer implements Closeable {
    private static Logger logger = Logger.getLogger(ModelStore.class);

    public ModelStore(String path) throws IOException {
        this(new FileDataSourceImpl(new File(path)));
    }

    public ModelStore(DataSource dataSource) throws IOException {
        this(dataSource, new PropertyBoxParserImpl());
    }

    public ModelStore(DataSource dataSource, BoxParser interceptor) throws IOException {
        initContainer(dataSource, dataSource.size(), interceptor);
    }

    // Packs the first four characters into a zero-padded four-byte code.
    public static byte[] stringToBytes(String str) {
        byte[] bytes = new byte[4];
        // Each char is narrowed to its low byte, so only chars up to 255 survive unchanged. For
        // example, "ab" gives a, b, 0, 0.
        if (str != null)
            for (int i = 0; i < Math.min(4, str.length()); i++)
                bytes[i] = (byte) str.charAt(i);
        return bytes;
    }

    public static String bytesToString(byte[] bytes) {
        byte[] stringBytes = new byte[4];
        if (bytes != null) {
            System.arraycopy(bytes, 0, stringBytes, 0, Math.min(bytes.length, 4));
        }

        try {
            // ISO-8859-1 maps each byte to one char, so the result always has four chars and
            // reverses stringToBytes for chars up to 255. The catch cannot fire, because every
            // Java platform must support that charset.
            return new String(stringBytes, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new Error ("Required character encoding is missing", e);
        }
    }

    @Override
    public void close() throws IOException {
        dataSource.close();
    }

    @Override
    public String toString() {
        return "model(" + dataSource.toString() + ")";
    }

}
