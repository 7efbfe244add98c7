// Stands in for the app's chat server: routing, offline store, history archive, rosters, permissions and the app's custom IQs.
package stubserver.xmpp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A loopback XMPP server for the app's Smack 4.1 client. It has no federation, so every JID with a
 * local part is a local user whatever its domain (the app writes to peer@chat-server.example, logs
 * in at xmpp.example and asks chat.example for the time), and a JID without one is the server.
 */
public final class XmppServer {
    private static final String RECEIPTS_NS = "urn:xmpp:receipts";
    private static final String ROSTER_NS = "jabber:iq:roster";
    private static final Pattern LINK = Pattern.compile("(https?://|www\\.)[^\\s<>\"']+");

    final UserDirectory users;
    final String domain;
    private final int mPort;
    private ServerSocket mServerSocket;
    private SSLContext mSslContext;
    private X509Certificate mCertificate;
    private final List<XmppSession> mSessions = new ArrayList<>();
    /** Per user id: contact bare JID to {name, subscription}. */
    private final Map<String, Map<String, String[]>> mRosters = new HashMap<>();
    /** Per user id: stanzas kept until the user's next available presence. */
    private final Map<String, List<Xml>> mOffline = new HashMap<>();
    /** "owner peer" to allowed or denied: the owner's answer to chat from peer; absent means request. */
    private final Map<String, String> mPermissions = new HashMap<>();
    /** Per pair of user ids (see pair): their content messages as routed, oldest first. */
    private final Map<String, List<Xml>> mArchive = new HashMap<>();

    /** Port 0 takes a free port; domain names the server when a client names none, and the certificate. */
    public XmppServer(int port, UserDirectory users, String domain) {
        mPort = port;
        this.users = users;
        this.domain = domain;
    }

    public void start() throws IOException, GeneralSecurityException {
        mSslContext = selfSignedContext();
        mServerSocket = new ServerSocket(mPort, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!mServerSocket.isClosed()) {
                try {
                    Socket socket = mServerSocket.accept();
                    XmppSession session = new XmppSession(this, socket);
                    Thread t = new Thread(session, "xmpp-stub-session");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "xmpp-stub-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public void stop() throws IOException {
        mServerSocket.close();
        synchronized (this) {
            for (XmppSession s : new ArrayList<>(mSessions)) {
                s.close();
            }
        }
    }

    public int getPort() {
        return mServerSocket.getLocalPort();
    }

    /** The certificate the server offers after STARTTLS, for a client's trust store. */
    public X509Certificate getCertificate() {
        return mCertificate;
    }

    SSLContext sslContext() {
        return mSslContext;
    }

    /** A new bind replaces an older session of the same user and resource, e.g. a dropped connection. */
    synchronized void bound(XmppSession session) {
        for (XmppSession s : new ArrayList<>(mSessions)) {
            if (s.userId.equals(session.userId) && s.resource.equals(session.resource)) {
                mSessions.remove(s);
                s.close();
            }
        }
        mSessions.add(session);
    }

    synchronized void gone(XmppSession session) {
        session.available = false;
        mSessions.remove(session);
    }

    synchronized void handle(XmppSession from, Xml stanza) {
        if (stanza.name.equals("presence")) {
            presence(from, stanza);
        } else if (stanza.name.equals("message")) {
            message(from, stanza);
        } else if (stanza.name.equals("iq")) {
            iq(from, stanza);
        }
    }

    private void presence(XmppSession from, Xml p) {
        String type = p.attr("type");
        String to = p.attr("to");
        if (to == null) {
            from.available = type == null;
            List<Xml> stored = from.available ? mOffline.remove(from.userId) : null;
            if (stored != null) {
                for (Xml m : stored) {
                    from.send(m.toString());
                }
            }
        } else if ("subscribe".equals(type) && local(to) != null) {
            // Every app client accepts all requests (accept_all), so the server approves at once, and
            // both ways: receipts go only to subscribers, and either side may write first.
            String peer = local(to);
            String peerDomain = to.substring(to.indexOf('@') + 1).split("/")[0];
            setRosterItem(from.userId, peer + "@" + peerDomain, null, "both");
            setRosterItem(peer, from.userId + "@" + peerDomain, null, "both");
            from.send(new Xml("presence").attr("type", "subscribed").attr("from", peer + "@" + peerDomain).toString());
        }
    }

    private void message(XmppSession from, Xml m) {
        String to = m.attr("to");
        String peer = local(to);
        if (peer == null) {
            return;
        }
        String peerJid = to.split("/")[0];
        // The sender's JID uses the domain it wrote to, so it matches the contact JID in the peer's
        // roster (peer@chat-server.example), which receipts are checked against.
        m.attr("from", from.userId + peerJid.substring(peerJid.indexOf('@')) + "/" + from.resource);
        // The app stores only messages with one of these; chat states and receipts carry none.
        boolean content = m.child("body", null) != null || m.child("media", null) != null
                || m.child("location", null) != null || m.child("place", null) != null;
        boolean read = m.child("read", RECEIPTS_NS) != null;
        if (content) {
            // Writing to someone lets them answer without a message request.
            mPermissions.put(from.userId + " " + peer, "allowed");
        }
        String permission = mPermissions.getOrDefault(peer + " " + from.userId, "request");
        // A user who declined the sender gets nothing more from them.
        if (!permission.equals("denied")) {
            if (content) {
                enrich(m, from.userId, permission);
                // Kept without the receipt request: a message fetched again is not delivered again.
                Xml kept = m.copy();
                kept.children.remove(kept.child("request", RECEIPTS_NS));
                mArchive.computeIfAbsent(pair(from.userId, peer), k -> new ArrayList<>()).add(kept);
            }
            deliver(peer, m, content || read || m.child("received", RECEIPTS_NS) != null);
        }
        if ((content || read) && m.attr("id") != null) {
            // Tells the sender the server took it: the app moves the message to "sent" (10), or
            // marks a read status as sent.
            from.send(new Xml("message").attr("to", from.fullJid()).attr("from", peerJid).attr("type", m.attr("type"))
                    .attr("id", UUID.randomUUID().toString())
                    .add(new Xml("accepted").attr("xmlns", RECEIPTS_NS).attr("id", m.attr("id"))).toString());
        }
    }

    /** Adds what the app reads on a received message: server time, the sender's profile with the permission, and links in the body. */
    private void enrich(Xml m, String sender, String permission) {
        m.add(new Xml("timestamp").attr("value", utc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Date())));
        // The app reads permission only among the first events after <user>, so nothing may come before it.
        m.add(new Xml("user").attr("fullname", String.valueOf(users.fullName(sender)))
                .attr("gender", String.valueOf(users.gender(sender))).attr("avatar", users.avatarUrl(sender))
                .add(new Xml("permission").attr("value", permission)));
        Xml body = m.child("body", null);
        Xml links = new Xml("links");
        Matcher matcher = LINK.matcher(body != null ? body.text() : "");
        while (matcher.find()) {
            String url = matcher.group();
            links.add(new Xml("item").attr("location", String.valueOf(matcher.start()))
                    .attr("length", String.valueOf(url.length())).attr("url", url.startsWith("www.") ? "http://" + url : url));
        }
        if (!links.children.isEmpty()) {
            m.add(links);
        }
    }

    /** Sends to every available session of the user, or keeps it (with a delay stamp) when there is none. */
    private void deliver(String userId, Xml stanza, boolean keep) {
        boolean sent = false;
        for (XmppSession s : mSessions) {
            if (s.available && s.userId.equals(userId)) {
                s.send(stanza.toString());
                sent = true;
            }
        }
        if (!sent && keep) {
            stanza.add(new Xml("delay").attr("xmlns", "urn:xmpp:delay").attr("from", domain)
                    .attr("stamp", utc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Date())));
            mOffline.computeIfAbsent(userId, k -> new ArrayList<>()).add(stanza);
        }
    }

    private void iq(XmppSession from, Xml iq) {
        String type = iq.attr("type");
        if (!"get".equals(type) && !"set".equals(type)) {
            return; // answers to roster pushes
        }
        Xml query = iq.child(null, null);
        String ns = query != null ? query.attr("xmlns") : null;
        String to = iq.attr("to");
        Xml reply = new Xml("iq").attr("type", "result").attr("id", iq.attr("id")).attr("from", to).attr("to", from.fullJid());
        if (ROSTER_NS.equals(ns) && type.equals("get")) {
            Xml items = new Xml("query").attr("xmlns", ROSTER_NS);
            for (Map.Entry<String, String[]> e : mRosters.getOrDefault(from.userId, new HashMap<>()).entrySet()) {
                items.add(rosterItem(e.getKey(), e.getValue()));
            }
            reply.add(items);
        } else if (ROSTER_NS.equals(ns) && query.child("item", null) != null) {
            Xml item = query.child("item", null);
            if ("remove".equals(item.attr("subscription"))) {
                mRosters.getOrDefault(from.userId, new HashMap<>()).remove(item.attr("jid"));
                push(from.userId, item.attr("jid"), new String[]{null, "remove"});
            } else {
                setRosterItem(from.userId, item.attr("jid"), item.attr("name"), null);
            }
        } else if ("urn:xmpp:time".equals(ns)) {
            Date now = new Date();
            reply.add(new Xml("time").attr("xmlns", ns).add(new Xml("tzo").add("+00:00"))
                    .add(new Xml("utc").add(utc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", now))));
        } else if ("jabber:iq:user_permission".equals(ns) && local(to) != null) {
            // The answer to a message request: allowed or denied chat from the IQ's addressee.
            mPermissions.put(from.userId + " " + local(to), query.attr("value"));
        } else if ("jabber:iq:chat_media".equals(ns) && local(to) != null) {
            // Attachments go only to a peer who allowed the asker. The app reads only the first
            // attribute's name.
            boolean allowed = "allowed".equals(mPermissions.get(local(to) + " " + from.userId));
            reply.add(new Xml("query").attr("xmlns", ns).attr(allowed ? "allowed" : "denied", "1"));
        } else if ("urn:xmpp:mam:1".equals(ns) && query.attr("queryid") != null) {
            history(from, query);
        } else if (!"urn:ietf:params:xml:ns:xmpp-session".equals(ns)) {
            reply.attr("type", "error").add(new Xml("error").attr("type", "cancel")
                    .add(new Xml("service-unavailable").attr("xmlns", "urn:ietf:params:xml:ns:xmpp-stanzas")));
        }
        from.send(reply.toString());
    }

    /**
     * The app's history query: queryid names the other user, and its RSM set the number of messages
     * wanted right before a date. They go to the asking session, oldest first, each as it was routed
     * with a delay stamped at its server time; the IQ result follows.
     */
    private void history(XmppSession from, Xml query) {
        Xml set = query.child("set", "http://jabber.org/protocol/rsm");
        Xml max = set != null ? set.child("max", null) : null;
        Xml before = set != null ? set.child("before", null) : null;
        Date until = before != null ? parseUtc(before.text()) : null;
        List<Xml> older = new ArrayList<>();
        for (Xml m : mArchive.getOrDefault(pair(from.userId, query.attr("queryid")), new ArrayList<>())) {
            if (until == null || parseUtc(m.child("timestamp", null).attr("value")).before(until)) {
                older.add(m);
            }
        }
        int count = max != null ? Integer.parseInt(max.text().trim()) : older.size();
        for (Xml m : older.subList(Math.max(0, older.size() - count), older.size())) {
            from.send(m.copy().add(new Xml("delay").attr("xmlns", "urn:xmpp:delay").attr("from", domain)
                    .attr("stamp", m.child("timestamp", null).attr("value"))).toString());
        }
    }

    /** The archive key of two users, the same whichever of them asks. */
    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + " " + b : b + " " + a;
    }

    /** Null when the text is not a time in the app's stamp pattern. */
    private static Date parseUtc(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Null name or subscription keeps the stored one; the change is pushed to the user's sessions. */
    private void setRosterItem(String userId, String jid, String name, String subscription) {
        Map<String, String[]> roster = mRosters.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        String[] old = roster.getOrDefault(jid, new String[]{null, "none"});
        String[] item = {name != null ? name : old[0], subscription != null ? subscription : old[1]};
        roster.put(jid, item);
        push(userId, jid, item);
    }

    private void push(String userId, String jid, String[] item) {
        for (XmppSession s : mSessions) {
            if (s.userId.equals(userId)) {
                s.send(new Xml("iq").attr("type", "set").attr("id", UUID.randomUUID().toString()).attr("to", s.fullJid())
                        .add(new Xml("query").attr("xmlns", ROSTER_NS).add(rosterItem(jid, item))).toString());
            }
        }
    }

    private static Xml rosterItem(String jid, String[] item) {
        return new Xml("item").attr("jid", jid).attr("name", item[0]).attr("subscription", item[1]);
    }

    /** The local part of a JID, or null for a domain (the server itself). */
    private static String local(String jid) {
        return jid != null && jid.indexOf('@') > 0 ? jid.substring(0, jid.indexOf('@')) : null;
    }

    private static String utc(String pattern, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** A new RSA key and a self-signed X.509 v3 certificate for the domain, written in DER by hand (the JDK has no public builder). */
    private SSLContext selfSignedContext() throws IOException, GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        byte[] sha256WithRsa = der(0x30, hex("06092a864886f70d01010b"), hex("0500"));
        byte[] name = der(0x30, der(0x31, der(0x30, hex("0603550403"), der(0x0c, domain.getBytes(StandardCharsets.UTF_8)))));
        long now = System.currentTimeMillis();
        byte[] validity = der(0x30, der(0x17, utc("yyMMddHHmmss'Z'", new Date(now - 86400000L)).getBytes(StandardCharsets.US_ASCII)),
                der(0x17, utc("yyMMddHHmmss'Z'", new Date(now + 3650L * 86400000L)).getBytes(StandardCharsets.US_ASCII)));
        // The domain is also the certificate's DNS subjectAltName, which hostname verifiers match.
        byte[] altName = der(0xa3, der(0x30, der(0x30, hex("0603551d11"),
                der(0x04, der(0x30, der(0x82, domain.getBytes(StandardCharsets.US_ASCII)))))));
        byte[] tbs = der(0x30, der(0xa0, der(0x02, hex("02"))), der(0x02, BigInteger.valueOf(now).toByteArray()),
                sha256WithRsa, name, validity, name, keys.getPublic().getEncoded(), altName);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(tbs);
        byte[] cert = der(0x30, tbs, sha256WithRsa, der(0x03, hex("00"), signature.sign()));
        mCertificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(cert));

        char[] password = "stub".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("xmpp", keys.getPrivate(), password, new Certificate[]{mCertificate});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            body.writeBytes(part);
        }
        int n = body.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (n > 255) {
            out.write(0x82);
            out.write(n >> 8);
        } else if (n > 127) {
            out.write(0x81);
        }
        out.write(n & 0xff);
        out.writeBytes(body.toByteArray());
        return out.toByteArray();
    }

    private static byte[] hex(String s) {
        return HexFormat.of().parseHex(s);
    }
}
