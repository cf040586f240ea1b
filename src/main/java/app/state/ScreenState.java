package app.state;

import lifecycle.LifecycleAware;
import registry.Registrar;
import savedstate.SavedStateRegistry;
import tokens.TokenOwner;

/**
 * Screen-level state combining lifecycle awareness with token ownership and access to stores and
 * saved state.
 */
public interface ScreenState extends LifecycleAware, TokenOwner {
    ViewModelStore getSettings();
    SavedStateRegistry getStore();
    Registrar getSavedState();
}
