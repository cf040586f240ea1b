/*
 * A one-argument function object that turns a UI callback value into an action, chosen by
 * caseIndex with one captured object. Most cases cast captured to ConversationActions, dispatch
 * one event built from the argument and return Unit. Case 0 and the default instead pass the
 * attachment source to N8.w_2 and return its result, and case 6 returns captured unchanged. An
 * argument of the wrong type for the chosen case throws ClassCastException.
 */
package app.session

import android.net.Uri
import app.attachments.AttachmentSource
import app.grok.bridge.ActionReference
import grok.model.LocalContentUri
import app.model.Media
import app.navigation.BackAnimationAdapter

public class DispatchFunction public constructor(private val caseIndex: Int, private val captured: Any?) : (Any?) -> Any? {
    public override fun invoke(value: Any?): Any? = when (caseIndex) {

        0 -> {
            // Case 0 and the default only type-check the argument; they differ in the number given
            // to ActionReference and in the adapter passed.
            value as X8.a_2
            val attachmentSource = captured as AttachmentSource

            N8.w_2(attachmentSource.t(), ActionReference(1, attachmentSource), PredictiveBackAdapter)
        }

        1 -> {
            val media = value as Media

            val localContentUri = media.localContentUri
            // Media without a local content URI is skipped, so nothing is dispatched.
            if (localContentUri != null) {
                val conversationActions = captured as ConversationActions

                val n0 = OnRemoveAttachment(localContentUri)

                conversationActions.dispatch(n0)
            }
            Unit
        }

        2 -> {
            @Suppress("UNCHECKED_CAST")
            val uris = value as List<Uri>
            val conversationActions = captured as ConversationActions

            // Collecting into a set drops entries that compare equal; an empty list still
            // dispatches an empty selection.
            val localContentUris = uris.map { uri -> LocalContentUri(uri.toString()) }.toSet()
            val h0 = OnAttachmentSelected(localContentUris)
            conversationActions.dispatch(h0)
            Unit
        }

        3 -> {
            val uri = value as Uri?
            if (uri != null) {
                val uriString = uri.toString()

                val localContentUri = LocalContentUri(uriString)
                // A null URI dispatches nothing; otherwise the single URI goes through U9.a_2.R
                // before it is dispatched.
                val h0 = OnAttachmentSelected(U9.a_2.R(localContentUri))
                (captured as ConversationActions).dispatch(h0)
            }
            Unit
        }

        4 -> {
            val query = value as String

            val m0 = OnQueryChanged(query)
            (captured as ConversationActions).dispatch(m0)
            Unit
        }

        5 -> {
            val allowed = value as Boolean
            val k0 = EmailContactsSyncData(allowed)
            (captured as ConversationActions).dispatch(k0)
            Unit
        }

        6 -> {
            // Case 6 only checks that the argument is an Int and returns the captured object.
            value as Int

            captured
        }
        else -> {
            value as X8.a_2

            val attachmentSource = captured as AttachmentSource

            N8.w_2(attachmentSource.t(), ActionReference(19, attachmentSource), BackAnimationAdapter)
        }
    }
}
