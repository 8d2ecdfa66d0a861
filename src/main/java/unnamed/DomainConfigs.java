package unnamed;

import cn.com.torrovo.util.domain.data.SortedBizDomainBean;
import cn.com.torrovo.util.domain.data.SortedDomainBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

/**
 * Builds three fixed tiers of domain settings once, during class initialization, and exposes the
 * tertiary tier as the current one. Any exception thrown while building them, such as a host that
 * is not a String, fails class initialization. Every later use of the class then throws
 * NoClassDefFoundError.
 */
public final class DomainConfigs {

    /**
     * The accessors below read and write static fields, so INSTANCE and any other instance of this
     * class share the same state.
     */
    public static final DomainConfigs INSTANCE = new DomainConfigs();

    /**
     * This initializer must stay above the static block, because Java runs static initializers in
     * textual order. If it were moved below, the block would read domainList as null and hand null
     * to all three tiers.
     */
    public static CopyOnWriteArrayList domainList = DomainDefaults.INSTANCE.getDefaultDomainList();

    /**
     * This returns the static list itself, not a copy. CopyOnWriteArrayList lets callers iterate
     * while others modify it without ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList getDomainList() {
        return domainList;
    }

    /**
     * This only reassigns the static field. The tiers were given the list object that domainList
     * held at class initialization, and this setter does not rebuild them.
     */
    public final void setDomainList(CopyOnWriteArrayList domains) {
        domainList = domains;
    }
    /**
     * Each tier maps string keys such as "st_https_nv" to lists of SortedBizDomainBean, plus a
     * separate extra map. The tiers are built once and never reassigned.
     */
    public static final SortedDomainBean primaryDomains;
    public static final SortedDomainBean secondaryDomains;
    public static final SortedDomainBean tertiaryDomains;
    /**
     * This field is final and assigned only at the end of the static block, so it always refers to
     * the tertiary tier. The primary and secondary tiers are reachable only through their own
     * fields.
     */
    public static final SortedDomainBean currentDomains;

    static {
        // primarySortedDomainMap
        CopyOnWriteArrayList primaryDomainList = domainList;
        // primaryDomainList, secondaryDomainList and tertiaryDomainList are the same object: the
        // one domainList held when the class was initialized.
        Iterable primaryStHttpsNvHosts = (Iterable) PrimaryStHttpsDomains.INSTANCE.getNv();
        // The ArrayList argument is only an initial capacity. It does not cap how many hosts are
        // added. An empty host source leaves the loop adding nothing.
        Collection primaryStHttpsNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryStHttpsNvHosts, 10));
        // The raw Iterable is treated as Iterable<String> without a check. A non-String element
        // fails only here, with a ClassCastException that aborts class initialization.
        for (String domain : (Iterable<String>) primaryStHttpsNvHosts) {
            // Primary st HTTPS entries use "/stTradeApp/ok" as the first path, while the primary
            // nontrade and trade HTTPS entries use "/check/status". Every HTTPS entry in every
            // tier passes Long.MAX_VALUE as the last argument.
            primaryStHttpsNvBeans.add(new SortedBizDomainBean(domain, "/stTradeApp/ok", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryStHttpsNv = Pairs.of("st_https_nv", CollectionUtils2.toList(primaryStHttpsNvBeans));
        Iterable primaryStHttpsHkHosts = (Iterable) PrimaryStHttpsDomains.INSTANCE.getHk();
        Collection primaryStHttpsHkBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryStHttpsHkHosts, 10));
        for (String domain : (Iterable<String>) primaryStHttpsHkHosts) {
            primaryStHttpsHkBeans.add(new SortedBizDomainBean(domain, "/stTradeApp/ok", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryStHttpsHk = Pairs.of("st_https_hk", CollectionUtils2.toList(primaryStHttpsHkBeans));
        Iterable primaryStHttpsGlobalHosts = (Iterable) PrimaryStHttpsDomains.INSTANCE.getGlobal();
        Collection primaryStHttpsGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryStHttpsGlobalHosts, 10));
        for (String domain : (Iterable<String>) primaryStHttpsGlobalHosts) {
            primaryStHttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/stTradeApp/ok", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryStHttpsGlobal = Pairs.of("st_https_global", CollectionUtils2.toList(primaryStHttpsGlobalBeans));
        Iterable primaryStWssNvHosts = (Iterable) PrimaryStWssDomains.INSTANCE.getNv();
        Collection primaryStWssNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryStWssNvHosts, 10));
        for (String domain : (Iterable<String>) primaryStWssNvHosts) {
            // The st and trade WSS entries pass 0L as the last argument in every tier, unlike the
            // HTTPS entries. The nontrade WSS entries in the secondary and tertiary tiers pass
            // Long.MAX_VALUE instead. Primary st WSS keeps the "/stTradeApp/ok" first path.
            primaryStWssNvBeans.add(new SortedBizDomainBean(domain, "/stTradeApp/ok", "/check/status", 0L));
        }
        Pair primaryStWssNv = Pairs.of("st_wss_nv", CollectionUtils2.toList(primaryStWssNvBeans));
        Iterable primaryStWssHkHosts = (Iterable) PrimaryStWssDomains.INSTANCE.getHk();
        Collection primaryStWssHkBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryStWssHkHosts, 10));
        for (String domain : (Iterable<String>) primaryStWssHkHosts) {
            primaryStWssHkBeans.add(new SortedBizDomainBean(domain, "/stTradeApp/ok", "/check/status", 0L));
        }
        Pair primaryStWssHk = Pairs.of("st_wss_hk", CollectionUtils2.toList(primaryStWssHkBeans));
        Iterable primaryStWssGlobalHosts = (Iterable) PrimaryStWssDomains.INSTANCE.getGlobal();
        Collection primaryStWssGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryStWssGlobalHosts, 10));
        for (String domain : (Iterable<String>) primaryStWssGlobalHosts) {
            primaryStWssGlobalBeans.add(new SortedBizDomainBean(domain, "/stTradeApp/ok", "/check/status", 0L));
        }
        Pair primaryStWssGlobal = Pairs.of("st_wss_global", CollectionUtils2.toList(primaryStWssGlobalBeans));
        Iterable primaryNonTradeHttpsNvHosts = (Iterable) PrimaryNonTradeHttpsDomains.INSTANCE.getNv();
        Collection primaryNonTradeHttpsNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryNonTradeHttpsNvHosts, 10));
        for (String domain : (Iterable<String>) primaryNonTradeHttpsNvHosts) {
            primaryNonTradeHttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryNonTradeHttpsNv = Pairs.of("nontrade_https_nv", CollectionUtils2.toList(primaryNonTradeHttpsNvBeans));
        Iterable primaryNonTradeHttpsHkHosts = (Iterable) PrimaryNonTradeHttpsDomains.INSTANCE.getHk();
        Collection primaryNonTradeHttpsHkBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryNonTradeHttpsHkHosts, 10));
        for (String domain : (Iterable<String>) primaryNonTradeHttpsHkHosts) {
            primaryNonTradeHttpsHkBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryNonTradeHttpsHk = Pairs.of("nontrade_https_hk", CollectionUtils2.toList(primaryNonTradeHttpsHkBeans));
        Iterable primaryNonTradeHttpsGlobalHosts = (Iterable) PrimaryNonTradeHttpsDomains.INSTANCE.getGlobal();
        Collection primaryNonTradeHttpsGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryNonTradeHttpsGlobalHosts, 10));
        for (String domain : (Iterable<String>) primaryNonTradeHttpsGlobalHosts) {
            primaryNonTradeHttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryNonTradeHttpsGlobal = Pairs.of("nontrade_https_global", CollectionUtils2.toList(primaryNonTradeHttpsGlobalBeans));
        Iterable primaryTradeHttpsNvHosts = (Iterable) PrimaryTradeHttpsDomains.INSTANCE.getNv();
        Collection primaryTradeHttpsNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryTradeHttpsNvHosts, 10));
        for (String domain : (Iterable<String>) primaryTradeHttpsNvHosts) {
            primaryTradeHttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryTradeHttpsNv = Pairs.of("trade_https_nv", CollectionUtils2.toList(primaryTradeHttpsNvBeans));
        Iterable primaryTradeHttpsHkHosts = (Iterable) PrimaryTradeHttpsDomains.INSTANCE.getHk();
        Collection primaryTradeHttpsHkBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryTradeHttpsHkHosts, 10));
        for (String domain : (Iterable<String>) primaryTradeHttpsHkHosts) {
            primaryTradeHttpsHkBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryTradeHttpsHk = Pairs.of("trade_https_hk", CollectionUtils2.toList(primaryTradeHttpsHkBeans));
        Iterable primaryTradeHttpsGlobalHosts = (Iterable) PrimaryTradeHttpsDomains.INSTANCE.getGlobal();
        Collection primaryTradeHttpsGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryTradeHttpsGlobalHosts, 10));
        for (String domain : (Iterable<String>) primaryTradeHttpsGlobalHosts) {
            primaryTradeHttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryTradeHttpsGlobal = Pairs.of("trade_https_global", CollectionUtils2.toList(primaryTradeHttpsGlobalBeans));
        Iterable primaryTradeWssNvHosts = (Iterable) PrimaryTradeWssDomains.INSTANCE.getNv();
        Collection primaryTradeWssNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryTradeWssNvHosts, 10));
        for (String domain : (Iterable<String>) primaryTradeWssNvHosts) {
            primaryTradeWssNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair primaryTradeWssNv = Pairs.of("trade_wss_nv", CollectionUtils2.toList(primaryTradeWssNvBeans));
        Iterable primaryTradeWssHkHosts = (Iterable) PrimaryTradeWssDomains.INSTANCE.getHk();
        Collection primaryTradeWssHkBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryTradeWssHkHosts, 10));
        for (String domain : (Iterable<String>) primaryTradeWssHkHosts) {
            primaryTradeWssHkBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair primaryTradeWssHk = Pairs.of("trade_wss_hk", CollectionUtils2.toList(primaryTradeWssHkBeans));
        Iterable primaryTradeWssGlobalHosts = (Iterable) PrimaryTradeWssDomains.INSTANCE.getGlobal();
        Collection primaryTradeWssGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryTradeWssGlobalHosts, 10));
        for (String domain : (Iterable<String>) primaryTradeWssGlobalHosts) {
            primaryTradeWssGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair primaryTradeWssGlobal = Pairs.of("trade_wss_global", CollectionUtils2.toList(primaryTradeWssGlobalBeans));
        Iterable primaryH5HttpsNvHosts = (Iterable) PrimaryH5HttpsDomains.INSTANCE.getNv();
        Collection primaryH5HttpsNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryH5HttpsNvHosts, 10));
        for (String domain : (Iterable<String>) primaryH5HttpsNvHosts) {
            // H5 entries use "/check/status.html" as the first path. The extra H5 map built below
            // uses "/check/status" for the same "h5_https_global" key.
            primaryH5HttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status.html", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryH5HttpsNv = Pairs.of("h5_https_nv", CollectionUtils2.toList(primaryH5HttpsNvBeans));
        Iterable primaryH5HttpsHkHosts = (Iterable) PrimaryH5HttpsDomains.INSTANCE.getHk();
        Collection primaryH5HttpsHkBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryH5HttpsHkHosts, 10));
        for (String domain : (Iterable<String>) primaryH5HttpsHkHosts) {
            primaryH5HttpsHkBeans.add(new SortedBizDomainBean(domain, "/check/status.html", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryH5HttpsHk = Pairs.of("h5_https_hk", CollectionUtils2.toList(primaryH5HttpsHkBeans));
        Iterable primaryH5HttpsGlobalHosts = (Iterable) PrimaryH5HttpsDomains.INSTANCE.getGlobal();
        Collection primaryH5HttpsGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryH5HttpsGlobalHosts, 10));
        for (String domain : (Iterable<String>) primaryH5HttpsGlobalHosts) {
            primaryH5HttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status.html", "/check/status", Long.MAX_VALUE));
        }
        // The primary tier has 18 keys: st HTTPS and WSS, nontrade HTTPS, trade HTTPS and WSS, and
        // h5 HTTPS, each with nv, hk and global. It has no nontrade_wss key, and a HashMap lookup
        // of an absent key returns null. All keys passed here are distinct.
        HashMap primaryBizDomains = MapFactory.hashMapOf(primaryStHttpsNv, primaryStHttpsHk, primaryStHttpsGlobal,
                primaryStWssNv, primaryStWssHk, primaryStWssGlobal, primaryNonTradeHttpsNv, primaryNonTradeHttpsHk,
                primaryNonTradeHttpsGlobal, primaryTradeHttpsNv, primaryTradeHttpsHk, primaryTradeHttpsGlobal,
                primaryTradeWssNv, primaryTradeWssHk, primaryTradeWssGlobal, primaryH5HttpsNv, primaryH5HttpsHk,
                Pairs.of("h5_https_global", CollectionUtils2.toList(primaryH5HttpsGlobalBeans)));
        // Extra hosts go into their own map under the same "h5_https_global" key. They sit beside
        // the H5 global list in the biz map rather than replacing it.
        Iterable primaryExtraH5GlobalHosts = (Iterable) DomainDefaults.PrimaryExtraH5Domains.INSTANCE.getGlobal();
        Collection primaryExtraH5GlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(primaryExtraH5GlobalHosts, 10));
        for (String domain : (Iterable<String>) primaryExtraH5GlobalHosts) {
            primaryExtraH5GlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        HashMap primaryExtraDomains = MapFactory.hashMapOf(Pairs.of("h5_https_global", CollectionUtils2.toList(primaryExtraH5GlobalBeans)));
        // The values 30L, 0L and true are the same for all three tiers. Only the list and the two
        // maps differ between tiers.
        primaryDomains = new SortedDomainBean(30L, 0L, primaryDomainList, true, primaryBizDomains, primaryExtraDomains);

        // secondarySortedDomainMap
        CopyOnWriteArrayList secondaryDomainList = domainList;
        // Secondary st entries, both HTTPS and WSS, use "/check/status" as the first path, not the
        // "/stTradeApp/ok" used by primary and tertiary st HTTPS.
        Iterable secondaryStHttpsNvHosts = (Iterable) SecondaryStHttpsDomains.INSTANCE.getNv();
        Collection secondaryStHttpsNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(secondaryStHttpsNvHosts, 10));
        for (String domain : (Iterable<String>) secondaryStHttpsNvHosts) {
            secondaryStHttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryStHttpsNv = Pairs.of("st_https_nv", CollectionUtils2.toList(secondaryStHttpsNvBeans));
        Iterable secondaryStHttpsGlobalHosts = (Iterable) SecondaryStHttpsDomains.INSTANCE.getGlobal();
        Collection secondaryStHttpsGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(secondaryStHttpsGlobalHosts, 10));
        for (String domain : (Iterable<String>) secondaryStHttpsGlobalHosts) {
            secondaryStHttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryStHttpsGlobal = Pairs.of("st_https_global", CollectionUtils2.toList(secondaryStHttpsGlobalBeans));
        Iterable secondaryStWssNvHosts = (Iterable) SecondaryStWssDomains.INSTANCE.getNv();
        Collection secondaryStWssNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(secondaryStWssNvHosts, 10));
        for (String domain : (Iterable<String>) secondaryStWssNvHosts) {
            secondaryStWssNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair secondaryStWssNv = Pairs.of("st_wss_nv", CollectionUtils2.toList(secondaryStWssNvBeans));
        Iterable secondaryStWssGlobalHosts = (Iterable) SecondaryStWssDomains.INSTANCE.getGlobal();
        Collection secondaryStWssGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(secondaryStWssGlobalHosts, 10));
        for (String domain : (Iterable<String>) secondaryStWssGlobalHosts) {
            secondaryStWssGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair secondaryStWssGlobal = Pairs.of("st_wss_global", CollectionUtils2.toList(secondaryStWssGlobalBeans));
        Iterable secondaryNonTradeHttpsNvHosts = (Iterable) SecondaryNonTradeHttpsDomains.INSTANCE.getNv();
        Collection secondaryNonTradeHttpsNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(secondaryNonTradeHttpsNvHosts, 10));
        for (String domain : (Iterable<String>) secondaryNonTradeHttpsNvHosts) {
            secondaryNonTradeHttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryNonTradeHttpsNv = Pairs.of("nontrade_https_nv", CollectionUtils2.toList(secondaryNonTradeHttpsNvBeans));
        Iterable secondaryNonTradeHttpsHkHosts = (Iterable) SecondaryNonTradeHttpsDomains.INSTANCE.getHk();
        Collection secondaryNonTradeHttpsHkBeans = new ArrayList<>(IterableSizes.sizeOrDefault(secondaryNonTradeHttpsHkHosts, 10));
        for (String domain : (Iterable<String>) secondaryNonTradeHttpsHkHosts) {
            secondaryNonTradeHttpsHkBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryNonTradeHttpsHk = Pairs.of("nontrade_https_hk", CollectionUtils2.toList(secondaryNonTradeHttpsHkBeans));
        Iterable secondaryNonTradeHttpsGlobalHosts = (Iterable) SecondaryNonTradeHttpsDomains.INSTANCE.getGlobal();
        Collection secondaryNonTradeHttpsGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(secondaryNonTradeHttpsGlobalHosts, 10));
        for (String domain : (Iterable<String>) secondaryNonTradeHttpsGlobalHosts) {
            secondaryNonTradeHttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryNonTradeHttpsGlobal = Pairs.of("nontrade_https_global", CollectionUtils2.toList(secondaryNonTradeHttpsGlobalBeans));
        Iterable secondaryNonTradeWssNvHosts = (Iterable) SecondaryNonTradeWssDomains.INSTANCE.getNv();
        Collection secondaryNonTradeWssNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(secondaryNonTradeWssNvHosts, 10));
        for (String domain : (Iterable<String>) secondaryNonTradeWssNvHosts) {
            secondaryNonTradeWssNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryNonTradeWssNv = Pairs.of("nontrade_wss_nv", CollectionUtils2.toList(secondaryNonTradeWssNvBeans));
        Iterable secondaryNonTradeWssGlobalHosts = (Iterable) SecondaryNonTradeWssDomains.INSTANCE.getGlobal();
        Collection secondaryNonTradeWssGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(secondaryNonTradeWssGlobalHosts, 10));
        for (String domain : (Iterable<String>) secondaryNonTradeWssGlobalHosts) {
            secondaryNonTradeWssGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryNonTradeWssGlobal = Pairs.of("nontrade_wss_global", CollectionUtils2.toList(secondaryNonTradeWssGlobalBeans));
        Iterable secondaryTradeHttpsNvHosts = (Iterable) SecondaryTradeHttpsDomains.INSTANCE.getNv();
        Collection secondaryTradeHttpsNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(secondaryTradeHttpsNvHosts, 10));
        for (String domain : (Iterable<String>) secondaryTradeHttpsNvHosts) {
            secondaryTradeHttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryTradeHttpsNv = Pairs.of("trade_https_nv", CollectionUtils2.toList(secondaryTradeHttpsNvBeans));
        Iterable secondaryTradeHttpsHkHosts = (Iterable) SecondaryTradeHttpsDomains.INSTANCE.getHk();
        Collection secondaryTradeHttpsHkBeans = new ArrayList<>(IterableSizes.sizeOrDefault(secondaryTradeHttpsHkHosts, 10));
        for (String domain : (Iterable<String>) secondaryTradeHttpsHkHosts) {
            secondaryTradeHttpsHkBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryTradeHttpsHk = Pairs.of("trade_https_hk", CollectionUtils2.toList(secondaryTradeHttpsHkBeans));
        Iterable secondaryTradeHttpsGlobalHosts = (Iterable) SecondaryTradeHttpsDomains.INSTANCE.getGlobal();
        Collection secondaryTradeHttpsGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(secondaryTradeHttpsGlobalHosts, 10));
        for (String domain : (Iterable<String>) secondaryTradeHttpsGlobalHosts) {
            secondaryTradeHttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryTradeHttpsGlobal = Pairs.of("trade_https_global", CollectionUtils2.toList(secondaryTradeHttpsGlobalBeans));
        Iterable secondaryTradeWssNvHosts = (Iterable) SecondaryTradeWssDomains.INSTANCE.getNv();
        Collection secondaryTradeWssNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(secondaryTradeWssNvHosts, 10));
        for (String domain : (Iterable<String>) secondaryTradeWssNvHosts) {
            secondaryTradeWssNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair secondaryTradeWssNv = Pairs.of("trade_wss_nv", CollectionUtils2.toList(secondaryTradeWssNvBeans));
        Iterable secondaryTradeWssHkHosts = (Iterable) SecondaryTradeWssDomains.INSTANCE.getHk();
        Collection secondaryTradeWssHkBeans = new ArrayList<>(IterableSizes.sizeOrDefault(secondaryTradeWssHkHosts, 10));
        for (String domain : (Iterable<String>) secondaryTradeWssHkHosts) {
            secondaryTradeWssHkBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair secondaryTradeWssHk = Pairs.of("trade_wss_hk", CollectionUtils2.toList(secondaryTradeWssHkBeans));
        Iterable secondaryTradeWssGlobalHosts = (Iterable) SecondaryTradeWssDomains.INSTANCE.getGlobal();
        Collection secondaryTradeWssGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(secondaryTradeWssGlobalHosts, 10));
        for (String domain : (Iterable<String>) secondaryTradeWssGlobalHosts) {
            secondaryTradeWssGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair secondaryTradeWssGlobal = Pairs.of("trade_wss_global", CollectionUtils2.toList(secondaryTradeWssGlobalBeans));
        Iterable secondaryH5HttpsNvHosts = (Iterable) SecondaryH5HttpsDomains.INSTANCE.getNv();
        Collection secondaryH5HttpsNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(secondaryH5HttpsNvHosts, 10));
        for (String domain : (Iterable<String>) secondaryH5HttpsNvHosts) {
            secondaryH5HttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status.html", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryH5HttpsNv = Pairs.of("h5_https_nv", CollectionUtils2.toList(secondaryH5HttpsNvBeans));
        Iterable secondaryH5HttpsGlobalHosts = (Iterable) SecondaryH5HttpsDomains.INSTANCE.getGlobal();
        Collection secondaryH5HttpsGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(secondaryH5HttpsGlobalHosts, 10));
        for (String domain : (Iterable<String>) secondaryH5HttpsGlobalHosts) {
            secondaryH5HttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status.html", "/check/status", Long.MAX_VALUE));
        }
        // The secondary tier has 17 keys. Compared with primary it lacks st_https_hk, st_wss_hk
        // and h5_https_hk, and it adds nontrade_wss_nv and nontrade_wss_global. There is no
        // nontrade_wss_hk key.
        HashMap secondaryBizDomains = MapFactory.hashMapOf(secondaryStHttpsNv, secondaryStHttpsGlobal, secondaryStWssNv,
                secondaryStWssGlobal, secondaryNonTradeHttpsNv, secondaryNonTradeHttpsHk, secondaryNonTradeHttpsGlobal,
                secondaryNonTradeWssNv, secondaryNonTradeWssGlobal, secondaryTradeHttpsNv, secondaryTradeHttpsHk,
                secondaryTradeHttpsGlobal, secondaryTradeWssNv, secondaryTradeWssHk, secondaryTradeWssGlobal,
                secondaryH5HttpsNv, Pairs.of("h5_https_global", CollectionUtils2.toList(secondaryH5HttpsGlobalBeans)));
        // The extra map repeats the "h5_https_global" key, but in a separate map, so it does not
        // clash with the entry in secondaryBizDomains.
        Iterable secondaryExtraH5GlobalHosts = (Iterable) DomainDefaults.SecondaryExtraH5Domains.INSTANCE.getGlobal();
        Collection secondaryExtraH5GlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(secondaryExtraH5GlobalHosts, 10));
        for (String domain : (Iterable<String>) secondaryExtraH5GlobalHosts) {
            secondaryExtraH5GlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        HashMap secondaryExtraDomains = MapFactory.hashMapOf(Pairs.of("h5_https_global", CollectionUtils2.toList(secondaryExtraH5GlobalBeans)));
        secondaryDomains = new SortedDomainBean(30L, 0L, secondaryDomainList, true, secondaryBizDomains, secondaryExtraDomains);

        // tertiarySortedDomainMap
        CopyOnWriteArrayList tertiaryDomainList = domainList;
        // Tertiary st HTTPS entries use the same "/stTradeApp/ok" first path as primary. Tertiary
        // st WSS entries below use "/check/status" instead.
        Iterable tertiaryStHttpsNvHosts = (Iterable) TertiaryStHttpsDomains.INSTANCE.getNv();
        Collection tertiaryStHttpsNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(tertiaryStHttpsNvHosts, 10));
        for (String domain : (Iterable<String>) tertiaryStHttpsNvHosts) {
            tertiaryStHttpsNvBeans.add(new SortedBizDomainBean(domain, "/stTradeApp/ok", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryStHttpsNv = Pairs.of("st_https_nv", CollectionUtils2.toList(tertiaryStHttpsNvBeans));
        Iterable tertiaryStHttpsGlobalHosts = (Iterable) TertiaryStHttpsDomains.INSTANCE.getGlobal();
        Collection tertiaryStHttpsGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(tertiaryStHttpsGlobalHosts, 10));
        for (String domain : (Iterable<String>) tertiaryStHttpsGlobalHosts) {
            tertiaryStHttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/stTradeApp/ok", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryStHttpsGlobal = Pairs.of("st_https_global", CollectionUtils2.toList(tertiaryStHttpsGlobalBeans));
        Iterable tertiaryStWssNvHosts = (Iterable) TertiaryStWssDomains.INSTANCE.getNv();
        Collection tertiaryStWssNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(tertiaryStWssNvHosts, 10));
        for (String domain : (Iterable<String>) tertiaryStWssNvHosts) {
            tertiaryStWssNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair tertiaryStWssNv = Pairs.of("st_wss_nv", CollectionUtils2.toList(tertiaryStWssNvBeans));
        Iterable tertiaryStWssGlobalHosts = (Iterable) TertiaryStWssDomains.INSTANCE.getGlobal();
        Collection tertiaryStWssGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(tertiaryStWssGlobalHosts, 10));
        for (String domain : (Iterable<String>) tertiaryStWssGlobalHosts) {
            tertiaryStWssGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair tertiaryStWssGlobal = Pairs.of("st_wss_global", CollectionUtils2.toList(tertiaryStWssGlobalBeans));
        Iterable tertiaryNonTradeHttpsNvHosts = (Iterable) TertiaryNonTradeHttpsDomains.INSTANCE.getNv();
        Collection tertiaryNonTradeHttpsNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(tertiaryNonTradeHttpsNvHosts, 10));
        for (String domain : (Iterable<String>) tertiaryNonTradeHttpsNvHosts) {
            tertiaryNonTradeHttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryNonTradeHttpsNv = Pairs.of("nontrade_https_nv", CollectionUtils2.toList(tertiaryNonTradeHttpsNvBeans));
        Iterable tertiaryNonTradeHttpsGlobalHosts = (Iterable) TertiaryNonTradeHttpsDomains.INSTANCE.getGlobal();
        Collection tertiaryNonTradeHttpsGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(tertiaryNonTradeHttpsGlobalHosts, 10));
        for (String domain : (Iterable<String>) tertiaryNonTradeHttpsGlobalHosts) {
            tertiaryNonTradeHttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryNonTradeHttpsGlobal = Pairs.of("nontrade_https_global", CollectionUtils2.toList(tertiaryNonTradeHttpsGlobalBeans));
        Iterable tertiaryNonTradeWssNvHosts = (Iterable) TertiaryNonTradeWssDomains.INSTANCE.getNv();
        Collection tertiaryNonTradeWssNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(tertiaryNonTradeWssNvHosts, 10));
        for (String domain : (Iterable<String>) tertiaryNonTradeWssNvHosts) {
            tertiaryNonTradeWssNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryNonTradeWssNv = Pairs.of("nontrade_wss_nv", CollectionUtils2.toList(tertiaryNonTradeWssNvBeans));
        Iterable tertiaryNonTradeWssGlobalHosts = (Iterable) TertiaryNonTradeWssDomains.INSTANCE.getGlobal();
        Collection tertiaryNonTradeWssGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(tertiaryNonTradeWssGlobalHosts, 10));
        for (String domain : (Iterable<String>) tertiaryNonTradeWssGlobalHosts) {
            tertiaryNonTradeWssGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryNonTradeWssGlobal = Pairs.of("nontrade_wss_global", CollectionUtils2.toList(tertiaryNonTradeWssGlobalBeans));
        Iterable tertiaryTradeHttpsNvHosts = (Iterable) TertiaryTradeHttpsDomains.INSTANCE.getNv();
        Collection tertiaryTradeHttpsNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(tertiaryTradeHttpsNvHosts, 10));
        for (String domain : (Iterable<String>) tertiaryTradeHttpsNvHosts) {
            tertiaryTradeHttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryTradeHttpsNv = Pairs.of("trade_https_nv", CollectionUtils2.toList(tertiaryTradeHttpsNvBeans));
        Iterable tertiaryTradeHttpsHkHosts = (Iterable) TertiaryTradeHttpsDomains.INSTANCE.getHk();
        Collection tertiaryTradeHttpsHkBeans = new ArrayList<>(IterableSizes.sizeOrDefault(tertiaryTradeHttpsHkHosts, 10));
        for (String domain : (Iterable<String>) tertiaryTradeHttpsHkHosts) {
            tertiaryTradeHttpsHkBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryTradeHttpsHk = Pairs.of("trade_https_hk", CollectionUtils2.toList(tertiaryTradeHttpsHkBeans));
        Iterable tertiaryTradeHttpsGlobalHosts = (Iterable) TertiaryTradeHttpsDomains.INSTANCE.getGlobal();
        Collection tertiaryTradeHttpsGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(tertiaryTradeHttpsGlobalHosts, 10));
        for (String domain : (Iterable<String>) tertiaryTradeHttpsGlobalHosts) {
            tertiaryTradeHttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryTradeHttpsGlobal = Pairs.of("trade_https_global", CollectionUtils2.toList(tertiaryTradeHttpsGlobalBeans));
        Iterable tertiaryTradeWssNvHosts = (Iterable) TertiaryTradeWssDomains.INSTANCE.getNv();
        Collection tertiaryTradeWssNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(tertiaryTradeWssNvHosts, 10));
        for (String domain : (Iterable<String>) tertiaryTradeWssNvHosts) {
            tertiaryTradeWssNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair tertiaryTradeWssNv = Pairs.of("trade_wss_nv", CollectionUtils2.toList(tertiaryTradeWssNvBeans));
        Iterable tertiaryTradeWssHkHosts = (Iterable) TertiaryTradeWssDomains.INSTANCE.getHk();
        Collection tertiaryTradeWssHkBeans = new ArrayList<>(IterableSizes.sizeOrDefault(tertiaryTradeWssHkHosts, 10));
        for (String domain : (Iterable<String>) tertiaryTradeWssHkHosts) {
            tertiaryTradeWssHkBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair tertiaryTradeWssHk = Pairs.of("trade_wss_hk", CollectionUtils2.toList(tertiaryTradeWssHkBeans));
        Iterable tertiaryTradeWssGlobalHosts = (Iterable) TertiaryTradeWssDomains.INSTANCE.getGlobal();
        Collection tertiaryTradeWssGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(tertiaryTradeWssGlobalHosts, 10));
        for (String domain : (Iterable<String>) tertiaryTradeWssGlobalHosts) {
            tertiaryTradeWssGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair tertiaryTradeWssGlobal = Pairs.of("trade_wss_global", CollectionUtils2.toList(tertiaryTradeWssGlobalBeans));
        Iterable tertiaryH5HttpsNvHosts = (Iterable) TertiaryH5HttpsDomains.INSTANCE.getNv();
        Collection tertiaryH5HttpsNvBeans = new ArrayList<>(IterableSizes.sizeOrDefault(tertiaryH5HttpsNvHosts, 10));
        for (String domain : (Iterable<String>) tertiaryH5HttpsNvHosts) {
            tertiaryH5HttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status.html", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryH5HttpsNv = Pairs.of("h5_https_nv", CollectionUtils2.toList(tertiaryH5HttpsNvBeans));
        Iterable tertiaryH5HttpsGlobalHosts = (Iterable) TertiaryH5HttpsDomains.INSTANCE.getGlobal();
        Collection tertiaryH5HttpsGlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(tertiaryH5HttpsGlobalHosts, 10));
        for (String domain : (Iterable<String>) tertiaryH5HttpsGlobalHosts) {
            tertiaryH5HttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status.html", "/check/status", Long.MAX_VALUE));
        }
        // The tertiary tier has 16 keys: the secondary set without nontrade_https_hk. Because this
        // tier is the current one, a lookup of any hk key other than trade_https_hk and
        // trade_wss_hk returns null.
        HashMap tertiaryBizDomains = MapFactory.hashMapOf(tertiaryStHttpsNv, tertiaryStHttpsGlobal, tertiaryStWssNv,
                tertiaryStWssGlobal, tertiaryNonTradeHttpsNv, tertiaryNonTradeHttpsGlobal, tertiaryNonTradeWssNv,
                tertiaryNonTradeWssGlobal, tertiaryTradeHttpsNv, tertiaryTradeHttpsHk, tertiaryTradeHttpsGlobal,
                tertiaryTradeWssNv, tertiaryTradeWssHk, tertiaryTradeWssGlobal, tertiaryH5HttpsNv,
                Pairs.of("h5_https_global", CollectionUtils2.toList(tertiaryH5HttpsGlobalBeans)));
        Iterable tertiaryExtraH5GlobalHosts = (Iterable) TertiaryExtraH5Domains.INSTANCE.getGlobal();
        Collection tertiaryExtraH5GlobalBeans = new ArrayList<>(IterableSizes.sizeOrDefault(tertiaryExtraH5GlobalHosts, 10));
        for (String domain : (Iterable<String>) tertiaryExtraH5GlobalHosts) {
            tertiaryExtraH5GlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        HashMap tertiaryExtraDomains = MapFactory.hashMapOf(Pairs.of("h5_https_global", CollectionUtils2.toList(tertiaryExtraH5GlobalBeans)));
        tertiaryDomains = new SortedDomainBean(30L, 0L, tertiaryDomainList, true, tertiaryBizDomains, tertiaryExtraDomains);
        // set the current domain map
        currentDomains = tertiaryDomains;
    }
    /**
     * This always returns the tertiary tier. Since currentDomains is final, switching tiers at
     * runtime is not possible; only the assignment in the static block decides it.
     */
    public final SortedDomainBean getCurrentDomains() {
        return currentDomains;
    }
}
