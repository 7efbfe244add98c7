// Stands in for the app's chat server: one client connection (stream, STARTTLS, SASL PLAIN, bind).
package stubserver.xmpp;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import javax.net.ssl.SSLSocket;

final class XmppSession implements Runnable {
    private static final String TLS_NS = "urn:ietf:params:xml:ns:xmpp-tls";
    private static final String SASL_NS = "urn:ietf:params:xml:ns:xmpp-sasl";
    private static final String BIND_NS = "urn:ietf:params:xml:ns:xmpp-bind";

    private final XmppServer mServer;
    private Socket mSocket;
    private OutputStream mOut;
    private Xml.Reader mReader;
    private boolean mSecure;
    /** The domain the client opened the stream to; it becomes the domain of its bound JID. */
    private String mDomain;

    /** Set by SASL; resource by bind, after which stanzas go to the server. */
    String userId;
    String resource;
    /** True between the initial available presence and unavailable; only then are messages delivered. */
    boolean available;

    XmppSession(XmppServer server, Socket socket) {
        mServer = server;
        mSocket = socket;
    }

    String fullJid() {
        return userId + "@" + mDomain + "/" + resource;
    }

    @Override
    public void run() {
        try {
            mOut = mSocket.getOutputStream();
            mReader = new Xml.Reader(mSocket.getInputStream());
            Xml e;
            while ((e = mReader.next()) != null) {
                if (e.name.equals("stream:stream")) {
                    openStream(e.attr("to"));
                } else if (e.name.equals("starttls")) {
                    send("<proceed xmlns='" + TLS_NS + "'/>");
                    startTls();
                } else if (e.name.equals("auth")) {
                    auth(e);
                } else if (e.name.equals("iq") && userId != null && e.child("bind", BIND_NS) != null) {
                    bind(e);
                } else if (resource != null) {
                    mServer.handle(this, e);
                }
            }
            send("</stream:stream>");
        } catch (IOException | RuntimeException ignored) {
            // the client went away; its session ends below
        } finally {
            mServer.gone(this);
            close();
        }
    }

    private void openStream(String to) {
        mDomain = to != null ? to : mServer.domain;
        // "from" must repeat the client's service name: Smack asserts that.
        StringBuilder sb = new StringBuilder("<?xml version='1.0'?><stream:stream xmlns='jabber:client'"
                + " xmlns:stream='http://etherx.jabber.org/streams' id='" + UUID.randomUUID()
                + "' from='" + Xml.escape(mDomain) + "' version='1.0' xml:lang='en'><stream:features>");
        if (!mSecure) {
            sb.append("<starttls xmlns='" + TLS_NS + "'><required/></starttls>");
        } else if (userId == null) {
            sb.append("<mechanisms xmlns='" + SASL_NS + "'><mechanism>PLAIN</mechanism></mechanisms>");
        } else {
            sb.append("<bind xmlns='" + BIND_NS + "'/><session xmlns='urn:ietf:params:xml:ns:xmpp-session'/>");
        }
        send(sb.append("</stream:features>").toString());
    }

    private void startTls() throws IOException {
        SSLSocket ssl = (SSLSocket) mServer.sslContext().getSocketFactory()
                .createSocket(mSocket, mSocket.getInetAddress().getHostAddress(), mSocket.getPort(), true);
        ssl.setUseClientMode(false);
        ssl.startHandshake();
        synchronized (this) {
            mSocket = ssl;
            mOut = ssl.getOutputStream();
        }
        mReader = new Xml.Reader(ssl.getInputStream());
        mSecure = true;
    }

    /** PLAIN carries [authzid] NUL authcid NUL password; authcid is userId@domain, the password the REST token. */
    private void auth(Xml e) {
        String[] parts = new String(Base64.getDecoder().decode(e.text().trim()), StandardCharsets.UTF_8).split("\0", -1);
        if (mSecure && "PLAIN".equals(e.attr("mechanism")) && parts.length == 3) {
            String user = parts[1].contains("@") ? parts[1].substring(0, parts[1].indexOf('@')) : parts[1];
            if (user.equals(mServer.users.userIdForToken(parts[2]))) {
                userId = user;
                // The client now opens a new stream on the same reader.
                send("<success xmlns='" + SASL_NS + "'/>");
                return;
            }
        }
        send("<failure xmlns='" + SASL_NS + "'><not-authorized/></failure>");
    }

    private void bind(Xml iq) {
        Xml res = iq.child("bind", BIND_NS).child("resource", null);
        resource = res != null && !res.text().trim().isEmpty() ? res.text().trim() : UUID.randomUUID().toString();
        mServer.bound(this);
        send(new Xml("iq").attr("type", "result").attr("id", iq.attr("id"))
                .add(new Xml("bind").attr("xmlns", BIND_NS).add(new Xml("jid").add(fullJid()))).toString());
    }

    /** Writes one piece of the stream; a failed write closes the connection, and the reader ends the session. */
    synchronized void send(String xml) {
        try {
            mOut.write(xml.getBytes(StandardCharsets.UTF_8));
            mOut.flush();
        } catch (IOException e) {
            close();
        }
    }

    synchronized void close() {
        try {
            mSocket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
