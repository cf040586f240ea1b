/*
 * Holds the input sent for one subtask: a subtask id and one nullable field for each kind of
 * subtask input. Every field defaults to empty or null, so any subset of them may be set. The
 * class is marked for kotlinx serialization. A serializer can build it through the internal
 * constructor, which takes every element plus a bitmask of the elements that were read. Bit i of
 * that mask stands for the element at position i in the primary constructor. The parameter order
 * of both constructors and the bit values must therefore stay aligned whenever a field is added,
 * removed or moved.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.AlertDialogInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.AttestationInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.CTAInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.CheckLoggedInAccountInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ChoiceSelectionInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EmailVerificationInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterDateInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterPasswordInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterTextInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterUsernameInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.FetchPersistedDataInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InAppNotificationInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.JsInstrumentationInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.LocationPermissionPromptInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.MenuDialogInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.NotificationsPermissionPromptInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OpenExternalLinkInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OpenLinkInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.PasskeyInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.PhoneVerificationInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectAvatarInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SettingsListInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SignupInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SignupReviewInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SingleSignOnInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.UploadMediaInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.WebModalInput
import kotlinx.serialization.Serializable

/**
 * The secondary constructor keeps a passed value only when its bit is set. Otherwise it uses the
 * same default as the primary constructor, so a value passed without its bit is dropped. Example:
 * seen = 0x5 keeps subtaskId and enterPassword, while enterText becomes null even if a value is
 * given. The 29 elements use bits 0x1 through 0x10000000, which fits in an Int. When bit 0x1 is
 * set, subtaskId is cast to the non-null String, so passing null there fails the cast rather than
 * falling back to the empty string.
 */
@Serializable
public data class SubtaskInput(
    val subtaskId: String = "",
    val enterText: EnterTextInput? = null,
    val enterPassword: EnterPasswordInput? = null,
    val checkLoggedInAccount: CheckLoggedInAccountInput? = null,
    val openExternalLinkInput: OpenExternalLinkInput? = null,
    val oneTap: OneTapInput? = null,
    val cta: CTAInput? = null,
    val notificationsPermissionPrompt: NotificationsPermissionPromptInput? = null,
    val choiceSelection: ChoiceSelectionInput? = null,
    val appAttestation: AttestationInput? = null,
    val locationPermissionPrompt: LocationPermissionPromptInput? = null,
    val settingsList: SettingsListInput? = null,
    val signUp: SignupInput? = null,
    val singleSignOn: SingleSignOnInput? = null,
    val openLink: OpenLinkInput? = null,
    val webModal: WebModalInput? = null,
    val alertDialog: AlertDialogInput? = null,
    val fetchPersistedData: FetchPersistedDataInput? = null,
    val menuDialog: MenuDialogInput? = null,
    val emailVerification: EmailVerificationInput? = null,
    val selectAvatar: SelectAvatarInput? = null,
    val uploadMedia: UploadMediaInput? = null,
    val enterUsername: EnterUsernameInput? = null,
    val inAppNotification: InAppNotificationInput? = null,
    val passkey: PasskeyInput? = null,
    val jsInstrumentation: JsInstrumentationInput? = null,
    val enterDate: EnterDateInput? = null,
    val signUpReview: SignupReviewInput? = null,
    val phoneVerification: PhoneVerificationInput? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, subtaskId: String?, enterText: EnterTextInput?, enterPassword: EnterPasswordInput?, checkLoggedInAccount: CheckLoggedInAccountInput?, openExternalLinkInput: OpenExternalLinkInput?, oneTap: OneTapInput?, cta: CTAInput?, notificationsPermissionPrompt: NotificationsPermissionPromptInput?, choiceSelection: ChoiceSelectionInput?, appAttestation: AttestationInput?, locationPermissionPrompt: LocationPermissionPromptInput?, settingsList: SettingsListInput?, signUp: SignupInput?, singleSignOn: SingleSignOnInput?, openLink: OpenLinkInput?, webModal: WebModalInput?, alertDialog: AlertDialogInput?, fetchPersistedData: FetchPersistedDataInput?, menuDialog: MenuDialogInput?, emailVerification: EmailVerificationInput?, selectAvatar: SelectAvatarInput?, uploadMedia: UploadMediaInput?, enterUsername: EnterUsernameInput?, inAppNotification: InAppNotificationInput?, passkey: PasskeyInput?, jsInstrumentation: JsInstrumentationInput?, enterDate: EnterDateInput?, signUpReview: SignupReviewInput?, phoneVerification: PhoneVerificationInput?) : this(
        if (seen and 0x1 != 0) subtaskId as String else "",
        if (seen and 0x2 != 0) enterText else null,
        if (seen and 0x4 != 0) enterPassword else null,
        if (seen and 0x8 != 0) checkLoggedInAccount else null,
        if (seen and 0x10 != 0) openExternalLinkInput else null,
        if (seen and 0x20 != 0) oneTap else null,
        if (seen and 0x40 != 0) cta else null,
        if (seen and 0x80 != 0) notificationsPermissionPrompt else null,
        if (seen and 0x100 != 0) choiceSelection else null,
        if (seen and 0x200 != 0) appAttestation else null,
        if (seen and 0x400 != 0) locationPermissionPrompt else null,
        if (seen and 0x800 != 0) settingsList else null,
        if (seen and 0x1000 != 0) signUp else null,
        if (seen and 0x2000 != 0) singleSignOn else null,
        if (seen and 0x4000 != 0) openLink else null,
        if (seen and 0x8000 != 0) webModal else null,
        if (seen and 0x10000 != 0) alertDialog else null,
        if (seen and 0x20000 != 0) fetchPersistedData else null,
        if (seen and 0x40000 != 0) menuDialog else null,
        if (seen and 0x80000 != 0) emailVerification else null,
        if (seen and 0x100000 != 0) selectAvatar else null,
        if (seen and 0x200000 != 0) uploadMedia else null,
        if (seen and 0x400000 != 0) enterUsername else null,
        if (seen and 0x800000 != 0) inAppNotification else null,
        if (seen and 0x1000000 != 0) passkey else null,
        if (seen and 0x2000000 != 0) jsInstrumentation else null,
        if (seen and 0x4000000 != 0) enterDate else null,
        if (seen and 0x8000000 != 0) signUpReview else null,
        if (seen and 0x10000000 != 0) phoneVerification else null,
    )
}
