/*
 * Replays a stored tag through one of three functions chosen by kind: 0 goes to i_2.k, 1 goes to
 * F1_2.q, and anything else goes to GalleryScreensKt.HeaderText.
 */
package app.chat.ui;

import com.google.android.gms.internal.measurement.F1_2;

import p3.A_2;
import p3.o_2;

import pf.K;

import ui.gallery.GalleryScreensKt;

public final class TagLambda implements Ff.e_2 {

  public final String tag;
  public final int changed;
  public final int  kind;

  public TagLambda(String t, int i, int kind) {
	this.kind = kind;
    tag = t;
    changed = i;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    o_2 c = (o_2) p1;
    int i = ((Integer) p2).intValue();
    // The mask always comes from the stored changed with bit 0 set, replacing the unboxed p2
    // value.
    i = A_2.C(changed | 1);
          switch( kind ) {
    
      case 0:      com.google.android.gms.internal.play_billing.i_2.k(tag, c, i);break;
      case 1:    F1_2.q(tag, c, i);break;
      default:     GalleryScreensKt.HeaderText(tag, c, i);break;
      					}
      return K.a;
  }

}
