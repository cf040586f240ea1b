/*
 * Converts the Subtask record to and from any kotlinx.serialization format as a structure of 71
 * optional elements: a string subtaskId at index 0, followed by 70 nullable parts, most of them
 * subtask variants, each handled by its own serializer. The descriptor fixes the name and position
 * of every element. childSerializers lists the serializer for each position in the same order, and
 * deserialize and serialize both address elements by those numeric positions. Decoding gathers
 * values into a 71-slot array keyed by element index and builds the Subtask only after the decoder
 * reports the end of the structure. Encoding walks the indices in ascending order and writes an
 * element only when it differs from its default or the format asks for defaults.
 */
package onboarding.flows.serializers

import onboarding.subtask.serializers.CtaSubtaskSerializer
import onboarding.subtask.serializers.EnterPasswordSubtaskSerializer
import onboarding.subtask.serializers.InterestPickerSubtaskSerializer
import onboarding.subtask.serializers.MenuDialogSubtaskSerializer
import onboarding.subtask.serializers.NotificationsPermissionPromptSubtaskSerializer
import onboarding.subtask.serializers.OpenAccountSubtaskSerializer
import onboarding.subtask.serializers.OpenHomeTimelineSubtaskSerializer
import onboarding.subtask.serializers.OpenLinkSubtaskSerializer
import onboarding.subtask.serializers.PhoneVerificationSubtaskSerializer
import onboarding.subtask.serializers.PrivacyOptionsSubtaskSerializer
import onboarding.subtask.serializers.SignupReviewSubtaskSerializer
import onboarding.subtask.serializers.SignupSubtaskSerializer
import onboarding.subtask.serializers.UsernameEntrySubtaskSerializer
import onboarding.subtask.serializers.UserRecommendationsSubtaskSerializer
import onboarding.subtask.serializers.MessageInjectionSerializer
import onboarding.subtask.serializers.InstructionInjectionSerializer
import onboarding.subtask.serializers.FetchTemporaryPasswordSubtaskSerializer
import onboarding.subtask.serializers.ConnectTabDeepLinkSubtaskSerializer
import onboarding.subtask.serializers.WaitSpinnerSubtaskSerializer
import onboarding.subtask.serializers.SettingsListSubtaskSerializer
import onboarding.subtask.serializers.InAppNotificationSubtaskSerializer
import onboarding.subtask.serializers.SingleSettingCallToActionSerializer
import onboarding.subtask.serializers.EndFlowSubtaskSerializer
import onboarding.subtask.serializers.EmailContactsSyncSubtaskSerializer
import onboarding.subtask.serializers.EnterTextSubtaskSerializer
import onboarding.subtask.serializers.SelectMediaSubtaskSerializer
import onboarding.subtask.serializers.SelectAvatarSubtaskSerializer
import onboarding.subtask.serializers.SelectBannerSubtaskSerializer
import onboarding.subtask.serializers.EmailVerificationSubtaskSerializer
import onboarding.subtask.serializers.AppDownloadCTASubtaskSerializer as AppDownloadCtaSubtaskSerializer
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
import onboarding.subtask.serializers.SecurityKeySubtaskSerializer
import onboarding.subtask.serializers.GenericURTSubtaskSerializer
import onboarding.subtask.serializers.WebModalSubtaskSerializer
import onboarding.subtask.serializers.ActionListSubtaskSerializer
import onboarding.subtask.serializers.JsInstrumentationSubtaskSerializer
import onboarding.subtask.serializers.OneTapSubtaskSerializer
import onboarding.subtask.serializers.AppLocaleUpdateSubtaskSerializer
import onboarding.subtask.serializers.TweetSelectionURTSubtaskSerializer
import onboarding.subtask.serializers.ShowCodeSubtaskSerializer
import onboarding.subtask.serializers.OpenExternalLinkSubtaskSerializer
import onboarding.subtask.serializers.BrowsableNuxSubtaskSerializer
import onboarding.subtask.serializers.StandardSubtaskSerializer
import onboarding.subtask.serializers.TypeaheadSearchSubtaskSerializer
import onboarding.subtask.serializers.FetchPersistedDataSubtaskSerializer
import onboarding.subtask.serializers.PasskeySubtaskSerializer
import onboarding.subtask.serializers.DeregisterDeviceSubtaskSerializer
import onboarding.subtask.serializers.AppAttestationSubtaskSerializer
import onboarding.subtask.serializers.UploadMediaSubtaskSerializer
import onboarding.subtask.serializers.AlertDialogSubtaskSerializer
import onboarding.subtask.serializers.ContactsLiveSyncPermissionPromptSubtaskSerializer

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ContactsUsersListSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SingleSignOnSubtask
import com.x.thrift.onboarding.task.service.flows.thriftjava.Subtask

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import onboarding.subtask.serializers.EnterUsernameSubtaskSerializer
import onboarding.subtask.serializers.MultipleChoicePickerSubtaskSerializer
import onboarding.subtask.serializers.UploadImageSubtaskSerializer

/**
 * Singleton serializer for Subtask. The opt-in is needed because GeneratedSerializer and
 * PluginGeneratedSerialDescriptor belong to the internal API of kotlinx.serialization. The object
 * holds no per-call state: each decode or encode works on local arrays and the descriptor built
 * once below, so one instance serves every Subtask.
 */
@OptIn(InternalSerializationApi::class)
object SubtaskSerializer : GeneratedSerializer<Subtask> {

    /**
     * Built once when the object is initialised, and generatedSerializer = this links the
     * descriptor back to this serializer. elementsCount = 71 must equal the number of addElement
     * calls below, the size of the array in childSerializers and the size of the value array in
     * deserialize. Each name's element index is its position in the apply block, counting from
     * zero, so subtaskId is 0, cta is 3 and contactsLiveSyncPermissionPrompt is 70.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.x.thrift.onboarding.task.service.flows.thriftjava.Subtask",
        generatedSerializer = this,
        elementsCount = 71
    ).apply {
        // The second argument marks each element as optional in the descriptor, and deserialize
        // does not demand any of them either: an absent element leaves its slot null, or "" for
        // subtaskId. Inserting a name here shifts every later index, and those indices would then
        // disagree with the hard-coded positions in childSerializers, deserialize and serialize.
        addElement("subtaskId", true)
        // Index 1. Its serializer is looked up by position 1 in the serializer arrays held on
        // Subtask, not taken from an import, so this name must stay at position 1 unless those
        // lookups move with it.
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
        // Index 51 is handled by SingleSignOnSubtask.serializer() from the thrift class itself, as
        // contactsUsersList at index 2 is. Neither uses a separate serializer object from
        // onboarding.subtask.serializers.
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
        // Index 65. Like callbacks, it relies on a positional lookup into the serializer arrays on
        // Subtask, and deserialize casts its value to SubtaskBackNavigationType rather than to a
        // subtask class.
        addElement("subtaskBackNavigation", true)
        addElement("appAttestation", true)
        addElement("uploadMedia", true)
        addElement("enterUsername", true)
        addElement("alertDialog", true)
        // Last element, index 70, so valid element indices run from 0 to 70. This matches the
        // 1..70 range that deserialize handles after its special case for index 0.
        addElement("contactsLiveSyncPermissionPrompt", true)
    }

    /**
     * Returns a new array in descriptor order on each call. deserialize calls this on every decode
     * and indexes the result with the element index the decoder reports, so position n here must
     * hold the serializer for descriptor element n.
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
        // other entry wraps a serializer with .nullable, so a missing or explicit
        // null value is accepted for each subtask variant.
        return arrayOf(
            String.serializer(),
            (lazySerializers[1].value as KSerializer<Any>).nullable, ContactsUsersListSubtask.serializer().nullable, CtaSubtaskSerializer.nullable,
            EnterPasswordSubtaskSerializer.nullable, InterestPickerSubtaskSerializer.nullable, MenuDialogSubtaskSerializer.nullable,
            NotificationsPermissionPromptSubtaskSerializer.nullable, OpenAccountSubtaskSerializer.nullable, OpenHomeTimelineSubtaskSerializer.nullable,
            OpenLinkSubtaskSerializer.nullable, PhoneVerificationSubtaskSerializer.nullable, PrivacyOptionsSubtaskSerializer.nullable,
            SignupReviewSubtaskSerializer.nullable, SignupSubtaskSerializer.nullable, UsernameEntrySubtaskSerializer.nullable,
            UserRecommendationsSubtaskSerializer.nullable, MessageInjectionSerializer.nullable, InstructionInjectionSerializer.nullable,
            FetchTemporaryPasswordSubtaskSerializer.nullable, ConnectTabDeepLinkSubtaskSerializer.nullable, WaitSpinnerSubtaskSerializer.nullable,
            SettingsListSubtaskSerializer.nullable, InAppNotificationSubtaskSerializer.nullable, SingleSettingCallToActionSerializer.nullable,
            EndFlowSubtaskSerializer.nullable, EmailContactsSyncSubtaskSerializer.nullable, EnterTextSubtaskSerializer.nullable,
            UploadImageSubtaskSerializer.nullable, MultipleChoicePickerSubtaskSerializer.nullable, SelectMediaSubtaskSerializer.nullable,
            SelectAvatarSubtaskSerializer.nullable, SelectBannerSubtaskSerializer.nullable, EmailVerificationSubtaskSerializer.nullable,
            AppDownloadCtaSubtaskSerializer.nullable, TweetActionListSubtaskSerializer.nullable, ChoiceSelectionSubtaskSerializer.nullable,
            UpdateUsersSubtaskSerializer.nullable, EnterPhoneSubtaskSerializer.nullable, TopicsSelectorSubtaskSerializer.nullable,
            EnterEmailSubtaskSerializer.nullable, URTUserRecommendationsSubtaskSerializer.nullable, EnterAccountIdentifierSubtaskSerializer.nullable,
            EnterDateSubtaskSerializer.nullable, ConditionalBranchSubtaskSerializer.nullable, EnterRecaptchaSubtaskSerializer.nullable,
            LocationPermissionPromptSerializer.nullable, CheckLoggedInAccountSerializer.nullable, SecurityKeySubtaskSerializer.nullable,
            GenericURTSubtaskSerializer.nullable, WebModalSubtaskSerializer.nullable, SingleSignOnSubtask.serializer().nullable,
            ActionListSubtaskSerializer.nullable, JsInstrumentationSubtaskSerializer.nullable, OneTapSubtaskSerializer.nullable,
            AppLocaleUpdateSubtaskSerializer.nullable, TweetSelectionURTSubtaskSerializer.nullable, ShowCodeSubtaskSerializer.nullable,
            OpenExternalLinkSubtaskSerializer.nullable, BrowsableNuxSubtaskSerializer.nullable, StandardSubtaskSerializer.nullable,
            TypeaheadSearchSubtaskSerializer.nullable, FetchPersistedDataSubtaskSerializer.nullable, PasskeySubtaskSerializer.nullable,
            DeregisterDeviceSubtaskSerializer.nullable, (lazySerializers[65].value as KSerializer<Any>).nullable, AppAttestationSubtaskSerializer.nullable,
            UploadMediaSubtaskSerializer.nullable, EnterUsernameSubtaskSerializer.nullable, AlertDialogSubtaskSerializer.nullable,
            ContactsLiveSyncPermissionPromptSubtaskSerializer.nullable
        )
    }

    /** Reads the variants present; an absent one stays null and an absent subtaskId is "". */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Subtask {
        // The decoder resolves names and indices against this one layout, because every call below
        // receives this descriptor.
        val descriptor = this.descriptor
        // Built once per decode call and shared by every element read in the loop below.
        val serializers = childSerializers()
        // One slot per descriptor element, all starting as null. A slot the input never mentions
        // stays null, which is how absent variants become null fields in the result.
        val values = arrayOfNulls<Any?>(71)
        // Opens the composite read. It is paired with endStructure, which runs only after the loop
        // below has finished.
        val input = decoder.beginStructure(descriptor)
        // Reads elements in whatever order the decoder yields them until it returns DECODE_DONE.
        // For example, input holding subtaskId "abc" and an enterPassword value yields indices 0
        // and 4, in either order, and then DECODE_DONE. That leaves values[0] = "abc", values[4]
        // set and the other 69 slots null.
        while (true) {
            // Index 0 is special-cased. Every index from 1 to 70 goes through
            // decodeNullableSerializableElement with the serializer at the same position, and the
            // slot's current value is passed as the previous value, so a repeated element is
            // decoded with the earlier result available to the decoder. Any other index except
            // DECODE_DONE throws UnknownFieldException carrying that index. The cast to
            // KSerializer<Any?> is unchecked, which is why this method suppresses the warning.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // subtaskId is read as a plain non-null string, not through the nullable path. If
                // the element appears twice, the later value overwrites the earlier one.
                0 -> values[0] = input.decodeStringElement(descriptor, 0)
                in 1..70 -> values[index] = input.decodeNullableSerializableElement(descriptor, index, serializers[index] as KSerializer<Any?>, values[index])
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after the loop has consumed every element. The Subtask is
        // built afterwards, so a failure while decoding any element throws before a Subtask is
        // created.
        input.endStructure(descriptor)
        // Each slot is cast back to its field's type by index, and the casts hold only while slot
        // n was filled by serializer n. Reordering either list on its own can therefore fail
        // decoding with a ClassCastException. subtaskId falls back to "" when slot 0 is null,
        // while every other field passes null straight through.
        return Subtask(
            subtaskId = values[0] as String? ?: "",
            callbacks = values[1] as List<com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Callback>?,
            contactsUsersList = values[2] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ContactsUsersListSubtask?,
            cta = values[3] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CTASubtask?,
            enterPassword = values[4] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterPasswordSubtask?,
            interestPicker = values[5] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.InterestPickerSubtask?,
            menuDialog = values[6] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.MenuDialogSubtask?,
            notificationsPermissionPrompt = values[7] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NotificationsPermissionPromptSubtask?,
            openAccount = values[8] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenAccountSubtask?,
            openHomeTimeline = values[9] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenHomeTimelineSubtask?,
            openLink = values[10] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenLinkSubtask?,
            phoneVerification = values[11] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PhoneVerificationSubtask?,
            privacyOptions = values[12] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PrivacyOptionsSubtask?,
            signUpReview = values[13] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignupReviewSubtask?,
            signUp = values[14] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignupSubtask?,
            usernameEntry = values[15] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UsernameEntrySubtask?,
            userRecommendations = values[16] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UserRecommendationsSubtask?,
            messageInjection = values[17] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.MessageInjection?,
            instructionInjection = values[18] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.InstructionInjection?,
            fetchTemporaryPassword = values[19] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.FetchTemporaryPasswordSubtask?,
            connectTabDeepLink = values[20] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ConnectTabDeepLinkSubtask?,
            waitSpinner = values[21] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.WaitSpinnerSubtask?,
            settingsList = values[22] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SettingsListSubtask?,
            inAppNotification = values[23] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.InAppNotificationSubtask?,
            singleSettingCallToAction = values[24] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SingleSettingCallToAction?,
            endFlow = values[25] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EndFlowSubtask?,
            emailContactsSync = values[26] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EmailContactsSyncSubtask?,
            enterText = values[27] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterTextSubtask?,
            uploadImage = values[28] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UploadImageSubtask?,
            multipleChoicePicker = values[29] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.MultipleChoicePickerSubtask?,
            selectMedia = values[30] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SelectMediaSubtask?,
            selectAvatar = values[31] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SelectAvatarSubtask?,
            selectBanner = values[32] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SelectBannerSubtask?,
            emailVerification = values[33] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EmailVerificationSubtask?,
            appDownloadCta = values[34] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AppDownloadCTASubtask?,
            tweetActionList = values[35] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TweetActionListSubtask?,
            choiceSelection = values[36] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ChoiceSelectionSubtask?,
            updateUsers = values[37] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UpdateUsersSubtask?,
            enterPhone = values[38] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterPhoneSubtask?,
            topicsSelector = values[39] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TopicsSelectorSubtask?,
            enterEmail = values[40] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterEmailSubtask?,
            urtUserRecommendations = values[41] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.URTUserRecommendationsSubtask?,
            enterAccountIdentifier = values[42] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterAccountIdentifierSubtask?,
            enterDate = values[43] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterDateSubtask?,
            conditionalBranch = values[44] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ConditionalBranchSubtask?,
            enterRecaptcha = values[45] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterRecaptchaSubtask?,
            locationPermissionPrompt = values[46] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.LocationPermissionPrompt?,
            checkLoggedInAccount = values[47] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CheckLoggedInAccount?,
            securityKey = values[48] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SecurityKeySubtask?,
            genericUrt = values[49] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.GenericURTSubtask?,
            webModal = values[50] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.WebModalSubtask?,
            singleSignOn = values[51] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SingleSignOnSubtask?,
            actionList = values[52] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ActionListSubtask?,
            jsInstrumentation = values[53] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.JsInstrumentationSubtask?,
            oneTap = values[54] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OneTapSubtask?,
            appLocaleUpdate = values[55] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AppLocaleUpdateSubtask?,
            tweetSelectionUrt = values[56] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TweetSelectionURTSubtask?,
            showCode = values[57] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ShowCodeSubtask?,
            openExternalLink = values[58] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenExternalLinkSubtask?,
            browsableNux = values[59] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.BrowsableNuxSubtask?,
            standard = values[60] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.StandardSubtask?,
            typeaheadSearch = values[61] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TypeaheadSearchSubtask?,
            fetchPersistedData = values[62] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.FetchPersistedDataSubtask?,
            passkey = values[63] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PasskeySubtask?,
            deregisterDevice = values[64] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.DeregisterDeviceSubtask?,
            subtaskBackNavigation = values[65] as com.x.thrift.onboarding.task.service.flows.thriftjava.SubtaskBackNavigationType?,
            appAttestation = values[66] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AppAttestationSubtask?,
            uploadMedia = values[67] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UploadMediaSubtask?,
            enterUsername = values[68] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterUsernameSubtask?,
            alertDialog = values[69] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AlertDialogSubtask?,
            contactsLiveSyncPermissionPrompt = values[70] as com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ContactsLiveSyncPermissionPromptSubtask?,
        )
    }

    // Writes only the set variants, unless the format asks for defaults too.
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Subtask) {
        // The same descriptor is used to begin and end the structure, so the encoder sees indices
        // 0 to 70 with the names declared above.
        val descriptor = this.descriptor
        // Every element below is written to this composite encoder, and nothing is written to the
        // plain encoder between here and endStructure.
        val output = encoder.beginStructure(descriptor)
        // subtaskId is compared with "", the value deserialize substitutes when the element is
        // absent. An empty id is therefore omitted unless the format encodes defaults, and
        // decoding the output gives "" again. For example, a Subtask with subtaskId "" and only
        // cta set, under a format that does not encode defaults, writes element 3 alone.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.subtaskId !=
                "") {
            // Written with encodeStringElement, the non-null counterpart of the String serializer
            // at index 0 in childSerializers.
            output.encodeStringElement(descriptor, 0, value.subtaskId)
        }
        // From here on, null is the default for every field. Each block writes its element only
        // when the field is set or the format asks for defaults, and in the second case a null
        // field is written as an explicit null through the nullable path.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.callbacks != null) {
            // The callbacks serializer is read from Subtask.childSerializers at position 1,
            // whereas childSerializers above reads Subtask.lazyChildSerializers at the same
            // position. The cast to KSerializer<Any> is unchecked, hence the suppression on this
            // method.
            output.encodeNullableSerializableElement(descriptor, 1,
                    Subtask.childSerializers[1].value as KSerializer<Any>, value.callbacks)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.contactsUsersList !=
                null) {
            // Uses the serializer() generated for ContactsUsersListSubtask itself, matching index
            // 2 in childSerializers.
            output.encodeNullableSerializableElement(descriptor, 2, ContactsUsersListSubtask.serializer(), value.contactsUsersList)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.cta != null) {
            // From index 3 on, each block pairs a field with the imported serializer object that
            // sits at the same position in childSerializers. The index literal, the field and the
            // serializer must all agree, because the encoder names the element from the index
            // alone.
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
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.menuDialog != null) {
            output.encodeNullableSerializableElement(descriptor, 6, MenuDialogSubtaskSerializer, value.menuDialog)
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
            output.encodeNullableSerializableElement(descriptor, 14, SignupSubtaskSerializer, value.signUp)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.usernameEntry !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 15, UsernameEntrySubtaskSerializer, value.usernameEntry)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.userRecommendations !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 16, UserRecommendationsSubtaskSerializer, value.userRecommendations)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.messageInjection !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 17, MessageInjectionSerializer, value.messageInjection)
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
            output.encodeNullableSerializableElement(descriptor, 20, ConnectTabDeepLinkSubtaskSerializer, value.connectTabDeepLink)
        }
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.waitSpinner !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 21, WaitSpinnerSubtaskSerializer, value.waitSpinner)
        }
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.settingsList !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 22, SettingsListSubtaskSerializer, value.settingsList)
        }
        if (output.shouldEncodeElementDefault(descriptor, 23) || value.inAppNotification !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 23, InAppNotificationSubtaskSerializer, value.inAppNotification)
        }
        if (output.shouldEncodeElementDefault(descriptor, 24) || value.singleSettingCallToAction !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 24, SingleSettingCallToActionSerializer, value.singleSettingCallToAction)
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
            output.encodeNullableSerializableElement(descriptor, 28, UploadImageSubtaskSerializer, value.uploadImage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 29) || value.multipleChoicePicker !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 29, MultipleChoicePickerSubtaskSerializer, value.multipleChoicePicker)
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
            // Written with the serializer imported under the alias
            // AppDownloadCtaSubtaskSerializer, the same object that sits at index 34 in
            // childSerializers.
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
            output.encodeNullableSerializableElement(descriptor, 48, SecurityKeySubtaskSerializer, value.securityKey)
        }
        if (output.shouldEncodeElementDefault(descriptor, 49) || value.genericUrt != null) {
            output.encodeNullableSerializableElement(descriptor, 49, GenericURTSubtaskSerializer, value.genericUrt)
        }
        if (output.shouldEncodeElementDefault(descriptor, 50) || value.webModal != null) {
            output.encodeNullableSerializableElement(descriptor, 50, WebModalSubtaskSerializer, value.webModal)
        }
        if (output.shouldEncodeElementDefault(descriptor, 51) || value.singleSignOn !=
                null) {
            // Index 51 again uses the thrift class's generated serializer, as the descriptor
            // position and childSerializers do.
            output.encodeNullableSerializableElement(descriptor, 51, SingleSignOnSubtask.serializer(), value.singleSignOn)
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
            output.encodeNullableSerializableElement(descriptor, 60, StandardSubtaskSerializer, value.standard)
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
        // Only this field and callbacks look up their serializer from Subtask on each call. Every
        // other block passes a fixed serializer object.
        if (output.shouldEncodeElementDefault(descriptor, 65) || value.subtaskBackNavigation !=
                null) {
            // The value is written through the serializer at position 65 of
            // Subtask.childSerializers, the same position it has in the descriptor. The unchecked
            // cast lets the nullable enum-typed field be passed as Any.
            output.encodeNullableSerializableElement(descriptor, 65, Subtask.childSerializers[65].value as KSerializer<Any>,
                    value.subtaskBackNavigation)
        }
        if (output.shouldEncodeElementDefault(descriptor, 66) || value.appAttestation !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 66, AppAttestationSubtaskSerializer, value.appAttestation)
        }
        if (output.shouldEncodeElementDefault(descriptor, 67) || value.uploadMedia != null) {
            output.encodeNullableSerializableElement(descriptor, 67, UploadMediaSubtaskSerializer, value.uploadMedia)
        }
        if (output.shouldEncodeElementDefault(descriptor, 68) || value.enterUsername !=
                null) {
            output.encodeNullableSerializableElement(descriptor, 68, EnterUsernameSubtaskSerializer, value.enterUsername)
        }
        if (output.shouldEncodeElementDefault(descriptor, 69) || value.alertDialog != null) {
            output.encodeNullableSerializableElement(descriptor, 69, AlertDialogSubtaskSerializer, value.alertDialog)
        }
        if (output.shouldEncodeElementDefault(descriptor, 70) || value.contactsLiveSyncPermissionPrompt !=
                null) {
            // Last element, index 70. Any element added after it needs its own block here, an
            // entry in childSerializers, a wider range and a larger array in deserialize, and a
            // matching elementsCount.
            output.encodeNullableSerializableElement(descriptor, 70, ContactsLiveSyncPermissionPromptSubtaskSerializer, value.contactsLiveSyncPermissionPrompt)
        }
        // Closes the structure after all 71 indices have been considered in ascending order, so a
        // format that writes elements one after another emits them in descriptor order.
        output.endStructure(descriptor)
    }
}
