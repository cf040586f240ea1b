/*
 * Captures the arguments of one of two rendering calls and replays them with the o_2 argument on
 * invoke. The constructor taking an AgentMessage sets kind 0 and replays through i_2.C, and the
 * one taking a List sets kind 1 and replays through TopBar.render. Kind 0 sets bit 0 of changed,
 * runs it through A_2.C and passes changedBits along unchanged. Kind 1 passes changed as a plain
 * first argument and derives the mask from changedBits instead.
 */
package app.chat.ui;

import B3.v_2;

import Ff.a_2;
import Ff.c_2;
import Ff.e_2;

import java.util.List;

import p3.A_2;
import p3.o_2;

import pf.K;

import verification.OtpVerification;
import verification.TopBar;

import chat.AgentMessage;

public final class ContentLambda implements e_2 {

  public final pf.e_2 callback;
  public final Object inner, value;
  public final v_2 modifier;
  public final boolean flag;
  public final float weight;
  public final int kind, changed, changedBits;

  public ContentLambda(int changed, List value, boolean flag, c_2 callback, float weight, OtpVerification inner, v_2 mod,
      int changedBits) {
    this.kind = 1;
    this.changed = changed;
    this.value = value;
    this.flag = flag;
    this.callback = callback;
    this.weight = weight;
    this.inner = inner;
    modifier = mod;
    this.changedBits = changedBits;
  }

  public ContentLambda(AgentMessage value, boolean flag, v_2 mod, float weight, a_2 callback, e_2 inner, int changed,
      int changedBits) {
    this.kind = 0;
    this.value = value;
    this.flag = flag;
    modifier = mod;
    this.weight = weight;
    this.callback = callback;
    this.inner = inner;
    this.changed = changed;
    this.changedBits = changedBits;

  }

  @Override
  public Object invoke(Object p1, Object p2) {
    o_2 composer = (o_2) p1;

    ((Integer) p2).getClass();

    // Any kind other than 0 takes the TopBar branch, and the only constructor that sets a non-zero
    // kind is the List one.
    switch (kind) {
    case 0:
      int i = changed | 1;
      i = A_2.C(i);
      com.google.android.gms.internal.play_billing.i_2.C( (AgentMessage) value, flag
          , modifier, weight, (a_2) callback, (e_2) inner, composer, i,
          changedBits);

      return K.a;
      
    default:
      // For example, changedBits 6 becomes 7 before A_2.C.
      i = changedBits | 1;
      int k = A_2.C(i);
      List lc = (List) value;
      TopBar.render(changed, lc, flag,
          (c_2) callback, weight, (OtpVerification) inner, modifier, composer, k);

    return K.a;
    }

  }

}
