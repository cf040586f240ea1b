package onboarding.injection.serializers

import app.core.PromptType
import kotlinx.serialization.KSerializer

/**
 * Builds, lazily, the serializer of a class's field that needs one of its own, by [index]. Its one caller,
 * [app.core.Prompt], asks for 2, its type's.
 */
class TypeSerializerInitializer(val index: Int) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = PromptType.serializer()
}
