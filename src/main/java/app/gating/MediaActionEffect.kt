package app.gating

/** A one-off effect of a media action for the screen to carry out (open a sheet, fulfil a requirement). */
interface MediaActionEffect
