/*
 * Tests the custom instructions screen through the customization component that owns it. The
 * component sits over a system-prompt repository built from StandInGraph's clients, generator and
 * analytics. Each test opens the screen, feeds it preset, prompt and save calls, then checks the
 * parent's selectedPreset, its child slot and what repository.loadSettings returns. Component work
 * is posted to the main looper while repository calls run on IO, so every wait idles the
 * Robolectric main looper by hand.
 */
package app.customize

import android.os.Looper
import app.providers.CoroutineContextHolder
import app.providers.IoContextProvider
import app.result.Success
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import customization.CustomInstructionsComponentFactoryImpl
import customization.GrokCustomizationComponentFactoryDelegate
import customization.GrokCustomizationComponentFactoryImpl
import customize.SystemPromptFeatureProvider
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandInGraph

/** Custom instructions as the graph builds them (customization factory -> custom instructions screen), over the system-prompt stand-in. */
@RunWith(RobolectricTestRunner::class)
class RootViewModelTest {
    /**
     * JUnit makes a new instance for each test, so graph, repository, keeper and component tree
     * are fresh every time, and stop releases the graph afterwards.
     */
    private val graph = StandInGraph()

    @After
    fun stop() = graph.stop()

    /**
     * One repository serves both the instructions factory and the delegate, so what the screen
     * saves is what loadSettings reads back. The feature provider's inner provider throws "not
     * read" if it is ever called.
     */
    private val repository = SystemPromptRepositoryProvider(
        Provider { graph.clients }, Provider { graph.generator }, Provider { graph.analytics },
        SystemPromptFeatureProvider(Provider { error("not read") }), IoContextProvider(),
    ).get()

    private val keeper = StateKeeperDispatcher()
    /**
     * Property initializers run top to bottom, so keeper must be declared above this line or
     * customization would receive an uninitialized value.
     */
    private val customization = customization(keeper)

    /**
     * Wires the instructions factory into the delegate, and the delegate into the customization
     * factory. The component is created under an already resumed lifecycle, so its children start
     * at once.
     */
    private fun customization(keeper: StateKeeper) = run {
        val instructions = CustomInstructionsComponentFactoryImpl(SystemPromptContext(CoroutineContextHolder(), Provider { repository }))
        val delegate = GrokCustomizationComponentFactoryDelegate(CoroutineContextHolder(), Provider { instructions }, Provider { error("not read") }, Provider { repository })
        GrokCustomizationComponentFactoryImpl(delegate).create(DefaultComponentContext(LifecycleRegistry().apply { resume() }, keeper))
    }

    /** Runs the main looper until [done] holds (the components work on the main dispatcher, the calls on IO). */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // Each pass runs the queued main-looper tasks, then sleeps 10 ms so IO work can finish and
        // post back. After 20 s the check throws "timed out".
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * The child slot must be filled as soon as open returns, or child!! throws. The screen is
     * returned only after its first load finishes, so callers always read loaded state.
     */
    private fun openScreen(): RootViewModel {
        customization.open()
        val screen = customization.customInstructions.value.child!!.instance
        awaitMain { !(screen.state.value as CustomInstructionsState).isLoading }
        return screen
    }

    @Test
    fun ownInstructionsAreSavedAsASystemPromptAndSelected() {
        val screen = openScreen()
        val loaded = screen.state.value as CustomInstructionsState
        // The offered presets, then the user's own (not created yet).
        assertEquals(
            listOf(GrokCustomizationPresetId.CONCISE, GrokCustomizationPresetId.FORMAL, GrokCustomizationPresetId.SOCRATIC, GrokCustomizationPresetId.CUSTOM_DRAFT),
            loaded.presets.map { it.id },
        )

        // The draft is selected before the prompt changes, so the text goes into the custom draft.
        // Saving completes asynchronously, which is why the test waits on the parent's state.
        screen.onPresetSelected(GrokCustomizationPresetId.CUSTOM_DRAFT)
        screen.onPromptChanged("Answer like a pirate.")
        screen.onSaveClicked()
        awaitMain { customization.state.value.selectedPreset != null }

        val saved = customization.state.value.selectedPreset!!
        assertEquals("Answer like a pirate.", saved.prompt)
        assertEquals(GrokCustomizationPresetType.Custom, saved.type)
        // Saving closes the screen.
        assertNull(customization.customInstructions.value.child)
        // The service keeps the prompt and the user's settings select it.
        val settings = (runBlocking { repository.loadSettings() } as Success).value
        assertEquals(saved.id, settings.selectedPresetId)
        assertEquals("Answer like a pirate.", settings.customPreset!!.prompt)

        // Opened again, the screen shows the stored prompt, selected.
        val again = openScreen().state.value as CustomInstructionsState
        // last() is the custom entry, matching the order asserted above, where the draft follows
        // the offered presets.
        assertEquals(saved.id, again.selectedPresetId)
        assertEquals("Answer like a pirate.", again.presets.last().prompt)
    }

    @Test
    fun anOfferedPresetIsSelectedWithoutCreatingAPrompt() {
        val screen = openScreen()
        screen.onPresetSelected(GrokCustomizationPresetId.FORMAL)
        screen.onSaveClicked()
        awaitMain { customization.state.value.selectedPreset != null }

        assertEquals(GrokCustomizationPresetType.Formal, customization.state.value.selectedPreset!!.type)
        val settings = (runBlocking { repository.loadSettings() } as Success).value
        assertEquals(GrokCustomizationPresetId.FORMAL, settings.selectedPresetId)
        assertNull(settings.customPreset)
    }

    @Test
    fun editsMadeBeforeTheScreenIsRecreatedAreKept() {
        val screen = openScreen()
        screen.onPresetSelected(GrokCustomizationPresetId.CUSTOM_DRAFT)
        screen.onPromptChanged("Answer like a pirate.")

        // Recreated from its saved state (as when the activity is), the open screen keeps the unsaved edit.
        val restored = customization(StateKeeperDispatcher(keeper.save())).customInstructions.value.child!!.instance
        // There is no condition to wait on here, so the main looper is idled for a fixed two
        // seconds before the restored state is read.
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val state = restored.state.value as CustomInstructionsState
        assertEquals(GrokCustomizationPresetId.CUSTOM_DRAFT, state.selectedPresetId)
        assertEquals("Answer like a pirate.", state.presets.last().prompt)
    }
}
