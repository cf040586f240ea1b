package app.permission

/** The providers the activity host builds its [PermissionRequester] from. */
class PermissionRequesterFactory(val delegateFactory: PermissionDeps)
