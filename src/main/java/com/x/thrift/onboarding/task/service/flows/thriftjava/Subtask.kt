/*
 * Describes one step of an onboarding flow as a serializable value: a string id, an optional list
 * of callbacks, and about seventy optional payloads, each typed by a different subtask class.
 * Every payload defaults to null and the id defaults to an empty string. A decoder may therefore
 * leave out any field, and a caller can build a step by naming only the parts it uses. The
 * companion keeps one lazily built serializer for each constructor parameter, in the same order,
 * so a serializer can look them up by element position. Each payload has its own property, and
 * nothing in the class checks how many of them are set at once.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ActionListSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AlertDialogSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AppAttestationSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AppDownloadCTASubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AppLocaleUpdateSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.BrowsableNuxSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CTASubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Callback
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CheckLoggedInAccount
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ChoiceSelectionSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ConditionalBranchSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ConnectTabDeepLinkSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ContactsLiveSyncPermissionPromptSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ContactsUsersListSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.DeregisterDeviceSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EmailContactsSyncSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EmailVerificationSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EndFlowSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterAccountIdentifierSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterDateSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterEmailSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterPasswordSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterPhoneSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterRecaptchaSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterTextSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterUsernameSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.FetchPersistedDataSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.FetchTemporaryPasswordSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.GenericURTSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.InAppNotificationSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.InstructionInjection
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.InterestPickerSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.JsInstrumentationSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.LocationPermissionPrompt
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.MenuDialogSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.MessageInjection
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.MultipleChoicePickerSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NotificationsPermissionPromptSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OneTapSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenAccountSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenExternalLinkSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenHomeTimelineSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenLinkSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PasskeySubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PhoneVerificationSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PrivacyOptionsSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SecurityKeySubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SelectAvatarSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SelectBannerSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SelectMediaSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SettingsListSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ShowCodeSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignupReviewSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignupSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SingleSettingCallToAction
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SingleSignOnSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.StandardSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TopicsSelectorSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TweetActionListSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TweetSelectionURTSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TypeaheadSearchSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.URTUserRecommendationsSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UpdateUsersSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UploadImageSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UploadMediaSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UserRecommendationsSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UsernameEntrySubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.WaitSpinnerSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.WebModalSubtask

import kotlinx.serialization.Serializable

/**
 * Holds each payload in its own nullable property. As a data class, two instances are equal only
 * when the id, the callbacks list and every payload are equal. So Subtask() with no arguments
 * equals any instance whose id is empty and whose other fields are all null. copy replaces only
 * the named fields and keeps the rest. Because every property has a default, kotlinx.serialization
 * treats each one as optional, and a missing field decodes to its default. In its default
 * configuration, the Json format also omits fields still at their defaults. An instance with only
 * subtaskId and enterText set therefore encodes just those two keys.
 */
@Serializable
data class Subtask (
    val subtaskId: String = "",
    val callbacks: List<Callback>? = null,
    val contactsUsersList: ContactsUsersListSubtask? = null,
    val cta: CTASubtask? = null,
    val enterPassword: EnterPasswordSubtask? = null,
    val interestPicker: InterestPickerSubtask? = null,
    val menuDialog: MenuDialogSubtask? = null,
    val notificationsPermissionPrompt: NotificationsPermissionPromptSubtask? = null,
    val openAccount: OpenAccountSubtask? = null,
    val openHomeTimeline: OpenHomeTimelineSubtask? = null,
    val openLink: OpenLinkSubtask? = null,
    val phoneVerification: PhoneVerificationSubtask? = null,
    val privacyOptions: PrivacyOptionsSubtask? = null,
    val signUpReview: SignupReviewSubtask? = null,
    val signUp: SignupSubtask? = null,
    val usernameEntry: UsernameEntrySubtask? = null,
    val userRecommendations: UserRecommendationsSubtask? = null,
    val messageInjection: MessageInjection? = null,
    val instructionInjection: InstructionInjection? = null,
    val fetchTemporaryPassword: FetchTemporaryPasswordSubtask? = null,
    val connectTabDeepLink: ConnectTabDeepLinkSubtask? = null,
    val waitSpinner: WaitSpinnerSubtask? = null,
    val settingsList: SettingsListSubtask? = null,
    val inAppNotification: InAppNotificationSubtask? = null,
    val singleSettingCallToAction: SingleSettingCallToAction? = null,
    val endFlow: EndFlowSubtask? = null,
    val emailContactsSync: EmailContactsSyncSubtask? = null,
    val enterText: EnterTextSubtask? = null,
    val uploadImage: UploadImageSubtask? = null,
    val multipleChoicePicker: MultipleChoicePickerSubtask? = null,
    val selectMedia: SelectMediaSubtask? = null,
    val selectAvatar: SelectAvatarSubtask? = null,
    val selectBanner: SelectBannerSubtask? = null,
    val emailVerification: EmailVerificationSubtask? = null,
    val appDownloadCta: AppDownloadCTASubtask? = null,
    val tweetActionList: TweetActionListSubtask? = null,
    val choiceSelection: ChoiceSelectionSubtask? = null,
    val updateUsers: UpdateUsersSubtask? = null,
    val enterPhone: EnterPhoneSubtask? = null,
    val topicsSelector: TopicsSelectorSubtask? = null,
    val enterEmail: EnterEmailSubtask? = null,
    val urtUserRecommendations: URTUserRecommendationsSubtask? = null,
    val enterAccountIdentifier: EnterAccountIdentifierSubtask? = null,
    val enterDate: EnterDateSubtask? = null,
    val conditionalBranch: ConditionalBranchSubtask? = null,
    val enterRecaptcha: EnterRecaptchaSubtask? = null,
    val locationPermissionPrompt: LocationPermissionPrompt? = null,
    val checkLoggedInAccount: CheckLoggedInAccount? = null,
    val securityKey: SecurityKeySubtask? = null,
    val genericUrt: GenericURTSubtask? = null,
    val webModal: WebModalSubtask? = null,
    val singleSignOn: SingleSignOnSubtask? = null,
    val actionList: ActionListSubtask? = null,
    val jsInstrumentation: JsInstrumentationSubtask? = null,
    val oneTap: OneTapSubtask? = null,
    val appLocaleUpdate: AppLocaleUpdateSubtask? = null,
    val tweetSelectionUrt: TweetSelectionURTSubtask? = null,
    val showCode: ShowCodeSubtask? = null,
    val openExternalLink: OpenExternalLinkSubtask? = null,
    val browsableNux: BrowsableNuxSubtask? = null,
    val standard: StandardSubtask? = null,
    val typeaheadSearch: TypeaheadSearchSubtask? = null,
    val fetchPersistedData: FetchPersistedDataSubtask? = null,
    val passkey: PasskeySubtask? = null,
    val deregisterDevice: DeregisterDeviceSubtask? = null,
    val subtaskBackNavigation: SubtaskBackNavigationType? = null,
    val appAttestation: AppAttestationSubtask? = null,
    val uploadMedia: UploadMediaSubtask? = null,
    val enterUsername: EnterUsernameSubtask? = null,
    val alertDialog: AlertDialogSubtask? = null,
    val contactsLiveSyncPermissionPrompt: ContactsLiveSyncPermissionPromptSubtask? = null

) {
    // Holds one Lazy serializer per constructor parameter, 71 in declaration order: index 0
    // serializes subtaskId, 1 the callbacks list via ListSerializer, 2 contactsUsersList, up to 70
    // for contactsLiveSyncPermissionPrompt, with 65 for SubtaskBackNavigationType, the one type
    // from this package. Each serializer is built only when its entry is first read, then cached.
    // Adding, removing or reordering a property needs the same change here at the same index, or
    // fields pair with the wrong serializer. The cast to KSerializer<Any> is unchecked because
    // generics are erased, so it never fails itself; a type mismatch would show only on use.
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { String.serializer() },
            lazy { ListSerializer(Callback.serializer()) },
            lazy { ContactsUsersListSubtask.serializer() },
            lazy { CTASubtask.serializer() },
            lazy { EnterPasswordSubtask.serializer() },
            lazy { InterestPickerSubtask.serializer() },
            lazy { MenuDialogSubtask.serializer() },
            lazy { NotificationsPermissionPromptSubtask.serializer() },
            lazy { OpenAccountSubtask.serializer() },
            lazy { OpenHomeTimelineSubtask.serializer() },
            lazy { OpenLinkSubtask.serializer() },
            lazy { PhoneVerificationSubtask.serializer() },
            lazy { PrivacyOptionsSubtask.serializer() },
            lazy { SignupReviewSubtask.serializer() },
            lazy { SignupSubtask.serializer() },
            lazy { UsernameEntrySubtask.serializer() },
            lazy { UserRecommendationsSubtask.serializer() },
            lazy { MessageInjection.serializer() },
            lazy { InstructionInjection.serializer() },
            lazy { FetchTemporaryPasswordSubtask.serializer() },
            lazy { ConnectTabDeepLinkSubtask.serializer() },
            lazy { WaitSpinnerSubtask.serializer() },
            lazy { SettingsListSubtask.serializer() },
            lazy { InAppNotificationSubtask.serializer() },
            lazy { SingleSettingCallToAction.serializer() },
            lazy { EndFlowSubtask.serializer() },
            lazy { EmailContactsSyncSubtask.serializer() },
            lazy { EnterTextSubtask.serializer() },
            lazy { UploadImageSubtask.serializer() },
            lazy { MultipleChoicePickerSubtask.serializer() },
            lazy { SelectMediaSubtask.serializer() },
            lazy { SelectAvatarSubtask.serializer() },
            lazy { SelectBannerSubtask.serializer() },
            lazy { EmailVerificationSubtask.serializer() },
            lazy { AppDownloadCTASubtask.serializer() },
            lazy { TweetActionListSubtask.serializer() },
            lazy { ChoiceSelectionSubtask.serializer() },
            lazy { UpdateUsersSubtask.serializer() },
            lazy { EnterPhoneSubtask.serializer() },
            lazy { TopicsSelectorSubtask.serializer() },
            lazy { EnterEmailSubtask.serializer() },
            lazy { URTUserRecommendationsSubtask.serializer() },
            lazy { EnterAccountIdentifierSubtask.serializer() },
            lazy { EnterDateSubtask.serializer() },
            lazy { ConditionalBranchSubtask.serializer() },
            lazy { EnterRecaptchaSubtask.serializer() },
            lazy { LocationPermissionPrompt.serializer() },
            lazy { CheckLoggedInAccount.serializer() },
            lazy { SecurityKeySubtask.serializer() },
            lazy { GenericURTSubtask.serializer() },
            lazy { WebModalSubtask.serializer() },
            lazy { SingleSignOnSubtask.serializer() },
            lazy { ActionListSubtask.serializer() },
            lazy { JsInstrumentationSubtask.serializer() },
            lazy { OneTapSubtask.serializer() },
            lazy { AppLocaleUpdateSubtask.serializer() },
            lazy { TweetSelectionURTSubtask.serializer() },
            lazy { ShowCodeSubtask.serializer() },
            lazy { OpenExternalLinkSubtask.serializer() },
            lazy { BrowsableNuxSubtask.serializer() },
            lazy { StandardSubtask.serializer() },
            lazy { TypeaheadSearchSubtask.serializer() },
            lazy { FetchPersistedDataSubtask.serializer() },
            lazy { PasskeySubtask.serializer() },
            lazy { DeregisterDeviceSubtask.serializer() },
            lazy { SubtaskBackNavigationType.serializer() },
            lazy { AppAttestationSubtask.serializer() },
            lazy { UploadMediaSubtask.serializer() },
            lazy { EnterUsernameSubtask.serializer() },
            lazy { AlertDialogSubtask.serializer() },
            lazy { ContactsLiveSyncPermissionPromptSubtask.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
        /**
         * Returns the very same array as childSerializers on every read, not a copy. Every caller
         * therefore shares one table and the Lazy entries inside it, so a serializer first built
         * through either name is reused through the other. Both names are internal, so they are
         * visible across the module but not outside it. The array itself is mutable, so writing
         * into an index through either name would change what every later lookup receives.
         */
        internal val lazyChildSerializers: Array<Lazy<KSerializer<Any>>> get() = childSerializers
    }
}
