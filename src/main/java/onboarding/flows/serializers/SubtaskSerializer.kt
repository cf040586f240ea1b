package onboarding.flows.serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.Subtask
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import onboarding.subtask.serializers.ActionListSubtaskSerializer
import onboarding.subtask.serializers.AlertDialogSubtaskSerializer
import onboarding.subtask.serializers.AppAttestationSubtaskSerializer
import onboarding.subtask.serializers.AppDownloadCtaSubtaskSerializer
import onboarding.subtask.serializers.AppLocaleUpdateSubtaskSerializer
import onboarding.subtask.serializers.BrowsableNuxSubtaskSerializer
import onboarding.subtask.serializers.CheckLoggedInAccountSerializer
import onboarding.subtask.serializers.ChoiceSelectionSubtaskSerializer
import onboarding.subtask.serializers.ConditionalBranchSubtaskSerializer
import onboarding.subtask.serializers.ConnectTabDeepLinkData
import onboarding.subtask.serializers.ContactsLiveSyncPermissionPromptData
import onboarding.subtask.serializers.ContactsUsersListData
import onboarding.subtask.serializers.CtaSubtaskSerializer
import onboarding.subtask.serializers.DeregisterDeviceSubtaskSerializer
import onboarding.subtask.serializers.EmailContactsSyncSubtaskSerializer
import onboarding.subtask.serializers.EmailVerificationSubtaskSerializer
import onboarding.subtask.serializers.EndFlowSubtaskSerializer
import onboarding.subtask.serializers.EnterAccountIdentifierSubtaskSerializer
import onboarding.subtask.serializers.EnterDateSubtaskSerializer
import onboarding.subtask.serializers.EnterEmailSubtaskSerializer
import onboarding.subtask.serializers.EnterPasswordSubtaskSerializer
import onboarding.subtask.serializers.EnterPhoneSubtaskSerializer
import onboarding.subtask.serializers.EnterRecaptchaSubtaskSerializer
import onboarding.subtask.serializers.EnterTextSubtaskSerializer
import onboarding.subtask.serializers.EnterUsernameSubtaskSerializer
import onboarding.subtask.serializers.FetchPersistedDataSubtaskSerializer
import onboarding.subtask.serializers.FetchTemporaryPasswordSubtaskSerializer
import subtaskserializers.GenericUrtData
import subtaskserializers.InAppNotificationData
import onboarding.subtask.serializers.InstructionInjectionSerializer
import onboarding.subtask.serializers.InterestPickerSubtaskSerializer
import onboarding.subtask.serializers.JsInstrumentationSubtaskSerializer
import onboarding.subtask.serializers.LocationPermissionPromptSerializer
import subtaskserializers.MenuDialogData
import subtaskserializers.MessageInjectionData
import onboarding.subtask.serializers.MultipleChoicePickerSubtaskSerializer
import onboarding.subtask.serializers.NotificationsPermissionPromptSubtaskSerializer
import onboarding.subtask.serializers.OneTapSubtaskSerializer
import onboarding.subtask.serializers.OpenAccountSubtaskSerializer
import onboarding.subtask.serializers.OpenExternalLinkSubtaskSerializer
import onboarding.subtask.serializers.OpenHomeTimelineSubtaskSerializer
import onboarding.subtask.serializers.OpenLinkSubtaskSerializer
import onboarding.subtask.serializers.PasskeySubtaskSerializer
import onboarding.subtask.serializers.PhoneVerificationSubtaskSerializer
import onboarding.subtask.serializers.PrivacyOptionsSubtaskSerializer
import subtaskserializers.SecurityKeyData
import onboarding.subtask.serializers.SelectAvatarSubtaskSerializer
import onboarding.subtask.serializers.SelectBannerSubtaskSerializer
import onboarding.subtask.serializers.SelectMediaSubtaskSerializer
import onboarding.subtask.serializers.SettingsListSubtaskSerializer
import onboarding.subtask.serializers.ShowCodeSubtaskSerializer
import subtaskserializers.SignUpData
import onboarding.subtask.serializers.SignupReviewSubtaskSerializer
import subtaskserializers.SingleSettingCallToActionData
import subtaskserializers.SingleSignOnData
import subtaskserializers.StandardData
import onboarding.subtask.serializers.TopicsSelectorSubtaskSerializer
import onboarding.subtask.serializers.TweetActionListSubtaskSerializer
import onboarding.subtask.serializers.TweetSelectionURTSubtaskSerializer
import onboarding.subtask.serializers.TypeaheadSearchSubtaskSerializer
import onboarding.subtask.serializers.URTUserRecommendationsSubtaskSerializer
import onboarding.subtask.serializers.UpdateUsersSubtaskSerializer
import onboarding.subtask.serializers.UploadImageSubtaskSerializer
import subtaskserializers.UploadMediaData
import onboarding.subtask.serializers.UserRecommendationsSubtaskSerializer
import subtaskserializers.UsernameEntryData
import subtaskserializers.WaitSpinnerData
import onboarding.subtask.serializers.WebModalSubtaskSerializer

/**
 * GeneratedSerializer and PluginGeneratedSerialDescriptor belong to kotlinx.serialization's
 * internal API. This opt-in is what lets them be used outside plugin-generated code. Their
 * signatures can change between library releases without the usual compatibility guarantees.
 */
@OptIn(InternalSerializationApi::class)
object SubtaskSerializer : GeneratedSerializer<Subtask> {

    /**
     * The descriptor lists the fields of Subtask in a fixed order. Each element's position is its
     * index, and formats and childSerializers both refer to elements by that index. serialName is
     * the fully qualified name of the Subtask class, so this descriptor identifies as that type.
     * elementsCount must equal the number of addElement calls below, which is 71 (indices 0
     * through 70). A mismatch would leave slots undeclared or overflow the descriptor's arrays.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.x.thrift.onboarding.task.service.flows.thriftjava.Subtask",
        generatedSerializer = this,
        elementsCount = 71
    ).apply {
        // The second argument marks the element as optional. Every element, including subtaskId,
        // is declared optional, so the descriptor never requires a field to be present in the
        // input. In practice a Subtask carries whichever of the following variant fields apply,
        // with the rest absent.
        addElement("subtaskId", true)
        // callbacks is index 1. Its serializer is not named here; it comes from
        // Subtask.lazyChildSerializers[1] in childSerializers.
        addElement("callbacks", true)
        addElement("contactsUsersList", true)
        addElement("cta", true)
        addElement("enterPassword", true)
        addElement("interestPicker", true)
        addElement("menuDialog", true)
        addElement("notificationsPermissionPrompt", true)
        addElement("openAccount", true)
        addElement("openHomeTimeline", true)
        addElement("openLink", true)
        addElement("phoneVerification", true)
        addElement("privacyOptions", true)
        addElement("signUpReview", true)
        addElement("signUp", true)
        addElement("usernameEntry", true)
        addElement("userRecommendations", true)
        addElement("messageInjection", true)
        addElement("instructionInjection", true)
        addElement("fetchTemporaryPassword", true)
        addElement("connectTabDeepLink", true)
        addElement("waitSpinner", true)
        addElement("settingsList", true)
        addElement("inAppNotification", true)
        addElement("singleSettingCallToAction", true)
        addElement("endFlow", true)
        addElement("emailContactsSync", true)
        addElement("enterText", true)
        addElement("uploadImage", true)
        addElement("multipleChoicePicker", true)
        addElement("selectMedia", true)
        addElement("selectAvatar", true)
        addElement("selectBanner", true)
        addElement("emailVerification", true)
        addElement("appDownloadCta", true)
        addElement("tweetActionList", true)
        addElement("choiceSelection", true)
        addElement("updateUsers", true)
        addElement("enterPhone", true)
        addElement("topicsSelector", true)
        addElement("enterEmail", true)
        addElement("urtUserRecommendations", true)
        addElement("enterAccountIdentifier", true)
        addElement("enterDate", true)
        addElement("conditionalBranch", true)
        addElement("enterRecaptcha", true)
        addElement("locationPermissionPrompt", true)
        addElement("checkLoggedInAccount", true)
        addElement("securityKey", true)
        addElement("genericUrt", true)
        addElement("webModal", true)
        addElement("singleSignOn", true)
        addElement("actionList", true)
        addElement("jsInstrumentation", true)
        addElement("oneTap", true)
        addElement("appLocaleUpdate", true)
        addElement("tweetSelectionUrt", true)
        addElement("showCode", true)
        addElement("openExternalLink", true)
        addElement("browsableNux", true)
        addElement("standard", true)
        addElement("typeaheadSearch", true)
        addElement("fetchPersistedData", true)
        addElement("passkey", true)
        addElement("deregisterDevice", true)
        // subtaskBackNavigation is index 65. Like callbacks, its serializer comes from the lazy
        // list, at lazySerializers[65]. Moving this line shifts its index, and the lookup in
        // childSerializers would then have to follow.
        addElement("subtaskBackNavigation", true)
        addElement("appAttestation", true)
        addElement("uploadMedia", true)
        addElement("enterUsername", true)
        addElement("alertDialog", true)
        // contactsLiveSyncPermissionPrompt is the last element, index 70. A new element appended
        // after it becomes index 71 and requires three changes together: raise elementsCount to
        // 72, add its serializer at the end of the childSerializers array, and keep every earlier
        // index unchanged.
        addElement("contactsLiveSyncPermissionPrompt", true)
    }

    /**
     * Entry i of the returned array must be the serializer for the element that the descriptor
     * declares at index i. The array is built in the same order as the addElement calls, and its
     * size must match elementsCount, 71. Reordering or inserting a serializer here without making
     * the same change in the descriptor pairs an element name with the wrong serializer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Elements 1 (callbacks) and 65 (subtaskBackNavigation) use the lazily created serializers held by Subtask.
        val lazySerializers = Subtask.lazyChildSerializers

        // Index 0 is String.serializer() with no nullable wrapper, so subtaskId is the one element
        // whose shown serializer does not accept null. Indices 1 and 65 are taken from
        // Subtask.lazyChildSerializers at those same positions. If elements are added or moved
        // before callbacks or subtaskBackNavigation, those lookup indices have to change too. The
        // unchecked cast to KSerializer<Any> is there only so that .nullable can be applied. Every
        // other entry wraps a serializer or Data object with .nullable, so a missing or explicit
        // null value is accepted for each subtask variant.
        return arrayOf(
            String.serializer(),
            (lazySerializers[1].value as KSerializer<Any>).nullable, ContactsUsersListData.nullable, CtaSubtaskSerializer.nullable,
            EnterPasswordSubtaskSerializer.nullable, InterestPickerSubtaskSerializer.nullable, MenuDialogData.nullable,
            NotificationsPermissionPromptSubtaskSerializer.nullable, OpenAccountSubtaskSerializer.nullable, OpenHomeTimelineSubtaskSerializer.nullable,
            OpenLinkSubtaskSerializer.nullable, PhoneVerificationSubtaskSerializer.nullable, PrivacyOptionsSubtaskSerializer.nullable,
            SignupReviewSubtaskSerializer.nullable, SignUpData.nullable, UsernameEntryData.nullable,
            UserRecommendationsSubtaskSerializer.nullable, MessageInjectionData.nullable, InstructionInjectionSerializer.nullable,
            FetchTemporaryPasswordSubtaskSerializer.nullable, ConnectTabDeepLinkData.nullable, WaitSpinnerData.nullable,
            SettingsListSubtaskSerializer.nullable, InAppNotificationData.nullable, SingleSettingCallToActionData.nullable,
            EndFlowSubtaskSerializer.nullable, EmailContactsSyncSubtaskSerializer.nullable, EnterTextSubtaskSerializer.nullable,
            UploadImageSubtaskSerializer.nullable, MultipleChoicePickerSubtaskSerializer.nullable, SelectMediaSubtaskSerializer.nullable,
            SelectAvatarSubtaskSerializer.nullable, SelectBannerSubtaskSerializer.nullable, EmailVerificationSubtaskSerializer.nullable,
            AppDownloadCtaSubtaskSerializer.nullable, TweetActionListSubtaskSerializer.nullable, ChoiceSelectionSubtaskSerializer.nullable,
            UpdateUsersSubtaskSerializer.nullable, EnterPhoneSubtaskSerializer.nullable, TopicsSelectorSubtaskSerializer.nullable,
            EnterEmailSubtaskSerializer.nullable, URTUserRecommendationsSubtaskSerializer.nullable, EnterAccountIdentifierSubtaskSerializer.nullable,
            EnterDateSubtaskSerializer.nullable, ConditionalBranchSubtaskSerializer.nullable, EnterRecaptchaSubtaskSerializer.nullable,
            LocationPermissionPromptSerializer.nullable, CheckLoggedInAccountSerializer.nullable, SecurityKeyData.nullable,
            GenericUrtData.nullable, WebModalSubtaskSerializer.nullable, SingleSignOnData.nullable,
            ActionListSubtaskSerializer.nullable, JsInstrumentationSubtaskSerializer.nullable, OneTapSubtaskSerializer.nullable,
            AppLocaleUpdateSubtaskSerializer.nullable, TweetSelectionURTSubtaskSerializer.nullable, ShowCodeSubtaskSerializer.nullable,
            OpenExternalLinkSubtaskSerializer.nullable, BrowsableNuxSubtaskSerializer.nullable, StandardData.nullable,
            TypeaheadSearchSubtaskSerializer.nullable, FetchPersistedDataSubtaskSerializer.nullable, PasskeySubtaskSerializer.nullable,
            DeregisterDeviceSubtaskSerializer.nullable, (lazySerializers[65].value as KSerializer<Any>).nullable, AppAttestationSubtaskSerializer.nullable,
            UploadMediaData.nullable, EnterUsernameSubtaskSerializer.nullable, AlertDialogSubtaskSerializer.nullable,
            ContactsLiveSyncPermissionPromptData.nullable
        )
    }
}
