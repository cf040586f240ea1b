/*
 * Holds three values and defines equality and hashing over a and c only, so b plays no part in
 * either. When both a values are j_2 instances, they are compared field by field. Some fields are
 * matched by reference (===) and the rest by equals. hashCode folds the same set of fields in, so
 * equal instances get equal hashes.
 */
package R7

import Q7.i_2
import ag.n0_2
import b8.j_2
import chat.n_2
import java.util.Arrays

class r_2(
    @JvmField val a: Any?,
    @JvmField val b: y_2,
    @JvmField val c: i_2
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is r_2) {
            val otherModel = other.a
            val model = this.a
            // Identical references, including both being null, count as equal without any field
            // being checked.
            val modelsEqual = if (model !== otherModel) {
                // Unless both sides are j_2, the ordinary equals of this side's a decides.
                if (model !is j_2 || otherModel !is j_2) {
                    model == otherModel
                } else {
                    // Requests are compared field by field
                    model.a == otherModel.a && model.b.equals(otherModel.b) &&
                        model.e == otherModel.e && model.f == otherModel.f && model.g === otherModel.g &&
                        model.i == otherModel.i && model.k == otherModel.k && model.m == otherModel.m &&
                        model.n == otherModel.n && model.o == otherModel.o && model.p == otherModel.p &&
                        model.q === otherModel.q && model.r === otherModel.r && model.s_3 === otherModel.s_3 &&
                        model.y.equals(otherModel.y) && model.z === otherModel.z && model.h === otherModel.h &&
                        model.A.equals(otherModel.A)
                }
            } else {
                true
            }
            if (modelsEqual && c == other.c) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val model = a
        var modelHash = 0
        // A null a contributes 0, so two instances with null a can differ in hash only through c.
        if (model !is j_2) {
            if (model != null) {
                modelHash = model.hashCode()
            }
        } else {
            // Each step adds one field's hash to the running result and multiplies it. 961 is 31
            // squared, and e and f count as 0 when null.
            var result = model.a.hashCode() * 31
            result = (model.b.hashCode() + result) * 961
            result = (result + (model.e?.hashCode() ?: 0)) * 31
            result = (result + (model.f?.hashCode() ?: 0)) * 31
            result = (model.g.hashCode() + result) * 961
            // The helper calls fold in i, the contents of k.x through Arrays.hashCode, and then m,
            // n, o and p, each call being passed 31.
            result = n0_2.e(
                n0_2.e(
                    n0_2.e(
                        n0_2.e((n_2.c(model.i, result, 31) + Arrays.hashCode(model.k.x)) * 31, 31, model.m),
                        31,
                        model.n
                    ),
                    31,
                    model.o
                ),
                31,
                model.p
            )
            result = (model.q.hashCode() + result) * 31
            result = (model.r.hashCode() + result) * 31
            result = (model.s_3.hashCode() + result) * 31
            result = (model.y.hashCode() + result) * 31
            result = (model.z.hashCode() + result) * 31
            result = (model.h.hashCode() + result) * 31
            modelHash = model.A.x.hashCode() + result
        }
        // c is added last. For example, a null a leaves just c.hashCode().
        return c.hashCode() + modelHash * 31
    }
}
