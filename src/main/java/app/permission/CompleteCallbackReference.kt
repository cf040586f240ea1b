/*
 * Acts as a one-argument function reference whose behaviour is set by kind. Kind 0 passes a
 * PermissionResult to the receiver's R, and kind 1 passes an i4.j_2 item to the receiver's b. The
 * second constructor fixes arity 1 and binds an r3.e_2 receiver under the name add.
 */
package app.permission

class CompleteCallbackReference : kotlin.jvm.internal.a_2, Ff.c_2<Any?, Any?> {

    @JvmField
    val kind: Int

    constructor(
        arity: Int,
        flags: Int,
        owner: Class<*>,
        receiver: Any?,
        name: String,
        signature: String
    ) : super(arity, flags, owner, receiver, name, signature) {
        kind = 0
    }

    constructor(collection: r3.e_2) : super(
        1,
        8,
        r3.e_2::class.java,
        collection,
        "add",
        "add(Ljava/lang/Object;)Z"
    ) {
        kind = 1
    }

    /**
     * Always returns Unit; an argument or receiver of the wrong type fails with
     * ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val result = p0 as PermissionResult
                ((receiver as ag.p) as ag.q_2).R(result)
                return Unit
            }
            else -> {
                val item = p0 as i4.j_2
                (receiver as r3.e_2).b(item)
                return Unit
            }
        }
    }
}
