package app.network

/** A change of the network, carrying its new [state]. */
class NetworkUpdate(val state: NetworkStatus)
