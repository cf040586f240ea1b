/*
 * Three plain constants; their declaration order fixes ordinals 0, 1 and 2.
 */
package app.age

/** What is known of the user's age: no birth date, 18 or over, or under 18. */
enum class AgeStatus {
    NOT_VERIFIED,
    OVER_AGE,
    UNDER_AGE,
}
