// Starts the server stand-ins (ServiceStandIn: gRPC; WebStandIn: data gateway, typeahead, image WebSocket) on 127.0.0.1
// and points the app at them through the system properties its client builders read ("service.url", "app.url",
// "accounts.url", "assets.url", "assets.cdn.url", "typeahead.url", "imagine.url", "favicon.url"); close() stops them and clears the properties. For the start command and the tests.
package stubs

class StandIns : AutoCloseable {
    val services = ServiceStandIn()
    val web = WebStandIn(services)
    private val properties = mapOf("service.url" to services.start()) + web.start()

    init {
        services.signInPage = web.server.url("/oauth/authorize").toString()
        properties.forEach { (key, value) -> System.setProperty(key, value) }
    }

    override fun close() {
        properties.keys.forEach { System.clearProperty(it) }
        services.shutdown()
        web.shutdown()
    }
}
