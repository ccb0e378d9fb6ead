/*
 * A dialog that can inflate a layout supplied by a subclass and dismisses itself as soon as its
 * window loses focus. An optional manager is told when it is attached, when focus is lost and when
 * the dialog stops.
 */
package com.telvorix.androidgamesdk.activities;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {
	public interface CustomDialogManager{
		void onDialogFocusLost(int dialogId);
		void onDialogStopped(CustomDialog dialog);
		void onDialogAttached(CustomDialog dialog);
	}
	
	
	private CustomDialogManager manager;
	/**
	 * Sentinel meaning no layout; it is also the value dialogId gets once a layout is set.
	 */
	private static int NO_ID = -1;
	private int dialogId;
	
	public CustomDialog(Context context, int theme) {
		super(context, theme);
		int layoutId = getLayoutId();
		// getLayoutId is called from the constructor, so a subclass override runs before that
		// subclass's own fields are initialised.
		if (layoutId != NO_ID) setupLayout(layoutId);
	}

	private void setupLayout(int layoutId) {
		setContentView(layoutId);
		setCancelable(false);
		// Without a layout this line never runs, and dialogId keeps the int default of 0.
		dialogId = -1;
	}
	
	protected int getLayoutId(){
		return NO_ID;
	}
	
	public void onWindowFocusChanged(boolean hasFocus) {
		if (!hasFocus){
			// The manager is notified before dismiss(), which in turn leads to onStop and
			// onDialogStopped.
			if (manager != null) manager.onDialogFocusLost(dialogId);
			dismiss();
		}
        super.onWindowFocusChanged(hasFocus);
    }

	public void show(){
		// Any exception from showing the window is swallowed, and the dialog simply does not
		// appear.
		try{
			super.show();
		}catch(Exception ex){}
	}
	
    @Override
    protected void onStop() {
    	if (manager != null) manager.onDialogStopped(this);
    	super.onStop();
    }
    
    public int getDialogId() {
		return dialogId;
	}


    /**
     * Sets the dialog id for this dialog.
     * @param dialogId id for this dialog
     */
	public void setDialogId(int dialogId) {
		this.dialogId = dialogId;
	}


	public void setManager(CustomDialogManager manager) {
		// A null argument is ignored and any earlier manager is kept; each non-null call triggers
		// onDialogAttached again.
		if (manager != null){
			this.manager = manager;
			manager.onDialogAttached(this);
		}
	}
}
