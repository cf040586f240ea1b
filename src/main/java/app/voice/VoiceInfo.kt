/*
 * Describes one selectable voice. It is encoded through VoiceSerializer instead of a generated
 * serializer.
 */
package app.voice

import app.voice.token.VoiceId
import kotlinx.serialization.Serializable

@Serializable(with = VoiceSerializer::class)
data class VoiceInfo(
    val id: VoiceId,
    val name: String,
    val description:String,
    val selected:Boolean,
    val disablePersonalities: Boolean
){
    /**
     * Returns a new instance that differs only in the selected flag. The receiver is left
     * unchanged.
     */
    fun withSelected(selected:Boolean):VoiceInfo{
        return VoiceInfo(
            this.id,
            this.name,
            this.description,
            selected,
            disablePersonalities
        )
    }

    /**
     * The text is labelled Voice, not VoiceInfo.
     */
    override fun toString(): String =
        "Voice(id=$id, name=$name, description=$description, selected=$selected, disablePersonalities=$disablePersonalities)"
}
