// Stand-in for the app's socket servers: a minimal RFC 6455 websocket server (text frames, ping/pong,
// close) speaking the trade/quote protocol (V common/socket/data/WsManager, T unnamed/WsManager and
// StWsManager) and the live-stream chat (HistoryPlayerActivity).
//
// Trade protocol (JSON text frames; messageType is sent as a string):
//   client -> {"messageType":"1","mt4account"|"accountId":..,"serverId":..,...}   login; answered by a
//             type "4" trading-hours frame and a type "1" market snapshot (acknowledged with "11")
//   server -> {"messageType":"0","data":{"market":base64(gzip(json)),"st":millis}} every second, where
//             the market json is [{"symbol","ask","bid","high","low","lasttime"}] for all products
//   server -> {"messageType":"2","data":{"record":[{"TradeRecord"/"tradeRecord":{"orderKey"},"type",
//             "symbol","volume","price","cmd"}]}} after a trade of the socket's account (type 0/1 position,
//             2/3 pending; 6001 open / 6007 close on the copy-trading socket); client acks with type 9
//   server -> {"messageType":"3","message"/"notifications"/"notices":[{"type","key","body"}]} notices
//   The frames carry "data" and "dataBean", and the notice list under all three names the clients read.
// Chat protocol (AWS IVS chat style): client {"action":"SEND_MESSAGE","content":..,"attributes":{..}};
//   server echoes to every socket of the room {"Type":"MESSAGE","Id","RequestId","Content","Sender":
//   {"UserId","Attributes":{"userName"}},"Attributes":{..},"SendTime"} (keys also in lower camel case).
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

import static server.Store.m;
import static server.Store.num;
import static server.Store.str;

final class WsServer {
    private final Store store;
    private final ServerSocket server;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private volatile boolean running = true;

    final class Conn {
        final Socket socket;
        final OutputStream out;
        String path = "";
        String account = "";
        boolean copy;
        boolean loggedIn;
        String chatUser = "";
        String room = "";

        Conn(Socket s) throws IOException {
            socket = s;
            out = s.getOutputStream();
        }

        synchronized void send(int opcode, byte[] payload) {
            try {
                ByteArrayOutputStream f = new ByteArrayOutputStream();
                f.write(0x80 | opcode);
                int n = payload.length;
                if (n < 126) {
                    f.write(n);
                } else if (n < 65536) {
                    f.write(126);
                    f.write(n >>> 8);
                    f.write(n);
                } else {
                    f.write(127);
                    for (int i = 7; i >= 0; i--) {
                        f.write((int) ((long) n >>> (8 * i)));
                    }
                }
                f.write(payload);
                out.write(f.toByteArray());
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void text(Object json) {
            send(1, (json instanceof String ? (String) json : StubServer.GSON.toJson(json)).getBytes(StandardCharsets.UTF_8));
        }

        void close() {
            conns.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /** The port of the HTTP API behind this one; plain HTTP requests are piped through to it. */
    private final int httpPort;

    WsServer(Store store, int port, int httpPort) throws IOException {
        this.store = store;
        this.httpPort = httpPort;
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLoop, "stub-ws");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return server.getLocalPort();
    }

    void stop() {
        running = false;
        for (Conn c : conns) {
            c.close();
        }
        try {
            server.close();
        } catch (IOException ignored) {
            // closing
        }
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> handle(s), "stub-ws-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!running) {
                    return;
                }
            }
        }
    }

    private void handle(Socket s) {
        Conn c = null;
        try {
            InputStream in = s.getInputStream();
            Map<String, String> head = new HashMap<>();
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            String first = line(in, raw);
            for (String l = line(in, raw); !l.isEmpty(); l = line(in, raw)) {
                int i = l.indexOf(':');
                if (i > 0) {
                    head.put(l.substring(0, i).trim().toLowerCase(), l.substring(i + 1).trim());
                }
            }
            if (!"websocket".equalsIgnoreCase(head.getOrDefault("upgrade", ""))) {
                pipe(s, raw.toByteArray());
                return;
            }
            // A handshake without Sec-WebSocket-Key still gets a 101 here, with the accept value
            // hashed from the empty key, and Sec-WebSocket-Version is never read; RFC 6455 has the
            // server refuse such requests instead, with 400 for a missing key and an error such as
            // 426 for a version it does not support.
            String key = head.getOrDefault("sec-websocket-key", "");
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            String proto = head.get("sec-websocket-protocol");
            // The whole Sec-WebSocket-Protocol value is sent back as given, even a comma list of
            // several offers, while RFC 6455 has the server answer with just one of the
            // subprotocols the client offered.
            String resp = "HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n" + (proto != null ? "Sec-WebSocket-Protocol: " + proto + "\r\n" : "") + "\r\n";
            c = new Conn(s);
            c.out.write(resp.getBytes(StandardCharsets.ISO_8859_1));
            c.out.flush();
            String[] parts = first.split(" ");
            c.path = parts.length > 1 ? parts[1] : "";
            if (c.path.contains("chat")) {
                openChat(c, proto);
            }
            // the trade sockets of both versions also open on "/" (T's ws://host:port/)
            conns.add(c);
            ByteArrayOutputStream msg = new ByteArrayOutputStream();
            while (running) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) {
                    break;
                }
                // The RSV bits of b0 are never checked, whereas RFC 6455 fails the connection when
                // any of them is set without an agreed extension.
                int op = b0 & 0x0f;
                long len = b1 & 0x7f;
                if (len == 126) {
                    len = (in.read() << 8) | in.read();
                } else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) {
                        len = (len << 8) | in.read();
                    }
                }
                // Unmasked client frames are accepted and used as they are; RFC 6455 requires a
                // server to close the connection when a frame from the client is not masked.
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] data = in.readNBytes((int) len);
                if (mask != null) {
                    for (int i = 0; i < data.length; i++) {
                        data[i] ^= mask[i % 4];
                    }
                }
                if (op == 8) {
                    c.send(8, data.length >= 2 ? new byte[]{data[0], data[1]} : new byte[0]);
                    break;
                } else if (op == 9) {
                    c.send(10, data);
                } else if (op == 1 || op == 0) {
                    msg.write(data);
                    if ((b0 & 0x80) != 0) {
                        String text = msg.toString(StandardCharsets.UTF_8);
                        msg.reset();
                        synchronized (store) {
                            onText(c, text);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // connection dropped
        } finally {
            if (c != null) {
                c.close();
            } else {
                try {
                    s.close();
                } catch (IOException ignored) {
                    // closing
                }
            }
        }
    }

    private static String line(InputStream in, ByteArrayOutputStream raw) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int ch;
        for (ch = in.read(); ch >= 0 && ch != '\n'; ch = in.read()) {
            raw.write(ch);
            if (ch != '\r') {
                b.write(ch);
            }
        }
        if (ch == '\n') {
            raw.write(ch);
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    /** Hands a plain HTTP connection to the HTTP API: the head already read, then both directions. */
    private void pipe(Socket client, byte[] head) throws IOException {
        try (Socket api = new Socket(InetAddress.getByName("127.0.0.1"), httpPort)) {
            OutputStream toApi = api.getOutputStream();
            toApi.write(head);
            toApi.flush();
            Thread up = new Thread(() -> {
                try {
                    client.getInputStream().transferTo(toApi);
                    api.shutdownOutput();
                } catch (IOException ignored) {
                    // either side closed
                }
            }, "stub-pipe");
            up.setDaemon(true);
            up.start();
            try {
                api.getInputStream().transferTo(client.getOutputStream());
            } catch (IOException ignored) {
                // either side closed
            }
        } finally {
            client.close();
        }
    }

    // ---- trade protocol -----------------------------------------------------------------------

    private void onText(Conn c, String text) {
        if (c.path.contains("chat")) {
            onChat(c, text);
            return;
        }
        Map<?, ?> msg;
        try {
            msg = StubServer.GSON.fromJson(text, Map.class);
        } catch (RuntimeException e) {
            return;
        }
        if (msg == null) {
            return;
        }
        String type = str(msg.get("messageType")).replace(".0", "");
        if (type.equals("1")) {
            c.copy = msg.containsKey("accountId") || msg.containsKey("apiKey");
            c.account = str(msg.get(c.copy ? "accountId" : "mt4account"));
            Map<String, Object> acc = store.find("accounts", "accountId", c.account);
            if (acc != null && "copy".equals(acc.get("type"))) {
                c.copy = true;
            }
            c.loggedIn = true;
            List<Object> hours = new ArrayList<>();
            for (Map<String, Object> p : store.table("products")) {
                hours.add(m("symbol", p.get("symbol"), "isClose", false, "close", false, "state", 0));
            }
            c.text(frame("4", m("tradeTime", hours, "st", String.valueOf(Store.now()))));
            c.text(frame("1", m("market", market(), "st", String.valueOf(Store.now()))));
            store.table("notices").stream().filter(n -> c.account.equals(str(n.get("accountId"))) || "".equals(str(n.get("accountId"))))
                    .forEach(n -> c.text(notice(n)));
        }
        // "9" (order keys), "10" (notice key) and "11" (snapshot) are acknowledgements: nothing to answer.
    }

    static Map<String, Object> frame(String type, Map<String, Object> data) {
        return m("messageType", type, "data", data, "dataBean", data);
    }

    private Map<String, Object> notice(Map<String, Object> n) {
        List<Object> l = List.of(m("type", n.get("type"), "key", n.get("id"), "body", n.get("body")));
        return m("messageType", "3", "message", l, "notifications", l, "notices", l);
    }

    private String market() {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> p : store.table("products")) {
            l.add(m("symbol", p.get("symbol"), "ask", p.get("ask"), "bid", p.get("bid"), "high", p.get("high"),
                    "low", p.get("low"), "lasttime", str(p.get("lasttime"))));
        }
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(bo)) {
                gz.write(StubServer.GSON.toJson(l).getBytes(StandardCharsets.UTF_8));
            }
            return Base64.getEncoder().encodeToString(bo.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Called every tick: quotes to every logged-in trade socket, then pending trade events and notices. */
    void pushQuotes() {
        String market;
        List<Map<String, Object>> events;
        List<Map<String, Object>> notes;
        synchronized (store) {
            market = market();
            events = new ArrayList<>(store.table("events"));
            store.table("events").clear();
            notes = new ArrayList<>(store.table("newNotices"));
            store.table("newNotices").clear();
        }
        String quotes = StubServer.GSON.toJson(frame("0", m("market", market, "st", String.valueOf(Store.now()))));
        for (Conn c : conns) {
            if (!c.loggedIn) {
                continue;
            }
            c.text(quotes);
            for (Map<String, Object> e : events) {
                if (c.account.equals(str(e.get("accountId")))) {
                    c.text(record(c, e));
                }
            }
            for (Map<String, Object> n : notes) {
                if (c.account.equals(str(n.get("accountId"))) || str(n.get("accountId")).isEmpty()) {
                    c.text(notice(n));
                }
            }
        }
    }

    private Map<String, Object> record(Conn c, Map<String, Object> e) {
        @SuppressWarnings("unchecked")
        Map<String, Object> o = (Map<String, Object>) e.get("order");
        int type = (int) num(e.get("type"));
        boolean closed = "closed".equals(o.get("status"));
        if (c.copy) {
            type = closed ? 6007 : 6001;
        }
        Map<String, Object> key = m("orderKey", str(o.get("order")) + "-" + Store.now());
        Map<String, Object> rec = m("TradeRecord", key, "tradeRecord", key, "type", type, "symbol", o.get("symbol"),
                "volume", str(o.get("volume")), "price", str(closed ? o.get("closePrice") : o.get("openPrice")),
                "cmd", str((int) num(o.get("cmd"))), "order", str(o.get("order")));
        return frame("2", m("record", List.of(rec), "st", String.valueOf(Store.now())));
    }

    // ---- live chat ----------------------------------------------------------------------------

    private void openChat(Conn c, String token) {
        Map<String, Object> t = token == null ? null : store.find("chatTokens", "token", token.split(",")[0].trim());
        c.chatUser = t == null ? "Guest" : str(t.get("userName"));
        c.room = t == null ? "" : str(t.get("channelId"));
    }

    private void onChat(Conn c, String text) {
        Map<?, ?> msg;
        try {
            msg = StubServer.GSON.fromJson(text, Map.class);
        } catch (RuntimeException e) {
            return;
        }
        if (msg == null) {
            return;
        }
        String content = str(first(msg, "content", "Content"));
        if (content.isEmpty()) {
            return;
        }
        Object attrs = first(msg, "attributes", "Attributes");
        String id = store.nextId();
        String req = str(first(msg, "requestId", "RequestId"));
        Map<String, Object> senderAttrs = m("userName", c.chatUser, "UserName", c.chatUser);
        Map<String, Object> sender = m("userId", c.chatUser, "UserId", c.chatUser, "attributes", senderAttrs, "Attributes", senderAttrs);
        // SendTime here is epoch milliseconds as a string, while Amazon IVS chat sends an ISO 8601
        // timestamp in that field.
        Map<String, Object> out = m("type", "MESSAGE", "Type", "MESSAGE", "id", id, "Id", id,
                "requestId", req.isEmpty() ? id : req, "RequestId", req.isEmpty() ? id : req, "content", content, "Content", content,
                "sender", sender, "Sender", sender, "attributes", attrs == null ? m() : attrs, "Attributes", attrs == null ? m() : attrs,
                "sendTime", String.valueOf(Store.now()), "SendTime", String.valueOf(Store.now()));
        Object reply = attrs instanceof Map ? ((Map<?, ?>) attrs).get("replyUserName") : null;
        store.add("chat", m("channelId", c.room, "userName", c.chatUser, "content", content, "msgId", req.isEmpty() ? id : req,
                "replyUserName", reply == null ? "" : reply));
        for (Conn o : conns) {
            if (o.path.contains("chat") && o.room.equals(c.room)) {
                o.text(out);
            }
        }
    }

    private static Object first(Map<?, ?> m, String... keys) {
        for (String k : keys) {
            if (m.get(k) != null) {
                return m.get(k);
            }
        }
        return null;
    }
}
