/*
 * Each requirement is built on its first .value and then reused; the statuses passed list what
 * each one names.
 */
package app.age

/** The age requirements of the video modes: mature (restricted) modes need 18+, custom modes a known age. */
object AgeVerificationRequirements {
    val restrictedMode: Lazy<AgeVerificationRequirement> = lazy { AgeVerificationRequirement(AgeStatus.OVER_AGE) }
    val customMode: Lazy<AgeVerificationRequirement> = lazy { AgeVerificationRequirement(AgeStatus.OVER_AGE, AgeStatus.UNDER_AGE) }
}
