package app.auth.client;

import grok.model.GrokUserId;

import java.util.Map;

/**
 * Connection settings: base URL, a user id and extra headers.
 */
public interface ClientConfig {

    String baseUrl();

    GrokUserId options();

    Map headers();

}
