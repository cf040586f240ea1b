package app.settings2

/** Where the settings screen leads: back, to login or the start after the credentials are cleared, and to its sub-screens. */
class Dispatcher2(
    @JvmField val onBack: () -> Unit,
    @JvmField val onClear: () -> Unit,
    @JvmField val onReset: () -> Unit,
    @JvmField val onDataControls: () -> Unit,
    @JvmField val onRecentlyDeleted: () -> Unit,
    @JvmField val onSharedLinks: () -> Unit,
    @JvmField val editProfile: () -> Unit = {},
)
