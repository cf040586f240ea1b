/*
 * Clears the text, then 50 ms later shows it whole with typing set for 300 ms, then waits 25 ms
 * per character, so 12 characters wait 300 ms.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun typingAnimationJob(fullText: String, visibleText: MutableState<String>, isTyping: MutableState<Boolean>) {
    visibleText.value = ""
    delay(50L)
    isTyping.value = true
    visibleText.value = fullText
    delay(300L)
    isTyping.value = false
    // Waits 25 ms per character of the shown text
    delay(visibleText.value.length * 25L)
}
