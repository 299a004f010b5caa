/*
 * Registers an OSGi bundle activator whose start and stop callbacks do nothing at all.
 */
package lorrino.featuremodel.refinement;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {

	public void start(BundleContext context) throws Exception {
		
	}

	public void stop(BundleContext context) throws Exception {
		
	}

}
