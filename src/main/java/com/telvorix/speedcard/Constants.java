/*
 * An empty interface with no constants or methods of its own.
 */
package com.telvorix.speedcard;

public interface Constants {
}
