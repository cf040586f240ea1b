package download

/**
 * Supplies request headers (the signed-in session's) that downloads of protected media carry; the
 * app graph binds a set of them (authRequestHeaderProviders). A provider with nothing to add returns an
 * empty map.
 */
interface AuthRequestHeaderProvider {
    fun headers(): Map<String, String>
}
