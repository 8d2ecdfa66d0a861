/*
 * Builds three SortedDomainBean sets (primary, secondary and tertiary) once, during class
 * initialization, and exposes the tertiary set as the current one. For each source object and each
 * of its getNv, getHk or getGlobal host lists, the static block wraps every host string in a
 * SortedBizDomainBean. Each bean gets two path strings and a long value, and the resulting list is
 * stored in a HashMap under a string key such as "st_https_nv". Each set also gets a separate
 * one-entry map under "h5_https_global", built from an extra h5 host source. All three beans
 * receive the same domainList object read at initialization, which is why domainList must be
 * assigned before the static block runs. setDomainList later rebinds only the static field.
 */
package unnamed;

import cn.com.torrovo.util.domain.data.SortedBizDomainBean;
import cn.com.torrovo.util.domain.data.SortedDomainBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * All state lives in static fields, so the instance methods below act on class-wide data. Any
 * caller, whether through INSTANCE or another instance, reads and writes the same domainList and
 * sees the same SortedDomainBean objects.
 */
public final class DomainConfigs {

    /**
     * This is created before domainList is initialized, because static initializers run in textual
     * order. The implicit constructor reads no field, so that order does not change what
     * getDomainList or getCurrentDomains return later.
     */
    public static final DomainConfigs INSTANCE = new DomainConfigs();

    /**
     * This is assigned before the static block runs, so the block's three local aliases all point
     * at this one list object. If getDefaultDomainList throws, class initialization fails with
     * ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
     */
    public static CopyOnWriteArrayList<SortedBizDomainBean> domainList = DomainDefaults.INSTANCE.getDefaultDomainList();

    /**
     * Returns the static field as it is now. After setDomainList, this can be a different list
     * from the one passed into the three SortedDomainBean constructors at class initialization.
     */
    public final CopyOnWriteArrayList<SortedBizDomainBean> getDomainList() {
        return domainList;
    }

    /**
     * Only rebinds the static field and copies nothing. The beans built in the static block still
     * received the earlier list reference. Passing null makes getDomainList return null from then
     * on.
     */
    public final void setDomainList(CopyOnWriteArrayList<SortedBizDomainBean> domains) {
        domainList = domains;
    }
    /**
     * Set exactly once, inside the static block, from the primary host sources. No method returns
     * it, so it is reached only through this public field.
     */
    public static final SortedDomainBean primaryDomains;
    /**
     * Set once from the secondary host sources and, like primaryDomains, reached only through this
     * field.
     */
    public static final SortedDomainBean secondaryDomains;
    /**
     * Set once from the tertiary host sources. The same object is then assigned to currentDomains.
     */
    public static final SortedDomainBean tertiaryDomains;
    /**
     * Refers to the very same object as tertiaryDomains, not a copy, so both fields and
     * getCurrentDomains yield one instance. Because it is final, it cannot be pointed at the
     * primary or secondary set after initialization.
     */
    public static final SortedDomainBean currentDomains;

    static {
        // primarySortedDomainMap
        CopyOnWriteArrayList primaryDomainList = domainList;
        // Every group below repeats one pattern. It reads a host Iterable from a source object,
        // presizes an ArrayList, and wraps each host in a SortedBizDomainBean. It then snapshots
        // the beans with toList into a Pair keyed by a group string. Only the source, the two path
        // strings, the long argument and the key differ, so a change to the pattern has to be made
        // in each copy.
        Iterable primaryStHttpsNvHosts = (Iterable) PrimaryStHttpsDomains.INSTANCE.getNv();
        // The capacity is only a sizing hint. A Collection of 3 hosts gives capacity 3, while a
        // plain Iterable falls back to 10, and the list still grows as needed. A null source fails
        // the instanceof test, gives 10, and then the loop throws NullPointerException.
        Collection primaryStHttpsNvBeans = new ArrayList<>(primaryStHttpsNvHosts instanceof Collection ? ((Collection) primaryStHttpsNvHosts).size() : 10);
        // The cast to Iterable<String> is unchecked. A non-String element surfaces as
        // ClassCastException inside this loop, which aborts the whole static block and leaves the
        // class uninitialized.
        for (String domain : (Iterable<String>) primaryStHttpsNvHosts) {
            // In the primary st https groups, the second argument is "/stTradeApp/ok", the third
            // is "/check/status" and the long argument is Long.MAX_VALUE. The nv, hk and global
            // groups pass identical arguments and differ only in their host list.
            primaryStHttpsNvBeans.add(new SortedBizDomainBean(domain, "/stTradeApp/ok", "/check/status", Long.MAX_VALUE));
        }
        // toList copies the beans at this point, so the Pair holds its own list. A source with
        // zero hosts still produces the key, mapped to an empty list, rather than leaving the key
        // out of the map.
        Pair primaryStHttpsNv = new Pair("st_https_nv", CollectionsKt.toList(primaryStHttpsNvBeans));
        // Same arguments as the nv group above, read from the getHk list of the same source
        // object.
        Iterable primaryStHttpsHkHosts = (Iterable) PrimaryStHttpsDomains.INSTANCE.getHk();
        Collection primaryStHttpsHkBeans = new ArrayList<>(primaryStHttpsHkHosts instanceof Collection ? ((Collection) primaryStHttpsHkHosts).size() : 10);
        for (String domain : (Iterable<String>) primaryStHttpsHkHosts) {
            primaryStHttpsHkBeans.add(new SortedBizDomainBean(domain, "/stTradeApp/ok", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryStHttpsHk = new Pair("st_https_hk", CollectionsKt.toList(primaryStHttpsHkBeans));
        // Third and last primary st https group. Together the three groups give the keys
        // "st_https_nv", "st_https_hk" and "st_https_global".
        Iterable primaryStHttpsGlobalHosts = (Iterable) PrimaryStHttpsDomains.INSTANCE.getGlobal();
        Collection primaryStHttpsGlobalBeans = new ArrayList<>(primaryStHttpsGlobalHosts instanceof Collection ? ((Collection) primaryStHttpsGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) primaryStHttpsGlobalHosts) {
            primaryStHttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/stTradeApp/ok", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryStHttpsGlobal = new Pair("st_https_global", CollectionsKt.toList(primaryStHttpsGlobalBeans));
        // The primary st wss groups keep the "/stTradeApp/ok" and "/check/status" paths but pass
        // 0L instead of Long.MAX_VALUE as the long argument. That is their only argument
        // difference from the st https groups.
        Iterable primaryStWssNvHosts = (Iterable) PrimaryStWssDomains.INSTANCE.getNv();
        Collection primaryStWssNvBeans = new ArrayList<>(primaryStWssNvHosts instanceof Collection ? ((Collection) primaryStWssNvHosts).size() : 10);
        for (String domain : (Iterable<String>) primaryStWssNvHosts) {
            primaryStWssNvBeans.add(new SortedBizDomainBean(domain, "/stTradeApp/ok", "/check/status", 0L));
        }
        Pair primaryStWssNv = new Pair("st_wss_nv", CollectionsKt.toList(primaryStWssNvBeans));
        // Same arguments as the wss nv group, read from getHk. The key is "st_wss_hk".
        Iterable primaryStWssHkHosts = (Iterable) PrimaryStWssDomains.INSTANCE.getHk();
        Collection primaryStWssHkBeans = new ArrayList<>(primaryStWssHkHosts instanceof Collection ? ((Collection) primaryStWssHkHosts).size() : 10);
        for (String domain : (Iterable<String>) primaryStWssHkHosts) {
            primaryStWssHkBeans.add(new SortedBizDomainBean(domain, "/stTradeApp/ok", "/check/status", 0L));
        }
        Pair primaryStWssHk = new Pair("st_wss_hk", CollectionsKt.toList(primaryStWssHkBeans));
        // Last primary st wss group. Its hosts become the "st_wss_global" entry.
        Iterable primaryStWssGlobalHosts = (Iterable) PrimaryStWssDomains.INSTANCE.getGlobal();
        Collection primaryStWssGlobalBeans = new ArrayList<>(primaryStWssGlobalHosts instanceof Collection ? ((Collection) primaryStWssGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) primaryStWssGlobalHosts) {
            primaryStWssGlobalBeans.add(new SortedBizDomainBean(domain, "/stTradeApp/ok", "/check/status", 0L));
        }
        Pair primaryStWssGlobal = new Pair("st_wss_global", CollectionsKt.toList(primaryStWssGlobalBeans));
        // The primary nontrade https groups pass "/check/status" as both path arguments, with
        // Long.MAX_VALUE, for the nv, hk and global hosts alike.
        Iterable primaryNonTradeHttpsNvHosts = (Iterable) PrimaryNonTradeHttpsDomains.INSTANCE.getNv();
        Collection primaryNonTradeHttpsNvBeans = new ArrayList<>(primaryNonTradeHttpsNvHosts instanceof Collection ? ((Collection) primaryNonTradeHttpsNvHosts).size() : 10);
        for (String domain : (Iterable<String>) primaryNonTradeHttpsNvHosts) {
            primaryNonTradeHttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryNonTradeHttpsNv = new Pair("nontrade_https_nv", CollectionsKt.toList(primaryNonTradeHttpsNvBeans));
        Iterable primaryNonTradeHttpsHkHosts = (Iterable) PrimaryNonTradeHttpsDomains.INSTANCE.getHk();
        Collection primaryNonTradeHttpsHkBeans = new ArrayList<>(primaryNonTradeHttpsHkHosts instanceof Collection ? ((Collection) primaryNonTradeHttpsHkHosts).size() : 10);
        for (String domain : (Iterable<String>) primaryNonTradeHttpsHkHosts) {
            primaryNonTradeHttpsHkBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryNonTradeHttpsHk = new Pair("nontrade_https_hk", CollectionsKt.toList(primaryNonTradeHttpsHkBeans));
        Iterable primaryNonTradeHttpsGlobalHosts = (Iterable) PrimaryNonTradeHttpsDomains.INSTANCE.getGlobal();
        Collection primaryNonTradeHttpsGlobalBeans = new ArrayList<>(primaryNonTradeHttpsGlobalHosts instanceof Collection ? ((Collection) primaryNonTradeHttpsGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) primaryNonTradeHttpsGlobalHosts) {
            primaryNonTradeHttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryNonTradeHttpsGlobal = new Pair("nontrade_https_global", CollectionsKt.toList(primaryNonTradeHttpsGlobalBeans));
        // The primary trade https groups use exactly the same bean arguments as the nontrade https
        // groups. Only the source object and the key prefix "trade_https" set them apart.
        Iterable primaryTradeHttpsNvHosts = (Iterable) PrimaryTradeHttpsDomains.INSTANCE.getNv();
        Collection primaryTradeHttpsNvBeans = new ArrayList<>(primaryTradeHttpsNvHosts instanceof Collection ? ((Collection) primaryTradeHttpsNvHosts).size() : 10);
        for (String domain : (Iterable<String>) primaryTradeHttpsNvHosts) {
            primaryTradeHttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryTradeHttpsNv = new Pair("trade_https_nv", CollectionsKt.toList(primaryTradeHttpsNvBeans));
        // Same arguments as trade https nv, read from getHk, giving "trade_https_hk".
        Iterable primaryTradeHttpsHkHosts = (Iterable) PrimaryTradeHttpsDomains.INSTANCE.getHk();
        Collection primaryTradeHttpsHkBeans = new ArrayList<>(primaryTradeHttpsHkHosts instanceof Collection ? ((Collection) primaryTradeHttpsHkHosts).size() : 10);
        for (String domain : (Iterable<String>) primaryTradeHttpsHkHosts) {
            primaryTradeHttpsHkBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryTradeHttpsHk = new Pair("trade_https_hk", CollectionsKt.toList(primaryTradeHttpsHkBeans));
        // Global trade https hosts. This completes the three-key "trade_https" family for the
        // primary set.
        Iterable primaryTradeHttpsGlobalHosts = (Iterable) PrimaryTradeHttpsDomains.INSTANCE.getGlobal();
        Collection primaryTradeHttpsGlobalBeans = new ArrayList<>(primaryTradeHttpsGlobalHosts instanceof Collection ? ((Collection) primaryTradeHttpsGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) primaryTradeHttpsGlobalHosts) {
            primaryTradeHttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryTradeHttpsGlobal = new Pair("trade_https_global", CollectionsKt.toList(primaryTradeHttpsGlobalBeans));
        // The primary trade wss groups pass "/check/status" twice, like trade https, but with 0L
        // as the long argument. In that respect they match the st wss groups.
        Iterable primaryTradeWssNvHosts = (Iterable) PrimaryTradeWssDomains.INSTANCE.getNv();
        Collection primaryTradeWssNvBeans = new ArrayList<>(primaryTradeWssNvHosts instanceof Collection ? ((Collection) primaryTradeWssNvHosts).size() : 10);
        for (String domain : (Iterable<String>) primaryTradeWssNvHosts) {
            primaryTradeWssNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair primaryTradeWssNv = new Pair("trade_wss_nv", CollectionsKt.toList(primaryTradeWssNvBeans));
        Iterable primaryTradeWssHkHosts = (Iterable) PrimaryTradeWssDomains.INSTANCE.getHk();
        Collection primaryTradeWssHkBeans = new ArrayList<>(primaryTradeWssHkHosts instanceof Collection ? ((Collection) primaryTradeWssHkHosts).size() : 10);
        for (String domain : (Iterable<String>) primaryTradeWssHkHosts) {
            primaryTradeWssHkBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair primaryTradeWssHk = new Pair("trade_wss_hk", CollectionsKt.toList(primaryTradeWssHkBeans));
        // Last trade wss group. Its beans also carry 0L and go under "trade_wss_global".
        Iterable primaryTradeWssGlobalHosts = (Iterable) PrimaryTradeWssDomains.INSTANCE.getGlobal();
        Collection primaryTradeWssGlobalBeans = new ArrayList<>(primaryTradeWssGlobalHosts instanceof Collection ? ((Collection) primaryTradeWssGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) primaryTradeWssGlobalHosts) {
            primaryTradeWssGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair primaryTradeWssGlobal = new Pair("trade_wss_global", CollectionsKt.toList(primaryTradeWssGlobalBeans));
        // Within the primary set, the h5 groups are the only ones whose second argument is
        // "/check/status.html". The third argument stays "/check/status" and the long argument is
        // Long.MAX_VALUE.
        Iterable primaryH5HttpsNvHosts = (Iterable) PrimaryH5HttpsDomains.INSTANCE.getNv();
        Collection primaryH5HttpsNvBeans = new ArrayList<>(primaryH5HttpsNvHosts instanceof Collection ? ((Collection) primaryH5HttpsNvHosts).size() : 10);
        for (String domain : (Iterable<String>) primaryH5HttpsNvHosts) {
            primaryH5HttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status.html", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryH5HttpsNv = new Pair("h5_https_nv", CollectionsKt.toList(primaryH5HttpsNvBeans));
        Iterable primaryH5HttpsHkHosts = (Iterable) PrimaryH5HttpsDomains.INSTANCE.getHk();
        Collection primaryH5HttpsHkBeans = new ArrayList<>(primaryH5HttpsHkHosts instanceof Collection ? ((Collection) primaryH5HttpsHkHosts).size() : 10);
        for (String domain : (Iterable<String>) primaryH5HttpsHkHosts) {
            primaryH5HttpsHkBeans.add(new SortedBizDomainBean(domain, "/check/status.html", "/check/status", Long.MAX_VALUE));
        }
        Pair primaryH5HttpsHk = new Pair("h5_https_hk", CollectionsKt.toList(primaryH5HttpsHkBeans));
        // The global h5 beans get no named Pair. Their "h5_https_global" Pair is built inline as
        // the last argument of the hashMapOf call below, with the same toList snapshot step.
        Iterable primaryH5HttpsGlobalHosts = (Iterable) PrimaryH5HttpsDomains.INSTANCE.getGlobal();
        Collection primaryH5HttpsGlobalBeans = new ArrayList<>(primaryH5HttpsGlobalHosts instanceof Collection ? ((Collection) primaryH5HttpsGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) primaryH5HttpsGlobalHosts) {
            primaryH5HttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status.html", "/check/status", Long.MAX_VALUE));
        }
        // hashMapOf collects the 18 Pairs into one HashMap, and all 18 keys are distinct, so no
        // entry is lost. A Pair whose key already appeared would replace the earlier entry,
        // because HashMap insertion overwrites on equal keys.
        HashMap primaryBizDomains = MapsKt.hashMapOf(primaryStHttpsNv, primaryStHttpsHk, primaryStHttpsGlobal,
                primaryStWssNv, primaryStWssHk, primaryStWssGlobal, primaryNonTradeHttpsNv, primaryNonTradeHttpsHk,
                primaryNonTradeHttpsGlobal, primaryTradeHttpsNv, primaryTradeHttpsHk, primaryTradeHttpsGlobal,
                primaryTradeWssNv, primaryTradeWssHk, primaryTradeWssGlobal, primaryH5HttpsNv, primaryH5HttpsHk,
                new Pair("h5_https_global", CollectionsKt.toList(primaryH5HttpsGlobalBeans)));
        // The extra h5 hosts come from an object nested in DomainDefaults. Unlike the h5 biz
        // beans, they use "/check/status" for both paths rather than "/check/status.html" for the
        // second.
        Iterable primaryExtraH5GlobalHosts = (Iterable) DomainDefaults.PrimaryExtraH5Domains.INSTANCE.getGlobal();
        Collection primaryExtraH5GlobalBeans = new ArrayList<>(primaryExtraH5GlobalHosts instanceof Collection ? ((Collection) primaryExtraH5GlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) primaryExtraH5GlobalHosts) {
            primaryExtraH5GlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        // This one-entry map reuses the key "h5_https_global", which is already present in
        // primaryBizDomains. The two maps are separate objects, so neither entry overwrites the
        // other, and the constructor receives both maps.
        HashMap primaryExtraDomains = MapsKt.hashMapOf(new Pair("h5_https_global", CollectionsKt.toList(primaryExtraH5GlobalBeans)));
        // The arguments, in order, are 30L, 0L, the shared domainList reference, true, the biz map
        // and the extra map. The secondary and tertiary beans get the same first four arguments,
        // so only their two maps tell the three sets apart.
        primaryDomains = new SortedDomainBean(30L, 0L, primaryDomainList, true, primaryBizDomains, primaryExtraDomains);

        // secondarySortedDomainMap
        CopyOnWriteArrayList secondaryDomainList = domainList;
        // The secondary set differs from the primary in shape as well as in sources. Its st https
        // groups use "/check/status" for both paths instead of "/stTradeApp/ok", and it has no hk
        // group for st https or st wss.
        Iterable secondaryStHttpsNvHosts = (Iterable) SecondaryStHttpsDomains.INSTANCE.getNv();
        Collection secondaryStHttpsNvBeans = new ArrayList<>(secondaryStHttpsNvHosts instanceof Collection ? ((Collection) secondaryStHttpsNvHosts).size() : 10);
        for (String domain : (Iterable<String>) secondaryStHttpsNvHosts) {
            secondaryStHttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryStHttpsNv = new Pair("st_https_nv", CollectionsKt.toList(secondaryStHttpsNvBeans));
        // Global st https hosts of the secondary set. With no hk group, this family contributes
        // only "st_https_nv" and "st_https_global".
        Iterable secondaryStHttpsGlobalHosts = (Iterable) SecondaryStHttpsDomains.INSTANCE.getGlobal();
        Collection secondaryStHttpsGlobalBeans = new ArrayList<>(secondaryStHttpsGlobalHosts instanceof Collection ? ((Collection) secondaryStHttpsGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) secondaryStHttpsGlobalHosts) {
            secondaryStHttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryStHttpsGlobal = new Pair("st_https_global", CollectionsKt.toList(secondaryStHttpsGlobalBeans));
        // The secondary st wss groups pass 0L like their primary counterparts, with
        // "/check/status" for both paths.
        Iterable secondaryStWssNvHosts = (Iterable) SecondaryStWssDomains.INSTANCE.getNv();
        Collection secondaryStWssNvBeans = new ArrayList<>(secondaryStWssNvHosts instanceof Collection ? ((Collection) secondaryStWssNvHosts).size() : 10);
        for (String domain : (Iterable<String>) secondaryStWssNvHosts) {
            secondaryStWssNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair secondaryStWssNv = new Pair("st_wss_nv", CollectionsKt.toList(secondaryStWssNvBeans));
        Iterable secondaryStWssGlobalHosts = (Iterable) SecondaryStWssDomains.INSTANCE.getGlobal();
        Collection secondaryStWssGlobalBeans = new ArrayList<>(secondaryStWssGlobalHosts instanceof Collection ? ((Collection) secondaryStWssGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) secondaryStWssGlobalHosts) {
            secondaryStWssGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair secondaryStWssGlobal = new Pair("st_wss_global", CollectionsKt.toList(secondaryStWssGlobalBeans));
        // The secondary nontrade https family keeps all three groups (nv, hk and global), each
        // with "/check/status" twice and Long.MAX_VALUE.
        Iterable secondaryNonTradeHttpsNvHosts = (Iterable) SecondaryNonTradeHttpsDomains.INSTANCE.getNv();
        Collection secondaryNonTradeHttpsNvBeans = new ArrayList<>(secondaryNonTradeHttpsNvHosts instanceof Collection ? ((Collection) secondaryNonTradeHttpsNvHosts).size() : 10);
        for (String domain : (Iterable<String>) secondaryNonTradeHttpsNvHosts) {
            secondaryNonTradeHttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryNonTradeHttpsNv = new Pair("nontrade_https_nv", CollectionsKt.toList(secondaryNonTradeHttpsNvBeans));
        Iterable secondaryNonTradeHttpsHkHosts = (Iterable) SecondaryNonTradeHttpsDomains.INSTANCE.getHk();
        Collection secondaryNonTradeHttpsHkBeans = new ArrayList<>(secondaryNonTradeHttpsHkHosts instanceof Collection ? ((Collection) secondaryNonTradeHttpsHkHosts).size() : 10);
        for (String domain : (Iterable<String>) secondaryNonTradeHttpsHkHosts) {
            secondaryNonTradeHttpsHkBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryNonTradeHttpsHk = new Pair("nontrade_https_hk", CollectionsKt.toList(secondaryNonTradeHttpsHkBeans));
        // Global nontrade https hosts, the third of the three keys in this family.
        Iterable secondaryNonTradeHttpsGlobalHosts = (Iterable) SecondaryNonTradeHttpsDomains.INSTANCE.getGlobal();
        Collection secondaryNonTradeHttpsGlobalBeans = new ArrayList<>(secondaryNonTradeHttpsGlobalHosts instanceof Collection ? ((Collection) secondaryNonTradeHttpsGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) secondaryNonTradeHttpsGlobalHosts) {
            secondaryNonTradeHttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryNonTradeHttpsGlobal = new Pair("nontrade_https_global", CollectionsKt.toList(secondaryNonTradeHttpsGlobalBeans));
        // A nontrade wss family appears in the secondary set but not in the primary. Unlike every
        // st wss and trade wss group, it passes Long.MAX_VALUE rather than 0L.
        Iterable secondaryNonTradeWssNvHosts = (Iterable) SecondaryNonTradeWssDomains.INSTANCE.getNv();
        Collection secondaryNonTradeWssNvBeans = new ArrayList<>(secondaryNonTradeWssNvHosts instanceof Collection ? ((Collection) secondaryNonTradeWssNvHosts).size() : 10);
        for (String domain : (Iterable<String>) secondaryNonTradeWssNvHosts) {
            secondaryNonTradeWssNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryNonTradeWssNv = new Pair("nontrade_wss_nv", CollectionsKt.toList(secondaryNonTradeWssNvBeans));
        // Only nv and global exist for secondary nontrade wss, giving the keys "nontrade_wss_nv"
        // and "nontrade_wss_global".
        Iterable secondaryNonTradeWssGlobalHosts = (Iterable) SecondaryNonTradeWssDomains.INSTANCE.getGlobal();
        Collection secondaryNonTradeWssGlobalBeans = new ArrayList<>(secondaryNonTradeWssGlobalHosts instanceof Collection ? ((Collection) secondaryNonTradeWssGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) secondaryNonTradeWssGlobalHosts) {
            secondaryNonTradeWssGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryNonTradeWssGlobal = new Pair("nontrade_wss_global", CollectionsKt.toList(secondaryNonTradeWssGlobalBeans));
        // The secondary trade https groups match the primary ones argument for argument. Only the
        // source object, SecondaryTradeHttpsDomains, changes.
        Iterable secondaryTradeHttpsNvHosts = (Iterable) SecondaryTradeHttpsDomains.INSTANCE.getNv();
        Collection secondaryTradeHttpsNvBeans = new ArrayList<>(secondaryTradeHttpsNvHosts instanceof Collection ? ((Collection) secondaryTradeHttpsNvHosts).size() : 10);
        for (String domain : (Iterable<String>) secondaryTradeHttpsNvHosts) {
            secondaryTradeHttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryTradeHttpsNv = new Pair("trade_https_nv", CollectionsKt.toList(secondaryTradeHttpsNvBeans));
        Iterable secondaryTradeHttpsHkHosts = (Iterable) SecondaryTradeHttpsDomains.INSTANCE.getHk();
        Collection secondaryTradeHttpsHkBeans = new ArrayList<>(secondaryTradeHttpsHkHosts instanceof Collection ? ((Collection) secondaryTradeHttpsHkHosts).size() : 10);
        for (String domain : (Iterable<String>) secondaryTradeHttpsHkHosts) {
            secondaryTradeHttpsHkBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryTradeHttpsHk = new Pair("trade_https_hk", CollectionsKt.toList(secondaryTradeHttpsHkBeans));
        Iterable secondaryTradeHttpsGlobalHosts = (Iterable) SecondaryTradeHttpsDomains.INSTANCE.getGlobal();
        Collection secondaryTradeHttpsGlobalBeans = new ArrayList<>(secondaryTradeHttpsGlobalHosts instanceof Collection ? ((Collection) secondaryTradeHttpsGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) secondaryTradeHttpsGlobalHosts) {
            secondaryTradeHttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryTradeHttpsGlobal = new Pair("trade_https_global", CollectionsKt.toList(secondaryTradeHttpsGlobalBeans));
        // The secondary trade wss groups pass 0L, the same as primary trade wss, across nv, hk and
        // global.
        Iterable secondaryTradeWssNvHosts = (Iterable) SecondaryTradeWssDomains.INSTANCE.getNv();
        Collection secondaryTradeWssNvBeans = new ArrayList<>(secondaryTradeWssNvHosts instanceof Collection ? ((Collection) secondaryTradeWssNvHosts).size() : 10);
        for (String domain : (Iterable<String>) secondaryTradeWssNvHosts) {
            secondaryTradeWssNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair secondaryTradeWssNv = new Pair("trade_wss_nv", CollectionsKt.toList(secondaryTradeWssNvBeans));
        Iterable secondaryTradeWssHkHosts = (Iterable) SecondaryTradeWssDomains.INSTANCE.getHk();
        Collection secondaryTradeWssHkBeans = new ArrayList<>(secondaryTradeWssHkHosts instanceof Collection ? ((Collection) secondaryTradeWssHkHosts).size() : 10);
        for (String domain : (Iterable<String>) secondaryTradeWssHkHosts) {
            secondaryTradeWssHkBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair secondaryTradeWssHk = new Pair("trade_wss_hk", CollectionsKt.toList(secondaryTradeWssHkBeans));
        Iterable secondaryTradeWssGlobalHosts = (Iterable) SecondaryTradeWssDomains.INSTANCE.getGlobal();
        Collection secondaryTradeWssGlobalBeans = new ArrayList<>(secondaryTradeWssGlobalHosts instanceof Collection ? ((Collection) secondaryTradeWssGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) secondaryTradeWssGlobalHosts) {
            secondaryTradeWssGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair secondaryTradeWssGlobal = new Pair("trade_wss_global", CollectionsKt.toList(secondaryTradeWssGlobalBeans));
        // The secondary h5 groups keep "/check/status.html" as the second argument but exist only
        // for nv and global. No "h5_https_hk" key is produced for this set.
        Iterable secondaryH5HttpsNvHosts = (Iterable) SecondaryH5HttpsDomains.INSTANCE.getNv();
        Collection secondaryH5HttpsNvBeans = new ArrayList<>(secondaryH5HttpsNvHosts instanceof Collection ? ((Collection) secondaryH5HttpsNvHosts).size() : 10);
        for (String domain : (Iterable<String>) secondaryH5HttpsNvHosts) {
            secondaryH5HttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status.html", "/check/status", Long.MAX_VALUE));
        }
        Pair secondaryH5HttpsNv = new Pair("h5_https_nv", CollectionsKt.toList(secondaryH5HttpsNvBeans));
        Iterable secondaryH5HttpsGlobalHosts = (Iterable) SecondaryH5HttpsDomains.INSTANCE.getGlobal();
        Collection secondaryH5HttpsGlobalBeans = new ArrayList<>(secondaryH5HttpsGlobalHosts instanceof Collection ? ((Collection) secondaryH5HttpsGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) secondaryH5HttpsGlobalHosts) {
            secondaryH5HttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status.html", "/check/status", Long.MAX_VALUE));
        }
        // The secondary biz map gets 17 distinct keys. That is the primary's 18 minus
        // "st_https_hk", "st_wss_hk" and "h5_https_hk", plus "nontrade_wss_nv" and
        // "nontrade_wss_global".
        HashMap secondaryBizDomains = MapsKt.hashMapOf(secondaryStHttpsNv, secondaryStHttpsGlobal, secondaryStWssNv,
                secondaryStWssGlobal, secondaryNonTradeHttpsNv, secondaryNonTradeHttpsHk, secondaryNonTradeHttpsGlobal,
                secondaryNonTradeWssNv, secondaryNonTradeWssGlobal, secondaryTradeHttpsNv, secondaryTradeHttpsHk,
                secondaryTradeHttpsGlobal, secondaryTradeWssNv, secondaryTradeWssHk, secondaryTradeWssGlobal,
                secondaryH5HttpsNv, new Pair("h5_https_global", CollectionsKt.toList(secondaryH5HttpsGlobalBeans)));
        // The secondary extra h5 hosts come from another object nested in DomainDefaults. Like the
        // primary extras, they use "/check/status" for both paths.
        Iterable secondaryExtraH5GlobalHosts = (Iterable) DomainDefaults.SecondaryExtraH5Domains.INSTANCE.getGlobal();
        Collection secondaryExtraH5GlobalBeans = new ArrayList<>(secondaryExtraH5GlobalHosts instanceof Collection ? ((Collection) secondaryExtraH5GlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) secondaryExtraH5GlobalHosts) {
            secondaryExtraH5GlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        HashMap secondaryExtraDomains = MapsKt.hashMapOf(new Pair("h5_https_global", CollectionsKt.toList(secondaryExtraH5GlobalBeans)));
        // Receives the identical list reference that primaryDomains received, since
        // secondaryDomainList and primaryDomainList both alias domainList.
        secondaryDomains = new SortedDomainBean(30L, 0L, secondaryDomainList, true, secondaryBizDomains, secondaryExtraDomains);

        // tertiarySortedDomainMap
        CopyOnWriteArrayList tertiaryDomainList = domainList;
        // The tertiary st https groups return to "/stTradeApp/ok" as the second argument, as in
        // the primary set, but have no hk group.
        Iterable tertiaryStHttpsNvHosts = (Iterable) TertiaryStHttpsDomains.INSTANCE.getNv();
        Collection tertiaryStHttpsNvBeans = new ArrayList<>(tertiaryStHttpsNvHosts instanceof Collection ? ((Collection) tertiaryStHttpsNvHosts).size() : 10);
        for (String domain : (Iterable<String>) tertiaryStHttpsNvHosts) {
            tertiaryStHttpsNvBeans.add(new SortedBizDomainBean(domain, "/stTradeApp/ok", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryStHttpsNv = new Pair("st_https_nv", CollectionsKt.toList(tertiaryStHttpsNvBeans));
        Iterable tertiaryStHttpsGlobalHosts = (Iterable) TertiaryStHttpsDomains.INSTANCE.getGlobal();
        Collection tertiaryStHttpsGlobalBeans = new ArrayList<>(tertiaryStHttpsGlobalHosts instanceof Collection ? ((Collection) tertiaryStHttpsGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) tertiaryStHttpsGlobalHosts) {
            tertiaryStHttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/stTradeApp/ok", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryStHttpsGlobal = new Pair("st_https_global", CollectionsKt.toList(tertiaryStHttpsGlobalBeans));
        // Tertiary st wss differs from primary st wss: its second argument is "/check/status"
        // rather than "/stTradeApp/ok". The long argument remains 0L.
        Iterable tertiaryStWssNvHosts = (Iterable) TertiaryStWssDomains.INSTANCE.getNv();
        Collection tertiaryStWssNvBeans = new ArrayList<>(tertiaryStWssNvHosts instanceof Collection ? ((Collection) tertiaryStWssNvHosts).size() : 10);
        for (String domain : (Iterable<String>) tertiaryStWssNvHosts) {
            tertiaryStWssNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair tertiaryStWssNv = new Pair("st_wss_nv", CollectionsKt.toList(tertiaryStWssNvBeans));
        Iterable tertiaryStWssGlobalHosts = (Iterable) TertiaryStWssDomains.INSTANCE.getGlobal();
        Collection tertiaryStWssGlobalBeans = new ArrayList<>(tertiaryStWssGlobalHosts instanceof Collection ? ((Collection) tertiaryStWssGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) tertiaryStWssGlobalHosts) {
            tertiaryStWssGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair tertiaryStWssGlobal = new Pair("st_wss_global", CollectionsKt.toList(tertiaryStWssGlobalBeans));
        // The tertiary nontrade https family has only nv and global groups. It drops the hk group
        // that both other sets include.
        Iterable tertiaryNonTradeHttpsNvHosts = (Iterable) TertiaryNonTradeHttpsDomains.INSTANCE.getNv();
        Collection tertiaryNonTradeHttpsNvBeans = new ArrayList<>(tertiaryNonTradeHttpsNvHosts instanceof Collection ? ((Collection) tertiaryNonTradeHttpsNvHosts).size() : 10);
        for (String domain : (Iterable<String>) tertiaryNonTradeHttpsNvHosts) {
            tertiaryNonTradeHttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryNonTradeHttpsNv = new Pair("nontrade_https_nv", CollectionsKt.toList(tertiaryNonTradeHttpsNvBeans));
        Iterable tertiaryNonTradeHttpsGlobalHosts = (Iterable) TertiaryNonTradeHttpsDomains.INSTANCE.getGlobal();
        Collection tertiaryNonTradeHttpsGlobalBeans = new ArrayList<>(tertiaryNonTradeHttpsGlobalHosts instanceof Collection ? ((Collection) tertiaryNonTradeHttpsGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) tertiaryNonTradeHttpsGlobalHosts) {
            tertiaryNonTradeHttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryNonTradeHttpsGlobal = new Pair("nontrade_https_global", CollectionsKt.toList(tertiaryNonTradeHttpsGlobalBeans));
        // As in the secondary set, tertiary nontrade wss passes Long.MAX_VALUE, not the 0L used by
        // the st wss and trade wss groups.
        Iterable tertiaryNonTradeWssNvHosts = (Iterable) TertiaryNonTradeWssDomains.INSTANCE.getNv();
        Collection tertiaryNonTradeWssNvBeans = new ArrayList<>(tertiaryNonTradeWssNvHosts instanceof Collection ? ((Collection) tertiaryNonTradeWssNvHosts).size() : 10);
        for (String domain : (Iterable<String>) tertiaryNonTradeWssNvHosts) {
            tertiaryNonTradeWssNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryNonTradeWssNv = new Pair("nontrade_wss_nv", CollectionsKt.toList(tertiaryNonTradeWssNvBeans));
        Iterable tertiaryNonTradeWssGlobalHosts = (Iterable) TertiaryNonTradeWssDomains.INSTANCE.getGlobal();
        Collection tertiaryNonTradeWssGlobalBeans = new ArrayList<>(tertiaryNonTradeWssGlobalHosts instanceof Collection ? ((Collection) tertiaryNonTradeWssGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) tertiaryNonTradeWssGlobalHosts) {
            tertiaryNonTradeWssGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryNonTradeWssGlobal = new Pair("nontrade_wss_global", CollectionsKt.toList(tertiaryNonTradeWssGlobalBeans));
        // The tertiary trade https family keeps all three groups (nv, hk and global), with the
        // same arguments as in the other two sets.
        Iterable tertiaryTradeHttpsNvHosts = (Iterable) TertiaryTradeHttpsDomains.INSTANCE.getNv();
        Collection tertiaryTradeHttpsNvBeans = new ArrayList<>(tertiaryTradeHttpsNvHosts instanceof Collection ? ((Collection) tertiaryTradeHttpsNvHosts).size() : 10);
        for (String domain : (Iterable<String>) tertiaryTradeHttpsNvHosts) {
            tertiaryTradeHttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryTradeHttpsNv = new Pair("trade_https_nv", CollectionsKt.toList(tertiaryTradeHttpsNvBeans));
        Iterable tertiaryTradeHttpsHkHosts = (Iterable) TertiaryTradeHttpsDomains.INSTANCE.getHk();
        Collection tertiaryTradeHttpsHkBeans = new ArrayList<>(tertiaryTradeHttpsHkHosts instanceof Collection ? ((Collection) tertiaryTradeHttpsHkHosts).size() : 10);
        for (String domain : (Iterable<String>) tertiaryTradeHttpsHkHosts) {
            tertiaryTradeHttpsHkBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryTradeHttpsHk = new Pair("trade_https_hk", CollectionsKt.toList(tertiaryTradeHttpsHkBeans));
        Iterable tertiaryTradeHttpsGlobalHosts = (Iterable) TertiaryTradeHttpsDomains.INSTANCE.getGlobal();
        Collection tertiaryTradeHttpsGlobalBeans = new ArrayList<>(tertiaryTradeHttpsGlobalHosts instanceof Collection ? ((Collection) tertiaryTradeHttpsGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) tertiaryTradeHttpsGlobalHosts) {
            tertiaryTradeHttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryTradeHttpsGlobal = new Pair("trade_https_global", CollectionsKt.toList(tertiaryTradeHttpsGlobalBeans));
        // The tertiary trade wss family also keeps nv, hk and global, each passing 0L.
        Iterable tertiaryTradeWssNvHosts = (Iterable) TertiaryTradeWssDomains.INSTANCE.getNv();
        Collection tertiaryTradeWssNvBeans = new ArrayList<>(tertiaryTradeWssNvHosts instanceof Collection ? ((Collection) tertiaryTradeWssNvHosts).size() : 10);
        for (String domain : (Iterable<String>) tertiaryTradeWssNvHosts) {
            tertiaryTradeWssNvBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair tertiaryTradeWssNv = new Pair("trade_wss_nv", CollectionsKt.toList(tertiaryTradeWssNvBeans));
        Iterable tertiaryTradeWssHkHosts = (Iterable) TertiaryTradeWssDomains.INSTANCE.getHk();
        Collection tertiaryTradeWssHkBeans = new ArrayList<>(tertiaryTradeWssHkHosts instanceof Collection ? ((Collection) tertiaryTradeWssHkHosts).size() : 10);
        for (String domain : (Iterable<String>) tertiaryTradeWssHkHosts) {
            tertiaryTradeWssHkBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair tertiaryTradeWssHk = new Pair("trade_wss_hk", CollectionsKt.toList(tertiaryTradeWssHkBeans));
        Iterable tertiaryTradeWssGlobalHosts = (Iterable) TertiaryTradeWssDomains.INSTANCE.getGlobal();
        Collection tertiaryTradeWssGlobalBeans = new ArrayList<>(tertiaryTradeWssGlobalHosts instanceof Collection ? ((Collection) tertiaryTradeWssGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) tertiaryTradeWssGlobalHosts) {
            tertiaryTradeWssGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", 0L));
        }
        Pair tertiaryTradeWssGlobal = new Pair("trade_wss_global", CollectionsKt.toList(tertiaryTradeWssGlobalBeans));
        // The tertiary h5 groups exist for nv and global only, with "/check/status.html" as the
        // second argument.
        Iterable tertiaryH5HttpsNvHosts = (Iterable) TertiaryH5HttpsDomains.INSTANCE.getNv();
        Collection tertiaryH5HttpsNvBeans = new ArrayList<>(tertiaryH5HttpsNvHosts instanceof Collection ? ((Collection) tertiaryH5HttpsNvHosts).size() : 10);
        for (String domain : (Iterable<String>) tertiaryH5HttpsNvHosts) {
            tertiaryH5HttpsNvBeans.add(new SortedBizDomainBean(domain, "/check/status.html", "/check/status", Long.MAX_VALUE));
        }
        Pair tertiaryH5HttpsNv = new Pair("h5_https_nv", CollectionsKt.toList(tertiaryH5HttpsNvBeans));
        Iterable tertiaryH5HttpsGlobalHosts = (Iterable) TertiaryH5HttpsDomains.INSTANCE.getGlobal();
        Collection tertiaryH5HttpsGlobalBeans = new ArrayList<>(tertiaryH5HttpsGlobalHosts instanceof Collection ? ((Collection) tertiaryH5HttpsGlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) tertiaryH5HttpsGlobalHosts) {
            tertiaryH5HttpsGlobalBeans.add(new SortedBizDomainBean(domain, "/check/status.html", "/check/status", Long.MAX_VALUE));
        }
        // The tertiary biz map gets 16 distinct keys: the secondary's 17 minus
        // "nontrade_https_hk". This is the biz map passed into the bean that currentDomains and
        // getCurrentDomains refer to.
        HashMap tertiaryBizDomains = MapsKt.hashMapOf(tertiaryStHttpsNv, tertiaryStHttpsGlobal, tertiaryStWssNv,
                tertiaryStWssGlobal, tertiaryNonTradeHttpsNv, tertiaryNonTradeHttpsGlobal, tertiaryNonTradeWssNv,
                tertiaryNonTradeWssGlobal, tertiaryTradeHttpsNv, tertiaryTradeHttpsHk, tertiaryTradeHttpsGlobal,
                tertiaryTradeWssNv, tertiaryTradeWssHk, tertiaryTradeWssGlobal, tertiaryH5HttpsNv,
                new Pair("h5_https_global", CollectionsKt.toList(tertiaryH5HttpsGlobalBeans)));
        // TertiaryExtraH5Domains is referenced directly, not through DomainDefaults like the
        // primary and secondary extras. Its beans again use "/check/status" for both paths.
        Iterable tertiaryExtraH5GlobalHosts = (Iterable) TertiaryExtraH5Domains.INSTANCE.getGlobal();
        Collection tertiaryExtraH5GlobalBeans = new ArrayList<>(tertiaryExtraH5GlobalHosts instanceof Collection ? ((Collection) tertiaryExtraH5GlobalHosts).size() : 10);
        for (String domain : (Iterable<String>) tertiaryExtraH5GlobalHosts) {
            tertiaryExtraH5GlobalBeans.add(new SortedBizDomainBean(domain, "/check/status", "/check/status", Long.MAX_VALUE));
        }
        HashMap tertiaryExtraDomains = MapsKt.hashMapOf(new Pair("h5_https_global", CollectionsKt.toList(tertiaryExtraH5GlobalBeans)));
        // This is the last bean built before currentDomains is set to this same object. The
        // tertiary set is therefore the one every getCurrentDomains call returns.
        tertiaryDomains = new SortedDomainBean(30L, 0L, tertiaryDomainList, true, tertiaryBizDomains, tertiaryExtraDomains);
        // set the current domain map
        currentDomains = tertiaryDomains;
    }
    /**
     * Returns the object fixed during class initialization. The field is final and assigned from
     * tertiaryDomains, so it never yields the primary or secondary set, and calling setDomainList
     * afterwards does not rebuild it.
     */
    public final SortedDomainBean getCurrentDomains() {
        return currentDomains;
    }
}
