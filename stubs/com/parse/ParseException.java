package com.parse;

/**
 * Stand-in for the Parse SDK's error (see ce). The in-memory store never fails, so none is made.
 */
public class ParseException extends Exception {
}
