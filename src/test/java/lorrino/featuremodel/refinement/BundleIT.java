/*
 * Starts an embedded Felix framework, installs and starts the packaged bundle named by the
 * "bundle.jar" system property, and checks that the analysis class loads from that bundle.
 */
package lorrino.featuremodel.refinement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.felix.framework.FrameworkFactory;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.launch.Framework;

/**
 * Installs the packaged bundle into an embedded Felix framework and starts it.
 */
class BundleIT {

	@Test
	void bundleStartsAndServesTheAnalysis() throws Exception {
		Map<String, String> config = new HashMap<String, String>();
		config.put(Constants.FRAMEWORK_STORAGE, "target/it-felix-cache");
		// Wipes the cache directory on first init, so a bundle left by an earlier run is not
		// reused.
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		Framework framework = new FrameworkFactory().newFramework(config);
		framework.start();
		try {
			String location = new File(System.getProperty("bundle.jar")).toURI().toString();
			Bundle bundle = framework.getBundleContext().installBundle(location);
			bundle.start();
			assertEquals(Bundle.ACTIVE, bundle.getState());

			Class<?> analysis = bundle.loadClass("lorrino.refinement.analysis.RequirementAnalysis");
			// Fails if the class came from another class loader rather than from the bundle
			// itself.
			assertSame(bundle, FrameworkUtil.getBundle(analysis));
		} finally {
			framework.stop();
			// Waits up to 10 seconds for the framework to stop.
			framework.waitForStop(10000);
		}
	}

}
