// Stands in for the app's chat server: a small XML element tree and an incremental reader of an XMPP stream.
package stubserver.xmpp;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One element: name, attributes in order (xmlns is kept as a plain attribute, prefixes stay part of
 * the name) and children, each an Xml or a String of text.
 */
final class Xml {
    final String name;
    final Map<String, String> attrs = new LinkedHashMap<>();
    final List<Object> children = new ArrayList<>();

    Xml(String name) {
        this.name = name;
    }

    /** Sets an attribute; a null value removes it. */
    Xml attr(String key, String value) {
        if (value == null) {
            attrs.remove(key);
        } else {
            attrs.put(key, value);
        }
        return this;
    }

    String attr(String key) {
        return attrs.get(key);
    }

    Xml add(Object child) {
        children.add(child);
        return this;
    }

    /** The first child element with this name and, when ns is not null, this xmlns. */
    Xml child(String childName, String ns) {
        for (Object c : children) {
            if (c instanceof Xml && (childName == null || ((Xml) c).name.equals(childName))
                    && (ns == null || ns.equals(((Xml) c).attr("xmlns")))) {
                return (Xml) c;
            }
        }
        return null;
    }

    /** A deep copy, which later changes to this element leave as it is. */
    Xml copy() {
        Xml c = new Xml(name);
        c.attrs.putAll(attrs);
        for (Object child : children) {
            c.add(child instanceof Xml ? ((Xml) child).copy() : child);
        }
        return c;
    }

    String text() {
        StringBuilder sb = new StringBuilder();
        for (Object c : children) {
            if (c instanceof String) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("<").append(name);
        for (Map.Entry<String, String> a : attrs.entrySet()) {
            sb.append(' ').append(a.getKey()).append("='").append(escape(a.getValue())).append('\'');
        }
        if (children.isEmpty()) {
            return sb.append("/>").toString();
        }
        sb.append('>');
        for (Object c : children) {
            sb.append(c instanceof Xml ? c.toString() : escape((String) c));
        }
        return sb.append("</").append(name).append('>').toString();
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }

    static String unescape(String s) {
        if (s.indexOf('&') < 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            int end = s.charAt(i) == '&' ? s.indexOf(';', i) : -1;
            if (end < 0) {
                sb.append(s.charAt(i));
                continue;
            }
            String ref = s.substring(i + 1, end);
            switch (ref) {
                case "lt": sb.append('<'); break;
                case "gt": sb.append('>'); break;
                case "amp": sb.append('&'); break;
                case "quot": sb.append('"'); break;
                case "apos": sb.append('\''); break;
                default:
                    sb.appendCodePoint(ref.startsWith("#x") ? Integer.parseInt(ref.substring(2), 16)
                            : Integer.parseInt(ref.substring(1)));
            }
            i = end;
        }
        return sb.toString();
    }

    /**
     * Reads a stream one top-level item at a time: the stream header (an empty Xml named
     * stream:stream), a whole stanza, or null at the stream's end tag. It works on bytes and reads
     * only what the peer has sent, so the socket can switch to TLS right after a stanza.
     */
    static final class Reader {
        private final InputStream in;
        private final byte[] buf = new byte[8192];
        private int pos;
        private int len;
        private boolean selfClosed;

        Reader(InputStream in) {
            this.in = in;
        }

        Xml next() throws IOException {
            while (true) {
                readText(); // whitespace keep-alives between stanzas
                int c = peek();
                if (c == '?' || c == '!') {
                    skipPast('>');
                } else if (c == '/') {
                    skipPast('>');
                    return null;
                } else {
                    Xml e = readStartTag();
                    if (!selfClosed && !e.name.equals("stream:stream")) {
                        readContent(e);
                    }
                    return e;
                }
            }
        }

        private void readContent(Xml e) throws IOException {
            while (true) {
                String text = readText();
                if (!text.isEmpty()) {
                    e.add(unescape(text));
                }
                if (peek() == '/') {
                    skipPast('>');
                    return;
                }
                Xml child = readStartTag();
                if (!selfClosed) {
                    readContent(child);
                }
                e.add(child);
            }
        }

        /** Reads the tag after '<' up to its '>'. */
        private Xml readStartTag() throws IOException {
            Xml e = new Xml(readUntil(" \t\r\n/>").trim());
            while (true) {
                int c = read();
                if (c == '/') {
                    skipPast('>');
                    selfClosed = true;
                    return e;
                } else if (c == '>') {
                    selfClosed = false;
                    return e;
                } else if (c > ' ') {
                    String key = (char) c + readUntil("=").trim();
                    read();
                    int quote;
                    do {
                        quote = read();
                    } while (quote != '\'' && quote != '"');
                    e.attr(key, unescape(readUntil(quote == '"' ? "\"" : "'")));
                    read();
                }
            }
        }

        /** Text up to the next '<', which is consumed. */
        private String readText() throws IOException {
            String text = readUntil("<");
            read();
            return text;
        }

        private String readUntil(String stops) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            while (stops.indexOf(peek()) < 0) {
                bytes.write(read());
            }
            return bytes.toString(StandardCharsets.UTF_8);
        }

        private void skipPast(int stop) throws IOException {
            while (read() != stop) {
                // skipped
            }
        }

        private int peek() throws IOException {
            if (pos == len) {
                len = in.read(buf);
                pos = 0;
                if (len < 0) {
                    len = 0;
                    throw new EOFException();
                }
            }
            return buf[pos] & 0xff;
        }

        private int read() throws IOException {
            int c = peek();
            pos++;
            return c;
        }
    }
}
