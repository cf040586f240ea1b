/*
 * Marks a component context as a screen state and adds no members.
 */
package app.state;

import com.arkivanov.decompose.ComponentContext;

public interface ScreenState extends ComponentContext {
}
