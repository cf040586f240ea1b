/*
 * Pairs a result contract with a callback that accepts its output O or any supertype of O.
 */
package app.activity

import app.activity.contract.ActivityResultContract

class ContractCallbackPair<I, O>(
    contract: ActivityResultContract<I, O>,
    callback: ActivityResultCallback<in O>
) {
    val contract: ActivityResultContract<I, O> = contract
    val callback: ActivityResultCallback<in O> = callback
}
