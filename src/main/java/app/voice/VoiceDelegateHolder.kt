/*
 * Holds one VoiceControllerDependencies instance and adds no behavior.
 */
package app.voice

class VoiceDelegateHolder(
    val delegateFactory: VoiceControllerDependencies
) {
    companion object
}
