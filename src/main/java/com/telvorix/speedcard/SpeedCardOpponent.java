/*
 * Computer player that SpeedCardGame updates each running frame and resets before stock deals.
 */
package com.telvorix.speedcard;

import java.io.Serializable;

public interface SpeedCardOpponent extends Serializable{
	void update(SpeedCardGame game, long delta);
	void reset();
	void setActive(boolean active);
	void setLevel(int level);
}
