package app.network

/** Whether a network with internet access is available. */
public enum class NetworkStatus { Connected, Disconnected }
