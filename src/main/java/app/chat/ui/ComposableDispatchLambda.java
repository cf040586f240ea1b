/*
 * Holds a tag, a v_2 modifier and a changed mask, and on invoke passes them with the o_2 argument
 * to one of ten rendering functions picked by kind. Kinds 0 to 8 each map to one function, and any
 * other value, including negatives, falls to MessageRendererKt.renderTextBlock. Every call gets
 * changed with bit 0 set and run through A_2.C, and invoke always returns K.a.
 */
package app.chat.ui;

import B3.v_2;

import Ff.e_2;

import app.billing.SubscriptionContent;
import app.messageactions.items.CredentialsRepository;
import app.screen.corner.CornerComponents;
import app.tasks.ui.PageComponents;
import app.util.LabelHelpers;

import p3.A_2;
import p3.o_2;

import pf.K;

import app.ui5.ComposeRenderer;
import app.ui5.MessageRendererKt;
import app.ui5.SurveyQuestionsKt;

public final class ComposableDispatchLambda implements e_2 {

  public final String tag;
  public final int changed;
  public final v_2 modifier;
  public final  int kind;

  public ComposableDispatchLambda( String tag, v_2 mod, int changed, int kind) {
	this.kind = kind;
    this.tag = tag;
    this.modifier = mod;
    this.changed = changed;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    o_2 c = (o_2) p1;

    ((Integer) p2).getClass();

    // The second argument is only cast and null-checked. The mask comes solely from the stored
    // changed, so changed 4, for example, becomes 5 before A_2.C.
    int i = changed | 1;
    i = A_2.C(i);
    
    switch( kind ) {
    case 0: com.google.android.gms.internal.play_billing.i_2.E(tag, modifier,
        c, i);    break;

    case 1: SubscriptionContent.renderHeading(tag, modifier,
        c, i);    break;
    case 2: SubscriptionContent.renderText(tag, modifier,
        c, i);    break;
    case 3: PageComponents.renderTitle(tag, modifier, c, i);break;
    case 4: CornerComponents.renderLabel(tag, modifier,
        c, i);    break;
    case 5: LabelHelpers.renderSelectableLabel(tag, modifier, c, i);break;
    case 6: CredentialsRepository.renderItem(tag, modifier, c, i);break;
    case 7: SurveyQuestionsKt.LatexText(tag, modifier, c, i);break;
    case 8: ComposeRenderer.renderText(tag, modifier, c, i);break;
    default: MessageRendererKt.renderTextBlock(tag, modifier, c, i);break;
    }
    
    return K.a;
  }

}
