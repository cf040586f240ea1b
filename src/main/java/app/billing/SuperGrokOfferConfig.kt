package app.billing

/** The offers the remote config makes eligible (ConfigKey.ANDROID_SUPERGROK_OFFER's "offers" ids). */
data class SuperGrokOfferConfig(val offers: List<SuperGrokOffer>)
