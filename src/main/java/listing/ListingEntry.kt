package listing

/** A listing's entry, with its [info] (app/caldaza's CaldaZaLambdaDispatcher reads its title). */
class ListingEntry(val info: ListingInfo)

/** What an entry shows of itself. */
class ListingInfo(val title: String)
