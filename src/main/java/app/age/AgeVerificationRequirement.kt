/*
 * Holds the set of age statuses that satisfy a requirement; the vararg constructor drops duplicate
 * statuses.
 */
package app.age

data class AgeVerificationRequirement(
    val acceptableStatuses: Set<AgeStatus>,
) {
    constructor(vararg statuses: AgeStatus) : this(statuses.toSet())
}
