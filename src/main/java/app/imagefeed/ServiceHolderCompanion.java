package app.imagefeed;

/** ServiceHolder's companion (its Companion field), which holds nothing. */
public final class ServiceHolderCompanion {
}
