// Stand-in of the app's server (tests only), on MockWebServer and okhttp-tls.
// The app's code stays unchanged: the JVM's proxy properties send its calls here and a trust
// store makes its TLS trust the stand-in's certificate (../shared/SERVER-FACTS.md, Conscrypt ON):
//   @BeforeClass  StandInServer.prepareTrust();        certificates, trust store, javax.net.ssl.*
//   @Before       server = StandInServer.start();       TLS objects, the two servers, proxy properties
//   @After        server.shutdown();
// prepareTrust must run before the Application builds its OkHttpClients (OkHttp reads trust then).
// Routing is by host + encoded path from the request line (getPath() is "/" for proxy requests).
package com.example.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StandInServer {
    /** The app's own host of the session cookie (HttpUtil's form posts). */
    static final String APP_HOST = "app.example";
    static final String COOKIE = "SESSION";
    private static final String[] HOSTS = {"*.example", "app.example", "api.example", "courses.example",
            "media.example", "repository.example", "quiz.example", "ai.example", "zhi.quizhub.example",
            "pk.quizhost.example", "chat.pkapp.example", "api.weixin.qq.com", "*.qbox.me", "*.qiniup.com"};

    private static HeldCertificate root, leaf;

    /** Certificates, trust store file and the javax.net.ssl.* properties. No TLS objects. */
    public static synchronized void prepareTrust() {
        try {
            if (root == null) {
                root = new HeldCertificate.Builder().certificateAuthority(0).commonName("stand-in root").build();
                HeldCertificate.Builder b = new HeldCertificate.Builder().signedBy(root).commonName("stand-in");
                for (String h : HOSTS) b.addSubjectAlternativeName(h);
                leaf = b.build();
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(null, null);
            ks.setCertificateEntry("stand-in-root", root.certificate());
            File f = File.createTempFile("stand-in-trust", ".p12");
            f.deleteOnExit();
            try (OutputStream out = new FileOutputStream(f)) {
                ks.store(out, "changeit".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", f.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (Exception e) {
            throw new IllegalStateException("stand-in trust store", e);
        }
    }

    /** Starts the servers and points the JVM's proxy properties at them (before the app builds its clients). */
    public static StandInServer start() {
        if (root == null) prepareTrust();
        StandInServer s = new StandInServer();
        try {
            s.open();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server", e);
        }
        return s;
    }

    private World world = new World();
    private Endpoints endpoints = new Endpoints(world);
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> unknownLogged = Collections.synchronizedSet(new HashSet<>());
    private MockWebServer plain, tls;

    private StandInServer() {
    }

    private void open() throws IOException {
        Dispatcher router = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                return route(r);
            }
        };
        plain = new MockWebServer();
        plain.setDispatcher(router);
        plain.start();
        HandshakeCertificates certs = new HandshakeCertificates.Builder().heldCertificate(leaf, root.certificate()).build();
        tls = new MockWebServer();
        tls.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                return route(r);
            }

            // createTunnel() asks peek() whether to switch to TLS after the CONNECT, before reading it
            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        tls.useHttps(certs.sslSocketFactory(), true);
        tls.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        tls.start();
        System.setProperty("http.proxyHost", plain.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(plain.getPort()));
        System.setProperty("https.proxyHost", tls.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(tls.getPort()));
    }

    public void shutdown() {
        for (String p : new String[]{"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"})
            System.clearProperty(p);
        try {
            plain.shutdown();
            tls.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** Forgets what the app sent: a new world and an empty request log (between tests). */
    public synchronized void reset() {
        synchronized (world) {
            world = new World();
            endpoints = new Endpoints(world);
        }
        received.clear();
        unknownLogged.clear();
    }

    /** What the stand-in keeps: users, SMS codes, ... */
    public World world() {
        return world;
    }

    /** Every request received so far, in order. */
    public List<Received> requests() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The requests to a path ("api/sys/pk/anon/logout") or host + path ("app.example/api/..."). */
    public List<Received> requests(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        List<Received> out = new ArrayList<>();
        for (Received r : requests()) if (r.path.equals(p) || (r.host + "/" + r.path).equals(p)) out.add(r);
        return out;
    }

    /** The last request to a path, or null. */
    public Received last(String path) {
        List<Received> l = requests(path);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    private MockResponse route(RecordedRequest rr) {
        if ("CONNECT".equals(rr.getMethod()))
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        String target = rr.getRequestLine().split(" ")[1];
        HttpUrl url = target.startsWith("/")
                ? HttpUrl.get((rr.getTlsVersion() != null ? "https://" : "http://") + rr.getHeader("Host") + target)
                : HttpUrl.get(target);
        String path = url.encodedPath().substring(1);
        Buffer buf = rr.getBody();
        byte[] raw = buf == null ? new byte[0] : buf.readByteArray();
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = String.valueOf(rr.getHeader("Content-Type"));
        Map<String, String> form = new LinkedHashMap<>();
        for (String n : url.queryParameterNames()) form.put(n, url.queryParameter(n));
        JsonElement data = null;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                form.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
            data = parse(form.get("data"));
        } else if (type.startsWith("application/json")) {
            data = parse(body);
        }
        Received r = new Received(rr.getMethod(), url.host(), path, rr.getHeaders(), form, data, body);
        r.raw = raw;
        received.add(r);

        MockResponse uploaded = QiniuEndpoints.file(world, path);
        if (uploaded != null) return uploaded;
        if (path.matches("(?i).*\\.(png|jpe?g|gif|webp)")) return image(path);
        if (path.matches("(?i)pdf/.*\\.pdf")) return MediaEndpoints.pdf(endpoints, path);
        Endpoints.Handler h = endpoints.handler(path);
        if (h == null) {
            if (unknownLogged.add(url.host() + "/" + path))
                System.err.println("stand-in server: no endpoint for " + rr.getMethod() + " " + url.host() + "/" + path);
            return new MockResponse().setResponseCode(404).setBody("{\"code\":\"404\",\"message\":\"no such endpoint\"}");
        }
        synchronized (world) {
            String token = cookie(rr.getHeader("Cookie"));
            World.User user = world.sessionUser(token);
            // The session cookie belongs to app.example (the form posts); the app's Retrofit calls go to
            // api.example and other placeholder hosts, which never receive it. Those calls (without any
            // session cookie) count as the session last opened and not logged out.
            if (token == null && !APP_HOST.equals(url.host())) user = world.loggedIn();
            Endpoints.Reply reply;
            try {
                reply = h.handle(new Endpoints.Call(r, user, token));
            } catch (Endpoints.Fail f) {
                reply = Endpoints.Reply.fail(f.code, f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Endpoints.Reply.fail("500", "服务器错误：" + e);
            }
            if (reply.upgrade != null) return reply.upgrade;
            MockResponse resp = new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                    .setBody(endpoints.json(reply));
            if (reply.setCookie != null) resp.addHeader("Set-Cookie", reply.setCookie);
            return resp;
        }
    }

    private static String cookie(String header) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.startsWith(COOKIE + "=")) return p.substring(COOKIE.length() + 1);
        }
        return null;
    }

    private static JsonElement parse(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A small picture for any image URL of the data: its colour follows the path. */
    private static MockResponse image(String path) {
        BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++)
                img.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? rgb : rgb ^ 0x202020);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }
}
