/*
 * Sets system bar appearance from composable code: StatusBarOnly and StatusBarAndNavigationBar
 * each call SystemBarsEffect with a fixed mode, and SystemBarsEffect builds a kind 0
 * SystemBarsLambda that it passes to b_2.d as effectBlock. That lambda pushes a SystemBarsState
 * onto the shared SystemBarsOwnerRegistry and writes it to the window through
 * applySystemBarsState, and the SystemBarsDisposable it returns pops that state again. The inset
 * helpers read bottom and top values from the composer's insets.
 */
package app.systembars

import A1.m_2
import Be.b_2
import D5.j_2
import D5.k_2
import K2.a1_2
import K2.e1_2
import Y4.A0_2
import Y4.B0_2
import Y4.C0_2
import Y4.y_2
import android.app.Activity
import android.os.Build
import androidx.lifecycle.F_2
import app.theme.ThemeMode
import c4.E0_2
import com.google.android.gms.internal.measurement.O1_2
import p3.E_2
import p3.a0_2
import p3.n_2
import p3.o_2
import p3.t_2

/**
 * Its factory builds a fresh SystemBarsOwnerRegistry; SystemBarsEffect gets the registry through
 * composerImpl.j(defaultProvider), so effects that receive the same instance share one state
 * stack.
 */
val defaultProvider: E_2<SystemBarsOwnerRegistry> = E_2<SystemBarsOwnerRegistry>({ SystemBarsOwnerRegistry() }, a0_2.B0)

public fun SystemBarsEffect(mode: SystemBarsMode, owner: F_2, composer: o_2, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.Z(-1789013751)
    var dirty: Int
    // changed is read as bit groups: 0x6 for the leading Boolean slot, 0x30 for mode and 0x180 for
    // owner. A group left at zero is filled from g, d or h, giving 4/32/256 when the call returns
    // true and 2/16/128 when it returns false.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(true)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.d(mode.ordinal)) 32 else 16)
    }
    val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composerImpl.h(owner)) 256 else 128) else dirty
    // This branch is taken only when g, d and h all returned false (2+16+128 = 146), bit 0 is
    // clear and A() is true; e.g. dirty2 = 0x92 takes it, while 0x94 does not.
    if ((dirty2 and 0x93) == 146 && composerImpl.A()) {
        composerImpl.R()
    } else {
        composerImpl.T()
        if ((changed and 1) != 0 && !composerImpl.y()) {
            composerImpl.R()
        }
        composerImpl.q()
        val activity = composerImpl.j(m_2.a) as Activity?
        if (activity == null) {
            val v2 = composerImpl.r()
            if (v2 != null) {
                v2.d = SystemBarsModeLambda(mode, owner, changed, 0)
            }
            return
        }
        val isDark = ThemeMode.isDark(composerImpl)
        val registry = composerImpl.j(defaultProvider) as SystemBarsOwnerRegistry
        composerImpl.X(1849434622)
        var remembered = composerImpl.L()
        val empty = n_2.b
        // When L() yields the n_2.b sentinel, a new random OwnerId is generated and handed to i0;
        // otherwise the OwnerId returned by L() is used.
        if (remembered === empty) {
            val newOwnerId = OwnerId.generate()
            composerImpl.i0(newOwnerId)
            remembered = newOwnerId
        }
        val ownerId = (remembered as OwnerId).value
        composerImpl.p(false)
        composerImpl.X(-1224400529)
        // A new SystemBarsLambda is built when the mode slot reads 32, the leading slot reads 4,
        // or f, g or h returns true for registry, isDark or activity; otherwise the lambda from
        // L() is kept.
        val changedConfig = ((dirty2 and 0x70) == 32) or composerImpl.f(registry) or ((dirty2 and 0xe) == 4) or composerImpl.g(isDark) or composerImpl.h(activity)
        var effect = composerImpl.L()
        if (changedConfig || effect === empty) {
            // isDark becomes the lambda's flag, used as defaultDark when the stack is empty and
            // when the disposable restores a default state.
            val lambda = SystemBarsLambda(mode, registry, isDark, ownerId, activity, 0)
            composerImpl.i0(lambda)
            effect = lambda
        }
        @Suppress("UNCHECKED_CAST")
        val effectBlock = effect as (k_2) -> j_2
        composerImpl.p(false)
        // Shifting by 3 moves the leading slot from 0xe to 0x70 and owner from 0x180 to 0xC00,
        // which the 0x1c70 mask keeps; mode's bits land at 0x180 and are dropped.
        b_2.d(activity, true, isDark, owner, effectBlock, composerImpl, (dirty2 shl 3) and 0x1c70)
    }
    val v7 = composerImpl.r()
    if (v7 != null) {
        v7.d = SystemBarsModeLambda(mode, owner, changed, 1)
    }
}

public fun StatusBarAndNavigationBar(owner: F_2, composer: o_2, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.Z(1740469781)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(true)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(owner)) 32 else 16)
    }
    // 18 means g and h both returned false (2+16) with bit 0 clear.
    if ((dirty and 0x13) == 18 && composerImpl.A()) {
        composerImpl.R()
    } else {
        composerImpl.T()
        if ((changed and 1) != 0 && !composerImpl.y()) {
            composerImpl.R()
        }
        composerImpl.q()
        // Owner's bits move from 0x30 to 0x180, the leading slot 0xe is kept, and 0x30 is set, so
        // SystemBarsEffect never calls d for mode.
        SystemBarsEffect(SystemBarsMode.StatusBarAndNavigationBar, owner, composerImpl, ((dirty shl 3) and 0x380) or ((dirty and 0xe) or 0x30))
    }
    val v2 = composerImpl.r()
    if (v2 != null) {
        v2.d = SystemBarsOnlyLambda(owner, changed, 1)
    }
}

public fun StatusBarOnly(owner: F_2, composer: o_2, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.Z(-588222901)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(true)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(owner)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composerImpl.A()) {
        composerImpl.R()
    } else {
        composerImpl.T()
        if ((changed and 1) != 0 && !composerImpl.y()) {
            composerImpl.R()
        }
        composerImpl.q()
        SystemBarsEffect(SystemBarsMode.StatusBarOnly, owner, composerImpl, ((dirty shl 3) and 0x380) or ((dirty and 0xe) or 0x30))
    }
    val v2 = composerImpl.r()
    if (v2 != null) {
        v2.d = SystemBarsOnlyLambda(owner, changed, 0)
    }
}

public fun hasNavigationBarInset(composer: o_2): Boolean {
    val composerImpl = composer as t_2
    composerImpl.X(1121168213)
    val insets = e1_2.e(composerImpl)
    val density = composerImpl.j(E0_2.h) as z4.d_2
    // True only when the d field of insets.e() is positive; a value of zero gives false.
    val z = insets.e().d > 0
    composerImpl.p(false)
    return z
}

public fun applySystemBarsState(state: SystemBarsState, activity: Activity) {
    val window = activity.getWindow()
    val view = activity.getWindow().getDecorView()
    if (Build.VERSION.SDK_INT >= 30) {
        y_2(26, view).z0 = view
    }
    val sdkInt = Build.VERSION.SDK_INT
    // API 35 and up uses C0_2, 30 to 34 uses B0_2, and older versions use A0_2, all handled as
    // O1_2.
    val insetsController: O1_2 = if (sdkInt >= 35) {
        C0_2(window)
    } else {
        if (sdkInt >= 30) B0_2(window) else A0_2(window)
    }
    // The flags are inverted: SystemBarsState(ownerId, true, false) leads to K(false) and J(true).
    insetsController.K(state.isStatusBarDarkMode.not())
    insetsController.J(state.isNavigationBarDarkMode.not())
}

public fun getBottomInsetDp(composer: o_2): Float {
    val composerImpl = composer as t_2
    composerImpl.X(-630458578)
    val density = composerImpl.j(E0_2.h) as z4.d_2
    // Like getTopInsetDp, but it reads the d field of g.e() instead of b and passes it through
    // density.Y.
    val f = density.Y(a1_2.b(composerImpl).g.e().d)
    composerImpl.p(false)
    return f
}

public fun getTopInsetDp(composer: o_2): Float {
    val composerImpl = composer as t_2
    composerImpl.X(267232012)
    val density = composerImpl.j(E0_2.h) as z4.d_2
    val f = density.Y(a1_2.b(composerImpl).g.e().b)
    composerImpl.p(false)
    return f
}
