/*
 * Loads the game's bitmaps through a process-wide singleton that init must create before
 * getInstance returns anything but null. loadBitmap maps an id to a drawable resource and a pixel
 * format. Ids 54, 56 and 57 are fixed images, 55 is the table background picked by orientation and
 * scaled to the view size, and every other id is a card face from one of two artwork sets. A
 * preference listener switches the face set when the option-card setting changes and nulls every
 * entry of the base class's bitmap array.
 */
package com.telvorix.speedcard;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.drawable.BitmapDrawable;

import com.telvorix.androidgamesdk.AndroidBitmapManager;
import com.telvorix.artwork.cards.large.CardLarge;
import com.telvorix.artwork.cards.largeoption.CardLargeOption;
import com.telvorix.speedcard.activities.GameSettings;

public class SpeedCardBitmapManager extends AndroidBitmapManager implements OnSharedPreferenceChangeListener{

	/**
	 * Set only by init; getInstance returns null until init has run.
	 */
	private static SpeedCardBitmapManager instance;
	private boolean optionCardsEnabled;
	
	private SpeedCardBitmapManager(Context context) {
		super(context);
		GameSettings.registerPreferenceListener(context, this);
		optionCardsEnabled = GameSettings.areOptionCardsEnabled(context);
	}
	
	public static SpeedCardBitmapManager getInstance(){
		return instance;
	}
	
	/**
	 * Must run before SpeedCardGame.createBitmapManager, which hands out whatever getInstance
	 * returns.
	 */
	public static void init(Context context) {
		instance = new SpeedCardBitmapManager(context);
	}

	@Override
	protected Bitmap loadBitmap(int bitmapId) {
		final Context context = getContext();
		int resid = 0;
		Config config;
		if (bitmapId == 57){
			resid = R.drawable.emptyspace;
			config = Config.ARGB_8888;
		} else if (bitmapId == 56){
			resid = R.drawable.wildcard;
			// RGB_565 stores no alpha channel, so it is used only for these images; faces and
			// bitmap 57 keep ARGB_8888.
			config = Config.RGB_565;
		} else if(bitmapId == 54){
			resid = R.drawable.blankcard;
			config = Config.RGB_565;
		} else if (bitmapId == 55){
			// Landscape means wider than tall, e.g. an 800x480 view loads speedcardbackground and
			// 480x800 loads speedcardbackgroundport.
			resid = (isLandscape()) ? R.drawable.speedcardbackground : R.drawable.speedcardbackgroundport;
			config = Config.RGB_565;
		} else {
			//Any other id is a card face
			resid = (optionCardsEnabled) ? CardLargeOption.getCardDrawable(bitmapId) : CardLarge.getCardDrawable(bitmapId);
			config = Config.ARGB_8888;
		}
		BitmapDrawable bd = (BitmapDrawable)context.getResources().getDrawable(resid);
		Bitmap bitmap = null;
		//Is it the background
		if(bitmapId == 55){
			// Only the background is scaled to the view's width and height; every other image goes
			// to convertBitmap with its chosen config.
			bitmap = scaleBitmap(bd.getBitmap(), getWidth(), getHeight(), config);
		}
		else {
			bitmap = convertBitmap(bd.getBitmap(),config);
		}
		return bitmap;
		
	}
	
	private boolean isLandscape(){
		return getWidth() > getHeight();
	}

	@Override
	protected int getCardSize() {
		return 75;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		if(key.equals("optioncards")){
			this.optionCardsEnabled = sharedPreferences.getBoolean(key, false);
			// Every entry is cleared, not only card faces, so the background and fixed images are
			// dropped as well.
			final Bitmap[] bitmaps = getBitmaps();
			for(int i = 0; i < bitmaps.length; i++){
				bitmaps[i] = null;
			}
		}
	}

}
