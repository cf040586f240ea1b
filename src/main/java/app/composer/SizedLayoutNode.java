/*
 * A layout node that owns two pointer handler nodes, passed to g1 in its constructor, and forwards
 * each O and P call to both, start node first. When q receives a new packed size it stores that
 * size in sizeState and writes the width, converted through b4.f_2.w(this).U0, into state.width.
 * getPaddingScale scales SizeDefaults.baseSize by the ratio of the state's current size to
 * o3.Y_2.b.
 */
package app.composer;

public final class SizedLayoutNode extends b4.n_2 implements b4.K0_2, b4.l_2, b4.B_2 {

    public float offsetX;
    public float offsetY;
    public final p3.v0_2 sizeState;
    public final V3.O_2 startNode;
    public final V3.O_2 endNode;
    public PodcastSocialProofSerializer state;
    public boolean enabled;
    public int maxLines;
    public A2.z0_2 textLayout;

    public SizedLayoutNode(PodcastSocialProofSerializer state, boolean enabled, int maxLines, A2.z0_2 textLayout) {
        this.state = state;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.textLayout = textLayout;

        z4.o_2.Companion.getClass();
        z4.o_2 initialState = new z4.o_2(0L);
        // sizeState holds a zero size until the first q call.
        sizeState = p3.A_2.s(initialState);

        // The two handlers differ only in the tag, 1 or 0, given with this node.
        V3.O_2 startNode$default = V3.H_2.a(new PointerInputHandler(this, 1));
        g1(startNode$default);
        startNode = startNode$default;
        V3.O_2 endNode$default = V3.H_2.a(new PointerInputHandler(this, 0));
        g1(endNode$default);
        endNode = endNode$default;
    }

    @Override
    public final void O(V3.l_2 layoutModifier, V3.m_2 measured, long c) {
        V3.O_2 startNode2 = startNode;
        startNode2.O(layoutModifier, measured, c);
        V3.O_2 endNode2 = endNode;
        endNode2.O(layoutModifier, measured, c);
    }

    @Override
    public final void P() {
        startNode.P();
        endNode.P();
    }

    @Override
    public final void q(long placement) {
        long packedPair = X8.e_2.z(placement);

        z4.o_2 sizeFactory = new z4.o_2(packedPair);
        sizeState.setValue(sizeFactory);

        PodcastSocialProofSerializer podcastSocialProofSerializer = state;
        // The upper 32 bits of the packed size hold the width in pixels.
        float contentRowSpacing = b4.f_2.w(this).U0.Y((int) (placement >> 32));
        podcastSocialProofSerializer.width.setValue(new z4.h_2(contentRowSpacing));
    }

    public static final float getPaddingScale(SizedLayoutNode node) {
        node.getClass();
        z4.d_2 density = b4.f_2.w(node).U0;

        // When currentSize equals o3.Y_2.b the ratio is 1 and the result is just
        // density.t0(SizeDefaults.baseSize).
        return density.t0(SizeDefaults.baseSize) * density.C0(node.state.currentSize()) / density.C0(o3.Y_2.b);
    }
}
