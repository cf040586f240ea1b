package image.api.model

/** The Imagine connection banner's status (ImagineFeedLambda's kind 6): hidden, or what the banner tells. */
enum class ConnectionStatus { Hidden, Connecting, Disconnected, Reconnected }
