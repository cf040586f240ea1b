/*
 * Converts SubtaskInput values to and from any kotlinx.serialization format as one structure of 29
 * optional elements: a subtaskId string and 28 nullable inputs, each handled by its own serializer
 * from onboarding.serializers. The descriptor fixes each element's name and index, and
 * childSerializers, serialize and deserialize all refer to elements by those same indices, so the
 * four lists must stay in the same order. serialize walks the indices in order and skips any
 * element still at its default unless the format asks for defaults. deserialize reads elements in
 * whatever order the decoder yields them, sets one bit per element read in an Int mask, and passes
 * that mask with the values to the SubtaskInput constructor.
 */
package onboarding.flows.serializers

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
import com.x.thrift.onboarding.task.service.flows.thriftjava.SubtaskInput
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import onboarding.serializers.AlertDialogInputSerializer
import onboarding.serializers.AttestationInputSerializer
import onboarding.serializers.CTAInputSerializer
import onboarding.serializers.CheckLoggedInAccountInputSerializer
import onboarding.serializers.ChoiceSelectionInputSerializer
import onboarding.serializers.EmailVerificationInputSerializer
import onboarding.serializers.EnterDateInputSerializer
import onboarding.serializers.EnterPasswordInputSerializer
import onboarding.serializers.EnterTextInputSerializer
import onboarding.serializers.EnterUsernameInputSerializer
import onboarding.serializers.FetchPersistedDataInputSerializer
import onboarding.serializers.InAppNotificationInputSerializer
import onboarding.serializers.JsInstrumentationInputSerializer
import onboarding.serializers.LocationPermissionPromptInputSerializer
import onboarding.serializers.MenuDialogInputSerializer
import onboarding.serializers.NotificationsPermissionPromptInputSerializer
import onboarding.serializers.OneTapInputSerializer
import onboarding.serializers.OpenExternalLinkInputSerializer
import onboarding.serializers.OpenLinkInputSerializer
import onboarding.serializers.PasskeyInputSerializer
import onboarding.serializers.PhoneVerificationInputSerializer
import onboarding.serializers.SelectAvatarInputSerializer
import onboarding.serializers.SettingsListInputSerializer
import onboarding.serializers.SignupInputSerializer
import onboarding.serializers.SignupReviewInputSerializer
import onboarding.serializers.SingleSignOnInputSerializer
import onboarding.serializers.UploadMediaInputSerializer
import onboarding.serializers.WebModalInputSerializer

/**
 * The opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor come from
 * kotlinx.serialization.internal. The object holds no mutable state, so one instance serves every
 * encode and decode.
 */
@OptIn(InternalSerializationApi::class)
object SubtaskInputSerializer : GeneratedSerializer<SubtaskInput> {
    /**
     * The serial name is the Thrift class's qualified name, and the count of 29 must equal the
     * number of addElement calls below, because each call takes the next index starting at 0.
     * Passing this object lets the descriptor obtain element descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.thriftjava.SubtaskInput", this, 29).apply {
        // Index 0. Every element is marked optional, so input that omits any or all of them still
        // decodes. Formats such as JSON use these names as keys, so renaming one changes what is
        // read and written.
        addElement("subtaskId", isOptional = true)
        addElement("enterText", isOptional = true)
        addElement("enterPassword", isOptional = true)
        addElement("checkLoggedInAccount", isOptional = true)
        addElement("openExternalLinkInput", isOptional = true)
        addElement("oneTap", isOptional = true)
        addElement("cta", isOptional = true)
        addElement("notificationsPermissionPrompt", isOptional = true)
        addElement("choiceSelection", isOptional = true)
        // Index 9 uses the key appAttestation, while its value type is AttestationInput and its
        // serializer is AttestationInputSerializer. The same kind of mismatch occurs at 12
        // (signUp, SignupInputSerializer) and 27 (signUpReview, SignupReviewInputSerializer), so
        // match entries by index rather than by name.
        addElement("appAttestation", isOptional = true)
        addElement("locationPermissionPrompt", isOptional = true)
        addElement("settingsList", isOptional = true)
        addElement("signUp", isOptional = true)
        addElement("singleSignOn", isOptional = true)
        addElement("openLink", isOptional = true)
        addElement("webModal", isOptional = true)
        addElement("alertDialog", isOptional = true)
        addElement("fetchPersistedData", isOptional = true)
        addElement("menuDialog", isOptional = true)
        addElement("emailVerification", isOptional = true)
        addElement("selectAvatar", isOptional = true)
        addElement("uploadMedia", isOptional = true)
        addElement("enterUsername", isOptional = true)
        addElement("inAppNotification", isOptional = true)
        addElement("passkey", isOptional = true)
        addElement("jsInstrumentation", isOptional = true)
        addElement("enterDate", isOptional = true)
        addElement("signUpReview", isOptional = true)
        // Index 28 is the last element. In deserialize it sets bit 0x10000000, the highest bit the
        // 29 elements use, which still fits in a signed 32-bit Int.
        addElement("phoneVerification", isOptional = true)
    }

    /**
     * Returns one serializer per element index, in descriptor order, and the array length must
     * stay 29. Only subtaskId uses a non-nullable serializer, matching its non-null String
     * property; the other 28 are wrapped in .nullable so their element descriptors report null as
     * allowed.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            EnterTextInputSerializer.nullable,
            EnterPasswordInputSerializer.nullable,
            CheckLoggedInAccountInputSerializer.nullable,
            OpenExternalLinkInputSerializer.nullable,
            OneTapInputSerializer.nullable,
            CTAInputSerializer.nullable,
            NotificationsPermissionPromptInputSerializer.nullable,
            ChoiceSelectionInputSerializer.nullable,
            AttestationInputSerializer.nullable,
            LocationPermissionPromptInputSerializer.nullable,
            SettingsListInputSerializer.nullable,
            SignupInputSerializer.nullable,
            SingleSignOnInputSerializer.nullable,
            OpenLinkInputSerializer.nullable,
            WebModalInputSerializer.nullable,
            AlertDialogInputSerializer.nullable,
            FetchPersistedDataInputSerializer.nullable,
            MenuDialogInputSerializer.nullable,
            EmailVerificationInputSerializer.nullable,
            SelectAvatarInputSerializer.nullable,
            UploadMediaInputSerializer.nullable,
            EnterUsernameInputSerializer.nullable,
            InAppNotificationInputSerializer.nullable,
            PasskeyInputSerializer.nullable,
            JsInstrumentationInputSerializer.nullable,
            EnterDateInputSerializer.nullable,
            SignupReviewInputSerializer.nullable,
            PhoneVerificationInputSerializer.nullable
        )
    }

    /**
     * Writes the elements strictly in index order 0 to 28, each guarded by the same test: the
     * format's shouldEncodeElementDefault answer, or a value that differs from the element's
     * default.
     */
    override fun serialize(
        encoder: Encoder,
        value: SubtaskInput
    ) {
        // Every element write goes through this CompositeEncoder, and it must be closed with
        // endStructure after the last element.
        val output = encoder.beginStructure(descriptor)
        // The default for subtaskId is the empty string, which is what this comparison checks. For
        // example, with a format that does not encode defaults, a value whose subtaskId is empty
        // and whose only non-null input is cta writes just element 6. With defaults enabled, all
        // 29 elements are written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.subtaskId != "") {
            output.encodeStringElement(descriptor, 0, value.subtaskId)
        }
        // For each nullable input the default is null, so the element is skipped when it is null
        // unless the format asks for defaults. In that case encodeNullableSerializableElement
        // writes an explicit null instead of calling EnterTextInputSerializer.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.enterText != null) {
            output.encodeNullableSerializableElement(descriptor, 1, EnterTextInputSerializer, value.enterText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.enterPassword != null) {
            output.encodeNullableSerializableElement(descriptor, 2, EnterPasswordInputSerializer, value.enterPassword)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.checkLoggedInAccount != null) {
            output.encodeNullableSerializableElement(descriptor, 3, CheckLoggedInAccountInputSerializer, value.checkLoggedInAccount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.openExternalLinkInput != null) {
            output.encodeNullableSerializableElement(descriptor, 4, OpenExternalLinkInputSerializer, value.openExternalLinkInput)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.oneTap != null) {
            output.encodeNullableSerializableElement(descriptor, 5, OneTapInputSerializer, value.oneTap)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.cta != null) {
            output.encodeNullableSerializableElement(descriptor, 6, CTAInputSerializer, value.cta)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.notificationsPermissionPrompt != null) {
            output.encodeNullableSerializableElement(descriptor, 7, NotificationsPermissionPromptInputSerializer, value.notificationsPermissionPrompt)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.choiceSelection != null) {
            output.encodeNullableSerializableElement(descriptor, 8, ChoiceSelectionInputSerializer, value.choiceSelection)
        }
        // The property appAttestation pairs with AttestationInputSerializer at index 9, so the
        // index, not the name, ties this branch to the descriptor entry and to the decoding branch
        // with bit 0x200.
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.appAttestation != null) {
            output.encodeNullableSerializableElement(descriptor, 9, AttestationInputSerializer, value.appAttestation)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.locationPermissionPrompt != null) {
            output.encodeNullableSerializableElement(descriptor, 10, LocationPermissionPromptInputSerializer, value.locationPermissionPrompt)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.settingsList != null) {
            output.encodeNullableSerializableElement(descriptor, 11, SettingsListInputSerializer, value.settingsList)
        }
        // signUp at index 12 uses SignupInputSerializer. The index passed here must stay equal to
        // the position of "signUp" in the descriptor, or the value would be written under another
        // key.
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.signUp != null) {
            output.encodeNullableSerializableElement(descriptor, 12, SignupInputSerializer, value.signUp)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.singleSignOn != null) {
            output.encodeNullableSerializableElement(descriptor, 13, SingleSignOnInputSerializer, value.singleSignOn)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.openLink != null) {
            output.encodeNullableSerializableElement(descriptor, 14, OpenLinkInputSerializer, value.openLink)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.webModal != null) {
            output.encodeNullableSerializableElement(descriptor, 15, WebModalInputSerializer, value.webModal)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.alertDialog != null) {
            output.encodeNullableSerializableElement(descriptor, 16, AlertDialogInputSerializer, value.alertDialog)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.fetchPersistedData != null) {
            output.encodeNullableSerializableElement(descriptor, 17, FetchPersistedDataInputSerializer, value.fetchPersistedData)
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.menuDialog != null) {
            output.encodeNullableSerializableElement(descriptor, 18, MenuDialogInputSerializer, value.menuDialog)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.emailVerification != null) {
            output.encodeNullableSerializableElement(descriptor, 19, EmailVerificationInputSerializer, value.emailVerification)
        }
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.selectAvatar != null) {
            output.encodeNullableSerializableElement(descriptor, 20, SelectAvatarInputSerializer, value.selectAvatar)
        }
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.uploadMedia != null) {
            output.encodeNullableSerializableElement(descriptor, 21, UploadMediaInputSerializer, value.uploadMedia)
        }
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.enterUsername != null) {
            output.encodeNullableSerializableElement(descriptor, 22, EnterUsernameInputSerializer, value.enterUsername)
        }
        if (output.shouldEncodeElementDefault(descriptor, 23) || value.inAppNotification != null) {
            output.encodeNullableSerializableElement(descriptor, 23, InAppNotificationInputSerializer, value.inAppNotification)
        }
        if (output.shouldEncodeElementDefault(descriptor, 24) || value.passkey != null) {
            output.encodeNullableSerializableElement(descriptor, 24, PasskeyInputSerializer, value.passkey)
        }
        if (output.shouldEncodeElementDefault(descriptor, 25) || value.jsInstrumentation != null) {
            output.encodeNullableSerializableElement(descriptor, 25, JsInstrumentationInputSerializer, value.jsInstrumentation)
        }
        if (output.shouldEncodeElementDefault(descriptor, 26) || value.enterDate != null) {
            output.encodeNullableSerializableElement(descriptor, 26, EnterDateInputSerializer, value.enterDate)
        }
        if (output.shouldEncodeElementDefault(descriptor, 27) || value.signUpReview != null) {
            output.encodeNullableSerializableElement(descriptor, 27, SignupReviewInputSerializer, value.signUpReview)
        }
        if (output.shouldEncodeElementDefault(descriptor, 28) || value.phoneVerification != null) {
            // The last element is phoneVerification at index 28. Adding an element means adding a
            // branch after this one with index 29, a new descriptor entry, a childSerializers
            // entry, and raising the descriptor count.
            output.encodeNullableSerializableElement(descriptor, 28, PhoneVerificationInputSerializer, value.phoneVerification)
        }

        // Closes the structure opened by beginStructure. Formats rely on this call to finish the
        // object, for example by writing JSON's closing brace, so it must come after every element
        // write.
        output.endStructure(descriptor)
    }

    /**
     * Reads elements in the order the decoder returns them, not necessarily in index order. It
     * collects them into locals and builds SubtaskInput only after the structure has ended.
     */
    override fun deserialize(decoder: Decoder): SubtaskInput {
        // The CompositeDecoder returned by beginStructure takes the parameter's name, so the outer
        // Decoder cannot be used by mistake once the structure is open.
        @Suppress("NAME_SHADOWING")
        val decoder = decoder.beginStructure(descriptor)
        // One bit per element index that was present in the input
        var seen = 0
        // Every local starts as null and stays null if its element never appears. subtaskId is
        // nullable here even though the property is a String, so an absent subtaskId reaches the
        // constructor as null with bit 0x1 clear in seen.
        var subtaskId: String? = null
        var enterText: EnterTextInput? = null
        var enterPassword: EnterPasswordInput? = null
        var checkLoggedInAccount: CheckLoggedInAccountInput? = null
        var openExternalLinkInput: OpenExternalLinkInput? = null
        var oneTap: OneTapInput? = null
        var cta: CTAInput? = null
        var notificationsPermissionPrompt: NotificationsPermissionPromptInput? = null
        var choiceSelection: ChoiceSelectionInput? = null
        var appAttestation: AttestationInput? = null
        var locationPermissionPrompt: LocationPermissionPromptInput? = null
        var settingsList: SettingsListInput? = null
        var signUp: SignupInput? = null
        var singleSignOn: SingleSignOnInput? = null
        var openLink: OpenLinkInput? = null
        var webModal: WebModalInput? = null
        var alertDialog: AlertDialogInput? = null
        var fetchPersistedData: FetchPersistedDataInput? = null
        var menuDialog: MenuDialogInput? = null
        var emailVerification: EmailVerificationInput? = null
        var selectAvatar: SelectAvatarInput? = null
        var uploadMedia: UploadMediaInput? = null
        var enterUsername: EnterUsernameInput? = null
        var inAppNotification: InAppNotificationInput? = null
        var passkey: PasskeyInput? = null
        var jsInstrumentation: JsInstrumentationInput? = null
        var enterDate: EnterDateInput? = null
        var signUpReview: SignupReviewInput? = null
        var phoneVerification: PhoneVerificationInput? = null

        // The loop runs until the decoder reports the end of the structure. An empty structure
        // ends on the first call with seen still 0 and every local null.
        loop@while (true) {
            // decodeElementIndex returns the next element's descriptor index, or DECODE_DONE. Any
            // other value, including CompositeDecoder.UNKNOWN_NAME or an index of 29 or more,
            // reaches the else branch and aborts decoding with UnknownFieldException.
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    subtaskId = decoder.decodeStringElement(descriptor, index)
                    // Bit n stands for index n. For example, input holding subtaskId, cta (6) and
                    // phoneVerification (28) leaves seen = 0x1 or 0x40 or 0x10000000 = 0x10000041.
                    seen = seen or 0x1
                }
                1 -> {
                    // The current local is passed as the previous value, which is null the first
                    // time. If the same element appears again, the new result replaces or is
                    // merged with the earlier one by the decoder, and setting bit 0x2 again
                    // changes nothing.
                    enterText = decoder.decodeNullableSerializableElement(descriptor, index, EnterTextInputSerializer, enterText)
                    seen = seen or 0x2
                }
                2 -> {
                    enterPassword = decoder.decodeNullableSerializableElement(descriptor, index, EnterPasswordInputSerializer, enterPassword)
                    seen = seen or 0x4
                }
                3 -> {
                    checkLoggedInAccount = decoder.decodeNullableSerializableElement(descriptor, index, CheckLoggedInAccountInputSerializer, checkLoggedInAccount)
                    seen = seen or 0x8
                }
                4 -> {
                    openExternalLinkInput = decoder.decodeNullableSerializableElement(descriptor, index, OpenExternalLinkInputSerializer, openExternalLinkInput)
                    seen = seen or 0x10
                }
                5 -> {
                    oneTap = decoder.decodeNullableSerializableElement(descriptor, index, OneTapInputSerializer, oneTap)
                    seen = seen or 0x20
                }
                6 -> {
                    cta = decoder.decodeNullableSerializableElement(descriptor, index, CTAInputSerializer, cta)
                    seen = seen or 0x40
                }
                7 -> {
                    notificationsPermissionPrompt = decoder.decodeNullableSerializableElement(descriptor, index, NotificationsPermissionPromptInputSerializer, notificationsPermissionPrompt)
                    seen = seen or 0x80
                }
                8 -> {
                    choiceSelection = decoder.decodeNullableSerializableElement(descriptor, index, ChoiceSelectionInputSerializer, choiceSelection)
                    seen = seen or 0x100
                }
                9 -> {
                    // Branch 9 fills appAttestation through AttestationInputSerializer and sets
                    // bit 0x200, which is 1 shifted left by 9, matching the descriptor's tenth
                    // element.
                    appAttestation = decoder.decodeNullableSerializableElement(descriptor, index, AttestationInputSerializer, appAttestation)
                    seen = seen or 0x200
                }
                10 -> {
                    locationPermissionPrompt = decoder.decodeNullableSerializableElement(descriptor, index, LocationPermissionPromptInputSerializer, locationPermissionPrompt)
                    seen = seen or 0x400
                }
                11 -> {
                    settingsList = decoder.decodeNullableSerializableElement(descriptor, index, SettingsListInputSerializer, settingsList)
                    seen = seen or 0x800
                }
                12 -> {
                    signUp = decoder.decodeNullableSerializableElement(descriptor, index, SignupInputSerializer, signUp)
                    seen = seen or 0x1000
                }
                13 -> {
                    singleSignOn = decoder.decodeNullableSerializableElement(descriptor, index, SingleSignOnInputSerializer, singleSignOn)
                    seen = seen or 0x2000
                }
                14 -> {
                    openLink = decoder.decodeNullableSerializableElement(descriptor, index, OpenLinkInputSerializer, openLink)
                    seen = seen or 0x4000
                }
                15 -> {
                    webModal = decoder.decodeNullableSerializableElement(descriptor, index, WebModalInputSerializer, webModal)
                    seen = seen or 0x8000
                }
                16 -> {
                    alertDialog = decoder.decodeNullableSerializableElement(descriptor, index, AlertDialogInputSerializer, alertDialog)
                    seen = seen or 0x10000
                }
                17 -> {
                    fetchPersistedData = decoder.decodeNullableSerializableElement(descriptor, index, FetchPersistedDataInputSerializer, fetchPersistedData)
                    seen = seen or 0x20000
                }
                18 -> {
                    menuDialog = decoder.decodeNullableSerializableElement(descriptor, index, MenuDialogInputSerializer, menuDialog)
                    seen = seen or 0x40000
                }
                19 -> {
                    emailVerification = decoder.decodeNullableSerializableElement(descriptor, index, EmailVerificationInputSerializer, emailVerification)
                    seen = seen or 0x80000
                }
                20 -> {
                    selectAvatar = decoder.decodeNullableSerializableElement(descriptor, index, SelectAvatarInputSerializer, selectAvatar)
                    seen = seen or 0x100000
                }
                21 -> {
                    uploadMedia = decoder.decodeNullableSerializableElement(descriptor, index, UploadMediaInputSerializer, uploadMedia)
                    seen = seen or 0x200000
                }
                22 -> {
                    enterUsername = decoder.decodeNullableSerializableElement(descriptor, index, EnterUsernameInputSerializer, enterUsername)
                    seen = seen or 0x400000
                }
                23 -> {
                    inAppNotification = decoder.decodeNullableSerializableElement(descriptor, index, InAppNotificationInputSerializer, inAppNotification)
                    seen = seen or 0x800000
                }
                24 -> {
                    passkey = decoder.decodeNullableSerializableElement(descriptor, index, PasskeyInputSerializer, passkey)
                    seen = seen or 0x1000000
                }
                25 -> {
                    jsInstrumentation = decoder.decodeNullableSerializableElement(descriptor, index, JsInstrumentationInputSerializer, jsInstrumentation)
                    seen = seen or 0x2000000
                }
                26 -> {
                    enterDate = decoder.decodeNullableSerializableElement(descriptor, index, EnterDateInputSerializer, enterDate)
                    seen = seen or 0x4000000
                }
                27 -> {
                    signUpReview = decoder.decodeNullableSerializableElement(descriptor, index, SignupReviewInputSerializer, signUpReview)
                    seen = seen or 0x8000000
                }
                28 -> {
                    phoneVerification = decoder.decodeNullableSerializableElement(descriptor, index, PhoneVerificationInputSerializer, phoneVerification)
                    // Branch 28 sets the top bit 0x10000000. Every branch above must keep its bit
                    // equal to 1 shifted left by its index, or the mask would report the wrong
                    // elements as present.
                    seen = seen or 0x10000000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Ends the structure before the result is built, so the decoder can consume the
        // structure's closing part before control returns to the caller.
        decoder.endStructure(descriptor)
        // The mask comes first, followed by the 29 values in descriptor index order. This argument
        // order must match the constructor's parameter order exactly, because the arguments are
        // passed by position.
        return SubtaskInput(
            seen,
            subtaskId,
            enterText,
            enterPassword,
            checkLoggedInAccount,
            openExternalLinkInput,
            oneTap,
            cta,
            notificationsPermissionPrompt,
            choiceSelection,
            appAttestation,
            locationPermissionPrompt,
            settingsList,
            signUp,
            singleSignOn,
            openLink,
            webModal,
            alertDialog,
            fetchPersistedData,
            menuDialog,
            emailVerification,
            selectAvatar,
            uploadMedia,
            enterUsername,
            inAppNotification,
            passkey,
            jsInstrumentation,
            enterDate,
            signUpReview,
            phoneVerification
        )
    }
}
