package onboarding.flows.serializers

import onboarding.subtask.serializers.ContactsUsersListData
import onboarding.subtask.serializers.CtaSubtaskSerializer
import onboarding.subtask.serializers.EnterPasswordSubtaskSerializer
import onboarding.subtask.serializers.InterestPickerSubtaskSerializer
import subtasks.MenuDialogData
import onboarding.subtask.serializers.NotificationsPermissionPromptSubtaskSerializer
import onboarding.subtask.serializers.OpenAccountSubtaskSerializer
import onboarding.subtask.serializers.OpenHomeTimelineSubtaskSerializer
import onboarding.subtask.serializers.OpenLinkSubtaskSerializer
import onboarding.subtask.serializers.PhoneVerificationSubtaskSerializer
import onboarding.subtask.serializers.PrivacyOptionsSubtaskSerializer
import onboarding.subtask.serializers.SignupReviewSubtaskSerializer
import subtasks.SignUpData
import subtasks.UsernameEntryData
import onboarding.subtask.serializers.UserRecommendationsSubtaskSerializer
import subtasks.MessageInjectionData
import onboarding.subtask.serializers.InstructionInjectionSerializer
import onboarding.subtask.serializers.FetchTemporaryPasswordSubtaskSerializer
import onboarding.subtask.serializers.ConnectTabDeepLinkData
import subtasks.WaitSpinnerData
import onboarding.subtask.serializers.SettingsListSubtaskSerializer
import subtasks.InAppNotificationData
import subtasks.SingleSettingCallToActionData
import onboarding.subtask.serializers.EndFlowSubtaskSerializer
import onboarding.subtask.serializers.EmailContactsSyncSubtaskSerializer
import onboarding.subtask.serializers.EnterTextSubtaskSerializer
import subtasks.UploadImageData
import subtasks.MultipleChoicePickerData
import onboarding.subtask.serializers.SelectMediaSubtaskSerializer
import onboarding.subtask.serializers.SelectAvatarSubtaskSerializer
import onboarding.subtask.serializers.SelectBannerSubtaskSerializer
import onboarding.subtask.serializers.EmailVerificationSubtaskSerializer
import onboarding.subtask.serializers.AppDownloadCtaSubtaskSerializer
import onboarding.subtask.serializers.TweetActionListSubtaskSerializer
import onboarding.subtask.serializers.ChoiceSelectionSubtaskSerializer
import onboarding.subtask.serializers.UpdateUsersSubtaskSerializer
import onboarding.subtask.serializers.EnterPhoneSubtaskSerializer
import onboarding.subtask.serializers.TopicsSelectorSubtaskSerializer
import onboarding.subtask.serializers.EnterEmailSubtaskSerializer
import onboarding.subtask.serializers.URTUserRecommendationsSubtaskSerializer
import onboarding.subtask.serializers.EnterAccountIdentifierSubtaskSerializer
import onboarding.subtask.serializers.EnterDateSubtaskSerializer
import onboarding.subtask.serializers.ConditionalBranchSubtaskSerializer
import onboarding.subtask.serializers.EnterRecaptchaSubtaskSerializer
import onboarding.subtask.serializers.LocationPermissionPromptSerializer
import onboarding.subtask.serializers.CheckLoggedInAccountSerializer
import subtasks.SecurityKeyData
import subtasks.GenericUrtData
import onboarding.subtask.serializers.WebModalSubtaskSerializer
import subtasks.SingleSignOnData
import onboarding.subtask.serializers.ActionListSubtaskSerializer
import onboarding.subtask.serializers.JsInstrumentationSubtaskSerializer
import onboarding.subtask.serializers.OneTapSubtaskSerializer
import onboarding.subtask.serializers.AppLocaleUpdateSubtaskSerializer
import onboarding.subtask.serializers.TweetSelectionURTSubtaskSerializer
import onboarding.subtask.serializers.ShowCodeSubtaskSerializer
import onboarding.subtask.serializers.OpenExternalLinkSubtaskSerializer
import onboarding.subtask.serializers.BrowsableNuxSubtaskSerializer
import subtasks.StandardData
import onboarding.subtask.serializers.TypeaheadSearchSubtaskSerializer
import onboarding.subtask.serializers.FetchPersistedDataSubtaskSerializer
import onboarding.subtask.serializers.PasskeySubtaskSerializer
import onboarding.subtask.serializers.DeregisterDeviceSubtaskSerializer
import onboarding.subtask.serializers.AppAttestationSubtaskSerializer
import subtasks.UploadMediaData
import subtasks.EnterUsernameData
import onboarding.subtask.serializers.AlertDialogSubtaskSerializer
import onboarding.subtask.serializers.ContactsLiveSyncPermissionPromptData

import com.x.thrift.onboarding.task.service.flows.thriftjava.Subtask

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Hand-written serializer for the thrift Subtask. Element indices are positional: the descriptor
 * order, the indices passed in serialize, and the childSerializers slots 1 and 65 must all line
 * up. Inserting or reordering an element shifts every later index and silently writes values under
 * the wrong names.
 */
@InternalSerializationApi
public object SubtaskSerializer : GeneratedSerializer<Subtask> {
    // Every element is optional: a subtask carries at most a few of its variants.
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.Subtask") {
            // Index 0. Its default is the empty string, not null, so serialize checks for ""
            // rather than null.
            element("subtaskId", String.serializer().descriptor, isOptional = true)
            // Index 1 takes its serializer from Subtask.childSerializers slot 1, so that slot must
            // stay aligned with this position. Reading .value here forces the lazy entry when the
            // descriptor is built.
            element("callbacks", Subtask.childSerializers[1].value.descriptor, isOptional = true)
            element("contactsUsersList", ContactsUsersListData.descriptor, isOptional = true)
            element("cta", CtaSubtaskSerializer.descriptor, isOptional = true)
            element("enterPassword", EnterPasswordSubtaskSerializer.descriptor, isOptional = true)
            element("interestPicker", InterestPickerSubtaskSerializer.descriptor, isOptional = true)
            element("menuDialog", MenuDialogData.descriptor, isOptional = true)
            element("notificationsPermissionPrompt", NotificationsPermissionPromptSubtaskSerializer.descriptor, isOptional = true)
            element("openAccount", OpenAccountSubtaskSerializer.descriptor, isOptional = true)
            element("openHomeTimeline", OpenHomeTimelineSubtaskSerializer.descriptor, isOptional = true)
            element("openLink", OpenLinkSubtaskSerializer.descriptor, isOptional = true)
            element("phoneVerification", PhoneVerificationSubtaskSerializer.descriptor, isOptional = true)
            element("privacyOptions", PrivacyOptionsSubtaskSerializer.descriptor, isOptional = true)
            element("signUpReview", SignupReviewSubtaskSerializer.descriptor, isOptional = true)
            element("signUp", SignUpData.descriptor, isOptional = true)
            element("usernameEntry", UsernameEntryData.descriptor, isOptional = true)
            element("userRecommendations", UserRecommendationsSubtaskSerializer.descriptor, isOptional = true)
            element("messageInjection", MessageInjectionData.descriptor, isOptional = true)
            element("instructionInjection", InstructionInjectionSerializer.descriptor, isOptional = true)
            element("fetchTemporaryPassword", FetchTemporaryPasswordSubtaskSerializer.descriptor, isOptional = true)
            element("connectTabDeepLink", ConnectTabDeepLinkData.descriptor, isOptional = true)
            element("waitSpinner", WaitSpinnerData.descriptor, isOptional = true)
            element("settingsList", SettingsListSubtaskSerializer.descriptor, isOptional = true)
            element("inAppNotification", InAppNotificationData.descriptor, isOptional = true)
            element("singleSettingCallToAction", SingleSettingCallToActionData.descriptor, isOptional = true)
            element("endFlow", EndFlowSubtaskSerializer.descriptor, isOptional = true)
            element("emailContactsSync", EmailContactsSyncSubtaskSerializer.descriptor, isOptional = true)
            element("enterText", EnterTextSubtaskSerializer.descriptor, isOptional = true)
            element("uploadImage", UploadImageData.descriptor, isOptional = true)
            element("multipleChoicePicker", MultipleChoicePickerData.descriptor, isOptional = true)
            element("selectMedia", SelectMediaSubtaskSerializer.descriptor, isOptional = true)
            element("selectAvatar", SelectAvatarSubtaskSerializer.descriptor, isOptional = true)
            element("selectBanner", SelectBannerSubtaskSerializer.descriptor, isOptional = true)
            element("emailVerification", EmailVerificationSubtaskSerializer.descriptor, isOptional = true)
            element("appDownloadCta", AppDownloadCtaSubtaskSerializer.descriptor, isOptional = true)
            element("tweetActionList", TweetActionListSubtaskSerializer.descriptor, isOptional = true)
            element("choiceSelection", ChoiceSelectionSubtaskSerializer.descriptor, isOptional = true)
            element("updateUsers", UpdateUsersSubtaskSerializer.descriptor, isOptional = true)
            element("enterPhone", EnterPhoneSubtaskSerializer.descriptor, isOptional = true)
            element("topicsSelector", TopicsSelectorSubtaskSerializer.descriptor, isOptional = true)
            element("enterEmail", EnterEmailSubtaskSerializer.descriptor, isOptional = true)
            element("urtUserRecommendations", URTUserRecommendationsSubtaskSerializer.descriptor, isOptional = true)
            element("enterAccountIdentifier", EnterAccountIdentifierSubtaskSerializer.descriptor, isOptional = true)
            element("enterDate", EnterDateSubtaskSerializer.descriptor, isOptional = true)
            element("conditionalBranch", ConditionalBranchSubtaskSerializer.descriptor, isOptional = true)
            element("enterRecaptcha", EnterRecaptchaSubtaskSerializer.descriptor, isOptional = true)
            element("locationPermissionPrompt", LocationPermissionPromptSerializer.descriptor, isOptional = true)
            element("checkLoggedInAccount", CheckLoggedInAccountSerializer.descriptor, isOptional = true)
            element("securityKey", SecurityKeyData.descriptor, isOptional = true)
            element("genericUrt", GenericUrtData.descriptor, isOptional = true)
            element("webModal", WebModalSubtaskSerializer.descriptor, isOptional = true)
            element("singleSignOn", SingleSignOnData.descriptor, isOptional = true)
            element("actionList", ActionListSubtaskSerializer.descriptor, isOptional = true)
            element("jsInstrumentation", JsInstrumentationSubtaskSerializer.descriptor, isOptional = true)
            element("oneTap", OneTapSubtaskSerializer.descriptor, isOptional = true)
            element("appLocaleUpdate", AppLocaleUpdateSubtaskSerializer.descriptor, isOptional = true)
            element("tweetSelectionUrt", TweetSelectionURTSubtaskSerializer.descriptor, isOptional = true)
            element("showCode", ShowCodeSubtaskSerializer.descriptor, isOptional = true)
            element("openExternalLink", OpenExternalLinkSubtaskSerializer.descriptor, isOptional = true)
            element("browsableNux", BrowsableNuxSubtaskSerializer.descriptor, isOptional = true)
            element("standard", StandardData.descriptor, isOptional = true)
            element("typeaheadSearch", TypeaheadSearchSubtaskSerializer.descriptor, isOptional = true)
            element("fetchPersistedData", FetchPersistedDataSubtaskSerializer.descriptor, isOptional = true)
            element("passkey", PasskeySubtaskSerializer.descriptor, isOptional = true)
            element("deregisterDevice", DeregisterDeviceSubtaskSerializer.descriptor, isOptional = true)
            // Index 65 also reuses Subtask.childSerializers, slot 65. The slot number has to equal
            // this element's position, which is 65 counting from subtaskId at 0.
            element("subtaskBackNavigation", Subtask.childSerializers[65].value.descriptor, isOptional = true)
            element("appAttestation", AppAttestationSubtaskSerializer.descriptor, isOptional = true)
            element("uploadMedia", UploadMediaData.descriptor, isOptional = true)
            element("enterUsername", EnterUsernameData.descriptor, isOptional = true)
            element("alertDialog", AlertDialogSubtaskSerializer.descriptor, isOptional = true)
            // Index 70 is the last element. Any new variant should go after it so existing indices
            // keep their meaning.
            element("contactsLiveSyncPermissionPrompt", ContactsLiveSyncPermissionPromptData.descriptor, isOptional = true)
        }

    // Writes only the set variants, unless the format asks for defaults too.
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Subtask) {
        // Copied into a local so each element call below reuses one reference instead of
        // re-reading the property.
        val descriptor = this.descriptor
        // Every element write must fall between beginStructure and the endStructure call at the
        // bottom, on this same output.
        val output = encoder.beginStructure(descriptor)
        // An empty subtaskId is treated as the default and skipped, unless the format asks for
        // defaults. For example, "" is omitted while "abc" is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.subtaskId !=
                "") {
            // Written as a plain string element, because subtaskId is never null.
            output.encodeStringElement(descriptor, 0, value.subtaskId)
        }
        // When the format asks for defaults, a null variant is still written, as an explicit null
        // through the nullable encoder.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.callbacks != null) {
            // The unchecked cast is needed because childSerializers entries are not typed for this
            // property. The cast only holds while slot 1 keeps serializing the callbacks type.
            output.encodeNullableSerializableElement(descriptor, 1,
                    Subtask.childSerializers[1].value as KSerializer<Any>, value.callbacks)
        }
        // From here on, every variant follows the same rule: it is written when non-null, or
        // always when the format asks for defaults. That makes the output hold only the variants
        // the subtask actually carries.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.contactsUsersList !=
                null) {
            // The index passed must match this variant's descriptor position, here 2 for
            // contactsUsersList.
            output.encodeNullableSerializableElement(descriptor, 2, ContactsUsersListData, value.contactsUsersList)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.cta != null) {
            output.encodeNullableSerializableElement(descriptor, 3, CtaSubtaskSerializer, value.cta)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.enterPassword !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 4, EnterPasswordSubtaskSerializer, value.enterPassword)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.interestPicker !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 5, InterestPickerSubtaskSerializer, value.interestPicker)
        }
        // Like several other variants, menuDialog is encoded by a serializer from the subtasks
        // package rather than from onboarding.subtask.serializers. The index still follows
        // descriptor order, here 6.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.menuDialog != null) {
            output.encodeNullableSerializableElement(descriptor, 6, MenuDialogData, value.menuDialog)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.notificationsPermissionPrompt !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 7, NotificationsPermissionPromptSubtaskSerializer, value.notificationsPermissionPrompt)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.openAccount != null) {
            output.encodeNullableSerializableElement(descriptor, 8, OpenAccountSubtaskSerializer, value.openAccount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.openHomeTimeline != null) {
            output.encodeNullableSerializableElement(descriptor, 9, OpenHomeTimelineSubtaskSerializer, value.openHomeTimeline)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.openLink != null) {
            output.encodeNullableSerializableElement(descriptor, 10, OpenLinkSubtaskSerializer, value.openLink)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.phoneVerification !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 11, PhoneVerificationSubtaskSerializer, value.phoneVerification)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.privacyOptions !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 12, PrivacyOptionsSubtaskSerializer, value.privacyOptions)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.signUpReview !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 13, SignupReviewSubtaskSerializer, value.signUpReview)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.signUp != null) {
            output.encodeNullableSerializableElement(descriptor, 14, SignUpData, value.signUp)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.usernameEntry !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 15, UsernameEntryData, value.usernameEntry)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.userRecommendations !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 16, UserRecommendationsSubtaskSerializer, value.userRecommendations)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.messageInjection !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 17, MessageInjectionData, value.messageInjection)
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.instructionInjection !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 18, InstructionInjectionSerializer, value.instructionInjection)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.fetchTemporaryPassword !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 19, FetchTemporaryPasswordSubtaskSerializer, value.fetchTemporaryPassword)
        }
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.connectTabDeepLink !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 20, ConnectTabDeepLinkData, value.connectTabDeepLink)
        }
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.waitSpinner !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 21, WaitSpinnerData, value.waitSpinner)
        }
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.settingsList !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 22, SettingsListSubtaskSerializer, value.settingsList)
        }
        if (output.shouldEncodeElementDefault(descriptor, 23) || value.inAppNotification !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 23, InAppNotificationData, value.inAppNotification)
        }
        if (output.shouldEncodeElementDefault(descriptor, 24) || value.singleSettingCallToAction !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 24, SingleSettingCallToActionData, value.singleSettingCallToAction)
        }
        if (output.shouldEncodeElementDefault(descriptor, 25) || value.endFlow != null) {
            output.encodeNullableSerializableElement(descriptor, 25, EndFlowSubtaskSerializer, value.endFlow)
        }
        if (output.shouldEncodeElementDefault(descriptor, 26) || value.emailContactsSync !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 26, EmailContactsSyncSubtaskSerializer, value.emailContactsSync)
        }
        if (output.shouldEncodeElementDefault(descriptor, 27) || value.enterText != null) {
            output.encodeNullableSerializableElement(descriptor, 27, EnterTextSubtaskSerializer, value.enterText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 28) || value.uploadImage != null) {
            output.encodeNullableSerializableElement(descriptor, 28, UploadImageData, value.uploadImage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 29) || value.multipleChoicePicker !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 29, MultipleChoicePickerData, value.multipleChoicePicker)
        }
        if (output.shouldEncodeElementDefault(descriptor, 30) || value.selectMedia != null) {
            output.encodeNullableSerializableElement(descriptor, 30, SelectMediaSubtaskSerializer, value.selectMedia)
        }
        if (output.shouldEncodeElementDefault(descriptor, 31) || value.selectAvatar !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 31, SelectAvatarSubtaskSerializer, value.selectAvatar)
        }
        if (output.shouldEncodeElementDefault(descriptor, 32) || value.selectBanner !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 32, SelectBannerSubtaskSerializer, value.selectBanner)
        }
        if (output.shouldEncodeElementDefault(descriptor, 33) || value.emailVerification !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 33, EmailVerificationSubtaskSerializer, value.emailVerification)
        }
        if (output.shouldEncodeElementDefault(descriptor, 34) || value.appDownloadCta !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 34, AppDownloadCtaSubtaskSerializer, value.appDownloadCta)
        }
        if (output.shouldEncodeElementDefault(descriptor, 35) || value.tweetActionList !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 35, TweetActionListSubtaskSerializer, value.tweetActionList)
        }
        if (output.shouldEncodeElementDefault(descriptor, 36) || value.choiceSelection !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 36, ChoiceSelectionSubtaskSerializer, value.choiceSelection)
        }
        if (output.shouldEncodeElementDefault(descriptor, 37) || value.updateUsers !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 37, UpdateUsersSubtaskSerializer, value.updateUsers)
        }
        if (output.shouldEncodeElementDefault(descriptor, 38) || value.enterPhone != null) {
            output.encodeNullableSerializableElement(descriptor, 38, EnterPhoneSubtaskSerializer, value.enterPhone)
        }
        if (output.shouldEncodeElementDefault(descriptor, 39) || value.topicsSelector !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 39, TopicsSelectorSubtaskSerializer, value.topicsSelector)
        }
        if (output.shouldEncodeElementDefault(descriptor, 40) || value.enterEmail != null) {
            output.encodeNullableSerializableElement(descriptor, 40, EnterEmailSubtaskSerializer, value.enterEmail)
        }
        if (output.shouldEncodeElementDefault(descriptor, 41) || value.urtUserRecommendations !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 41, URTUserRecommendationsSubtaskSerializer, value.urtUserRecommendations)
        }
        if (output.shouldEncodeElementDefault(descriptor, 42) || value.enterAccountIdentifier !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 42, EnterAccountIdentifierSubtaskSerializer, value.enterAccountIdentifier)
        }
        if (output.shouldEncodeElementDefault(descriptor, 43) || value.enterDate != null) {
            output.encodeNullableSerializableElement(descriptor, 43, EnterDateSubtaskSerializer, value.enterDate)
        }
        if (output.shouldEncodeElementDefault(descriptor, 44) || value.conditionalBranch !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 44, ConditionalBranchSubtaskSerializer, value.conditionalBranch)
        }
        if (output.shouldEncodeElementDefault(descriptor, 45) || value.enterRecaptcha !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 45, EnterRecaptchaSubtaskSerializer, value.enterRecaptcha)
        }
        if (output.shouldEncodeElementDefault(descriptor, 46) || value.locationPermissionPrompt !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 46, LocationPermissionPromptSerializer, value.locationPermissionPrompt)
        }
        if (output.shouldEncodeElementDefault(descriptor, 47) || value.checkLoggedInAccount !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 47, CheckLoggedInAccountSerializer, value.checkLoggedInAccount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 48) || value.securityKey != null) {
            output.encodeNullableSerializableElement(descriptor, 48, SecurityKeyData, value.securityKey)
        }
        if (output.shouldEncodeElementDefault(descriptor, 49) || value.genericUrt != null) {
            output.encodeNullableSerializableElement(descriptor, 49, GenericUrtData, value.genericUrt)
        }
        if (output.shouldEncodeElementDefault(descriptor, 50) || value.webModal != null) {
            output.encodeNullableSerializableElement(descriptor, 50, WebModalSubtaskSerializer, value.webModal)
        }
        if (output.shouldEncodeElementDefault(descriptor, 51) || value.singleSignOn !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 51, SingleSignOnData, value.singleSignOn)
        }
        if (output.shouldEncodeElementDefault(descriptor, 52) || value.actionList !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 52, ActionListSubtaskSerializer, value.actionList)
        }
        if (output.shouldEncodeElementDefault(descriptor, 53) || value.jsInstrumentation !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 53, JsInstrumentationSubtaskSerializer, value.jsInstrumentation)
        }
        if (output.shouldEncodeElementDefault(descriptor, 54) || value.oneTap != null) {
            output.encodeNullableSerializableElement(descriptor, 54, OneTapSubtaskSerializer, value.oneTap)
        }
        if (output.shouldEncodeElementDefault(descriptor, 55) || value.appLocaleUpdate !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 55, AppLocaleUpdateSubtaskSerializer, value.appLocaleUpdate)
        }
        if (output.shouldEncodeElementDefault(descriptor, 56) || value.tweetSelectionUrt !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 56, TweetSelectionURTSubtaskSerializer, value.tweetSelectionUrt)
        }
        if (output.shouldEncodeElementDefault(descriptor, 57) || value.showCode != null) {
            output.encodeNullableSerializableElement(descriptor, 57, ShowCodeSubtaskSerializer, value.showCode)
        }
        if (output.shouldEncodeElementDefault(descriptor, 58) || value.openExternalLink !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 58, OpenExternalLinkSubtaskSerializer, value.openExternalLink)
        }
        if (output.shouldEncodeElementDefault(descriptor, 59) || value.browsableNux !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 59, BrowsableNuxSubtaskSerializer, value.browsableNux)
        }
        if (output.shouldEncodeElementDefault(descriptor, 60) || value.standard != null) {
            output.encodeNullableSerializableElement(descriptor, 60, StandardData, value.standard)
        }
        if (output.shouldEncodeElementDefault(descriptor, 61) || value.typeaheadSearch !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 61, TypeaheadSearchSubtaskSerializer, value.typeaheadSearch)
        }
        if (output.shouldEncodeElementDefault(descriptor, 62) || value.fetchPersistedData !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 62, FetchPersistedDataSubtaskSerializer, value.fetchPersistedData)
        }
        if (output.shouldEncodeElementDefault(descriptor, 63) || value.passkey != null) {
            output.encodeNullableSerializableElement(descriptor, 63, PasskeySubtaskSerializer, value.passkey)
        }
        if (output.shouldEncodeElementDefault(descriptor, 64) || value.deregisterDevice !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 64, DeregisterDeviceSubtaskSerializer, value.deregisterDevice)
        }
        // Index 65 is the second variant whose serializer comes from Subtask.childSerializers
        // instead of a named serializer object.
        if (output.shouldEncodeElementDefault(descriptor, 65) || value.subtaskBackNavigation !=
                null) {
            // The same unchecked cast as index 1 applies. If slot 65 ever points at a serializer
            // for a different type, encoding fails at runtime, not at compile time.
            output.encodeNullableSerializableElement(descriptor, 65, Subtask.childSerializers[65].value as KSerializer<Any>,
                    value.subtaskBackNavigation)
        }
        // After index 65, the named serializers resume. Their indices stay one ahead of where they
        // would be without the childSerializers element.
        if (output.shouldEncodeElementDefault(descriptor, 66) || value.appAttestation !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 66, AppAttestationSubtaskSerializer, value.appAttestation)
        }
        if (output.shouldEncodeElementDefault(descriptor, 67) || value.uploadMedia != null) {
            output.encodeNullableSerializableElement(descriptor, 67, UploadMediaData, value.uploadMedia)
        }
        if (output.shouldEncodeElementDefault(descriptor, 68) || value.enterUsername !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 68, EnterUsernameData, value.enterUsername)
        }
        if (output.shouldEncodeElementDefault(descriptor, 69) || value.alertDialog != null) {
            output.encodeNullableSerializableElement(descriptor, 69, AlertDialogSubtaskSerializer, value.alertDialog)
        }
        // Index 70 must stay the final element write, matching the last descriptor entry.
        if (output.shouldEncodeElementDefault(descriptor, 70) || value.contactsLiveSyncPermissionPrompt !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 70, ContactsLiveSyncPermissionPromptData, value.contactsLiveSyncPermissionPrompt)
        }
        // Closes the structure opened above. Omitting it leaves the format's output unterminated,
        // for example an unclosed JSON object.
        output.endStructure(descriptor)
    }
}
