/*
 * Unchecked exception that carries a Failure value so it can be thrown.
 */
package app.result

public class FailureException(public val failure: Failure) : RuntimeException()
