package app.customize

object PresetTypeMapper {
    val EMPTY_STATE = PresetState("", false)

    /**
     * Only the three fixed ids map to fixed destinations; any other id falls to the custom flag,
     * and only non-custom ones keep their title and description.
     */
    fun InternalPreset.toPresetType(): Destination = when (this.id) {
        GrokCustomizationPresetId.CONCISE -> AnimateAction
        GrokCustomizationPresetId.FORMAL -> EnterEmailData
        GrokCustomizationPresetId.SOCRATIC -> NotificationsPermissionPromptInputSerializer
        else -> if (this.isCustom) Indication
        else UnknownPreset(this.title, this.description)
    }
}
