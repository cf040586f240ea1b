/*
 * Holds a bitmap config number and an optional platform ColorSpace, with value equality over those
 * two fields. Config comparison and its text form both go through SharedLinksRepoFactoryCompanion.
 * The color space provider is only wrapped by DelegatingFunction0 case 0 and is not invoked.
 */
package app.imagebitmap

import android.graphics.ColorSpace
import app.graphics.SharedLinksRepoFactoryCompanion

class ImageBitmapOptions(
    @JvmField val config: Int,
    @JvmField val colorSpace: ColorSpace?,
    colorSpaceProvider: Function0<Any?>,
) {
    init {
        // The lazily resolved color space is created but never read.
        lazy(LazyThreadSafetyMode.NONE, DelegatingFunction0(0, colorSpaceProvider))
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageBitmapOptions) return false

        if (!SharedLinksRepoFactoryCompanion.matches(this.config, other.config)) return false
        if (colorSpace != other.colorSpace) return false

        return true
    }

    public override fun toString(): String {
        return "ImageBitmapOptions(config=${SharedLinksRepoFactoryCompanion.describe(config)}, androidColorSpace=$colorSpace)"
    }

    public override fun hashCode(): Int {
        var result = Integer.hashCode(config)
        // Combines the fields as 31 * hash(config) + hash(colorSpace), with a null color space
        // counting as 0.
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        return result
    }

    companion object {
        init {
            // Builds one instance the first time the companion is initialized, with config 0, no
            // color space and a provider from SwitchFunction0 case 0 with a null argument.
            ImageBitmapOptions(0, null, SwitchFunction0(0, null))
        }
    }
}
