/*
 * Checks which requirement the gate returns before a media action: resolveRequirements gives an
 * AgeVerification or a PermissionsRequest, or null when the action may go ahead at once. The gate
 * is built on an anonymous session, a UserProfileStore, and an AgeGateManager over a
 * preferences-backed NordeRoRepository. Birth years saved through AgeGateManager therefore change
 * the gate's later answers. The steps run in order, so each saved year is in place before the
 * checks that follow it.
 */
package app.gating

import app.age.AgeStatus
import app.auth.client.AnonCredentials
import app.datastore.UserPreferencesDataStoreFactory
import app.media.post.CaldaZaMode
import app.media.post.ImageWithPrompt
import app.nordero.AgeGateManager
import app.nordero.AgeVerificationSource
import app.nordero.AgeVerifier
import app.nordero.NordeRoRepository
import app.permission.Permission
import app.permission.PermissionChecker
import grok.model.GrokMedia
import grok.model.GrokUserId
import image.api.model.AgeVerification
import image.api.model.Animate
import image.api.model.PermissionsRequest
import image.api.model.SaveAction
import image.api.model.SuccessVideoState
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AuthFixture
import testing.FakeGrpcClient
import userprofile.UserProfileStore

/** The age and permission checks every media action passes first. */
@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [34])
class NordeRoViewModelTest {
    private val image = ImageWithPrompt(GrokMedia(url = "https://assets.example/a.jpg", itemStableKey = "a"), "a cat")
    private val video = SuccessVideoState("v1", "https://assets.example/v1.mp4", null, emptyList(), image.image.url, null, null, null, "u1")

    @Test
    fun matureModesNeedAnAdultCustomModesAKnownAgeAndSavingAVideoTheNotificationPermission() = runBlocking<Unit> {
        // The FakeGrpcClient raises an error naming the call's path, so any network call during
        // this test fails it.
        val fixture = AuthFixture(FakeGrpcClient { path, _ -> error(path) })
        // The credentials expire an hour from now, so the session stays valid for the whole test,
        // and their id matches the GrokUserId the preferences store is keyed by.
        fixture.store.syncSession(AnonCredentials("anon-1", "c", "s", Clock.System.now() + 1.hours))
        val scope = CoroutineScope(Dispatchers.IO)
        val profile = UserProfileStore(fixture.clients, fixture.generator, fixture.analytics, fixture.authService, fixture.store, scope, Dispatchers.IO)
        val ageGate = AgeGateManager(profile, AgeVerifier(), NordeRoRepository(UserPreferencesDataStoreFactory(Dispatchers.IO, scope, fixture.context, GrokUserId("anon-1"))))
        val gate = NordeRoViewModelFactory.newInstance(ageGate, PermissionChecker(fixture.context), scope)
        // The Remote mode is flagged mature and the Custom mode is not, which gives one case of
        // each gating rule.
        val mature = Animate(CaldaZaMode.Remote("Spicy", "spicy", isMature = true), false)
        val custom = Animate(CaldaZaMode.Custom("dance"), false)

        // Unknown age: both gated, the mature mode by the 18+ requirement.
        val required = gate.resolveRequirements(mature, image, AgeVerificationSource.Feed, null) as AgeVerification
        // With no age on record, the mature mode asks for exactly OVER_AGE and carries the
        // original action, so it can be run again once verified.
        assertEquals(setOf(AgeStatus.OVER_AGE), required.ageVerificationRequirement.acceptableStatuses)
        assertEquals(mature, required.action)
        assertEquals(AgeVerification::class, gate.resolveRequirements(custom, image, AgeVerificationSource.Feed, null)!!::class)

        // The years are taken from the current UTC year, so the ages 15 and 30 hold whenever the
        // test runs.
        val thisYear = java.time.Year.now(java.time.ZoneOffset.UTC).value
        ageGate.saveBirthYear(thisYear - 15)
        // A known age of 15 clears the custom mode, while the mature mode stays gated until a
        // birth year of 30 years back is saved.
        assertNull(gate.resolveRequirements(custom, image, AgeVerificationSource.Feed, null))
        assertEquals(AgeVerification::class, gate.resolveRequirements(mature, image, AgeVerificationSource.Feed, null)!!::class)
        ageGate.saveBirthYear(thisYear - 30)
        assertNull(gate.resolveRequirements(mature, image, AgeVerificationSource.Feed, null))

        // Saving an image needs nothing here (scoped storage); saving a video also needs notifications.
        assertNull(gate.resolveRequirements(SaveAction, image, AgeVerificationSource.Feed, null))
        // The Lightbox call passes a video and the Feed call passes null, so only this call asks
        // for a permission, and the only one it lists is POST_NOTIFICATIONS.
        val permissions = gate.resolveRequirements(SaveAction, image, AgeVerificationSource.Lightbox, video) as PermissionsRequest
        assertEquals(listOf(Permission.POST_NOTIFICATIONS), permissions.missingPermissions)
    }
}
