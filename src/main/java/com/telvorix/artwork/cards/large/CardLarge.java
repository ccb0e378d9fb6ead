/*
 * Maps a card number from 0 to 51 to the drawable resource of its large image. The numbers fall
 * into four blocks of thirteen, and each block uses one resource-name suffix: cl, dl, hl or sl.
 * Within a block, the image number is cardId minus the block's first id plus one. Any other number
 * throws, so nothing outside the 52 ids yields a resource.
 */
package com.telvorix.artwork.cards.large;

import com.telvorix.cardslarge.R;

public class CardLarge {
   	/**
   	 * @param cardId		standardized card id, 0-51
   	 * @return 			drawable resource id for the card
   	 */ 	
   	public static int getCardDrawable(int cardId){

		// Assigned exactly once by the chain below, or the method throws before returning.
		int drawCard;
		// Ids 0 to 12 give card1cl through card13cl; for example, cardId 9 gives card10cl.
		if (cardId == 0 ){
			drawCard = R.drawable.card1cl;
		} else if (cardId == 1){
			drawCard = R.drawable.card2cl;
		} else if (cardId == 2){
			drawCard = R.drawable.card3cl;
		} else if (cardId == 3){
			drawCard = R.drawable.card4cl;
		} else if (cardId == 4){
			drawCard = R.drawable.card5cl;
		} else if (cardId == 5){
			drawCard = R.drawable.card6cl;
		} else if (cardId == 6){
			drawCard = R.drawable.card7cl;
		} else if (cardId == 7){
			drawCard = R.drawable.card8cl;
		} else if (cardId == 8){
			drawCard = R.drawable.card9cl;
		} else if (cardId == 9){
			drawCard = R.drawable.card10cl;
		} else if (cardId == 10){
			drawCard = R.drawable.card11cl;
		} else if (cardId == 11){
			drawCard = R.drawable.card12cl;
		} else if (cardId == 12){
			drawCard = R.drawable.card13cl;
		} else if (cardId == 13){
			// Ids 13 to 25 give the dl set: 13 gives card1dl and 25 gives card13dl.
			drawCard = R.drawable.card1dl;
		} else if (cardId == 14){
			drawCard = R.drawable.card2dl;
		} else if (cardId == 15){
			drawCard = R.drawable.card3dl;
		} else if (cardId == 16){
			drawCard = R.drawable.card4dl;
		} else if (cardId == 17){
			drawCard = R.drawable.card5dl;
		} else if (cardId == 18){
			drawCard = R.drawable.card6dl;
		} else if (cardId == 19){
			drawCard = R.drawable.card7dl;
		} else if (cardId == 20){
			drawCard = R.drawable.card8dl;
		} else if (cardId == 21){
			drawCard = R.drawable.card9dl;
		} else if (cardId == 22){
			drawCard = R.drawable.card10dl;
		} else if (cardId == 23){
			drawCard = R.drawable.card11dl;
		} else if (cardId == 24){
			drawCard = R.drawable.card12dl;
		} else if (cardId == 25){
			drawCard = R.drawable.card13dl;
		} else if (cardId == 26){
			// Ids 26 to 38 give the hl set; for example, 30 gives 30 − 26 + 1 = 5, so card5hl.
			drawCard = R.drawable.card1hl;
		} else if (cardId == 27){
			drawCard = R.drawable.card2hl;
		} else if (cardId == 28){
			drawCard = R.drawable.card3hl;
		} else if (cardId == 29){
			drawCard = R.drawable.card4hl;
		} else if (cardId == 30){
			drawCard = R.drawable.card5hl;
		} else if (cardId == 31){
			drawCard = R.drawable.card6hl;
		} else if (cardId == 32){
			drawCard = R.drawable.card7hl;
		} else if (cardId == 33){
			drawCard = R.drawable.card8hl;
		} else if (cardId == 34){
			drawCard = R.drawable.card9hl;
		} else if (cardId == 35){
			drawCard = R.drawable.card10hl;
		} else if (cardId == 36){
			drawCard = R.drawable.card11hl;
		} else if (cardId == 37){
			drawCard = R.drawable.card12hl;
		} else if (cardId == 38){
			drawCard = R.drawable.card13hl;
		} else if (cardId == 39){
			// Ids 39 to 51 give the sl set; for example, 51 gives 51 − 39 + 1 = 13, so card13sl.
			drawCard = R.drawable.card1sl;
		} else if (cardId == 40){
			drawCard = R.drawable.card2sl;
		} else if (cardId == 41){
			drawCard = R.drawable.card3sl;
		} else if (cardId == 42){
			drawCard = R.drawable.card4sl;
		} else if (cardId == 43){
			drawCard = R.drawable.card5sl;
		} else if (cardId == 44){
			drawCard = R.drawable.card6sl;
		} else if (cardId == 45){
			drawCard = R.drawable.card7sl;
		} else if (cardId == 46){
			drawCard = R.drawable.card8sl;
		} else if (cardId == 47){
			drawCard = R.drawable.card9sl;
		} else if (cardId == 48){
			drawCard = R.drawable.card10sl;
		} else if (cardId == 49){
			drawCard = R.drawable.card11sl;
		} else if (cardId == 50){
			drawCard = R.drawable.card12sl;
		} else if (cardId == 51){
			drawCard = R.drawable.card13sl;
		} else {
			// Any id outside 0 to 51, such as −1 or 52, reaches this branch and throws, so callers
			// must pass only valid ids.
			throw new UnsupportedOperationException("Unknown Card Number");
		}

		return drawCard;
	}
}
