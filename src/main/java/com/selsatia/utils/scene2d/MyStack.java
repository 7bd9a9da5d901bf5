package com.selsatia.utils.scene2d;

import com.badlogic.gdx.scenes.scene2d.ui.Stack;

/**
 * A Stack that leaves its children where they were put, at their own sizes. It still reports the
 * largest child's size as its preferred size, so it can sit in a Table cell.
 */
public class MyStack extends Stack {

	/**
	 * Stack's own layout would stretch every child to the stack's size. Children must be sized and
	 * placed by whoever adds them.
	 */
	@Override
	public void layout() {
	}
}
