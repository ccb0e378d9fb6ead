package com.parse;

/**
 * Stand-in for the Parse SDK's error (see ParseObject). The in-memory store never fails; a find
 * gives one only while a test has set ParseQuery.offline.
 */
public class ParseException extends Exception {
}
