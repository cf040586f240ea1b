/*
 * Bundles twelve callback interfaces into one class, and the integer `type` given at construction
 * decides how some of them behave, so each prebuilt companion instance (types 8, 26, 27, 28 and
 * 29) acts as a separate strategy. Only getFlag and resolveModuleVersion branch on `type`; every
 * other method behaves the same for all instances. Module resolution asks the ModuleLoader for
 * local and remote versions and records a choice in a ModuleSelection. Install results are mapped
 * from numeric codes to labels and logged, and three failure codes are raised to error level.
 * parseConfig hands off to createExpiringConfig, which stamps an expiry one hour ahead.
 */
package app.profile

import time.CurrentTimeSource
import stacktrace.StackTraceTrimmer
import diagnostics.DiagnosticsCallback
import crashlytics.CrashlyticsLogger
import events.EventListener
import registrar.ComponentRegistrarSource
import time.DateTime
import serialization.NullableSerializers
import settings.AppSettings
import settings.FeatureFlags
import settings.SessionSettings
import settings.SettingsSource
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.util.Log
import components.ComponentDescriptor
import components.ResultCallback
import flags.FlagSource
import lists.ListItemSource
import lists.SpecificDateRecurrence
import app.platform.PlatformHelper
import app.session.ConversationCallbacks
import app.state.MultiTask
import app.util.ModuleLoader
import app.util.ModuleSelection
import app.util.ModuleVersionSource
import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentRegistrar
import java.io.Serializable
import java.time.Instant
import org.json.JSONObject

/**
 * `type` chooses the branch used: 12 gives the local-first module policy, and 26, 27 and 28 each
 * read their own flag source. Any other value falls to the default branches.
 */
class ProfileAnalyticsBridge(@JvmField val type: Int) : CurrentTimeSource, ListItemSource,
    SpecificDateRecurrence, SettingsSource, ResultCallback, StackTraceTrimmer,
    DiagnosticsCallback, ModuleVersionSource, CrashlyticsLogger, EventListener,
    ComponentRegistrarSource, FlagSource {

    /**
     * Logs only when the Crashlytics tag is loggable at level 3 (Log.DEBUG). The bundle's contents
     * are never read, so nothing is forwarded.
     */
    override fun onEvent(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun getRegistrarComponent(value: ConversationCallbacks): Any {
        return AnalyticsConnectorRegistrar.zza(value)
    }


    /**
     * Each branch casts its result to Boolean, so a non-Boolean value throws ClassCastException.
     * Types 26, 27 and 28 have their own branches; every other type, including 8 and 29, takes the
     * else branch.
     */
    override fun getFlag(): Any {
        return when (type) {
            26 -> {
                val singleton = o3_2.Y
                singleton.x.x as p3_2
                val context = q3_2.a.b() as Boolean
                context
            }

            27 -> {
                val singleton = u3_2.Y
                singleton.x.x as v3_2
                val context = w3_2.a.b() as Boolean
                context
            }

            28 -> {
                val singleton = G3_2.Y
                singleton.x.x as H3_2
                val context = I3_2.a.b() as Boolean
                context
            }

            else -> {
                val singleton = V3_2.Y
                singleton.get()
                val context = X3_2.c.b() as Boolean
                context
            }
        }
    }

    // Keeps the first and last 512 frames of oversized stack traces.
    override fun trimStackTrace(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Arrays of up to 1024 entries are returned as the same instance. For example, 1500 frames
        // become 1024 by copying indices 0–511 and 988–1499, which drops the middle 476 frames.
        return if (elements.size <= 1024) elements else {
            val result = arrayOfNulls<StackTraceElement>(1024)
            System.arraycopy(elements, 0, result, 0, 512)
            System.arraycopy(elements, elements.size - 512, result, 512, 512)
            result
        }
    }

    override fun logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Type 12 takes any local module outright and looks at the remote version only when there is
     * no local one. Every other type queries both versions and picks the higher one, with ties
     * going to local.
     */
    override fun resolveModuleVersion(context: Context, name: String, provider: ModuleLoader): ModuleSelection {
        when (type) {
            12 -> {
                val result = ModuleSelection()
                val localVersion = provider.getLocalVersion(context, name)
                result.localVersion = localVersion
                // A non-zero local version short-circuits to selection -1, and remoteVersion is
                // never assigned in that case.
                if (localVersion != 0) {
                    result.selection = -1
                } else {
                    val remoteVersion = provider.getRemoteVersion(context, name, true)
                    result.remoteVersion = remoteVersion
                    // When both versions are zero, selection is not set here and keeps the value
                    // ModuleSelection starts with.
                    if (remoteVersion != 0) {
                        result.selection = 1
                    }
                }
                return result
            }
            else -> {
                val result = ModuleSelection()
                val localVersion = provider.getLocalVersion(context, name)
                result.localVersion = localVersion
                var remoteVersion: Int
                if (localVersion != 0) {
                    // The remote lookup gets false when a local version exists and true when it
                    // does not.
                    remoteVersion = provider.getRemoteVersion(context, name, false)
                    result.remoteVersion = remoteVersion
                } else {
                    remoteVersion = provider.getRemoteVersion(context, name, true)
                    result.remoteVersion = remoteVersion
                }
                val local = result.localVersion
                // 0 when neither is available, -1 to prefer the local module, 1 for the remote one.
                val remote = if (local == 0 && remoteVersion == 0) 0 else if (local >= remoteVersion) -1 else 1
                // Worked cases: local 3 and remote 5 give 1; local 5 and remote 5 give -1, because
                // ties favor local; local 0 and remote 0 give 0.
                result.selection = remote
                return result
            }
        }
    }

    /**
     * Codes 6, 7 and 8 are logged as errors along with the throwable, and all other codes go to
     * debug. Code 9 and any unlisted code produce an empty label. `error` is cast to Throwable, so
     * a non-Throwable Serializable throws ClassCastException.
     */
    override fun logInstallResult(error: Serializable?, result: Int) {
        val label = when (result) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (result != 6 && result != 7 && result != 8) {
            Log.d("ProfileInstaller", label)
        } else {
            Log.e("ProfileInstaller", label, error as Throwable?)
        }
    }

    /**
     * Rebuilds each named descriptor with all its fields kept except the factory, which becomes a
     * MultiTask(4, name, original). Unnamed descriptors are added as they are. The output keeps
     * the input's order and count, and the cast throws if the registrar's components are not a
     * List.
     */
    fun wrapComponents(component: ComponentRegistrar): List<ComponentDescriptor> {
        val source = component.components as List<ComponentDescriptor>
        val result = ArrayList<ComponentDescriptor>()
        for (item in source) {
            var descriptor = item
            val name = descriptor.name
            if (name != null) {
                val factory = MultiTask(4, name, descriptor)
                descriptor = ComponentDescriptor(
                    name,
                    descriptor.modifiers,
                    descriptor.requires,
                    descriptor.type,
                    descriptor.alwaysEvent,
                    factory,
                    descriptor.registrations,
                )
            }
            result.add(descriptor)
        }
        return result
    }

    /**
     * Each call returns a new settings object with a fresh one-hour expiry.
     */
    override fun parseConfig(context: PlatformHelper, values: JSONObject): AppSettings {
        return Companion.createExpiringConfig(context)
    }

    override fun currentTime(): DateTime {
        return NullableSerializers.toDateTime(Instant.now())
    }

    companion object {
        /**
         * Volatile, so a write made on one thread is seen by readers on other threads.
         */
        @Volatile
        @JvmField
        var sharedInstance: ProfileAnalyticsBridge? = null

        /**
         * Type 8 has no branch of its own, so this instance uses getFlag's else branch and the
         * compare-both module policy; zoneInstance with type 29 behaves the same way.
         */
        @JvmField
        val booleanInstance0: ProfileAnalyticsBridge = ProfileAnalyticsBridge(8)
        @JvmField
        val booleanInstance26: ProfileAnalyticsBridge = ProfileAnalyticsBridge(26)
        @JvmField
        val booleanInstance27: ProfileAnalyticsBridge = ProfileAnalyticsBridge(27)
        @JvmField
        val booleanInstance28: ProfileAnalyticsBridge = ProfileAnalyticsBridge(28)
        @JvmField
        val zoneInstance: ProfileAnalyticsBridge = ProfileAnalyticsBridge(29)

        @JvmStatic
        fun isMainThread(): Boolean {
            // True only on the thread whose Looper is the main looper. A thread without a Looper
            // gets null from myLooper and so yields false.
            return Looper.myLooper() == Looper.getMainLooper()
        }

        @JvmStatic
        fun createExpiringConfig(context: PlatformHelper): AppSettings {
            val settings = AppSettings(
                System.currentTimeMillis() + 3_600_000L,
                SessionSettings(8),
                FeatureFlags(true, false, false),
                10.0,
                1.2,
                60,
            )
            return settings
        }
    }
}
