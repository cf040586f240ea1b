package app.dialog

import kotlinx.coroutines.flow.StateFlow

/** The dialog a component shows ([child]: null while none), answered through its entry's callbacks. */
class DialogSlot(val child: StateFlow<DialogEntry?>)

/** One dialog: what it asks ([config]) and what its confirm and dismiss do. */
class DialogEntry(val config: Any, val onConfirm: () -> Unit, val onDismiss: () -> Unit)
