/*
 * Forwards each value of a Kotlin flow to one of two targets, chosen by an integer kind. Kind 0
 * treats the target as a Decompose StackNavigator and each value as a NavigationConfig that
 * replaces the top entry. Every other kind treats the target as a SatisfactionSurveyManager and
 * each value as an action string. getFunctionDelegate describes the same call as a function
 * reference, and equals and hashCode both go through that reference.
 */
package app.navigation

import app.analytics.SatisfactionSurveyManager
import com.arkivanov.decompose.router.stack.StackNavigator
import com.arkivanov.decompose.router.stack.replaceCurrent
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

/**
 * Flow collector that forwards each value to one of two function references, chosen by [kind]:
 * 0 replaces the current entry of a [StackNavigator], any other kind adds user satisfaction points.
 */
class SwitchableCollector(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?>, FunctionAdapter {
    /**
     * Binds the reference to target, so a target of the wrong type fails here with
     * ClassCastException.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 ->
                AdaptedFunctionReference(
                    2,
                    target as StackNavigator<*>,
                    X8.e_2::class.java,
                    "replaceCurrent",
                    "replaceCurrent(Lcom/arkivanov/decompose/router/stack/StackNavigator;Ljava/lang/Object;Lkotlin/jvm/functions/Function0;)V",
                    5,
                )
            else ->
                AdaptedFunctionReference(
                    2,
                    target as SatisfactionSurveyManager,
                    SatisfactionSurveyManager::class.java,
                    "addUserSatisfactionPoints",
                    "addUserSatisfactionPoints(Ljava/lang/String;)V",
                    4,
                )
        }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a NavigationConfig throws ClassCastException before any
                // navigation happens.
                val configuration = value as NavigationConfig
                val navigator = target as StackNavigator<NavigationConfig>
                navigator.replaceCurrent(configuration)
            }
            else -> {
                // A value that is not a String fails this cast, so no points are added for it.
                val action = value as String
                (target as SatisfactionSurveyManager).addUserSatisfactionPoints(action)
            }
        }
    }

    /**
     * Equality depends only on the function delegates, so this matches any adapting collector
     * whose delegate compares equal.
     */
    override fun equals(other: Any?): Boolean =
        when (kind) {
            0 -> other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            else -> other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }

    override fun hashCode(): Int =
        when (kind) {
            0 -> getFunctionDelegate().hashCode()
            else -> getFunctionDelegate().hashCode()
        }
}
