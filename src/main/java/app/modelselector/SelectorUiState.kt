/*
 * Loaded selector state with value equality over both fields; hashCode is the isLoggedIn hash
 * times 31 plus the model state's hash, and toString labels the state Data.
 */
package app.modelselector

class SelectorUiState(val isLoggedIn: Boolean, override val selectedModelState: SelectedModelState) : SelectorState {
    override fun equals(other: Any?): Boolean = this === other || other is SelectorUiState && isLoggedIn == other.isLoggedIn && selectedModelState == other.selectedModelState
    override fun hashCode(): Int = (isLoggedIn.hashCode() * 31) + selectedModelState.hashCode()
    override fun toString(): String = ("Data(isLoggedIn=" + isLoggedIn).toString() + ", selectedModelState=" + selectedModelState + ")"
}
