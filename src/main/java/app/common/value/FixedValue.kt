/*
 * Returns the stored value from both b and provide, ignoring every argument passed in.
 */
package app.common.value

import If.a_2
import Mf.i_2
import app.session.ConversationCallbacks

class FixedValue(val value: Any?) : CredentialsRepository, a_2 {
    override fun b(property: i_2, input: Any?): Any? = value

    override fun provide(callbacks: ConversationCallbacks): Any? = value
}
