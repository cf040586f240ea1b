/*
 * Checks SettingsStaticTextSerializer, and the RichText serialization inside it, with the default
 * Json. Encoding writes detailText and, inside it, text and entities. Decoding requires detailText
 * and its entities, lets text default, and rejects unknown keys.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.RichText
import com.x.thrift.onboarding.injections.thriftjava.SettingsStaticText
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** An injection model through its hand-written serializers: defaults left out, required elements enforced. */
class SettingsStaticTextSerializerTest {
    private val json = Json

    @Test
    fun writesOnlyWhatDiffersFromTheDefaultsAndReadsItBackEqual() {
        val value = SettingsStaticText(detailText = RichText(text = "Hi", entities = emptyList()))
        val text = json.encodeToString(SettingsStaticTextSerializer, value)
        assertEquals("""{"detailText":{"text":"Hi","entities":[]}}""", text)
        assertEquals(value, json.decodeFromString(SettingsStaticTextSerializer, text))
    }

    @Test
    fun missingRequiredElementsFailAndOptionalOnesTakeTheirDefaults() {
        // An empty object lacks detailText, and the second input lacks entities inside detailText,
        // so the required check also applies at the nested level.
        assertThrows(MissingFieldException::class.java) { json.decodeFromString(SettingsStaticTextSerializer, "{}") }
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(SettingsStaticTextSerializer, """{"detailText":{"text":"Hi"}}""")
        }
        // text may be left out: decoding gives the same value as RichText(entities = emptyList()),
        // whose text takes its constructor default.
        assertEquals(
            SettingsStaticText(RichText(entities = emptyList())),
            json.decodeFromString(SettingsStaticTextSerializer, """{"detailText":{"entities":[]}}"""),
        )
        // The unknown top-level key "other" fails even though every required element is present.
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(SettingsStaticTextSerializer, """{"detailText":{"entities":[]},"other":1}""")
        }
    }
}
