/*
 * Stores the arguments of one of two rendering calls and replays them when invoked with two
 * arguments. Each constructor fixes kind, and the Object-typed fields hold values whose real types
 * depend on it. invoke casts the fields back, so a field must only ever hold what its kind's
 * constructor put there. Kind 0 forwards to i_2.D and returns K.a, while kind 1 forwards to
 * PdfAttachmentBlockKt.e and returns whatever that returns.
 */
package app.chat.ui;

import B3.v_2;

import Ff.e_2;

import M2.E_2;

import android.content.Context;

import chat.DeepSearchItem;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.survey.block.PdfAttachmentBlockKt;

import p3.A_2;
import p3.o_2;

import pf.K;

import z4.d_2;

public final class AttachmentLambda implements e_2 {

    public final int changed;
    public final Object contextOrState;
    public final Object modifierOrText;
    public final int kind;
    public final Object attachmentOrPainter;
    public final Object callbackOrParams;
    public final float weight;

    

    /**
     * Kind 0 keeps weight and the four references as given, to be passed back to i_2.D in this
     * order.
     */
    public AttachmentLambda(float weight, DeepSearchItem contextOrState, v_2 modifierOrText, E_2 attachmentOrPainter, e_2 callbackOrParams, int changed) {
        this.kind = 0;
        this.weight = weight;
        this.contextOrState = contextOrState;
        this.modifierOrText = modifierOrText;
        this.attachmentOrPainter = attachmentOrPainter;
        this.callbackOrParams = callbackOrParams;
        this.changed = changed;
    }


    /**
     * Kind 1 puts a Context, a String, a BlockAttachment and a d_2 in the same Object fields.
     */
    public AttachmentLambda(Context contextOrState, String modifierOrText, BlockAttachment attachmentOrPainter, d_2 callbackOrParams,
    		float weight, int changed) {
    	  this.kind = 1;
    	  this.contextOrState = contextOrState;
          this.modifierOrText = modifierOrText;
          this.attachmentOrPainter = attachmentOrPainter;
          this.callbackOrParams = callbackOrParams;
          this.weight = weight;
          this.changed = changed;
	}


	@Override
    public Object invoke(Object p1, Object p2) {
		
        E_2 painter;    e_2 callback;
        o_2 c = (o_2) p1;
        // p2 is unboxed for every kind, so a null or non-Integer second argument fails before the
        // switch.
        int i = ((Integer) p2).intValue();
        int m;
        
        switch(kind) {
      
        case 0  :
        	// Only kind 0 sets bit 0 of changed and passes it through A_2.C. Kind 1 hands the raw
        	// changed and the unboxed p2 on as they are.
        	m = A_2.C(changed | 1);

         painter = (E_2) attachmentOrPainter;
         callback = (e_2) callbackOrParams;
        com.google.android.gms.internal.play_billing.i_2.D(weight,  (DeepSearchItem) contextOrState, 
                (v_2) modifierOrText, painter, callback, c, m);
        		return K.a;
        	        
        default  :
           		 return PdfAttachmentBlockKt.e( (Context)contextOrState, (String)modifierOrText,
           				(BlockAttachment)attachmentOrPainter, (d_2)callbackOrParams, weight, 
           				changed, c, i);
           	
        }
    }
}
