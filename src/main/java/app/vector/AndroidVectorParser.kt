package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import graphics.ScratchBuffer
import resources.XmlAttributes

/**
 * Helper class to wrap a [XmlResourceParser] and the config and collect information from the
 * currently parsed attribute values
 */
internal class AndroidVectorParser(@JvmField val xmlParser: XmlResourceParser) {
    /**
     * Configuration flags that the attribute values parsed so far depend on, collected from
     * [TypedArray.getChangingConfigurations].
     */
    @JvmField
    var changingConfigs: Int = 0

    /**
     * Fixed-size scratch storage of four slots, held here so it travels with the parser rather
     * than being allocated per attribute.
     */
    @JvmField
    val scratch = ScratchBuffer(4)

    /**
     * @return the float attribute value for the given tag. If the attribute doesn't exist then the
     * [defaultValue] is returned
     */
    fun getFloatAttribute(
        typedArray: TypedArray,
        @Suppress("SameParameterValue") name: String,
        index: Int,
        defaultValue: Float,
    ): Float {
        // The attribute is looked up by name on the raw parser first, so a value the TypedArray
        // could resolve from a style or theme is ignored when the XML element itself lacks it.
        val value =
            if (XmlAttributes.hasAttribute(xmlParser, name)) {
                typedArray.getFloat(index, defaultValue)
            } else {
                defaultValue
            }
        // Config flags are collected even when the default is returned, because the TypedArray was
        // still obtained and may vary by configuration.
        addChangingConfigs(typedArray.changingConfigurations)
        return value
    }

    fun addChangingConfigs(changingConfigs: Int) {
        // Flags only accumulate with OR and are never cleared; parsing two attributes with flags
        // 0x1 and 0x4 leaves 0x5.
        this.changingConfigs = this.changingConfigs or changingConfigs
    }

    /**
     * Two parsers are equal only when they wrap the same parser and have collected identical
     * config flags, so equality can change as parsing proceeds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser != other.xmlParser) return false
        if (changingConfigs != other.changingConfigs) return false
        return true
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + changingConfigs.hashCode()
        return result
    }

    override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$changingConfigs)"
}
