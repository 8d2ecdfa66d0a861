package cn.com.valbenia.common.http;

import java.net.URI;

/**
 * Every address the app reaches, formed from one setting: the system property app.server.url
 * (default http://127.0.0.1:8080/). The HTTP services, the H5 pages under h5/ and the trade
 * websocket (ws:// on the same host and port, path websocket) all hang off it.
 */
public class HttpUrl {

    /** The server setting, always ending in "/". */
    public static final String ServerUrl = serverUrl();

    /** Account server (RetrofitHelper.getHttpService). */
    public static final String BaseUrl = ServerUrl;
    /** Trade server (RetrofitHelper.getTradeHttpService). */
    public static final String BaseTradeUrl = ServerUrl;
    /** Copy-trading server (RetrofitHelper.getStHttpService). */
    public static final String BaseStUrl = ServerUrl;
    /** The H5 pages opened in HtmlActivity. */
    public static final String BaseHtmlUrl = ServerUrl + "h5/";
    /** The quote and trade socket (WsManager). */
    public static final String WebSocketUrl = webSocketUrl(ServerUrl);

    public static final String privacyPolicyUrl = BaseHtmlUrl + "support/protocol/privacyClause.html?type=1";

    /** This build is the Pacific Union one. */
    public static final boolean isPU = true;
    /** Failures of the socket and of requests are reported to the server. */
    public static final boolean reportEnable = true;
    /** The first-run guide is shown. */
    public static final boolean showGuideNovice = true;
    /** How long the splash screen stays, in ms. */
    public static final long splashCountDown = 2000L;
    /** The captcha configuration id; the sources hold none. */
    public static final String CAPTCHA_ID = "";
    /** Salt of the socket sign; the sources hold none. */
    public static final String Md5Salt = "";

    private static String serverUrl() {
        String url = System.getProperty("app.server.url", "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    private static String webSocketUrl(String serverUrl) {
        URI uri = URI.create(serverUrl);
        String scheme = "https".equalsIgnoreCase(uri.getScheme()) ? "wss" : "ws";
        return scheme + "://" + uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "") + "/websocket";
    }
}
