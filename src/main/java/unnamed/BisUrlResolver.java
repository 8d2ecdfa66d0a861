/*
 * Tests whether a web URL belongs to a BisInfo's host, port and path, then maps matching URLs onto
 * bundled asset files. getHashUrl moves whatever follows the bis path into the fragment of a local
 * index.html. getHistoryRewrite, through rewriteHistoryUrl, maps js, css and font requests onto a
 * relative asset path. Both build the asset folder name from the bis name and version code.
 * getHistoryUrl and getHashRewrite come from BisUrlHandler's default implementations.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.URLUtil;

import cn.com.torrovo.util.widget.webview.offline.info.BisInfo;

import java.net.URI;

public final class BisUrlResolver implements BisUrlHandler {
    /**
     * getHashUrl uses this file URL form, and rewriteHistoryUrl uses the relative form in
     * assetFolder.
     */
    public final String assetRoot;
    public final String assetFolder;

    public BisUrlResolver() {
        this.assetRoot = "file:///android_asset/web";
        this.assetFolder = "web";
    }

    @Override
    public boolean isBisUrl(BisInfo bisInfo, String url) {
        if (bisInfo == null || url == null) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
            return false;
        }
        String host;
        try {
            host = new URI(url).getHost();
        } catch (Throwable e) {
            host = null;
        }
        if (TextUtils.isEmpty(host) || !TextUtils.equals(host, bisInfo.getHost())) {
            return false;
        }
        Integer port;
        try {
            port = new URI(url).getPort();
        } catch (Throwable e) {
            port = null;
        }
        return (port == null || port.intValue() <= 0) ? url.contains(host + bisInfo.getBisPath()) : url.contains(host + ":" + port + bisInfo.getBisPath());
    }

    @Override
    public String getHistoryUrl(BisInfo bisInfo, String url) {
        return BisUrlHandler.DefaultImpls.getHistoryUrl(this, bisInfo, url);
    }

    @Override
    public String getHashUrl(BisInfo bisInfo, String url) {
        if (url == null || bisInfo == null || TextUtils.isEmpty(bisInfo.getBisPath())) {
            return url;
        }
        if (!bisInfo.isHash()) {
            return url;
        }
        if (TextUtils.isEmpty(bisInfo.getBis())) {
            return url;
        }
        int index = url.indexOf(bisInfo.getBisPath());
        if (index < 0) {
            return url;
        }
        int length = index + bisInfo.getBisPath().length();
        // A URL that ends at the bis path has no route to carry over, so it is returned as is.
        if (length >= url.length()) {
            return url;
        }
        String rest = url.substring(length);
        if (TextUtils.isEmpty(rest)) {
            return url;
        }
        return this.assetRoot + "/" + bisInfo.getBis() + "_" + bisInfo.getVersionCode() + "/index.html#" + rest;
    }

    @Override
    public String getHistoryRewrite(BisInfo bisInfo, String url) {
        if (url == null || bisInfo == null || TextUtils.isEmpty(bisInfo.getBisPath())) {
            return url;
        }
        if (!bisInfo.isHistory()) {
            return url;
        }
        if (TextUtils.isEmpty(bisInfo.getBis())) {
            return url;
        }
        return rewriteHistoryUrl(url, bisInfo);
    }

    @Override
    public String getHashRewrite(BisInfo bisInfo, String url) {
        return BisUrlHandler.DefaultImpls.getHashRewrite(this, bisInfo, url);
    }

    public final String rewriteHistoryUrl(String url, BisInfo bisInfo) {
        String filePath;
        String folder;
        if (bisInfo == null || url == null || url.length() == 0 || (filePath = PathResolver.INSTANCE.getFilePath(url)) == null || filePath.length() == 0) {
            return url;
        }
        // Only paths ending in js, css, woff or ttf are rewritten, and any other path keeps its
        // original URL.
        if (isNotResource(filePath) || TextUtils.isEmpty(folder = getResourceFolder(filePath))) {
            return url;
        }
        String prefix = bisInfo.getBisPath() + "/" + folder;
        int index = url.indexOf(prefix);
        if (index < 0) {
            return url;
        }
        int length = index + prefix.length();
        if (length >= url.length()) {
            return url;
        }
        String rest = url.substring(length);
        if (TextUtils.isEmpty(rest)) {
            return url;
        }
        return this.assetFolder + "/" + bisInfo.getBis() + "_" + bisInfo.getVersionCode() + "/" + folder + rest;
    }

    public final boolean isNotResource(String path) {
        return (path.endsWith("js") || path.endsWith("css") || path.endsWith("woff") || path.endsWith("ttf")) ? false : true;
    }

    public final String getResourceFolder(String path) {
        // The check is on the bare suffix, with no dot. An empty result makes rewriteHistoryUrl
        // return the URL unchanged.
        return path.endsWith("js") ? "js" : path.endsWith("css") ? "css" : (path.endsWith("woff") || path.endsWith("ttf")) ? "fonts" : "";
    }
}
