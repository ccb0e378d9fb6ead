package com.parse;

/**
 * Stand-in for the Parse SDK's error (see ce). The in-memory store never fails; a find gives one
 * only while a test has set cq.offline.
 */
public class ParseException extends Exception {
}
