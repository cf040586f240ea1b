package com.x.thrift.featureswitches

import java.lang.reflect.Type
import app.ui5.x_2
import json.writer.c_2

/**
 * The type arguments in types and the moshi argument are accepted but never read here.
 */
class ConfigValueJsonAdapter<T>(moshi: c_2, types: Array<Type>) : x_2<ConfigValue<T>>() {
    // Construction always fails; this adapter has no working body.
    init {
        throw NullPointerException()
    }

    /**
     * Returns a fixed label naming the model type, whatever the type argument is.
     */
    override fun toString() = "GeneratedJsonAdapter(ConfigValue)"
}
