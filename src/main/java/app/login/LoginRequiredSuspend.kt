/*
 * Coroutine body that reads the ANDROID_LOGIN_REQUIRED gate from the feature config repository and
 * writes its negation into skipAvailable on the login state flow. The first pass reads the current
 * state and asks for the gate. If that call suspends, the body keeps the flow, component and state
 * in fields so the label 1 branch can pick them up on resume. Both paths then hand the gate result
 * to loopOn, which publishes the update with compareAndSet and asks for the gate again whenever
 * another writer changed the state in between.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.login

import app.analytics.BooleanFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body that sets skipAvailable to the inverse of the ANDROID_LOGIN_REQUIRED flag on the
 * login state.
 */
internal class LoginRequiredSuspend(
    val owner: GrokLoginComponent,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0
    /**
     * These fields carry locals across a suspension. The label 1 branch restores them with !!, so
     * they must be set before label is moved to 1.
     */
    var viewModel: GrokLoginComponent? = null
    var savedState: Any? = null
    var stateFlow: MutableStateFlow<State>? = null
    var currentState: State? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoginRequiredSuspend(owner, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as LoginRequiredSuspend).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var state: State
        var component: GrokLoginComponent
        var flow: MutableStateFlow<State>
        when (label) {
            0 -> {
                result.getOrThrow()
                component = owner
                flow = component.stateFlow
                val value = flow.value
                state = value
                val client = component.featureConfigRepository
                val event = BooleanFlag.ANDROID_LOGIN_REQUIRED
                this.stateFlow = flow
                viewModel = component
                savedState = value
                this.currentState = state
                label = 1
                // Runs the suspending call with this continuation; yields COROUTINE_SUSPENDED or the result.
                val r = suspend { client.checkGate(event) }.startCoroutineUninterceptedOrReturn(this)
                // If checkGate answered without suspending, its value goes straight into the loop
                // instead of waiting for a resume.
                if (r === suspended) return suspended
                // fall through to loop with existing result
                return loopOn(flow, component, state, r, suspended)
            }

            1 -> {
                state = this.currentState!!
                component = viewModel!!
                flow = stateFlow!!
                val value = result.getOrThrow()
                return loopOn(flow, component, state, value, suspended)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private fun loopOn(
        flow: MutableStateFlow<State>,
        component: GrokLoginComponent,
        initial: State,
        first: Any?,
        suspended: Any
    ): Any? {
        var state = initial
        var current = first
        do {
            // A true flag (login required) gives skipAvailable false; the flag result must be a
            // Boolean or the cast throws.
            val next = state.copy(skipAvailable = !(current as Boolean))
            // compareAndSet fails if the flow's value no longer equals the state the copy was made
            // from. The state is then reread and the gate is asked for again, so the write is
            // built on the latest state.
            if (flow.compareAndSet(state, next)) return Unit
            state = flow.value
            val client = component.featureConfigRepository
            val event = BooleanFlag.ANDROID_LOGIN_REQUIRED
            this.stateFlow = flow
            viewModel = component
            savedState = state
            this.currentState = state
            label = 1
            // The loop keeps going while checkGate answers without suspending. Once it suspends,
            // the body returns COROUTINE_SUSPENDED and resumes in the label 1 branch.
            current = suspend { client.checkGate(event) }.startCoroutineUninterceptedOrReturn(this)
        } while (current !== suspended)
        return suspended
    }
}
