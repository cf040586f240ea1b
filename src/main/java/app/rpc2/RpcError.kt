/*
 * Exception carrying an RPC code, a message, a data string and an optional cause; equals, hashCode
 * and toString are built from those four fields only.
 */
package app.rpc2

/**
 * RPC 错误对象
 */
class RpcError(val code: Int, override val message: String, val data: String, override val cause: Throwable?) :
    Exception(message) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RpcError) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (data != other.data) return false
        // cause is compared with its own equals, so two RpcErrors holding distinct throwable
        // instances are unequal unless that throwable type overrides equals.
        if (cause != other.cause) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + (cause?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RpcError(code=$code, message=$message, data=$data, cause=$cause)"
    }

    companion object
}
