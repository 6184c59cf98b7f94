/*
 * Checks how Outside.service resolves names. A listed entity comes back in a DefaultServiceWrap
 * that passes features through, an unlisted name throws with the name in the message, and a name
 * listed with no class gives an EmptyServiceWrap.
 */
package gus05.manager;

import static org.junit.Assert.*;

import gus05.framework.core.Outside;
import gus05.framework.core.Service;
import gus05.manager.gus.endorf.layer2.servicewrap.DefaultServiceWrap;
import gus05.manager.gus.endorf.layer2.servicewrap.EmptyServiceWrap;

import org.junit.Test;

public class ServiceTest {
	private static final String WRITING_TYPE="gus.japanese.findwritingtype2";

	@Test
	public void listedNameWrapsANewEntityThatEachFeatureReaches() throws Exception {
		Service service=Outside.service(this, WRITING_TYPE);
		assertTrue(service instanceof DefaultServiceWrap);
		assertEquals("ad", service.transform("漢字abc"));
	}

	@Test
	public void missingFeaturesThrowOrReport() throws Exception {
		Service service=Outside.service(this, WRITING_TYPE);
		try {
			service.execute();
			fail("execute is not a feature of "+WRITING_TYPE);
		} catch (Exception e) {
			// The message must name both the service and the missing feature.
			assertTrue(e.getMessage(), e.getMessage().contains(WRITING_TYPE));
			assertTrue(e.getMessage(), e.getMessage().contains("execute"));
		}
		// gui, listeners and run are missing from the entity, yet they give null or do nothing
		// instead of throwing.
		assertNull(service.gui());
		assertNull(service.listeners());
		service.run();
	}

	@Test
	public void unknownNameThrows() {
		try {
			Outside.service(this, "gus.no.such.entity");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("gus.no.such.entity"));
		}
	}

	@Test
	public void nameListedWithNoClassGetsAnEmptyWrapThatNeverThrows() throws Exception {
		Service service=Outside.service(this, "gus.test.empty");
		assertTrue(service instanceof EmptyServiceWrap);
		// Each feature of the empty wrap does nothing and gives null or false.
		service.execute();
		service.register("key", "value");
		assertNull(service.transform("x"));
		assertFalse(service.filter("x"));
		assertNull(service.gui());
	}
}
