/*
 * Runs one deferred delivery chosen by kind. Kind 0 notifies a set of listener holders, and kinds
 * 1 to 4 pass the payload and result code on to a dispatcher, a delivery owner's sink or X_2. Kind
 * 5 routes an immediate result through a host result registry, and any other kind reports an
 * intent sender failure to that registry. Target and payload are cast according to kind, so a
 * mismatched pair fails with a ClassCastException when run.
 */
package activity.result

import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import androidx.lifecycle.X_2
import contract.ImmediateResult
import delivery.DeliveryOwner
import dispatch.Dispatcher
import dispatch.Report
import host.HostResultRegistry
import payloads.Payload
import registry.CallbackEntry
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

class ResultRunnable(
    val resultCode: Int,
    val kind: Int,
    val target: Any,
    val payload: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {  // hand the event to every listener that has not been released
                val set = target as CopyOnWriteArraySet<ListenerHolder>
                for (n in set) {
                    if (n.released) continue
                    // A result code of -1 records no flag, but the holder is still marked notified
                    // and given the event.
                    if (resultCode != -1) {
                        n.flags.add(resultCode)
                    }
                    n.notified = true
                    (payload as ListenerEvent).invoke(n.listener)
                }
            }
            1 -> (target as Dispatcher).sendPayload(resultCode, payload as Payload)
            2 -> (target as Dispatcher).sendReport(resultCode, payload as Report)
            3 -> ((target as DeliveryOwner).sink.deliver(payload as Serializable, resultCode))
            4 -> (target as X_2).e(payload as PackageManager.NameNotFoundException, resultCode)
            5 -> {
                // deliver to a registered callback, or keep the result until one is registered
                val value = (payload as ImmediateResult).value
                val registry = target as HostResultRegistry
                // If no key is mapped to this request code, the result is dropped.
                val key = registry.requestKeys.get(resultCode) as String?
                if (key != null) {
                    val entry = registry.keyCallbacks.get(key) as CallbackEntry?
                    if (entry?.callback == null) {
                        registry.pendingResults.remove(key)
                        registry.parsedResults.put(key, value)
                    } else {
                        val callback = entry.callback!!
                        // Removing the key from launchedKeys means delivery happens at most once
                        // per launch, and a key not marked as launched gets nothing.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(value)
                        }
                    }
                }
            }
            else -> (target as HostResultRegistry).dispatchResult(
                resultCode,
                0,
                Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", payload as IntentSender.SendIntentException)
            )
        }
    }
}
