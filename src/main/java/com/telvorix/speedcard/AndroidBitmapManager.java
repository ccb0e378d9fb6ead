/*
 * An empty serializable class with no fields or methods of its own.
 */
package com.telvorix.speedcard;

import java.io.Serializable;

public class AndroidBitmapManager implements Serializable {
}
