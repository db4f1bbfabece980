/*
 * Supplies the base factory with a new DefaultDispatcher on every createDispatcher call.
 */
package app.dispatch;

import dispatcher.Dispatcher;
import dispatcherimpl.DefaultDispatcher;
import dispatchbase.AbstractDispatcherFactory;

public class DispatcherFactory extends AbstractDispatcherFactory {

	@Override
	public Dispatcher createDispatcher() {
		return new DefaultDispatcher();
	}
}
