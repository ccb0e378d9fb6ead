package com.telvorix.androidgamesdk;

/**
 * What a game message carries besides its key. Speed Card sends none.
 */
public class DialogData {
}
