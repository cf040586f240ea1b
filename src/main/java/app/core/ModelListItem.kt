package app.core

/** An entry of the model selector's list: a model (ModelItem2) or the paid tier's upsell entry ([PermissionState]). */
interface ModelListItem {
    /** The upsell entry shown to non-subscribers while its gate is on. */
    object PermissionState : ModelListItem

    /** A line between groups of models. */
    object Divider : ModelListItem
}
