/*
 * A function object that rewrites a stack list: it removes every element whose runtime class
 * matches that of filterType and appends filterType last. Both kind branches compute the same
 * result. For example, with [x, c, y] where c has filterType's class, the result is [x, y,
 * filterType].
 */
package app.session

public class ObjectStackFilter public constructor(private val filterType: ChatConfig, private val kind: Int) : (Any?) -> Any {
    public override fun invoke(list: Any?): Any {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val stack = list as List<Any>

                // 移除同类型的条目后把目标放到栈顶
                stack.filter { it.javaClass != filterType.javaClass } + filterType
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val stack = list as List<Any>

                stack.filter { it.javaClass != filterType.javaClass } + filterType
            }
        }
    }
}
