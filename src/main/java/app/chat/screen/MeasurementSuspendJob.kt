/*
 * Calls a library routine with the focus holder and null as its arguments, and does nothing else.
 */
package app.chat.screen

import com.google.android.gms.internal.measurement.I1_2

suspend fun measurementSuspendJob(owner: FocusHolder) {
    I1_2.i(owner, null)
}
