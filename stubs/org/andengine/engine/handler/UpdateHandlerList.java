// Stand-in for AndEngine (GLES2): a list of update handlers that may register and unregister themselves while they run.
package org.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler {
	private static final long serialVersionUID = 1L;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : this.toArray(new IUpdateHandler[0])) {
			if (this.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
	}

	@Override
	public void reset() {
		for (final IUpdateHandler handler : this.toArray(new IUpdateHandler[0])) {
			handler.reset();
		}
	}
}
