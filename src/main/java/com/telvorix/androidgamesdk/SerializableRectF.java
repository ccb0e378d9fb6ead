package com.telvorix.androidgamesdk;

import android.graphics.RectF;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A RectF whose four edges are saved with the game; RectF itself is not Serializable.
 */
public class SerializableRectF extends RectF implements Serializable {

	public SerializableRectF(float left, float top, float right, float bottom) {
		super(left, top, right, bottom);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeFloat(left);
		out.writeFloat(top);
		out.writeFloat(right);
		out.writeFloat(bottom);
	}

	private void readObject(ObjectInputStream in) throws IOException {
		set(in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat());
	}
}
