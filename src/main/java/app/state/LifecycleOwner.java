/*
 * Builds a lifecycle owner from a parent provider and a factory. It first creates its state,
 * store, saved-state registry and an invalidator with a token observer, then hands these to the
 * factory. The factory's return value is kept as root.
 */
package app.state;

import camera.CameraController;

import media.CallMetadata;

import runtime.StateCell;

import com.google.android.gms.internal.measurement.I1_2;

import invalidation.Invalidator;

import lifecycle.LifecycleState;
import registry.ParentProvider;
import registry.Registrar;
import savedstate.Clearable;
import savedstate.SavedStateRegistry;
import tokens.TokenHolder;

public final class LifecycleOwner implements Clearable {
    /**
     * The state starts at INITIALIZED and is advanced by dispatch calls on it, such as those made
     * by DisposeAction and ConditionalAction.
     */
    public final StateCell state = I1_2.e(LifecycleState.INITIALIZED);
    public final Registrar store;
    public final SavedStateRegistry dispatcher;
    public final Invalidator lifecycle;
    public final Object root;
    public CallMetadata screenInfo;

    public LifecycleOwner(ParentProvider parentProvider, CameraController factory) {
        this.store = new Registrar(parentProvider);
        this.dispatcher = new SavedStateRegistry();

        PodcastSocialProofSerializer owner = new PodcastSocialProofSerializer(this);
        this.lifecycle = new Invalidator(null, owner);
        TokenHolder holder = new TokenHolder();
        // The token holder is registered with the invalidator before it is given to StateOwner, so
        // both share one holder.
        this.lifecycle.register(new TokenObserver(holder));

        StateOwner stateOwner = new StateOwner(this.state, this.store, this.dispatcher, holder);
        // The factory runs last, when every field it can reach through StateOwner is already set.
        Object produced = factory.invoke(stateOwner);
        this.root = produced;
    }

    @Override
    public final void clear() {
        // Only the saved-state registry is cleared; store, lifecycle and root are left as they
        // are.
        this.dispatcher.clear();
    }
}
