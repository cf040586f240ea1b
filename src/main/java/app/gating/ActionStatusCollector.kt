/*
 * Finishes an age check by saving the given value as the birth year through the owner's age gate
 * manager and then reading the age group again. If that group is outside the requirement's
 * acceptable statuses, the owner's state switches to a failure dialog and nothing is emitted.
 * Otherwise ContinueWithAction is emitted on the events flow.
 */
package app.gating

import image.api.model.AgeVerification
import image.api.model.AgeVerificationFailureDialog
import image.api.model.ContinueWithAction

class ActionStatusCollector(private val requirementId: Int, private val owner: NordeRoViewModel, private val requirement: AgeVerification) {

    suspend operator fun invoke() {
        owner.ageGateManager.saveBirthYear(requirementId)
        val actualStatus = owner.ageGateManager.getAgeGroup()
        if (actualStatus !in requirement.ageVerificationRequirement.acceptableStatuses) {
            owner.updateState(
                AgeVerificationFailureDialog(requirement),
            )
            return
        }
        owner.events.emit(
            ContinueWithAction(requirement),
        )
    }
}
