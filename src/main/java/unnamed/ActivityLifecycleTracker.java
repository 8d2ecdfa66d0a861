/*
 * Tracks activity lifecycle events to keep one app session that is started, continued, interrupted
 * and ended across activities. startTracking registers the lifecycle callbacks once. Resume and
 * pause hooks update counters on the calling thread, then hand timestamped work to a single
 * background thread, which loads, updates, persists and reports the shared currentSession. A pause
 * that leaves no activity resumed schedules a timeout that ends the session, and any resume or
 * later pause cancels it. Session length comes from app settings, or from a default when none are
 * available.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

public final class ActivityLifecycleTracker {

    public static final String logTag;
    /**
     * Single thread, so session loading, updates, persistence and timeout handling run one at a
     * time, in the order they were submitted.
     */
    public static final ScheduledExecutorService backgroundExecutor;
    /**
     * Guards pendingTimeout while it is scheduled, cleared or cancelled.
     */
    public static final Object lock = new Object();
    /**
     * Number of resumed activities, clamped at zero by onPause. A session is scheduled to end, or
     * ended, only while this count is zero.
     */
    public static final AtomicInteger resumedActivityCount = new AtomicInteger(0);
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * The scheduled session-ending task, or null when none is pending.
     */
    public static volatile ScheduledFuture pendingTimeout;
    /**
     * The session shared by the background tasks. It is null until loaded or created, and null
     * again after logAndEndSession ends it.
     */
    public static volatile SessionRecord currentSession;

    /**
     * Weak, so the tracker does not keep a finished activity alive.
     */
    public static WeakReference currentActivityRef;
    public static String appId;
    /**
     * Wall-clock milliseconds of the last resume. A value of 0 means no resume yet, which makes
     * the reported foreground duration 0.
     */
    public static long lastForegroundTime;
    /**
     * Started minus stopped activities, changed only by the registered callbacks.
     */
    public static int startedActivityCount;

    public static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();

    static {
        String canonicalName = ActivityLifecycleTracker.class.getCanonicalName();
        // getCanonicalName returns null for local or anonymous classes, and in that case a fixed
        // tag is used.
        logTag = canonicalName == null ? "com.facebook.appevents.internal.ActivityLifecycleTracker" : canonicalName;
        backgroundExecutor = Executors.newSingleThreadScheduledExecutor();
    }

    public static final int getStartedActivityCount() {
        return ActivityLifecycleTracker.startedActivityCount;
    }

    public static final String getLogTag() {
        return ActivityLifecycleTracker.logTag;
    }

    public static final void handleDestroy(ActivityLifecycleTracker activityLifecycleTracker, Activity activity) {
        activityLifecycleTracker.onDestroy(activity);
    }

    public static final void handlePause(ActivityLifecycleTracker activityLifecycleTracker, Activity activity) {
        activityLifecycleTracker.onPause(activity);
    }

    public static final void setStartedActivityCount(int i) {
        startedActivityCount = i;
    }

    /**
     * Returns null before any resume, or once the last resumed activity has been garbage
     * collected.
     */
    public static final Activity getCurrentActivity() {
        Reference reference = currentActivityRef;
        return (reference == null || reference == null) ? null : ((Activity) reference.get());
    }

    /**
     * Returns null while no session is held in memory.
     */
    public static final UUID getCurrentSessionId() {
        UUID sessionId = null;
        if (currentSession != null) {
            SessionRecord sessionRecord = currentSession;
            if (sessionRecord != null) {
                sessionId = sessionRecord.getSessionId();
            }
        }
        return sessionId;
    }

    /**
     * True when every started activity has been stopped, or when none has started.
     */
    public static final boolean isInBackground() {
        return startedActivityCount == 0;
    }

    /**
     * Loads the stored session on the background thread, and only if none is already in memory.
     */
    public static final void handleCreate(Activity activity) {
        backgroundExecutor.execute(() -> {
            initSessionIfNeeded();
        });
    }

    public static final void initSessionIfNeeded() {
        if (ActivityLifecycleTracker.currentSession == null) {
            currentSession = SessionRecord.Companion.loadFromStore();
        }
    }

    /**
     * Runs on the background thread after a pause. It creates a session if needed, stamps its last
     * active time, and schedules the end-of-session timeout when nothing is resumed. It then logs
     * the foreground time and persists the record.
     */
    public static final void onBackgrounded(final long timestamp, final String str) {
        if (currentSession == null) {
            currentSession = new SessionRecord(Long.valueOf(timestamp), null, null, 4, null);
        }
        SessionRecord sessionRecord = currentSession;
        if (sessionRecord != null) {
            sessionRecord.updateLastActive(timestamp);
        }
        // With no resumed activity left, end the session once the timeout passes.
        if (resumedActivityCount.get() <= 0) {

            // A resume that happens after this task is scheduled is caught when logAndEndSession
            // rechecks resumedActivityCount.
            synchronized (lock) {
                pendingTimeout = backgroundExecutor.schedule(() -> {
                    logAndEndSession(timestamp, str);
                }, INSTANCE.getSessionTimeoutSeconds(), TimeUnit.SECONDS);
            }

        }
        long j = ActivityLifecycleTracker.lastForegroundTime;
        long backgroundTimestamp = timestamp;
        // Foreground time in whole seconds. For example, a resume at 10_000 ms and a pause at
        // 25_500 ms give 15_500 / 1000 = 15.
        long j2 = j > 0 ? (backgroundTimestamp - j) / 1000 : 0;
        SessionEventLogger.logSessionDuration(str, j2);
        SessionRecord sessionRecord2 = currentSession;
        if (sessionRecord2 != null) {
            sessionRecord2.persist();
        }
    }

    /**
     * The timeout task. It ends the session only if no activity has resumed since the task was
     * scheduled, because cancel(false) does not stop a task that is already running. Ending means
     * reporting the session, clearing the stored copy and dropping currentSession.
     */
    public static final void logAndEndSession(final long timestamp, String str) {
        if (ActivityLifecycleTracker.currentSession == null) {
            ActivityLifecycleTracker.currentSession = new SessionRecord(Long.valueOf(timestamp), null, null, 4, null);
        }
        if (resumedActivityCount.get() <= 0) {
            SessionReporter.logSessionEnd(str, ActivityLifecycleTracker.currentSession, ActivityLifecycleTracker.appId);
            SessionRecord.Companion.clearStore();
            currentSession = null;
        }
        // Cleared in every case, so cancelScheduledTask has nothing left to cancel.
        synchronized (lock) {
            pendingTimeout = null;
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Runs on the calling thread. It counts the resume and cancels any pending timeout first. The
     * timestamp is taken here, so the background work uses the resume time rather than the time it
     * happens to run.
     */
    public static final void handleResume(final Activity activity) {
        currentActivityRef = new WeakReference(activity);
        resumedActivityCount.incrementAndGet();
        INSTANCE.cancelScheduledTask();
        long timestamp = System.currentTimeMillis();
        lastForegroundTime = timestamp;
        final String activityName = ActivityNames.getActivityName(activity);
        CodelessController.onResume(activity);
        ResumeObserver.onActivityResumed(activity);
        ActivityResumeListener.onResume(activity);
        ServerConfig.prefetch();
        // The application context, not the activity, is handed to the background task.
        Context applicationContext = activity.getApplicationContext();
        backgroundExecutor.execute(() -> {
            processResume(timestamp, activityName, applicationContext);
        });
    }

    /**
     * Decides on the background thread whether this resume continues the current session or starts
     * a new one. lastActiveTime is read before any replacement, so the gap is measured against the
     * old session.
     */
    public static final void processResume(final long j, final String str, Context context) {
        Long lastActiveTime;
        SessionRecord sessionRecord = currentSession;
        if (sessionRecord == null) {
            lastActiveTime = null;
        } else {
            lastActiveTime = sessionRecord.getLastActiveTime();
        }
        SessionReporter reporter = SessionReporter.INSTANCE;
        if (currentSession == null) {
            currentSession = new SessionRecord(Long.valueOf(j), null, null, 4, null);
            SessionReporter.logActivateApp(str, null, appId, context);
        } else {
            // A session with no last active time is kept unchanged.
            if (lastActiveTime != null) {
                // A gap longer than the timeout starts a new session; a shorter one over a second counts as an interruption.
                if ((j - lastActiveTime) > INSTANCE.getSessionTimeoutSeconds() * 1000) {
                    // With a 60 s timeout the limit is 60_000 ms. A 75_000 ms gap ends the old
                    // session and starts a new one here. A 5_000 ms gap adds one interruption, and
                    // an 800 ms gap changes nothing.
                    SessionReporter.logSessionEnd(str, currentSession, appId);
                    SessionReporter.logActivateApp(str, null, appId, context);
                    currentSession = new SessionRecord(Long.valueOf(j), null, null, 4, null);
                } else if ((j - lastActiveTime) > 1000) {
                    SessionRecord sessionRecord2 = currentSession;
                    if (sessionRecord2 != null) {
                        sessionRecord2.incrementInterruptionCount();
                    }
                }
            }
        }
        // Whichever branch ran, the current session is stamped with this resume time and saved.
        SessionRecord sessionRecord3 = ActivityLifecycleTracker.currentSession;
        if (sessionRecord3 != null) {
            sessionRecord3.updateLastActive(j);
        }
        SessionRecord sessionRecord4 = ActivityLifecycleTracker.currentSession;
        if (sessionRecord4 != null) {
            sessionRecord4.persist();
        }
    }

    public static final void startTracking(Application application, String appId) {
        // Only the first call registers the callbacks and stores appId. Later calls return at
        // once, even when given a different appId.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        FeatureToggles featureToggles = FeatureToggles.INSTANCE;
        // Turns codeless handling on or off each time that feature's toggle changes.
        FeatureToggles.addListener(FeatureToggles.Feature.CodelessEvents, (enabled) -> {
            onCodelessToggled(enabled);
        });
        ActivityLifecycleTracker.appId = appId;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPaused(Activity activity) {
                SdkLogger.INSTANCE.log(LogCategory.APP_EVENTS, getLogTag(), "onActivityPaused");
                ActivityAnalytics.onLifecycle();
                handlePause(INSTANCE, activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                SdkLogger.INSTANCE.log(LogCategory.APP_EVENTS, getLogTag(), "onActivityResumed");
                ActivityAnalytics.onLifecycle();
                handleResume(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                SdkLogger.INSTANCE.log(LogCategory.APP_EVENTS, getLogTag(), "onActivitySaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                SdkLogger.INSTANCE.log(LogCategory.APP_EVENTS, getLogTag(), "onActivityDestroyed");
                handleDestroy(INSTANCE, activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                SdkLogger.INSTANCE.log(LogCategory.APP_EVENTS, getLogTag(), "onActivityCreated");
                ActivityAnalytics.onLifecycle();
                handleCreate(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                setStartedActivityCount(getStartedActivityCount() + 1);
                SdkLogger.INSTANCE.log(LogCategory.APP_EVENTS, getLogTag(), "onActivityStarted");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                SdkLogger.INSTANCE.log(LogCategory.APP_EVENTS, getLogTag(), "onActivityStopped");
                // Queued events are flushed on every stop, before the started count is lowered.
                EventQueue.INSTANCE.flush();
                setStartedActivityCount(getStartedActivityCount() - 1);
            }
        });
    }

    public final static void onCodelessToggled(boolean z) {
        if (z) {
            CodelessController.enable();
        } else {
            CodelessController.disable();
        }
    }

    public final void onDestroy(Activity activity) {
        CodelessController.onDestroy(activity);
    }

    public final void onPause(final Activity activity) {
        // Clamped at zero so that the next resume always brings the count above zero, which is
        // what logAndEndSession checks before ending a session.
        if (resumedActivityCount.decrementAndGet() < 0) {
            resumedActivityCount.set(0);
        }
        // Cancels any earlier timeout. onBackgrounded then schedules a fresh one from this pause's
        // time.
        cancelScheduledTask();
        // The timestamp and activity name are captured now, on the calling thread, and passed to
        // the background task.
        final long currentTimeMillis = System.currentTimeMillis();
        final String activityName = ActivityNames.getActivityName(activity);
        CodelessController.onPause(activity);
        backgroundExecutor.execute(() -> {
            onBackgrounded(currentTimeMillis, activityName);
        });
    }

    /**
     * cancel(false) lets an already running timeout task finish. The reference is cleared either
     * way.
     */
    public final void cancelScheduledTask() {
        synchronized (lock) {
            if (ActivityLifecycleTracker.pendingTimeout != null) {
                Future future = ActivityLifecycleTracker.pendingTimeout;
                if (future != null) {
                    future.cancel(false);
                }
            }
            ActivityLifecycleTracker.pendingTimeout = null;
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Returns seconds. Callers multiply by 1000 when comparing against millisecond timestamps.
     */
    public final int getSessionTimeoutSeconds() {
        AppSettingsManager appSettingsManager = AppSettingsManager.INSTANCE;
        // Settings are looked up for the application id from SdkContext. A null result means none
        // are available, so the default timeout applies.
        AppSettings appSettings = AppSettingsManager.getAppSettings(SdkContext.getApplicationId());
        if (appSettings == null) {
            return SessionDefaults.getDefaultSessionTimeout();
        }
        return appSettings.getSessionTimeout();
    }
}
