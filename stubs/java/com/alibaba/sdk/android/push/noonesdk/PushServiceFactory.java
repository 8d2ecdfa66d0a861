// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push): not served by the registry; only the members this app calls.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * One local push service: register gives the device an id, and the bound account and tags are
 * kept in memory. Every call answers its callback at once; no push server is reached.
 */
public final class PushServiceFactory {
    private static LocalPushService service;

    private PushServiceFactory() {
    }

    public static synchronized void init(Context context) {
        if (service == null) {
            service = new LocalPushService();
        }
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (service == null) {
            throw new IllegalStateException("PushServiceFactory.init must be called first");
        }
        return service;
    }

    private static final class LocalPushService implements CloudPushService {
        private String deviceId = "";
        private String account;
        private final Set<String> deviceTags = new HashSet<>();
        private final Set<String> accountTags = new HashSet<>();

        @Override
        public synchronized String getDeviceId() {
            return deviceId;
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            synchronized (this) {
                if (deviceId.isEmpty()) {
                    deviceId = UUID.randomUUID().toString().replace("-", "");
                }
            }
            callback.onSuccess(deviceId);
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            synchronized (this) {
                this.account = account;
            }
            callback.onSuccess(account);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            synchronized (this) {
                account = null;
                accountTags.clear();
            }
            callback.onSuccess("");
        }

        /**
         * This stub ignores alias and fails for any target other than device or account; the
         * Aliyun service also has an alias target, which binds tags to the alias given here.
         */
        @Override
        public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
            Set<String> set = tagsOf(target);
            if (set == null) {
                callback.onFailed("INVALID_TARGET", "target " + target + " is not bound");
                return;
            }
            synchronized (this) {
                Collections.addAll(set, tags);
            }
            callback.onSuccess(String.join(",", tags));
        }

        @Override
        public void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
            Set<String> set = tagsOf(target);
            if (set == null) {
                callback.onFailed("INVALID_TARGET", "target " + target + " is not bound");
                return;
            }
            synchronized (this) {
                for (String tag : tags) {
                    set.remove(tag);
                }
            }
            callback.onSuccess(String.join(",", tags));
        }

        private synchronized Set<String> tagsOf(int target) {
            if (target == DEVICE_TARGET) {
                return deviceId.isEmpty() ? null : deviceTags;
            }
            if (target == ACCOUNT_TARGET) {
                return account == null ? null : accountTags;
            }
            return null;
        }
    }
}
