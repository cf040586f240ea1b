package version

/** A version's three numbers, written "major-minor-patch" by app.util's toDashedString. */
class Version(val major: Int, val minor: Int, val patch: Int)
