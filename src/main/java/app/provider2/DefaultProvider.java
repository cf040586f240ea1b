package app.provider2;

import javax.inject.Provider;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Supplies the app's Json (unknown keys ignored), and creates a new one on every get call.
 */
public final class DefaultProvider implements Provider<Json> {

    public static final DefaultProvider instance = new DefaultProvider();

    @Override
    public final Json get() {
        return JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
    }
}
