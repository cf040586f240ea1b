/*
 * Builds the polymorphic UserProfileData serializer by hand, mapping AnonUserProfile and
 * LoggedInUserProfileData to their own serializers.
 */
package userprofile

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object UserProfileDataCompanion {
    /**
     * The class and serializer arrays pair up by index, so both must list subclasses in the same
     * order.
     */
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<UserProfileData> = SealedClassSerializer(
        "ai.x.subsystem.grok.userprofile.UserProfileData",
        UserProfileData::class,
        arrayOf(AnonUserProfile::class, LoggedInUserProfileData::class),
        arrayOf(AnonUserProfile.serializer(), LoggedInUserProfileData.serializer())
    )
}
